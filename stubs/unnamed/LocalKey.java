// Stands in for the UI toolkit's composition local key (what the composer's consume reads).
package unnamed;

public class LocalKey {
    public final String name;

    public LocalKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "LocalKey(" + name + ")";
    }
}

// Stands in for the UI toolkit's node companion (read only for its presence).
package unnamed;

public final class xj {
    public static final xj c = new xj();

    private xj() {
    }
}

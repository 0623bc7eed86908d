// Stands in for the UI toolkit's solid color brush; a is its packed color.
package unnamed;

public final class n61 {
    public final long a;

    public n61(long a) {
        this.a = a;
    }
}

// Stands in for the UI toolkit's size element: bounds in dp; a set bit of {@code defaults} (1 min
// width, 2 min height, 4 max width, 8 max height) leaves that bound open.
package unnamed;

public final class h41 extends ModifierChain.Size {
    public h41(float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        super((defaults & 1) != 0 ? Float.NaN : minWidth, (defaults & 2) != 0 ? Float.NaN : minHeight,
                (defaults & 4) != 0 ? Float.NaN : maxWidth, (defaults & 8) != 0 ? Float.NaN : maxHeight);
    }
}

// Stands in for the UI toolkit's horizontal alignment of a column's children (bias from -1 to 1).
package unnamed;

public class HorizontalAlignment {
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public String toString() {
        return "HorizontalAlignment(" + bias + ")";
    }
}

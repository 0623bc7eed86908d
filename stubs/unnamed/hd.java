// Stands in for the UI toolkit's vertical alignment of a row's children (bias from -1 to 1).
package unnamed;

public final class hd {
    public final float bias;

    public hd(float bias) {
        this.bias = bias;
    }
}

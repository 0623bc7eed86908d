// Stands in for the UI toolkit's screen density: px per dp.
package unnamed;

public final class sp {
    public final float density;

    public sp(float density) {
        this.density = density;
    }

    /** {@code px} in dp. */
    public float x0(int px) {
        return px / density;
    }
}

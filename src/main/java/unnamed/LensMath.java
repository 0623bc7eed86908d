package unnamed;

/** The pad editor's placing of a dragged handle. */
public final class LensMath {
    private LensMath() {
    }

    /**
     * {@code place} moved to (x, y), fractions of the screen; with {@code keepInside} each is kept
     * within {@code margin} of the screen's edges. A set bit of {@code mask} takes that argument's
     * default: 4 a margin of 0, 8 keepInside.
     */
    public static float[] adjust(float[] place, float x, float y, float margin, boolean keepInside, int mask) {
        if ((mask & 4) != 0) {
            margin = 0.0F;
        }
        if ((mask & 8) != 0) {
            keepInside = true;
        }
        if (!keepInside) {
            return new float[]{x, y};
        }
        return new float[]{Math.max(margin, Math.min(1.0F - margin, x)), Math.max(margin, Math.min(1.0F - margin, y))};
    }
}

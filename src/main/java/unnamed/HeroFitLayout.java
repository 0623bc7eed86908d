package unnamed;

/**
 * The fitted hero's layout block: the full available height, and the width that keeps the
 * bitmap's aspect (width over height).
 */
public final class HeroFitLayout implements f10 {
    public final float aspect;

    public HeroFitLayout(float aspect) {
        this.aspect = aspect;
    }

    /** {@code value} is the available {width, height} in px; the answer the node's {width, height}. */
    @Override
    public Object i(Object value) {
        int height = ((int[]) value)[1];
        return new int[]{Math.round(height * aspect), height};
    }
}

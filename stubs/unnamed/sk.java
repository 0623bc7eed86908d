// Stands in for the UI toolkit's platform composition locals under their short names (see Locals).
package unnamed;

public final class sk {
    public static final LocalKey h = Locals.DENSITY;
    public static final LocalKey n = Locals.LAYOUT_DIRECTION;

    private sk() {
    }
}

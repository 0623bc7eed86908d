// Stands in for the UI toolkit's layout-node setters, alignments and box scope under their short
// names (see LayoutScope); f(alignment) is align.
package unnamed;

public class w2 extends LayoutScope {
    public static final n9 A = LayoutScope.SET_MODIFIER;
    public static final n9 B = LayoutScope.SET_LOCAL_MAP;
    public static final n9 C = LayoutScope.SET_MEASURE_POLICY;
    public static final n9 D = LayoutScope.SET_KEY_HASH;

    public static final id f = LayoutScope.TOP_START;
    public static final id g = LayoutScope.TOP_CENTER;
    public static final id h = new BoxAlignment(1.0F, -1.0F);
    public static final id j = LayoutScope.CENTER;
    public static final id k = new BoxAlignment(1.0F, 0.0F);
    public static final id l = new BoxAlignment(-1.0F, 1.0F);
    public static final id m = new BoxAlignment(0.0F, 1.0F);
    public static final id n = new BoxAlignment(1.0F, 1.0F);
    public static final hd o = new hd(-1.0F);
    public static final hd p = new hd(0.0F);
    public static final HorizontalAlignment r = new HorizontalAlignment(-1.0F);

    public static final w2 w = new w2();

    public w2() {
    }

    public rh0 f(id alignment) {
        return (rh0) align((BoxAlignment) alignment);
    }
}

// Stands in for the UI toolkit's measure policies of a box, a column and a row: how a layout node
// measures and places its children.
package unnamed;

public class LayoutPolicy implements BoxPolicy, ColumnPolicy, tg0, ji, jy0 {
    public static final int BOX = 0;
    public static final int COLUMN = 1;
    public static final int ROW = 2;

    public final int kind;
    /** A box's alignment of its children. */
    public final BoxAlignment alignment;
    /** A row's or column's arrangement along its main axis. */
    public final Arrangement arrangement;
    /** A row's or column's alignment across its main axis (bias from -1 to 1). */
    public final float crossBias;

    public LayoutPolicy(int kind, BoxAlignment alignment, Arrangement arrangement, float crossBias) {
        this.kind = kind;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.crossBias = crossBias;
    }
}

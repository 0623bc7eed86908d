// Stands in for the UI toolkit's layout-node setters, its alignments and its box scope: the node
// setters that every layout node gets, the standard alignments and the box scope's align modifier.
package unnamed;

public class LayoutScope {
    public static final NodeSetter SET_MODIFIER = new NodeSetter("modifier");
    public static final NodeSetter SET_LOCAL_MAP = new NodeSetter("localMap");
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter("measurePolicy");
    public static final NodeSetter SET_KEY_HASH = new NodeSetter("compositeKeyHash");

    public static final BoxAlignment TOP_START = new BoxAlignment(-1.0F, -1.0F);
    public static final BoxAlignment TOP_CENTER = new BoxAlignment(0.0F, -1.0F);
    public static final BoxAlignment CENTER = new BoxAlignment(0.0F, 0.0F);
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalAlignment(0.0F);

    /** The box scope handed to a box's content. */
    public static final LayoutScope INSTANCE = new LayoutScope();

    public LayoutScope() {
    }

    /** Places this child at {@code alignment} inside the box. */
    public UiModifier align(BoxAlignment alignment) {
        return new ModifierChain.Align(alignment);
    }
}

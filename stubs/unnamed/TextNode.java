// Stands in for the UI toolkit's text modifier node: the style it lays out with (and that style
// with its defaults filled in), wrapping, line limit, the last measured size, and whether its layout
// must be made again.
package unnamed;

public final class TextNode extends ModifierNode {
    public TextStyle style;
    public TextStyle resolvedStyle;
    public boolean softWrap;
    public int maxLines;
    public int lastWidth;
    public int lastHeight;
    public boolean dirty;
}

/*
 * Modifier element holding a text style, a soft-wrap flag and a line limit. create builds a fresh
 * TextNode from them. update changes a node only when a field differs, then re-resolves the style
 * against the node's layout direction and invalidates measurement. equals and hashCode compare
 * these same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class TextElement extends ModifierNodeElement {
    public final TextStyle textStyle;
    public final boolean softWrap;
    public final int maxLines;

    /**
     * Any non-zero softWrap counts as true.
     */
    public TextElement(TextStyle textStyle, int softWrap, int maxLines) {
        this.textStyle = textStyle;
        this.softWrap = softWrap != 0;
        this.maxLines = maxLines;
    }

    @Override
    public final ModifierNode create() {
        TextNode node = new TextNode();
        node.style = this.textStyle;
        node.softWrap = this.softWrap;
        node.maxLines = this.maxLines;
        // A last width and height of -1 are values no measured size can have.
        node.lastWidth = -1;
        node.lastHeight = -1;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        TextNode node = (TextNode) modifierNode;
        TextStyle textStyle = this.textStyle;
        boolean sameStyle = Intrinsics.areEqual(node.style, textStyle);
        boolean softWrap = this.softWrap;
        int maxLines = this.maxLines;
        // An unchanged element leaves the node alone, so measurement is not invalidated.
        if (sameStyle && node.softWrap == softWrap && node.maxLines == maxLines) {
            return;
        }
        node.style = textStyle;
        node.softWrap = softWrap;
        node.maxLines = maxLines;
        // Requires the node to be attached to a layout node, since the layout direction is read
        // from it.
        node.resolvedStyle = TextLayouts.resolveDefaults(textStyle, NodeUtils.requireLayoutNode(node).layoutDirection);
        node.dirty = true;
        TextLayouts.invalidateMeasurement(node);
    }

    @Override
    public final int hashCode() {
        // A style hash h with softWrap true and 3 max lines gives (h * 31 + 1) * 31 + 3.
        return ((this.textStyle.hashCode() * 31) + (this.softWrap ? 1 : 0)) * 31 + this.maxLines;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TextElement) {
                TextElement textElement = (TextElement) obj;
                if (Intrinsics.areEqual(this.textStyle, textElement.textStyle) && this.softWrap == textElement.softWrap && this.maxLines == textElement.maxLines) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}

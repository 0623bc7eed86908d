// Stands in for the UI toolkit's text layout helpers.
package unnamed;

public final class TextLayouts {
    private TextLayouts() {
    }

    /**
     * {@code style} with what it leaves unspecified filled in as the replacement's text shows it:
     * weight 400, 14 sp, white. The direction would pick the text direction, which TextStyle does
     * not carry.
     */
    public static TextStyle resolveDefaults(TextStyle style, sa0 direction) {
        return new TextStyle(style.weight > 0 ? style.weight : 400,
                style.fontSize != 0L ? style.fontSize : TextUnits.sp(14),
                style.color != 0L ? style.color : Colors.fromArgb(0xFFFFFFFF),
                style.letterSpacing);
    }

    /** Marks the layout node of {@code node} to be measured again. */
    public static void invalidateMeasurement(ModifierNode node) {
        NodeUtils.requireLayoutNode(node).measurePending = true;
    }
}

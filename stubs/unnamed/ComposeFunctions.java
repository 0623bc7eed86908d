// Stands in for the UI toolkit's helpers that the restart and accessibility code call: the changed
// flags of a restarted group, a themed block, and the lookup of an embedded view by node id.
package unnamed;

import java.util.Map;

public final class ComposeFunctions {
    /** The low bit of each parameter's three changed bits (bits 1 to 3 hold parameter 0). */
    private static final int CHANGED_LOW_BITS = 0x12492492;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;
    private static final int THEME_KEY = 0x7E3A;

    private ComposeFunctions() {
    }

    /**
     * The changed flags a restarted group passes on (three bits a parameter): a parameter that
     * was different (high bit alone) is now the same as last time (low bit); same and static (both
     * bits) stay as they were.
     */
    public static int updateChangedFlags(int flags) {
        int low = flags & CHANGED_LOW_BITS;
        int high = flags & CHANGED_HIGH_BITS;
        return (flags & ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS)) | low | (high >> 1) | ((low << 1) & high);
    }

    /**
     * A themed block: runs {@code content} in a group of its own. The replacement shows views
     * that carry their own colors and text styles, so the state, theme and palette reach no one.
     */
    public static void render(StateHolder state, ThemeRef theme, PaletteRef palette, Sentinel content, Composer composer, int changed) {
        composer.startReplaceGroup(THEME_KEY);
        content.invoke(composer, (changed >> 9) & 14);
        composer.end(false);
    }

    /** The holder view of the embedded view whose layout node has {@code semanticsId}; null when none. */
    public static AccessibilityInfo findViewBySemanticsId(ViewsHandler handler, int semanticsId) {
        for (Map.Entry<LayoutNodeRef, AccessibilityInfo> entry : handler.layoutNodeToHolder.entrySet()) {
            if (entry.getKey().semanticsId == semanticsId) {
                return entry.getValue();
            }
        }
        return null;
    }
}

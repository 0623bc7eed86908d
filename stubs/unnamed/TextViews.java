// Stands in for the UI toolkit's text element: a TextView.
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViews {
    static final int KEY = 0x7E47;

    protected TextViews() {
    }

    /** The value of a packed text unit (see ComposeNodes.sp). */
    static float unitValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }

    /** Whether a packed text unit is in em (else sp). */
    static boolean isEm(long unit) {
        return (unit >>> 32) == 2L;
    }

    /**
     * Shows {@code text}. The longs are color, font size, letter spacing and line height, then
     * overflow (2 ends a cut text with an ellipsis), soft wrap, max lines (0 is no limit) and min
     * lines; the last three ints are the changed flags and the defaults masks. A value left at 0
     * takes the style's.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, UiComposer composer,
            int changed, int changed1, int defaults) {
        TextView view = (TextView) composer.leaf(KEY, context -> new TextView((android.content.Context) context));
        ModifierChain.apply(view, modifier);
        view.setText(text);
        long textColor = color != 0L ? color : style != null && style.color != 0L ? style.color : Colors.fromArgb(0xFFFFFFFF);
        view.setTextColor(Colors.toArgb(textColor));
        long size = fontSize != 0L ? fontSize : style != null ? style.fontSize : 0L;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size != 0L ? unitValue(size) : 14.0F);
        long spacing = letterSpacing != 0L ? letterSpacing : style != null ? style.letterSpacing : 0L;
        view.setLetterSpacing(spacing == 0L ? 0.0F : isEm(spacing) ? unitValue(spacing) : unitValue(spacing) / Math.max(1.0F, unitValue(size)));
        view.setTypeface(Typeface.create(Typeface.DEFAULT, style != null && style.weight > 0 ? style.weight : 400, false));
        view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        view.setEllipsize(overflow == 2 ? TextUtils.TruncateAt.END : null);
    }
}

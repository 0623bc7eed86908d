// Stands in for kotlin.text.StringsKt's split(vararg Char) and removePrefix.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {}

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}

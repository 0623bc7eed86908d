// Stands in for kotlin.text.Charsets, whose UTF_8 is Kotlin's default text charset.
package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class TextCharsets {
    private TextCharsets() {}

    public static final Charset DEFAULT = Charsets.UTF_8;
}

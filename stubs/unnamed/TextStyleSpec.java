// Stands in for the UI toolkit's text style: font weight, size and letter spacing (packed text
// units, see ComposeNodes.sp; 0 is unspecified) and color (a packed color; 0 is unspecified).
package unnamed;

public class TextStyleSpec implements dd1 {
    public final int weight;
    public final long fontSize;
    public final long color;
    public final long letterSpacing;

    public TextStyleSpec(int weight, long fontSize, long color, long letterSpacing) {
        this.weight = weight;
        this.fontSize = fontSize;
        this.color = color;
        this.letterSpacing = letterSpacing;
    }
}

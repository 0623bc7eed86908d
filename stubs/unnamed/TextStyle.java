// Stands in for the UI toolkit's text style under the settings page's name (see TextStyleSpec).
package unnamed;

public final class TextStyle extends TextStyleSpec {
    public TextStyle(int weight, long fontSize, long color, long letterSpacing) {
        super(weight, fontSize, color, letterSpacing);
    }
}

// Stands in for the UI toolkit's fill-max-size modifier element.
package unnamed;

/**
 * Only records the fill settings, unlike the toolkit's element, which creates a layout node that
 * sizes its content.
 */
public class FillModifier implements mw {
    public final boolean fillWidth;
    public final boolean fillHeight;
    public final float fraction;

    public FillModifier(boolean fillWidth, boolean fillHeight, float fraction) {
        this.fillWidth = fillWidth;
        this.fillHeight = fillHeight;
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        return "FillModifier(width=" + fillWidth + ", height=" + fillHeight + ", fraction=" + fraction + ")";
    }
}

// Stands in for the UI toolkit's shape: a rectangle with rounded corners of the given dp, or a
// circle.
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class ShapeSpec {
    public final float cornerRadius;
    public final boolean circle;

    public ShapeSpec(float cornerRadius) {
        this(cornerRadius, false);
    }

    public ShapeSpec(float cornerRadius, boolean circle) {
        this.cornerRadius = cornerRadius;
        this.circle = circle;
    }

    /** Gives {@code drawable} this shape at {@code density} px per dp. */
    public void shape(GradientDrawable drawable, float density) {
        drawable.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius * density);
    }

    @Override
    public String toString() {
        return circle ? "CircleShape" : "ShapeSpec(cornerRadius=" + cornerRadius + ")";
    }
}

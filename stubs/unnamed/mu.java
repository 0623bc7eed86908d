// Stands in for the UI toolkit's image element: an ImageView showing the bitmap with the content
// scale's scale type; and for the text field's selected text (y).
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class mu {
    static final int KEY = 0x1A6E;

    private mu() {
    }

    public static void b(h6 image, rh0 modifier, id alignment, z71 contentScale, k20 composer, int changed, int defaults) {
        ImageView view = (ImageView) composer.leaf(KEY, context -> new ImageView((Context) context));
        ModifierChain.apply(view, modifier);
        view.setImageBitmap(image.a);
        view.setScaleType(contentScale instanceof nl ? ((nl) contentScale).scaleType : ImageView.ScaleType.FIT_CENTER);
    }

    /** The text of value inside its selection. */
    public static na y(FieldValue value) {
        int start = (int) (value.b >> 32);
        int end = wc1.e(value.b);
        return new na(value.a.text.substring(Math.min(start, end), Math.max(start, end)));
    }
}

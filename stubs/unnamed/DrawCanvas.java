// Stands in for the UI toolkit's canvas: an Android canvas.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DrawCanvas {
    public final Canvas canvas;

    public DrawCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /** Draws {@code image} with its top left corner at the origin. */
    public void drawImage(ImageBitmap image, Paint paint) {
        canvas.drawBitmap(image.bitmap, 0.0F, 0.0F, paint);
    }
}

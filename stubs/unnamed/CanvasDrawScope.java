// Stands in for the UI toolkit's canvas draw scope: draws on its canvas with Android paints.
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class CanvasDrawScope {
    public final DrawParams drawParams;

    public CanvasDrawScope(DrawParams drawParams) {
        this.drawParams = drawParams;
    }

    /**
     * A paint for one draw call: filled or stroked, the alpha (0 to 1), the filter, the blend mode
     * (the toolkit's numbering, which Android's BlendMode follows) and whether bitmaps are filtered
     * (quality above 0). The brush would give the paint a shader; images are painted without one.
     */
    public Paint configurePaint(Brush brush, DrawStyle style, float alpha, ColorFilter colorFilter, int blendMode, int filterQuality) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style instanceof Stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setAlpha(Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F));
        paint.setColorFilter(colorFilter != null ? colorFilter.filter : null);
        paint.setBlendMode(BlendMode.values()[blendMode]);
        paint.setFilterBitmap(filterQuality != 0);
        return paint;
    }
}

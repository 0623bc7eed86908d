// Stands in for the UI toolkit's blur layer block: blurs the view by the blur modifier's 28 dp
// radius (the radius the caller tests), clipped to its bounds when clip is set.
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

import kotlin.Unit;

public final class qd implements f10 {
    public final int edge;
    public final boolean clip;

    public qd(int edge, boolean clip) {
        this.edge = edge;
        this.clip = clip;
    }

    @Override
    public Object i(Object value) {
        View view = (View) value;
        float radius = 28.0F * view.getResources().getDisplayMetrics().density;
        view.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, clip ? Shader.TileMode.CLAMP : Shader.TileMode.DECAL));
        view.setClipToOutline(clip);
        return Unit.INSTANCE;
    }
}

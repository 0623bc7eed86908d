package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.Unit;

/**
 * The launcher hero's layer and drawing blocks, run on the view; {@code id} selects which: 11
 * fades the fitted hero's sides into the background, 12 darkens the full-screen hero towards the
 * bottom left where the text sits, 13 fades the square hero's edges into the background.
 */
public final class HeroFade implements f10 {
    public final byte id;

    public HeroFade(byte id) {
        this.id = id;
    }

    @Override
    public Object i(Object value) {
        View view = (View) value;
        int background = Colors.toArgb(OceanColors.background);
        int clear = background & 0x00FFFFFF;
        GradientDrawable fade;
        switch (id) {
            case 11:
                fade = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{background, clear, clear, background});
                break;
            case 12:
                fade = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{background & 0xE6FFFFFF, clear});
                break;
            default:
                fade = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{background, clear});
                break;
        }
        view.setForeground(fade);
        return Unit.INSTANCE;
    }
}

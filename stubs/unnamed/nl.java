// Stands in for the UI toolkit's content scales: a crops to fill, c fills the height.
package unnamed;

import android.widget.ImageView;

public final class nl implements z71 {
    public static final nl a = new nl(ImageView.ScaleType.CENTER_CROP);
    public static final nl c = new nl(ImageView.ScaleType.FIT_CENTER);

    public final ImageView.ScaleType scaleType;

    private nl(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}

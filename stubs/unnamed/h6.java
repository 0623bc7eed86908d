// Stands in for the UI toolkit's image bitmap: a wrapped Android bitmap.
package unnamed;

import android.graphics.Bitmap;

public final class h6 {
    public final Bitmap a;

    public h6(Bitmap a) {
        this.a = a;
    }
}

// Stands in for the UI toolkit's parcel creators of its states; kind 3, the one made, reads a
// MutableFloatState back from the float it wrote.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new MutableFloatState(source.readFloat());
    }

    @Override
    public Object[] newArray(int size) {
        return new MutableFloatState[size];
    }
}

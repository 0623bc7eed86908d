package unnamed;

import android.content.Context;

import com.lorvolin.toprak.GameActivity;

/** Actions on the pad layout; {@code id} selects which one. */
public final class PadConfigAction implements OneArgFunction {
    public final Context context;
    public final GameActivity activity;
    public final ReadableState padConfig;
    public final MutableValueState editMode;
    public final byte id;

    public PadConfigAction(Context context, GameActivity activity, ReadableState padConfig, MutableValueState editMode, byte id) {
        this.context = context;
        this.activity = activity;
        this.padConfig = padConfig;
        this.editMode = editMode;
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException("not joined yet");
    }
}

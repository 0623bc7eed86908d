package unnamed;

import android.content.Context;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/**
 * Actions on the pad layout; {@code id} selects which one (2: the pad editor's Done, given the
 * edited layout, which is stored and saved like the panel's, then the editor closes).
 */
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
        new ContextLambda(context, padConfig, (byte) 12).invoke(value);
        editMode.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;

import kotlin.Unit;

/**
 * Actions on a context and a state; {@code id} selects which one (12: the panel's new pad layout,
 * which is stored and saved to files/rp/pad.json).
 */
public final class ContextLambda implements OneArgFunction {
    public final Context context;
    public final ReadableState state;
    public final byte id;

    public ContextLambda(Context context, ReadableState state, byte id) {
        this.context = context;
        this.state = state;
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        PadConfig config = (PadConfig) value;
        ((MutableValueState) state).setValue(config);
        try {
            SettingsChangeAction.save(context, "pad.json", config.toJson());
        } catch (org.json.JSONException e) {
            // A NaN place cannot be written; the layout still applies.
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import android.content.Context;

/** Actions on a context and a state; {@code id} selects which one (12: take a new pad layout). */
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
        throw new UnsupportedOperationException("not joined yet");
    }
}

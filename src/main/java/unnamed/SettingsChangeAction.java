package unnamed;

import android.content.Context;

import com.lorvolin.toprak.GameActivity;

/** Takes new Settings from the panel: stores, saves and applies them. */
public final class SettingsChangeAction implements OneArgFunction {
    public final GameActivity activity;
    public final Context context;
    public final MutableValueState settingsState;

    public SettingsChangeAction(GameActivity activity, Context context, MutableValueState settingsState) {
        this.activity = activity;
        this.context = context;
        this.settingsState = settingsState;
    }

    @Override
    public Object invoke(Object settings) {
        throw new UnsupportedOperationException("not joined yet");
    }
}

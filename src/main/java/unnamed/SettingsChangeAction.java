package unnamed;

import android.content.Context;

import com.lorvolin.toprak.GameActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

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

    /** Writes {@code text} to files/rp/{@code name}; a failure leaves the file as it was. */
    static void save(Context context, String name, Object text) {
        try {
            File file = new File(context.getFilesDir(), "rp/" + name);
            file.getParentFile().mkdirs();
            FilesKt.writeText(file, text.toString(), Charsets.UTF_8);
        } catch (Throwable e) {
            // Kept in memory only: the next start reads the last saved file.
        }
    }

    @Override
    public Object invoke(Object settings) {
        Settings s = (Settings) settings;
        settingsState.setValue(s);
        try {
            save(context, "ayarlar.json", s.toJson());
        } catch (org.json.JSONException e) {
            // A NaN or infinite value cannot be written; the settings still apply.
        }
        activity.applySettings(s);
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/** Runs GameActivity.showWarmupProgress again; {@code id} tells which of its two exits registered it. */
public final class WarmupRestart implements TwoArgFunction {
    public final GameActivity activity;
    public final int changed;
    public final byte id;

    public WarmupRestart(GameActivity activity, int changed, byte id) {
        this.activity = activity;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        activity.showWarmupProgress(this.changed | 1, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}

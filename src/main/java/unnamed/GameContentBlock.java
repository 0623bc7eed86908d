package unnamed;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/** Runs GameActivity.showGameContent: as the activity's content, and as its restart block. */
public final class GameContentBlock implements TwoArgFunction {
    public final GameActivity activity;
    public final Settings settings;
    public final int changed;

    public GameContentBlock(GameActivity activity, Settings settings) {
        this(activity, settings, 0);
    }

    public GameContentBlock(GameActivity activity, Settings settings, int changed) {
        this.activity = activity;
        this.settings = settings;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 forces the group to run again.
        activity.showGameContent(settings, (UiComposer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}

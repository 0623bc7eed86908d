package unnamed;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/** Restart blocks of groups with two arguments; {@code id} selects which group (8: GameActivity.showBootError). */
public final class RestartBlock implements TwoArgFunction {
    public final byte id;
    public final int changed;
    public final Object first;
    public final Object second;

    public RestartBlock(byte id, int changed, Object first, Object second) {
        this.id = id;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // 8 is the only group made here; bit 0 forces it to run again.
        ((GameActivity) first).showBootError((String) second, (UiComposer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}

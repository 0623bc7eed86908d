package unnamed;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/**
 * The game screen's click actions on its activity; {@code id} selects which one: 0 closes the
 * settings panel, 1 leaves the boot error screen, 2 opens the settings panel, 3 shows the touch pad
 * again after gamepad input hid it.
 */
public final class ActivityAction implements NoArgFunction {
    public final GameActivity activity;
    public final byte id;

    public ActivityAction(GameActivity activity, byte id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0:
                activity.setInputOverride(false);
                break;
            case 1:
                activity.finish();
                break;
            case 2:
                activity.setInputOverride(true);
                break;
            default:
                activity.gamepadInput.setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}

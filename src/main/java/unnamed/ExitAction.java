package unnamed;

import com.lorvolin.toprak.GameActivity;

import kotlin.Unit;

/**
 * The exit actions: 0 is the dialog's Yes ({@code state} is the saving flag, which ExitEffect
 * follows), 1 the back key ({@code state} is the pad editor flag).
 */
public final class ExitAction implements NoArgFunction {
    public final GameActivity activity;
    public final MutableValueState state;
    public final MutableValueState exitDialogShown;
    public final byte id;

    public ExitAction(GameActivity activity, MutableValueState state, MutableValueState exitDialogShown, byte id) {
        this.activity = activity;
        this.state = state;
        this.exitDialogShown = exitDialogShown;
        this.id = id;
    }

    @Override
    public Object invoke() {
        if (id == 0) {
            state.setValue(Boolean.TRUE);
        } else if ((Boolean) state.getValue()) {
            // Back first leaves the pad editor, then the settings panel, and only then asks to exit.
            state.setValue(Boolean.FALSE);
        } else if (activity.isInputOverridden()) {
            activity.setInputOverride(false);
        } else {
            exitDialogShown.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

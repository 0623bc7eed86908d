package unnamed;

import kotlin.Unit;

/**
 * Click actions that set a boolean state; {@code id} selects which one: 3 opens the pad editor, 4
 * opens the exit dialog, 5 closes it.
 */
public final class StateToggle implements NoArgFunction {
    public final MutableValueState state;
    public final byte id;

    public StateToggle(MutableValueState state, byte id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public Object invoke() {
        state.setValue(id != 5);
        return Unit.INSTANCE;
    }
}

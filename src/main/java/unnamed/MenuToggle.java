package unnamed;

import kotlin.Unit;

/** The launcher menu's open flag; {@code id} 6 toggles it (the menu button), 7 clears it (dismiss). */
public final class MenuToggle implements u00 {
    public final uj0 state;
    public final byte id;

    public MenuToggle(uj0 state, byte id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public Object invoke() {
        state.setValue(id == 6 && !(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}

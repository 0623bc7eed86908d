/*
 * Calls render again with the captured state, theme, palette and placeholder, using the current
 * composer. The stored flags get their low bit set before going through updateChangedFlags, so the
 * value render receives always starts from flags | 1.
 */
package unnamed;

import kotlin.Unit;

/** Recomposes the wrapped composable with its captured arguments. */
public final class ComposeBlockInvoker implements TwoArgLambda {

    public final StateHolder state;
    public final ThemeRef theme;
    public final PaletteRef palette;
    public final Sentinel placeholder;
    public final short flags;

    public ComposeBlockInvoker(StateHolder state, ThemeRef theme, PaletteRef palette, Sentinel placeholder, int flags) {
        this.state = state;
        this.theme = theme;
        this.palette = palette;
        this.placeholder = placeholder;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = ComposeFunctions.updateChangedFlags(flags | 1);
        ComposeFunctions.render(state, theme, palette, placeholder, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

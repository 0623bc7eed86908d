/*
 * Adapts a three-argument callback into a single render call on the shared ControlRenderer. It
 * passes along this object's stored flag and state and the context taken from the arguments.
 */
package unnamed;

import kotlin.Unit;

public final class ComposeInvoker implements TriFunction {
    public final boolean flag;
    public final ControlState state;

    public ComposeInvoker(ControlState state, boolean flag) {
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object q, Object changed) {
        RenderConfig config = (RenderConfig) p0;
        ComposeContext it = (ComposeContext) q;
        int mods = ((Number) changed).intValue();
        // Only the bits of changed covered by 14 are kept. The remaining render arguments are
        // fixed nulls or zeros.
        ControlRenderer.INSTANCE.render(config, null, this.flag, state, null, null, 0.0f, 0.0f, it, (mods & 14) | 100663296);
        return Unit.INSTANCE;
    }
}

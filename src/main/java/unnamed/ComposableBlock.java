// The app's composable lambda: a content block under a group key, run with (composer, changed
// flags) or, for a scoped block (k10), with (scope, composer, changed flags).
package unnamed;

public class ComposableBlock implements TwoArgFunction, k10 {
    public final int key;
    public final boolean tracked;
    /** The content, a TwoArgFunction of (composer, changed flags) or a k10 of (scope, composer, changed flags). */
    public final Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(key);
        Object result = ((TwoArgFunction) block).invoke(c, changed);
        c.end(false);
        return result;
    }

    @Override
    public Object f(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(key);
        Object result = ((k10) block).f(scope, c, changed);
        c.end(false);
        return result;
    }
}

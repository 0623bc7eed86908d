// Stands in for UI toolkit helpers under a short name: z adds a graphics-layer block (run on the
// view after each pass), J wraps a content block under a group key, v is a sentinel value.
package unnamed;

public final class u4 {
    public static final Object v = new Object();

    private u4() {
    }

    public static rh0 z(rh0 modifier, f10 block) {
        return (rh0) modifier.then(new ModifierChain.Layer(block));
    }

    public static ComposableBlock J(int key, Object block, k20 composer) {
        return new ComposableBlock(key, true, block);
    }
}

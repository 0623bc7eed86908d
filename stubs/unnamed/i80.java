// Stands in for the UI toolkit's background and clip modifiers under their short names (see
// Backgrounds): g is background, m clip; e is Kotlin's equality (see Equality).
package unnamed;

public final class i80 {
    private i80() {
    }

    public static rh0 g(rh0 modifier, long color, ShapeSpec shape) {
        return (rh0) Backgrounds.background(modifier, color, shape);
    }

    public static rh0 m(rh0 modifier, ShapeSpec shape) {
        return (rh0) modifier.then(new ModifierChain.Clip(shape));
    }

    public static boolean e(Object first, Object second) {
        return Equality.areEqual(first, second);
    }
}

// Stands in for the UI toolkit's background and clip modifiers under their short names (see
// Backgrounds): g is background, m clip.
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
}

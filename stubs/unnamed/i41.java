// Stands in for the UI toolkit's size modifiers under their short names (see SizeModifiers): f is
// size, j width, c height, b and a fill a fraction of the width and of the height.
package unnamed;

public final class i41 {
    public static final mw c = SizeModifiers.FILL_MAX_SIZE;

    private i41() {
    }

    public static rh0 f(rh0 modifier, float size) {
        return (rh0) SizeModifiers.size(modifier, size);
    }

    public static rh0 j(rh0 modifier, float width) {
        return (rh0) SizeModifiers.width(modifier, width);
    }

    public static rh0 c(rh0 modifier, float height) {
        return (rh0) SizeModifiers.height(modifier, height);
    }

    public static rh0 b(rh0 modifier, float fraction) {
        return (rh0) modifier.then(new FillModifier(true, false, fraction));
    }

    public static rh0 a(rh0 modifier, float fraction) {
        return (rh0) modifier.then(new FillModifier(false, true, fraction));
    }
}

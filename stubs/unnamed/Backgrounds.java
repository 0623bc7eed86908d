// Stands in for the UI toolkit's background modifier.
package unnamed;

public class Backgrounds {
    protected Backgrounds() {
    }

    /** Paints {@code color} (a packed color, see Colors) in {@code shape} behind the node. */
    public static UiModifier background(UiModifier modifier, long color, ShapeSpec shape) {
        return modifier.then(new ModifierChain.Background(color, shape, 0.0F, 0L));
    }
}

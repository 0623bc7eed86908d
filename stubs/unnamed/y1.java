// Stands in for the UI toolkit's modifier materializing under its short name (see Effects).
package unnamed;

public final class y1 {
    private y1() {
    }

    public static rh0 J(k20 composer, rh0 modifier) {
        return (rh0) Effects.materialize(composer, modifier);
    }
}

// Stands in for the UI toolkit's modifier under its short name (see UiModifier); c is then.
package unnamed;

public interface rh0 extends Modifier {
    default rh0 c(rh0 other) {
        return (rh0) then(other);
    }
}

// Stands in for the UI toolkit's modifier: an ordered chain of elements that decorate a node.
// An interface, so that other names of the modifier can extend it.
package unnamed;

public interface UiModifier {
    /** This modifier followed by {@code other}. */
    default UiModifier then(UiModifier other) {
        if (other instanceof EmptyModifier) {
            return this;
        }
        return this instanceof EmptyModifier ? other : new ModifierChain(this, other);
    }
}

// Stands in for the UI toolkit's mutable state under the name of the blocks that hold one (see
// MutableValueState).
package unnamed;

public interface StateHolder extends MutableValueState {
}

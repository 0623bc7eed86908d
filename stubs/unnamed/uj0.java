// Stands in for the UI toolkit's mutable state under its short name (see MutableValueState).
package unnamed;

public interface uj0 extends MutableValueState, e71 {
}

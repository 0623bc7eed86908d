// Stands in for the UI toolkit's mutable state under the float state's name (see MutableValueState).
package unnamed;

public interface ValueState extends MutableValueState {
}

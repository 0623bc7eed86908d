// Stands in for the UI toolkit's mutable state.
package unnamed;

public interface MutableValueState extends ReadableState {
    void setValue(Object value);
}

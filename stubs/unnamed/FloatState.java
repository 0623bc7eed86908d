// Stands in for the UI toolkit's float state.
package unnamed;

public interface FloatState extends ReadableState {
}

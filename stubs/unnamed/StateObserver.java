// Stands in for the UI toolkit's derived-state observer: told when a derived state starts and
// finishes working out its value.
package unnamed;

public interface StateObserver {
    void onStart();

    void onDone();
}

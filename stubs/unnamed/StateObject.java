// Stands in for the UI toolkit's snapshot state object: the head of its record chain.
package unnamed;

public interface StateObject {
    StateRecord getState();

    /** Puts {@code value} at the head of the record chain. */
    void assign(StateRecord value);

    /** The record to keep when two snapshots wrote this object, or null when they cannot merge. */
    default StateRecord merge(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}

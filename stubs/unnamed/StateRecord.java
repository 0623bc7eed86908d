// Stands in for the UI toolkit's snapshot state record: one value of a state object as seen from
// the snapshots whose id is at least recordId; records of one object are chained through next.
package unnamed;

public abstract class StateRecord implements Cloneable {
    public long recordId;
    public StateRecord next;

    public StateRecord(long recordId) {
        this.recordId = recordId;
    }

    /** Copies the value of {@code value} into this record. */
    public abstract void assign(StateRecord value);

    /** A record holding this record's value, for the snapshot {@code recordId}. */
    public StateRecord create(long recordId) {
        return withTimestamp(recordId);
    }

    /** A copy of this record that takes only the new id and leaves the chain. */
    public StateRecord withTimestamp(long recordId) {
        StateRecord copy;
        try {
            copy = (StateRecord) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        copy.recordId = recordId;
        copy.next = null;
        return copy;
    }
}

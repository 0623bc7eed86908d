// Stands in for the UI toolkit's snapshot system as the float state uses it. A state object's
// records chain newest first; a snapshot reads the newest record whose id is not above its own.
// Only the global snapshot is ever current here (nothing enters another), and a write schedules a
// new pass of every live composer, as the other states of the replacement do.
package unnamed;

public final class Snapshots {
    public static final Object lock = SnapshotIds.LOCK;
    public static final GlobalSnapshot GLOBAL = new GlobalSnapshot();

    private Snapshots() {
    }

    public static LookupKey current() {
        return GLOBAL;
    }

    /** The record of {@code first}'s chain that {@code snapshot} sees. */
    public static StateRecord recordFor(StateRecord first, LookupKey snapshot) {
        StateRecord best = null;
        for (StateRecord record = first; record != null; record = record.next) {
            if (record.recordId <= snapshot.getId() && (best == null || record.recordId > best.recordId)) {
                best = record;
            }
        }
        if (best == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
        }
        return best;
    }

    /** The record the current snapshot sees, after telling its read observer of {@code state}. */
    public static StateRecord readable(StateRecord first, StateObject state) {
        LookupKey snapshot = current();
        if (snapshot.readObserver != null) {
            snapshot.readObserver.apply(state);
        }
        return recordFor(first, snapshot);
    }

    public static StateRecord currentRecord(StateRecord first) {
        return recordFor(first, current());
    }

    /**
     * The record {@code snapshot} may write: {@code current} when it is the snapshot's own,
     * otherwise a copy of it for the snapshot, put at the head of {@code state}'s chain.
     */
    public static StateRecord overwritable(StateRecord first, StateObject state, LookupKey snapshot, StateRecord current) {
        if (current.recordId == snapshot.getId()) {
            return current;
        }
        StateRecord record = current.create(snapshot.getId());
        record.next = first;
        state.assign(record);
        return record;
    }

    public static void notifyWrite(LookupKey snapshot, StateObject state) {
        snapshot.writeCount++;
        UiComposer.stateChanged();
    }
}

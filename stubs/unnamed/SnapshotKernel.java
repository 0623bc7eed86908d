// Stands in for the UI toolkit's snapshot system under the derived state's names (see Snapshots).
package unnamed;

public final class SnapshotKernel {
    public static final Object LOCK = Snapshots.lock;

    private SnapshotKernel() {
    }

    public static StateRecord current(StateRecord first, LookupKey snapshot) {
        return Snapshots.recordFor(first, snapshot);
    }
}

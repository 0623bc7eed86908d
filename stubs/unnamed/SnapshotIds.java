// Stands in for the UI toolkit's snapshot id counter and the lock that guards all snapshot state.
// Id 1 is the global snapshot's.
package unnamed;

public final class SnapshotIds {
    public static final Object LOCK = new Object();
    public static long nextId = 2L;

    private SnapshotIds() {
    }
}

// Stands in for the UI toolkit's per-thread list of derived-state observers.
package unnamed;

public final class StateObservers {
    private static final ThreadLocal<Snapshot> OBSERVERS = ThreadLocal.withInitial(Snapshot::new);

    private StateObservers() {
    }

    /** The StateObservers of the calling thread. */
    public static Snapshot current() {
        return OBSERVERS.get();
    }
}

// Stands in for the UI toolkit's read-only child snapshot: a new id, the invalid set it was made
// from, and the observer told of its reads.
package unnamed;

public final class ChildSnapshot extends LookupKey {
    public final Snapshot invalid;

    public ChildSnapshot(long id, Snapshot invalid, Scope readObserver) {
        super(id, readObserver);
        this.invalid = invalid;
    }
}

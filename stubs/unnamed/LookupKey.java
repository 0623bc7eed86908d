// Stands in for the UI toolkit's snapshot: its id, how many writes it has seen, and the observer
// told of every state read in it.
package unnamed;

public abstract class LookupKey {
    public final long id;
    public int writeCount;
    public final Scope readObserver;

    public LookupKey(long id, Scope readObserver) {
        this.id = id;
        this.readObserver = readObserver;
    }

    public long getId() {
        return id;
    }

    public int getWriteCount() {
        return writeCount;
    }
}

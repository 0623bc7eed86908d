/*
 * Maps its argument in one of two modes. Mode 0 makes a ChildSnapshot of the given parent with a
 * fresh id. Any other mode scales a long down and passes it to mapper.
 */
package unnamed;

public final class TimestampMapper implements Scope {
    public final byte mode;
    public final Scope mapper;

    public TimestampMapper(Scope mapper, byte mode) { this.mode = mode; this.mapper = mapper; }

    @Override public final Object apply(Object obj) {
        switch (mode) {
            case 0: {
                Snapshot parent = (Snapshot) obj;
                long id;
                // Holding the lock keeps each id distinct across threads; every call takes the
                // current value, then advances it.
                synchronized (SnapshotIds.LOCK) {
                    id = SnapshotIds.nextId++;
                }
                return new ChildSnapshot(id, parent, this.mapper);
            }
            default:
                // Integer division truncates, for example 2500000 becomes 2.
                return this.mapper.apply(Long.valueOf(((Number) obj).longValue() / 1000000));
        }
    }
}

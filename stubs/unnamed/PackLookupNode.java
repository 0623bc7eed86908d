// Stands in for the UI toolkit's derived state: a value worked out by producer and kept in a
// DerivedStateRecord per snapshot. This stand-in records no dependencies (the record's table stays
// empty), so a value, once worked out, is kept until its record is replaced.
package unnamed;

public final class PackLookupNode implements LookupHolder {
    public StateRecord records;
    public final NoArgFunction producer;

    public PackLookupNode(NoArgFunction producer) {
        this.producer = producer;
        this.records = new DerivedStateRecord(Snapshots.current().getId());
    }

    @Override
    public StateRecord getState() {
        return records;
    }

    @Override
    public void assign(StateRecord value) {
        records = value;
    }

    /** {@code record} when it still holds a valid value for {@code frame}, else a record with the value worked out anew. */
    public DerivedStateRecord resolveRecord(DerivedStateRecord record, LookupKey frame, boolean forceReads, NoArgFunction producer) {
        if (record.isValid(this, frame)) {
            return record;
        }
        Object value = producer.invoke();
        synchronized (SnapshotKernel.LOCK) {
            DerivedStateRecord fresh = (DerivedStateRecord) Snapshots.overwritable(records, this, frame, record);
            fresh.table = EmptyTable.EMPTY;
            fresh.value = value;
            fresh.cachedHash = fresh.computeHash(this, frame);
            fresh.snapshotId = frame.getId();
            fresh.writeCount = frame.getWriteCount();
            return fresh;
        }
    }
}

/*
 * Snapshot record holding a single value: create copies the current value into a new record for
 * the given id, and assign takes the value from another record.
 */
package unnamed;

public final class ValueRecord extends StateRecord {
    public Object value;

    public ValueRecord(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        stateRecord.getClass();
        this.value = ((ValueRecord) stateRecord).value;
    }

    @Override
    public final StateRecord create(long j) {
        return new ValueRecord(j, this.value);
    }
}

// Stands in for the UI toolkit's record of a float state.
package unnamed;

public final class FloatStateRecord extends StateRecord {
    public float value;

    public FloatStateRecord(float value, long recordId) {
        super(recordId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord value) {
        this.value = ((FloatStateRecord) value).value;
    }
}

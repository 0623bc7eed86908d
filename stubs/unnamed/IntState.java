// Stands in for the UI toolkit's mutable int state: holds one int.
package unnamed;

public class IntState implements MutableValueState {
    private volatile int value;

    public IntState(int value) {
        this.value = value;
    }

    public int getIntValue() {
        return value;
    }

    /** A write of another value schedules a new pass of every live composer on the main looper. */
    public void setIntValue(int value) {
        if (this.value == value) {
            return;
        }
        this.value = value;
        UiComposer.stateChanged();
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        setIntValue(((Number) value).intValue());
    }

    @Override
    public String toString() {
        return "IntState(value=" + value + ")";
    }
}

// Stands in for the UI toolkit's snapshot mutable state: holds one value; a write of a value not
// equal to the held one schedules a new pass of every live composer on the main looper.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class SnapshotState implements uj0 {
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Intrinsics.areEqual(this.value, value)) {
            return;
        }
        this.value = value;
        UiComposer.stateChanged();
    }

    @Override
    public String toString() {
        return "SnapshotState(value=" + value + ")";
    }
}

// Stands in for kotlinx.coroutines.flow.MutableStateFlow as the download code names it: it hands
// every call on to the kotlinx flow, which Compose-side collectors can use directly.
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateStore {
    public final MutableStateFlow<Object> flow;

    public StateStore(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    /** Like the flow's own updateState: a null expect sets the value unconditionally. */
    public boolean updateState(Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect, update);
    }
}

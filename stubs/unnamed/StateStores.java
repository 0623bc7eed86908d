// Stands in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value).
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class StateStores {
    private StateStores() {}

    public static StateStore create(Object value) {
        // Returns a StateStore wrapping the flow, whereas kotlinx's MutableStateFlow(value)
        // returns the flow itself.
        return new StateStore(StateFlowKt.MutableStateFlow(value));
    }
}

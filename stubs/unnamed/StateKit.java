// Stands in for the UI toolkit's state helpers (mutable state, a flow collected into a state, the
// safe drawing insets).
package unnamed;

import android.app.Activity;
import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class StateKit {
    protected StateKit() {
    }

    public static SnapshotState mutableState(Object value) {
        return new SnapshotState(value);
    }

    /** The insets of the safe drawing area of the window. */
    public static InsetsSpec safeInsets(UiComposer composer) {
        View decor = ((Activity) composer.context).getWindow().getDecorView();
        return (density, layoutDirection) -> InsetsSpec.windowSides(decor)[0];
    }

    /** A state holding the latest value of {@code store}, collected on the main thread while this point stays in the composition. */
    public static ReadableState collectAsState(StateStore store, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSlots.EMPTY) {
            slot = new SnapshotState(store.getValue());
            composer.updateRememberedValue(slot);
        }
        SnapshotState state = (SnapshotState) slot;
        Effects.launchedEffect(store, null, (TwoArgFunction) (scope, continuation) -> store.flow.collect(
                (FlowCollector<Object>) (value, c) -> {
                    state.setValue(value);
                    return Unit.INSTANCE;
                }, (Continuation) continuation), composer);
        return state;
    }
}

// Stands in for the UI toolkit's dispatch of a batch of responses keyed by virtual view id: each
// one goes to the target in key order.
package unnamed;

import android.util.LongSparseArray;

public final class ResponseDispatcher {
    private ResponseDispatcher() {
    }

    public static void dispatch(ResponseTarget target, LongSparseArray responses) {
        for (int i = 0; i < responses.size(); i++) {
            target.onResponse(responses.keyAt(i), responses.valueAt(i));
        }
    }
}

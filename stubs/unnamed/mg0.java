// Stands in for UI toolkit modifiers under a short name: k adds a layout block (see NodeParams), i
// a drawing block run on the view after each pass; for kotlinx-coroutines' delay (h); and for the
// clipboard's plain-text clip (I).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class mg0 {
    private mg0() {
    }

    public static rh0 k(rh0 modifier, f10 block) {
        return (rh0) modifier.then(new ModifierChain.Layout(block));
    }

    public static rh0 i(rh0 modifier, f10 block) {
        return (rh0) modifier.then(new ModifierChain.Layer(block));
    }

    public static ClipEntry I(na text) {
        return new ClipEntry(android.content.ClipData.newPlainText("plain text", text.text));
    }

    public static Object h(long millis, Continuation continuation) {
        return DelayKt.delay(millis, continuation);
    }
}

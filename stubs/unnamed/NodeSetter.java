// Stands in for the UI toolkit's node property setters (node, value) applied by ComposeNodes.set:
// the measure policy and the modifier reach the view; locals and the key hash change nothing here.
package unnamed;

import android.view.View;

import kotlin.Unit;

public class NodeSetter implements TwoArgFunction, n9 {
    public final String name;

    public NodeSetter(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object node, Object value) {
        if (name.equals("measurePolicy")) {
            ((LayoutNode) node).setPolicy((LayoutPolicy) value);
        } else if (name.equals("modifier")) {
            ModifierChain.apply((View) node, (UiModifier) value);
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return "NodeSetter(" + name + ")";
    }
}

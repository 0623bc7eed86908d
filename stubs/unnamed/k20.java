// Stands in for the UI toolkit's composer under its short names (see UiComposer); S and T follow
// inserting and compoundKeyHash.
package unnamed;

public class k20 extends Composer {
    public boolean S;
    public long T;

    public k20() {
    }

    @Override
    protected void positionChanged() {
        S = inserting;
        T = compoundKeyHash;
    }

    public void V(int key) {
        startReplaceGroup(key);
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public Object K() {
        return rememberedValue();
    }

    public void e0(Object value) {
        updateRememberedValue(value);
    }

    public boolean N(int forced, boolean parametersChanged) {
        return shouldExecute(forced, parametersChanged);
    }

    public void Q() {
        skipToGroupEnd();
    }

    public void X() {
        startNode();
    }

    public void k(NoArgFunction factory) {
        createNode(factory);
    }

    public void h0() {
        useNode();
    }

    public or0 l() {
        return (or0) currentLocals();
    }

    public Object j(LocalKey key) {
        return consume(key);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean c(float value) {
        return changed(value);
    }
}

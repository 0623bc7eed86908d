// Stands in for the UI toolkit's composer under the settings page's names (see UiComposer).
package unnamed;

public class Composer extends UiComposer implements ComposeContext {
    public Composer() {
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }
}

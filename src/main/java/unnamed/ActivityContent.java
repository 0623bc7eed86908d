// The app's setContent: hosts a content block in the activity, composed into a layout node that
// fills the window.
package unnamed;

public class ActivityContent {
    protected ActivityContent() {
    }

    public static void setContent(BaseActivity activity, ComposableBlock content) {
        LayoutNode host = new LayoutNode(activity);
        activity.setContentView(host);
        UiComposer composer = new k20();
        activity.composer = composer;
        composer.setContent(activity, host, content);
    }
}

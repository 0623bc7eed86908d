// The app's edge-to-edge set-up under the launcher's name (see EdgeToEdge).
package unnamed;

public class ActivityPreparer {
    protected ActivityPreparer() {
    }

    public static void prepare(BaseActivity activity) {
        EdgeToEdge.enable(activity);
    }
}

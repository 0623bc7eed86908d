// The app's composable lambda under the launcher's name (see ComposableBlock).
package unnamed;

public class ContentLambda extends ComposableBlock {
    public ContentLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}

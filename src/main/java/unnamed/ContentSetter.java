// The app's setContent under the launcher's name (see ActivityContent).
package unnamed;

public class ContentSetter {
    protected ContentSetter() {
    }

    public static void setContent(BaseActivity activity, ContentLambda content) {
        ActivityContent.setContent(activity, content);
    }
}

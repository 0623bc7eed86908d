// The app's activity base class: a plain android.app.Activity that hosts composed content (see
// ActivityContent) and hands the back key to the content's back handler while it has one.
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
    /** The content's back handler, or null for the default back behaviour. */
    public NoArgFunction onBack;
    /** The composer of the content set by ActivityContent, or null before it. */
    public UiComposer composer;

    public BaseActivity() {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (onBack != null) {
            onBack.invoke();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (composer != null) {
            composer.dispose();
        }
    }
}

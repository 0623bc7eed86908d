// Stands in for the UI toolkit's insets padding modifier and its alert dialog (an Android
// AlertDialog shown while it stays in the composition).
package unnamed;

import android.app.AlertDialog;

public class UiKit {
    protected UiKit() {
    }

    /** The dialog while it stays in the composition; leaving dismisses it. */
    static final class Dialog implements UiComposer.Disposable {
        final AlertDialog dialog;
        DialogButton confirm;
        DialogButton dismiss;

        Dialog(AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void dispose() {
            dialog.dismiss();
        }
    }

    public static UiModifier insetsPadding(UiModifier modifier, InsetsSpec insets) {
        return modifier.then(new ModifierChain.InsetsPadding(insets));
    }

    /** A dialog with a title, a body and a confirm and a dismiss button; back or a tap outside is the dismiss button. */
    public static void confirmDialog(String title, String body, DialogButton confirm, DialogButton dismiss, UiComposer composer, int changed, int defaults) {
        Object slot = composer.rememberedValue();
        if (!(slot instanceof Dialog)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(composer.context);
            Dialog[] made = new Dialog[1];
            builder.setPositiveButton(confirm.label, (d, which) -> made[0].confirm.onClick.invoke());
            builder.setNegativeButton(dismiss.label, (d, which) -> made[0].dismiss.onClick.invoke());
            builder.setOnCancelListener(d -> made[0].dismiss.onClick.invoke());
            made[0] = new Dialog(builder.create());
            slot = made[0];
            composer.updateRememberedValue(slot);
        }
        Dialog dialog = (Dialog) slot;
        dialog.confirm = confirm;
        dialog.dismiss = dismiss;
        dialog.dialog.setTitle(title);
        dialog.dialog.setMessage(body);
        if (!dialog.dialog.isShowing()) {
            dialog.dialog.show();
        }
    }
}

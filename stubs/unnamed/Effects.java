// Stands in for the UI toolkit's effect helpers: modifier materializing, launched effects (run with
// kotlinx-coroutines on the main dispatcher, cancelled when their keys change or they leave the
// composition), the back handler and hosting a platform view.
package unnamed;

import android.content.Context;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public class Effects {
    static final int VIEW_KEY = 0xA7D1;

    protected Effects() {
    }

    /** A running effect and the keys it was started for. */
    static final class Launched implements UiComposer.Disposable {
        final Object key1;
        final Object key2;
        final Job job;

        Launched(Object key1, Object key2, Job job) {
            this.key1 = key1;
            this.key2 = key2;
            this.job = job;
        }

        @Override
        public void dispose() {
            job.cancel(null);
        }
    }

    /** The back handler while it stays in the composition. */
    static final class Back implements UiComposer.Disposable {
        final BaseActivity activity;
        NoArgFunction onBack;

        Back(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void dispose() {
            if (activity.onBack == onBack) {
                activity.onBack = null;
            }
        }
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    /** Runs the suspend block {@code effect} while this point stays in the composition, restarting it when a key changes. */
    @SuppressWarnings("unchecked")
    public static void launchedEffect(Object key1, Object key2, TwoArgFunction effect, UiComposer composer) {
        Object slot = composer.rememberedValue();
        if (slot instanceof Launched && Intrinsics.areEqual(((Launched) slot).key1, key1) && Intrinsics.areEqual(((Launched) slot).key2, key2)) {
            return;
        }
        Job job = BuildersKt.launch(composer.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) effect);
        composer.updateRememberedValue(new Launched(key1, key2, job));
    }

    public static void launchedEffectOnce(TwoArgFunction effect, UiComposer composer, Object key) {
        launchedEffect(key, null, effect, composer);
    }

    /** While this point stays in the composition and is not {@code disabled}, the activity's back key runs {@code onBack}. */
    public static void backHandler(boolean disabled, NoArgFunction onBack, UiComposer composer, int changed) {
        Object slot = composer.rememberedValue();
        if (!(slot instanceof Back)) {
            slot = new Back((BaseActivity) composer.context);
            composer.updateRememberedValue(slot);
        }
        Back back = (Back) slot;
        back.dispose();
        back.onBack = disabled ? null : onBack;
        if (back.onBack != null) {
            back.activity.onBack = back.onBack;
        }
    }

    /** Hosts the view that {@code factory} makes from a Context, keeping it across passes; {@code update} runs on it after each pass. */
    public static void androidView(OneArgFunction factory, UiModifier modifier, OneArgFunction update, UiComposer composer, int changed) {
        View view = composer.leaf(VIEW_KEY, factory);
        ModifierChain.apply(view, modifier);
        if (update != null) {
            update.invoke(view);
        }
    }
}

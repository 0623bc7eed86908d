package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lorvolin.toprak.GameActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The exit effect: once saving starts, closes the dialog under the saving veil, then waits for the
 * core to be ready or a 5 s deadline and finishes.
 */
public final class ExitEffect extends SuspendLambda implements TwoArgFunction {
    public final GameActivity activity;
    public final MutableValueState exitSaving;
    public final MutableValueState exitDialogShown;

    public ExitEffect(GameActivity activity, MutableValueState exitSaving, MutableValueState exitDialogShown, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.exitSaving = exitSaving;
        this.exitDialogShown = exitDialogShown;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new ExitEffect(activity, exitSaving, exitDialogShown, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ExitEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Closing the dialog runs this effect again, with nothing left to do.
        if ((Boolean) exitSaving.getValue() && (Boolean) exitDialogShown.getValue()) {
            exitDialogShown.setValue(Boolean.FALSE);
            GameActivity.finishWhenIdle(SystemClock.uptimeMillis() + 5000L, activity, new Handler(Looper.getMainLooper()));
        }
        return Unit.INSTANCE;
    }
}

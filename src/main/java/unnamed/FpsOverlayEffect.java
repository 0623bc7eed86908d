/*
 * A suspending body of (scope, continuation) that hands its captured fields and itself to
 * PerformanceMonitorKt.monitorPerformance. Each launch goes through create, which copies the
 * fields into a fresh instance, then invoke starts that instance with Unit.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The FPS overlay's effect: keeps the FPS figure, the info line and the frame-time samples current. */
public final class FpsOverlayEffect extends SuspendLambda implements TwoArgFunction {
    public final boolean label;
    public final Context context;
    public final boolean frameTimes;
    public final IntState fps;
    public final MutableValueState info;
    public final MutableValueState frameSamples;
    /**
     * 0 before the monitor is called and 1 after, so a resumed invokeSuspend never starts a second
     * monitor.
     */
    private int step;

    public FpsOverlayEffect(boolean label, Context context, boolean frameTimes, IntState fps, MutableValueState info,
            MutableValueState frameSamples, Continuation completion) {
        super(2, completion);
        this.label = label;
        this.context = context;
        this.frameTimes = frameTimes;
        this.fps = fps;
        this.info = info;
        this.frameSamples = frameSamples;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new FpsOverlayEffect(label, context, frameTimes, fps, info, frameSamples, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((FpsOverlayEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The monitor loops until the effect is cancelled; step 1 is its end.
        if (step == 0) {
            step = 1;
            // Passing this as the continuation means the monitor resumes this object, re-entering
            // invokeSuspend, when it suspends.
            if (PerformanceMonitorKt.monitorPerformance(label, context, frameTimes, fps, info, frameSamples, this)
                    == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                // Returning the suspended marker makes the caller wait; on resumption
                // throwOnFailure rethrows any failure, such as cancellation, before step 1 returns
                // Unit.
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Copies the warm-up progress from getWarmupProgress into a shared IntState, running as a
 * coroutine that can be restarted. create builds a copy holding the same IntState and id on a new
 * continuation, and invoke runs that copy. invokeSuspend then reads, stores and waits 100 ms per
 * round until a negative reading ends it.
 */
package unnamed;

import com.lorvolin.toprak.Rp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.DelayKt;

/** Follows the core's warm-up state into {@code progress}; {@code id} selects the variant. */
public final class WarmupEffect extends SuspendLambda implements TwoArgFunction {
    public final IntState progress;
    public final byte id;

    public WarmupEffect(IntState progress, Continuation completion, byte id) {
        super(2, completion);
        this.progress = progress;
        this.id = id;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new WarmupEffect(progress, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((WarmupEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // After each delay this method is entered again from the top. The loop keeps nothing
        // between rounds, so starting over just takes the next reading, once any failed resumption
        // has been thrown here.
        ResultKt.throwOnFailure(result);
        // Polled every 100 ms until the warm-up is over, which the core tells with a negative state.
        while (true) {
            int state = Rp.instance.getWarmupProgress();
            progress.setIntValue(state);
            if (state < 0) {
                return Unit.INSTANCE;
            }
            if (DelayKt.delay(100L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
    }
}

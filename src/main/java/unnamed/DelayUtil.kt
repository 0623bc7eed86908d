/*
 * Holds shared dispatcher and handler instances, builds collectors, and runs a measured delay as a
 * resumable step. delayFor works as a state machine over a DelayForContinuation frame. The first
 * call starts a MeasuredDelayAction through the scheduler. If that suspends, the same frame is
 * resumed later and jumps straight to packing the value that the action left in the shared
 * ValueRef.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

object DelayUtil {

    @JvmField val mainDispatcher = MainDispatcher()
    @JvmField val variantHandler = VariantHandler(1)
    @JvmField val undispatchedDispatcher = UndispatchedDispatcher()

    @JvmStatic
    fun createCollector(
        upstream: Upstream,
        downstream: Downstream,
        confined: Boolean,
        hierarchical: Boolean
    ): Collector {
        return ChannelCollector(upstream, downstream, confined, hierarchical)
    }

    /**
     * Runs a [MeasuredDelayAction] on [scheduler] with default priority and returns the
     * recorded value packed as [Ticks].
     */
    @JvmStatic
    fun delayFor(scheduler: Scheduler, delayMillis: Long, continuation: ContinuationImpl): Any? {
        val frame: DelayForContinuation
        // A frame of this type whose label has the sign bit set is being resumed, and clearing the
        // bit restores the saved label. Any other continuation is wrapped in a fresh frame.
        if (continuation is DelayForContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = DelayForContinuation(continuation)
        }
        val ref: ValueRef
        val target: Scheduler
        when (frame.label) {
            0 -> {
                frame.result.getOrThrow()
                ref = ValueRef()
                val action = MeasuredDelayAction(scheduler, delayMillis, ref, null)
                // The scheduler and ref are kept in the frame because locals are lost when the
                // call suspends; on resume, label 1 reads them back.
                frame.scheduler = scheduler
                frame.ref = ref
                frame.label = 1
                if (scheduler.runWithPriority(Priority.Default, action, frame) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                target = scheduler
            }
            1 -> {
                ref = frame.ref
                target = frame.scheduler
                frame.result.getOrThrow()
            }
            else -> {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Ticks(target.packValue(ref.value))
    }

}

package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Frame clock context element. One class serves three kinds, chosen by the constructor:
 *  0 - posts frame callbacks to a [Choreographer], or hands them to the [UiDispatcher]
 *      when it drives the same choreographer;
 *  1 - queues frame requests for a [FrameSource];
 *  2 - waits until its [Gate] is open, then delegates to another [FrameClock].
 */
class FrameClock private constructor(
    val kind: Byte,
    val primary: Any,
    val secondary: Any
) : CoroutineContext.Element {

    /**
     * Kind 2. Each gated clock gets its own Gate, so its open state and waiters are never shared
     * with another clock.
     */
    constructor(delegate: FrameClock) : this(2, delegate, Gate())

    constructor(choreographer: Choreographer, dispatcher: UiDispatcher) : this(0, choreographer, dispatcher)

    constructor(source: FrameSource) : this(1, source, FrameRequestQueue())

    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.FRAME_CLOCK

    suspend fun <R> withFrame(onFrame: (Long) -> R): R = when (kind.toInt()) {
        0 -> {
            val dispatcher = secondary as UiDispatcher
            suspendCancellableCoroutine<R> { co ->
                val callback = FrameResumeCallback(co, this, onFrame)
                if (dispatcher.choreographer == primary as Choreographer) {
                    // Same choreographer: let the dispatcher run the callback with its own frame
                    synchronized(dispatcher.lock) {
                        dispatcher.frameCallbacks.add(callback)
                        // Only the first waiter posts frameDispatcher. Later waiters just join the
                        // list until the dispatcher clears frameScheduled, so it is posted at most
                        // once per pending frame.
                        if (!dispatcher.frameScheduled) {
                            dispatcher.frameScheduled = true
                            dispatcher.choreographer.postFrameCallback(dispatcher.frameDispatcher)
                        }
                    }
                    // Removal takes the same lock as the add, so cancellation and registration
                    // never interleave on frameCallbacks.
                    co.invokeOnCancellation {
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.remove(callback)
                        }
                    }
                } else {
                    (primary as Choreographer).postFrameCallback(callback)
                    // On cancel, the still-pending callback is taken back off the choreographer.
                    co.invokeOnCancellation { (primary as Choreographer).removeFrameCallback(callback) }
                }
            }
        }
        1 -> suspendCancellableCoroutine<R> { co ->
            val queue = secondary as FrameRequestQueue
            val request = FrameRequest()
            request.continuation = co
            request.onFrame = onFrame
            // Cancellation disposes the registration that enqueue returns for this request.
            val registration = queue.enqueue(request, primary as FrameSource)
            co.invokeOnCancellation { registration.dispose() }
        }
        else -> {
            val gate = secondary as Gate
            // If the gate is already open, this delegates at once without suspending.
            val opened = synchronized(gate.lock) { gate.opened }
            // Suspend until the gate opens
            if (!opened) {
                suspendCancellableCoroutine<Unit> { co ->
                    // The gate may have opened since the check above, releasing its waiters then.
                    synchronized(gate.lock) {
                        if (gate.opened) co.resume(Unit) else gate.waiters.add(co)
                    }
                    // A cancelled waiter removes itself under the same lock that guards the add.
                    co.invokeOnCancellation {
                        synchronized(gate.lock) {
                            gate.waiters.remove(co)
                        }
                    }
                }
            }
            (primary as FrameClock).withFrame(onFrame)
        }
    }
}

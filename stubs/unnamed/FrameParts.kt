// Stands in for the UI toolkit's frame clock parts under the names FrameClock gives them:
// UiDispatcher keeps the frame callbacks it runs on its Choreographer's next frame, a
// FrameResumeCallback resumes a waiting block with onFrame's result, FrameRequestQueue keeps
// FrameRequests and tells their FrameSource when the first arrives, Gate is the open flag and the
// blocks waiting for it, and ContextKeys holds the clock's context key.
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

object ContextKeys {
    @JvmField val FRAME_CLOCK: CoroutineContext.Key<FrameClock> = object : CoroutineContext.Key<FrameClock> {}
}

class UiDispatcher(val choreographer: Choreographer) {
    val lock = Any()
    val frameCallbacks = ArrayList<Choreographer.FrameCallback>()
    var frameScheduled = false

    /** Runs, on a frame, the callbacks added since the last one. */
    val frameDispatcher = Choreographer.FrameCallback { frameTimeNanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            ArrayList(frameCallbacks).also { frameCallbacks.clear() }
        }
        for (callback in callbacks) callback.doFrame(frameTimeNanos)
    }
}

class FrameResumeCallback<R>(
    val continuation: CancellableContinuation<R>,
    val clock: FrameClock,
    val onFrame: (Long) -> R
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}

fun interface FrameSource {
    fun onNewRequests()
}

class FrameRequest {
    var continuation: CancellableContinuation<*>? = null
    var onFrame: ((Long) -> Any?)? = null
}

class FrameRequestQueue {
    private val requests = ArrayList<FrameRequest>()

    fun enqueue(request: FrameRequest, source: FrameSource): DisposableHandle {
        val first = synchronized(requests) {
            requests.add(request)
            requests.size == 1
        }
        if (first) source.onNewRequests()
        return DisposableHandle { synchronized(requests) { requests.remove(request) } }
    }
}

class Gate {
    val lock = Any()
    var opened = false
    val waiters = ArrayList<CancellableContinuation<Unit>>()
}

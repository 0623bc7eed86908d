@file:Suppress("UNCHECKED_CAST")

// Stands in for the UI toolkit's bring-into-view and size-lookup parts under the names
// ResumableSessionRunner and ResumableSelectionUpdate give them. Host is the scroll still to go
// (target) and the loop that brings it to zero frame by frame, running an UpdateStep (scroll by a
// frame's share; a short scroll cancels the job) and a FinishStep (resolve the target again) each
// frame; SessionGate holds the requests waiting for the scroll to end. SizeResolver measures a key
// (SizeRequest) on its context, caching what SizeLookup found; EditorState is the keyed editor whose
// size is written back, PackedSize and Packing the packed int size, SizeListener takes the sides.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

typealias JobHandle = Job

object ContextHelpers {
    fun requireJob(context: CoroutineContext): Job =
        context[Job] ?: error("Current context doesn't contain Job in it: $context")
}

class Host {
    var target = 0f

    /** Each frame moves by half the target (all of it once within a pixel) until none is left. */
    fun run(step: UpdateStep, finish: FinishStep, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = {
            while (target != 0f) {
                delay(FRAME_MILLIS)
                step.invoke(if (abs(target) <= 1f) target else target / 2)
                finish.invoke()
            }
            kotlin.Unit
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    companion object {
        const val FRAME_MILLIS = 16L
    }
}

class UpdateStep(val layout: Layout, val host: Host, val job: Job?, val scope: UpdateScope) {
    fun invoke(delta: Float) {
        val consumed = scope.scrollBy(delta)
        host.target -= consumed
        if (abs(consumed - delta) > 0.5f) {
            job?.cancel(CancellationException("Scroll consumed $consumed of $delta"))
        }
    }
}

class FinishStep(val layout: Layout, val host: Host, val bounds: Bounds, val tag: Int) {
    fun invoke() {
        host.target = layout.resolveTarget(bounds, 0L)
    }
}

class SessionGate {
    private val waiting = ArrayList<CancellableContinuation<kotlin.Unit>>()

    /** Lets the waiting requests go on. */
    fun check() {
        for (request in take()) request.resumeWith(Result.success(kotlin.Unit))
    }

    /** Cancels the waiting requests with cause. */
    fun finish(cause: CancellationException?) {
        for (request in take()) request.cancel(cause)
    }

    private fun take(): List<CancellableContinuation<kotlin.Unit>> = synchronized(waiting) {
        ArrayList(waiting).also { waiting.clear() }
    }
}

class PackedSize(val packedValue: Long) {
    companion object {
        /** Both sides NaN, as a packed float size marks none. */
        const val UNSPECIFIED = 0x7FC000007FC00000L

        @JvmStatic fun isUnspecified(value: Long): Boolean = value == UNSPECIFIED

        @JvmStatic fun equalsBoxed(value: Long, other: PackedSize?): Boolean = other != null && other.packedValue == value
    }
}

object Packing {
    @JvmStatic fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}

fun interface SizeListener {
    fun record(value: Int)
}

abstract class SizeResolver(val context: CoroutineContext) {
    val cache = HashMap<String, PackedSize?>()

    /** The size of key at offset, or null when it has none. */
    abstract fun measure(key: String, offset: Long): PackedSize?
}

class SizeRequest(val offset: Long, completion: Continuation<Any?>?, val tracker: SizeResolver, val key: String) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = tracker.measure(key, offset)
}

class SizeLookup(val tracker: SizeResolver, val action: SizeRequest, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        synchronized(tracker.cache) {
            if (tracker.cache.containsKey(action.key)) return tracker.cache[action.key]
        }
        val size = action.invoke(scope) as PackedSize?
        synchronized(tracker.cache) { tracker.cache[action.key] = size }
        return size
    }
}

object Dispatch {
    /** Runs block on context (kotlinx-coroutines' withContext). */
    fun runIn(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

class EditorEntry(val key: String, val size: Long)

class EditorSnapshot(val value: EditorEntry)

/** Holds its entry in a state, so a write schedules a new pass. */
class EditorCell(entry: EditorEntry) : SnapshotState(entry) {
    fun update(entry: EditorEntry) {
        setValue(entry)
    }
}

class EditorState(key: String) {
    val state = EditorCell(EditorEntry(key, PackedSize.UNSPECIFIED))
    var owner: SizeListener? = null
    var size: PackedSize? = null

    fun snapshot(): EditorSnapshot = EditorSnapshot(state.getValue() as EditorEntry)

    companion object {
        @JvmStatic fun withSize(entry: EditorEntry, size: Long): EditorEntry = EditorEntry(entry.key, size)
    }
}

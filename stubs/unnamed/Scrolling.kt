@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

// Stands in for the UI toolkit's scrolling internals: a Scheduler runs scroll blocks one at a time
// by Priority (a newer block of equal or higher priority cancels the running one, a lower one is
// refused), each with the Scheduler as its UpdateScope; positions and amounts are packed offsets
// (Ticks) of which the scheduler's axis counts. ValueRef is Kotlin's FloatRef, MeasuredDelayAction
// and DelayAction the blocks DelayUtil and ResumableDelay run, DelayForContinuation DelayUtil's frame.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

enum class Priority { Default, UserInput, PreventUserInput }

/** What a scroll block may do: move the position by a delta, returning the part consumed. */
interface UpdateScope {
    fun scrollBy(delta: Float): Float
}

class Scheduler(val vertical: Boolean) : UpdateScope {
    private val lock = Mutex()
    private var running: Pair<Priority, Job>? = null

    var position = 0f
        private set

    override fun scrollBy(delta: Float): Float {
        position += delta
        return delta
    }

    /** Runs block (a suspend block on an UpdateScope) alone at priority. */
    fun runWithPriority(priority: Priority, block: Any, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { mutate(priority, block as suspend UpdateScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Scrolls by the packed amount's share on this axis; exclusive waits for (or cancels) other blocks. */
    fun advance(amount: Long, exclusive: Boolean, continuation: Continuation<Any?>): Any? {
        val delta = axisValue(amount)
        val body: suspend () -> Any? = {
            if (exclusive) mutate(Priority.Default) { scrollBy(delta) } else scrollBy(delta)
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** A value on this axis as a packed offset. */
    fun packValue(value: Float): Long = if (vertical) Ticks.pack(0f, value) else Ticks.pack(value, 0f)

    fun axisValue(packed: Long): Float = if (vertical) Ticks.y(packed) else Ticks.x(packed)

    private suspend fun mutate(priority: Priority, block: suspend UpdateScope.() -> Any?): Any? = coroutineScope {
        val job = coroutineContext[Job]!!
        synchronized(this@Scheduler) {
            val current = running
            if (current != null && priority < current.first) {
                throw CancellationException("Current mutation had a higher priority")
            }
            current?.second?.cancel()
            running = priority to job
        }
        try {
            lock.withLock { block(this@Scheduler) }
        } finally {
            synchronized(this@Scheduler) {
                if (running?.second === job) running = null
            }
        }
    }
}

class ValueRef {
    @JvmField var value = 0f
}

/** Scrolls by the packed amount on the scheduler's axis and records the part consumed in ref. */
class MeasuredDelayAction(
    val scheduler: Scheduler,
    val delayMillis: Long,
    val ref: ValueRef,
    completion: Continuation<Any?>?
) : suspend (UpdateScope) -> Any? {
    override suspend fun invoke(scope: UpdateScope): Any? {
        ref.value = scope.scrollBy(scheduler.axisValue(delayMillis))
        return kotlin.Unit
    }
}

/** Holds the scheduler for delayMillis, so blocks of lower priority wait. */
class DelayAction(val delayMillis: Long, completion: Continuation<Any?>?) : suspend (UpdateScope) -> Any? {
    override suspend fun invoke(scope: UpdateScope): Any? {
        delay(delayMillis)
        return kotlin.Unit
    }
}

class DelayForContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var result: Result<Any?> = Result.success(kotlin.Unit)
    @JvmField var label = 0
    lateinit var scheduler: Scheduler
    lateinit var ref: ValueRef

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return DelayUtil.delayFor(scheduler, 0L, this)
    }
}

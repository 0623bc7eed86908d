@file:Suppress("UNCHECKED_CAST")

// Stands in for the UI toolkit's pointer input and canvas: PointerInputView is a view that draws
// with a block and hands each touch event (FrameResult, its Pointers) to a pointer-input block
// waiting in Owner.awaitEvent; Ticks, RangeValue and PointerMath stand in for the packed offset,
// a pair of offsets and the position change; StateHolder is the mutable state (see SnapshotState)
// and ProgressSink a long state. ListUtils, Ranges and Logger stand in for the Kotlin stdlib's
// lastOrNull, coerceIn and error; Callback is a Runnable.
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

typealias StateHolder = SnapshotState

typealias Callback = Runnable

enum class Phase { Main, Initial }

/** One touch pointer of an event; a position packs the float bits of x high and of y low. */
class Pointer(
    val id: Long,
    val position: Long,
    val pressed: Boolean,
    val previousPressed: Boolean,
    val uptime: Long,
    val previousPosition: Long
) {
    var consumed = false

    fun consume() {
        consumed = true
    }
}

class FrameResult(val pointers: List<Any>)

/** Where a pointer-input block waits for the next event. */
interface Owner {
    fun awaitEvent(phase: Phase, continuation: Continuation<*>): Any?

    /** Resumes the block waiting in awaitEvent, if one is, once (see complete). */
    val continuation: Continuation<Any?>?
}

class Ticks(val packed: Long) {
    /** The packed value (the name the scrolling code reads). */
    val packedValue: Long get() = packed

    companion object {
        fun isSame(first: Long, second: Long): Boolean = first == second

        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
}

data class RangeValue(val start: Ticks, val end: Ticks)

object PointerMath {
    fun positionChange(pointer: Pointer, ignoreConsumed: Boolean): Long = Ticks.pack(
        Ticks.x(pointer.position) - Ticks.x(pointer.previousPosition), Ticks.y(pointer.position) - Ticks.y(pointer.previousPosition))
}

/** A long state: a new value schedules a pass. */
class ProgressSink(value: Long) : SnapshotState(value) {
    fun report(value: Long) {
        if (value != getValue()) setValue(value)
    }
}

object RenderLoop {
    var mode = 0
}

object ListUtils {
    fun elementOrNull(list: List<*>): Any? = list.lastOrNull()
}

object Ranges {
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

object Logger {
    fun fail(message: String): Nothing = error(message)
}

class PointerInputView(context: Context) : View(context), Owner {
    /** Draws the content, given the Canvas. */
    var drawBlock: OneArgFunction? = null
    /** Told (with this view) when the view's size changes. */
    var sizeBlock: OneArgFunction? = null
    private var key: Any? = this
    private var waiting: Continuation<Any?>? = null
    private val down = HashMap<Int, Long>()

    private object Completion : Continuation<Any?> {
        override val context: CoroutineContext get() = EmptyCoroutineContext

        override fun resumeWith(result: Result<Any?>) {
            result.getOrThrow()
        }
    }

    /** Starts {@code block} with this view as its owner unless it runs already for {@code key}. */
    fun start(key: Any?, block: Function2<Any?, Any?, Any?>) {
        if (key == this.key) return
        this.key = key
        waiting = null
        down.clear()
        block.invoke(this, Completion)
    }

    override val continuation: Continuation<Any?>?
        get() = waiting?.let { waiter ->
            Continuation(waiter.context) { result ->
                if (waiting === waiter) {
                    waiting = null
                    waiter.resumeWith(result)
                }
            }
        }

    override fun awaitEvent(phase: Phase, continuation: Continuation<*>): Any? {
        waiting = continuation as Continuation<Any?>
        return COROUTINE_SUSPENDED
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val pointers = ArrayList<Any>()
        for (i in 0 until event.pointerCount) {
            val id = event.getPointerId(i)
            val up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ||
                (action == MotionEvent.ACTION_POINTER_UP && i == event.actionIndex)
            val position = Ticks.pack(event.getX(i), event.getY(i))
            val previous = down[id]
            pointers.add(Pointer(id.toLong(), position, !up, previous != null, event.eventTime, previous ?: position))
            if (up) down.remove(id) else down[id] = position
        }
        val continuation = waiting ?: return true
        waiting = null
        continuation.resumeWith(Result.success(FrameResult(pointers)))
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        sizeBlock?.invoke(this)
    }

    override fun onDraw(canvas: Canvas) {
        drawBlock?.invoke(canvas)
    }
}

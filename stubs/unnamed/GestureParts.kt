// Stands in for the UI toolkit's gesture detectors under the short names FlowLaunchCoroutine uses.
// Gestures.eachGesture runs a gesture block over and over on a pointer-input scope's Owner (see
// TouchInput), Gestures.inScope a block in a new coroutine scope (coroutineScope); r00 tracks whether a pointer is down, hs tells a tap (a press released without
// moving) from a drag (start, moves, end; cancel when the gesture is cut off); c20 runs both at once.
// bb1 is the state they report to; ze0, af0 and n are its callbacks, zf and l hand a Pointer's
// position or its move on to one of them.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object Gestures {
    /** Runs block (a suspend block on an Owner) for one gesture after another while the caller is active. */
    @JvmStatic
    fun eachGesture(scope: qt0, block: Any?, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val gesture = block as suspend (Owner) -> Any?
        val body: suspend () -> Any? = {
            while (currentCoroutineContext().isActive) gesture(scope.owner)
            kotlin.Unit
        }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Runs block (a suspend block on a CoroutineScope) in a new scope (kotlinx-coroutines' coroutineScope). */
    @JvmStatic
    fun inScope(block: Any?, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun next(owner: Owner): FrameResult =
        suspendCoroutineUninterceptedOrReturn<Any?> { owner.awaitEvent(Phase.Main, it) } as FrameResult

    /** Waits for a pointer to go down and returns it. */
    suspend fun awaitPress(owner: Owner): Pointer {
        while (true) {
            val down = next(owner).pointers.firstOrNull { (it as Pointer).pressed && !it.previousPressed }
            if (down != null) return down as Pointer
        }
    }

    /** The same pointer in a later event, or null when the event lacks it. */
    fun find(event: FrameResult, id: Long): Pointer? = event.pointers.firstOrNull { (it as Pointer).id == id } as Pointer?
}

/** What the gestures report: a pointer is down, a drag runs (from start, moved by dragged), the last tap. */
class bb1 {
    var pressed = false
    var dragging = false
    var start = 0L
    var dragged = 0L
    var tap: Long? = null

    fun startDrag(position: Long) {
        dragging = true
        start = position
        dragged = 0L
    }

    fun dragBy(delta: Long) {
        dragged = Ticks.pack(Ticks.x(dragged) + Ticks.x(delta), Ticks.y(dragged) + Ticks.y(delta))
    }

    fun stopDrag() {
        dragging = false
    }

    fun tapAt(position: Long) {
        tap = position
    }
}

/** kind 0: a drag starts at the given position. */
class ze0(val state: bb1, val kind: Int) : OneArgFunction {
    override fun invoke(position: Any?): Any? {
        state.startDrag(position as Long)
        return kotlin.Unit
    }
}

/** kind 0: the drag moves by the given packed amount; kind 1: a tap at the given position. */
class af0(val state: bb1, val kind: Int) : OneArgFunction {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) state.dragBy(value as Long) else state.tapAt(value as Long)
        return kotlin.Unit
    }
}

/** kind 15: the drag ends. */
class n(val state: bb1, val kind: Int) : u00 {
    override fun invoke(): Any? {
        state.stopDrag()
        return kotlin.Unit
    }
}

/** Hands a Pointer's position on to inner. */
class zf(val inner: OneArgFunction, val kind: Int) : OneArgFunction {
    override fun invoke(pointer: Any?): Any? = inner.invoke((pointer as Pointer).position)
}

/** Hands a Pointer's move since the last event on to inner. */
class l(val inner: OneArgFunction, val kind: Int) : OneArgFunction {
    override fun invoke(pointer: Any?): Any? = inner.invoke(PointerMath.positionChange(pointer as Pointer, false))
}

/** One gesture: pressed from the press until that pointer goes up. */
class r00(val state: bb1, completion: Continuation<Any?>?) : suspend (Owner) -> Any? {
    override suspend fun invoke(owner: Owner): Any? {
        val down = Gestures.awaitPress(owner)
        state.pressed = true
        try {
            while (Gestures.find(Gestures.next(owner), down.id)?.pressed == true) {
                // still down
            }
        } finally {
            state.pressed = false
        }
        return kotlin.Unit
    }
}

/** One gesture: a tap when the pointer goes up where it went down, else a drag. */
class hs(
    val onCancel: u00,
    val onStart: OneArgFunction,
    val onEnd: u00,
    val onTap: OneArgFunction,
    val onDrag: OneArgFunction,
    completion: Continuation<Any?>?
) : suspend (Owner) -> Any? {
    override suspend fun invoke(owner: Owner): Any? {
        val down = Gestures.awaitPress(owner)
        var moved = false
        try {
            while (true) {
                val pointer = Gestures.find(Gestures.next(owner), down.id) ?: continue
                if (!pointer.pressed) {
                    if (moved) onEnd.invoke() else onTap.invoke(pointer.position)
                    return kotlin.Unit
                }
                if (!moved && PointerMath.positionChange(pointer, false) != 0L) {
                    moved = true
                    onStart.invoke(down)
                }
                if (moved) {
                    onDrag.invoke(pointer)
                    pointer.consume()
                }
            }
        } catch (e: CancellationException) {
            if (moved) onCancel.invoke()
            throw e
        }
    }
}

/** Runs the press tracking and the tap-or-drag gestures of scope at once. */
class c20(val scope: qt0, val state: bb1, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(launcher: CoroutineScope): Any? {
        for (stage in 1..2) {
            launcher.launch {
                suspendCoroutineUninterceptedOrReturn<Any?> { FlowLaunchCoroutine(scope, state, null, stage.toByte()).h(this, it) }
            }
        }
        return kotlin.Unit
    }
}

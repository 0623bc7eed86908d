@file:Suppress("UNCHECKED_CAST")

// Stands in for the UI toolkit and kotlinx-coroutines internals that MultiStageCoroutine's stages
// other than 7 name, under their short names, handing on to kotlinx-coroutines and the Scrolling,
// GestureParts, FrameParts and SessionParts stand-ins:
// - session (stage 0): o6 tag 0 hands the session k7 to its callback, then waits until cancelled;
// - animated value (1): u9 is an animated value, ba its timing;
// - scroll capture (2): sj draws a requested area (r70) of its view, jt.h0 turns an r70 into a Rect;
// - scrolling (3-5): drag events (cs: zr moves, bs stops with a velocity, yr cancels) arrive on a
//   draggable's (rs) channel; d9 scrolls an UpdateScope (f51) by each move on an axis (io0) of a
//   scrollable (at, on a Scheduler); xg1 is a packed velocity;
// - shared flows (6): ex collects its upstream into a state flow (h71); b41 is the sharing command;
// - flow collection (8): s91 is one tap gesture on a pointer-input scope (qt0), gu0 the press scope;
// - the recomposer's runner (9): qv0 the recomposer, pv0 its loop (a pass per frame), o6 tag 3 runs
//   it with the parent frame clock, bd0 the lifecycle owner its observer (gk1) leaves, xh0 the
//   duration scale it sets first (wk1.d reads a state flow's value).
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Runs body for a caller that holds a raw continuation. */
private fun call(continuation: Continuation<Any?>, body: suspend () -> Any?): Any? = body.startCoroutineUninterceptedOrReturn(continuation)

class k7
class q6
class hc0

/** An animation's timing: it runs for durationMillis. */
class ba(val durationMillis: Long)

/** A drag event. */
abstract class cs

/** The drag was cancelled. */
class yr : cs()

/** The drag moved by a packed offset. */
class zr(val delta: Long) : cs()

/** The drag stopped with velocity a. */
class bs(@JvmField var a: Float = 0f) : cs()

typealias f51 = UpdateScope

/** The lifecycle observer whose run ends. */
class gk1

/** The pointer-input scope: owner is where its gesture blocks wait for events (see Gestures). */
class qt0 {
    lateinit var owner: Owner
}

class r70(val left: Int, val top: Int, val right: Int, val bottom: Int)

enum class io0 { Vertical, Horizontal }

enum class b41 { Start, Stop, StopAndResetReplayCache }

class o6(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val tag: Int) :
    suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, tag: Int) : this(first, second, third, fourth, null, tag)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (tag == 3) return (second as pv0).invoke(scope, third)
        (second as f10).i(first)
        awaitCancellation()
    }
}

/** Scrolls receiver by each drag move's share on orientation's axis, reversed when target.R. */
class d9(val receiver: f51, val target: at, val orientation: io0, val tag: Int) : f10 {
    override fun i(value: Any?): Any? {
        val delta = (value as zr).delta
        val amount = if (orientation == io0.Vertical) Ticks.y(delta) else Ticks.x(delta)
        receiver.scrollBy(if (target.R) -amount else amount)
        return kotlin.Unit
    }
}

class gu0(val input: qt0)

/** On each press, launches action (on collector and the position) in scope; a release taps callback. */
class s91(val scope: CoroutineScope, val collector: gu0, val action: k10, val callback: f10, completion: Continuation<Any?>?) :
    suspend (Owner) -> Any? {
    override suspend fun invoke(owner: Owner): Any? {
        val down = Gestures.awaitPress(owner)
        down.consume()
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { action.f(collector, down.position, it) } }
        while (true) {
            val pointer = Gestures.find(Gestures.next(owner), down.id) ?: continue
            if (!pointer.pressed) {
                pointer.consume()
                callback.i(pointer.position)
                return kotlin.Unit
            }
        }
    }
}

/** The recomposer: a is the context its runs go in, w a state flow; its passes wait in work. */
class qv0 {
    @JvmField var w: Any? = null
    @JvmField var a: Any? = null
    val work = Channel<Runnable>(Channel.UNLIMITED)
}

/** The recomposer's loop: runs each waiting pass on the next frame of the given clock until work closes. */
class pv0(val runner: qv0, completion: Continuation<Any?>?) : suspend (CoroutineScope, Any?) -> Any? {
    override suspend fun invoke(scope: CoroutineScope, clock: Any?): Any? {
        for (pass in runner.work) (clock as FrameClock).withFrame { pass.run() }
        return kotlin.Unit
    }
}

class xh0 {
    @JvmField var f: Any? = null
}

/** A lifecycle owner; d() is its lifecycle (the same object), f removes an observer from it. */
class bd0 {
    val observers = ArrayList<gk1>()

    fun d(): bd0 = this

    fun f(listener: gk1): Any? {
        observers.remove(listener)
        return kotlin.Unit
    }
}

/** A scrollable: Q flings it (itself unless set), R reverses it, f scrolls it by amount. */
class at(val scheduler: Scheduler) {
    var Q: at = this
    @JvmField var R: Boolean = false

    fun f(scope: CoroutineScope, amount: Float, continuation: Continuation<Any?>): Any? =
        scheduler.advance(scheduler.packValue(amount), true, continuation)
}

/** A draggable: y is the channel its drag events arrive on while a drag runs. */
class rs {
    @JvmField var y: ReceiveChannel<cs>? = null
}

/** The channel's next event (kotlinx receive). */
fun ReceiveChannel<cs>.u(continuation: Continuation<Any?>): Any? = call(continuation) { receive() }

/** Scroll capture of view: a draws bounds' part of it into the session's surface and returns that part. */
class sj(val view: View) {
    fun a(session: ScrollCaptureSession, bounds: r70, continuation: Continuation<Any?>): Any? {
        val rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        if (!rect.intersect(0, 0, view.width, view.height)) return r70(0, 0, 0, 0)
        val canvas = session.surface.lockCanvas(null)
        try {
            canvas.translate(-rect.left.toFloat(), -rect.top.toFloat())
            view.draw(canvas)
        } finally {
            session.surface.unlockCanvasAndPost(canvas)
        }
        return r70(rect.left, rect.top, rect.right, rect.bottom)
    }
}

/** An animated value: e holds its target, c() its current value. */
class u9(initial: Any?) {
    val e: uj0 = SnapshotState(initial)
    private var current = initial

    fun c(): Any? = current

    companion object {
        /** Sets the target to key and moves a float there a frame (16 ms) at a time over value's duration. */
        @JvmStatic fun a(holder: u9, key: Any?, value: ba, continuation: Continuation<Any?>): Any? = call(continuation) {
            holder.e.setValue(key)
            val start = holder.current
            val frames = (value.durationMillis / 16).toInt()
            if (start is Float && key is Float) for (i in 1 until frames) {
                delay(16)
                holder.current = start + (key - start) * i / frames
            }
            holder.current = key
            kotlin.Unit
        }
    }
}

/** A shared flow's upstream (a kotlinx Flow): b collects it into the state flow. */
class ex(val upstream: Flow<Any?>) {
    fun b(flow: h71, continuation: Continuation<Any?>): Any? = call(continuation) { upstream.collect(flow.state) }
}

/** A state flow (kotlinx MutableStateFlow): h sets update when the value is expect, or always when expect is null. */
class h71(val state: MutableStateFlow<Any?>) {
    fun h(expect: Any?, update: Any?): Boolean =
        if (expect == null) { state.value = update; true } else state.compareAndSet(expect, update)
}

object wk1 {
    @JvmStatic fun m(block: Any?, continuation: Continuation<Any?>): Any? = Gestures.inScope(block, continuation)
    @JvmStatic fun d(value: Any?): Any? = (value as StateFlow<Any?>).value
}

object jt {
    @JvmStatic fun h0(area: r70): Any? = Rect(area.left, area.top, area.right, area.bottom)
}

/** A packed velocity: f scales value by factor on both axes, b and c read x and y. */
object xg1 {
    @JvmStatic fun f(factor: Float, value: Float): Long = Ticks.pack(factor * value, factor * value)
    @JvmStatic fun c(value: Long): Float = Ticks.y(value)
    @JvmStatic fun b(value: Long): Float = Ticks.x(value)
}

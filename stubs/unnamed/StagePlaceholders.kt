// Stands in for the UI toolkit and kotlinx-coroutines internals that MultiStageCoroutine's stages
// other than 7 name (scroll capture, scrolling, shared flows, flow collection, the recomposer's
// runner), declared with the shapes those stages use. Not joined yet: the issue that joins the
// remaining first-commit files fills them.
package unnamed

import android.view.ScrollCaptureSession

class k7
class q6
class hc0
class ba
class cs
class yr
class zr
class f51
class gk1

/** The pointer-input scope: owner is where its gesture blocks wait for events (see Gestures). */
class qt0 {
    lateinit var owner: Owner
}
class bs {
    @JvmField var a: Float = 0f
}

class r70(val left: Int, val top: Int, val right: Int, val bottom: Int)

enum class io0 { Vertical, Horizontal }

enum class b41 { Start, Stop, StopAndResetReplayCache }

class o6(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, tag: Int) {
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, tag: Int) : this(first, second, third, fourth, null, tag)
}

class d9(receiver: f51, target: at, orientation: io0, tag: Int)
class gu0(flow: qt0)
class s91(scope: `in`, collector: gu0, action: k10, callback: f10, completion: bm?)
class qv0 {
    @JvmField var w: Any? = null
    @JvmField var a: Any? = null
}

class pv0(runner: qv0, completion: bm?)
class xh0 {
    @JvmField var f: Any? = null
}

class bd0 {
    fun d(): bd0 = TODO("not joined yet")
    fun f(listener: gk1): Any? = TODO("not joined yet")
}

class at {
    lateinit var Q: at
    @JvmField var R: Boolean = false
    fun f(scope: `in`, amount: Float, continuation: bm): Any? = TODO("not joined yet")
}

class rs {
    @JvmField var y: rs? = null
    fun u(continuation: bm): Any? = TODO("not joined yet")
}

class sj {
    fun a(session: ScrollCaptureSession, bounds: r70, continuation: bm): Any? = TODO("not joined yet")
}

class u9 {
    lateinit var e: uj0
    fun c(): Any? = TODO("not joined yet")

    companion object {
        @JvmStatic fun a(holder: u9, key: Any?, value: ba, continuation: bm): Any? = TODO("not joined yet")
    }
}

class ex {
    fun b(flow: h71, continuation: bm): Any? = TODO("not joined yet")
}

interface h71 {
    fun h(expect: Any?, update: Any?): Boolean
}

object wk1 {
    @JvmStatic fun m(block: Any?, continuation: bm): Any? = Gestures.inScope(block, continuation)
    @JvmStatic fun d(value: Any?): Any? = TODO("not joined yet")
}

object jt {
    @JvmStatic fun h0(area: r70): Any? = TODO("not joined yet")
}

object xg1 {
    @JvmStatic fun f(sign: Float, delta: Float): Long = TODO("not joined yet")
    @JvmStatic fun c(value: Long): Float = TODO("not joined yet")
    @JvmStatic fun b(value: Long): Float = TODO("not joined yet")
}

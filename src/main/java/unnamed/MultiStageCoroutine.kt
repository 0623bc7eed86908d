/*
 * Bundles ten unrelated suspending bodies behind one coroutine class, selected by stage. Its
 * fields primary, secondary, tertiary and scope carry each body's inputs. h casts its argument by
 * stage and has n build a fresh copy that runs p; n copies the fields a stage needs and, for most
 * stages, stores the receiver in scope. On the first call p runs the body once, setting started
 * before handing this to a suspending callee, and a resume continues after that point. Stages 3
 * and 7 loop and save their loop state in scope and tertiary before each suspension.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession

import apk.apkvision.oceanhorn2.R

import com.lorvolin.toprak.Rp

import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class MultiStageCoroutine(
    val primary: Any?,
    val secondary: Any?,
    completion: Continuation<Any?>?,
    val stage: Byte
) : w81(2, completion), j10 {

    /**
     * Separates the first run from a resume. Stages 3 and 7 set it again on every loop pass before
     * suspending.
     */
    var started: Boolean = false
    /**
     * Holds the receiver given to n in stages 0, 3, 4, 5, 6 and 8, and a value copied from the
     * creating instance in stages 1, 2 and the last. In stage 7 it holds saved loop state. Stage 3
     * overwrites it with the same consumer before each suspension.
     */
    var scope: Any? = null
    var tertiary: Any? = null

    /**
     * Puts tertiary first. n uses this form for stages 0, 4, 5 and 6, and then sets their scope
     * from the receiver.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, completion: Continuation<Any?>?, stage: Byte) : this(
        primary, secondary, completion, stage
    ) {
        this.tertiary = tertiary
    }

    /**
     * Used by n for stages 1, 2 and the last, which take scope and tertiary from the creating
     * instance rather than from the receiver.
     */
    constructor(scope: Any?, tertiary: Any?, primary: Any?, secondary: Any?, completion: Continuation<Any?>?, stage: Byte) : this(
        primary, secondary, completion, stage
    ) {
        this.scope = scope
        this.tertiary = tertiary
    }

    /**
     * Always builds stage 8, with the flow as primary, the action as secondary and the callback as
     * tertiary.
     */
    constructor(flow: qt0, action: k10, callback: f10, completion: Continuation<Any?>?) : this(
        flow, action, completion, 8
    ) {
        this.tertiary = callback
    }

    override fun h(argument: Any?, continuation: Any?): Any? {
        val unit = Unit
        when (stage.toInt()) {
            0 -> {
                val receiver = argument as k7
                (n(continuation as Continuation<Any?>, receiver) as MultiStageCoroutine).p(unit)
                // For stage 0 the result of p is discarded, and h always reports
                // COROUTINE_SUSPENDED, even when the body finished.
                return COROUTINE_SUSPENDED
            }
            1 -> return (n(continuation as Continuation<Any?>, argument as CoroutineScope) as MultiStageCoroutine).p(unit)
            2 -> return (n(continuation as Continuation<Any?>, argument as CoroutineScope) as MultiStageCoroutine).p(unit)
            3 -> return (n(continuation as Continuation<Any?>, argument as f10) as MultiStageCoroutine).p(unit)
            4 -> return (n(continuation as Continuation<Any?>, argument as f51) as MultiStageCoroutine).p(unit)
            5 -> return (n(continuation as Continuation<Any?>, argument as CoroutineScope) as MultiStageCoroutine).p(unit)
            6 -> return (n(continuation as Continuation<Any?>, argument as b41) as MultiStageCoroutine).p(unit)
            7 -> return (n(continuation as Continuation<Any?>, argument as CoroutineScope) as MultiStageCoroutine).p(unit)
            8 -> return (n(continuation as Continuation<Any?>, argument as CoroutineScope) as MultiStageCoroutine).p(unit)
            else -> return (n(continuation as Continuation<Any?>, argument as CoroutineScope) as MultiStageCoroutine).p(unit)
        }
    }

    override fun n(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val secondary = this.secondary
        val primary = this.primary
        when (stage.toInt()) {
            0 -> return MultiStageCoroutine(tertiary, primary, secondary, completion, 0).also { it.scope = value }
            1 -> return MultiStageCoroutine(scope, tertiary, primary, secondary, completion, 1)
            2 -> return MultiStageCoroutine(scope, tertiary, primary, secondary, completion, 2)
            3 -> return MultiStageCoroutine(primary, secondary, completion, 3).also { it.scope = value }
            4 -> return MultiStageCoroutine(tertiary, primary, secondary, completion, 4).also { it.scope = value }
            5 -> return MultiStageCoroutine(tertiary, primary, secondary, completion, 5).also { it.scope = value }
            6 -> return MultiStageCoroutine(tertiary, primary, secondary, completion, 6).also { it.scope = value }
            7 -> return MultiStageCoroutine(primary, secondary, completion, 7)
            // Stage 8 goes through the typed constructor, so primary, secondary and tertiary must
            // hold a qt0, a k10 and an f10, or the casts throw.
            8 -> return MultiStageCoroutine(primary as qt0, secondary as k10, tertiary as f10, completion).also { it.scope = value }
            else -> return MultiStageCoroutine(scope, tertiary, primary, secondary, completion, 9)
        }
    }

    override fun p(result: Any?): Any? {
        var returnValue: Any? = Unit
        val suspended = COROUTINE_SUSPENDED
        val primary = this.primary
        val secondary = this.secondary
        when (stage.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ku.J(result)
                } else {
                    ku.J(result)
                    val receiver = scope as k7
                    // The o6 block receives the receiver saved in scope plus tertiary, primary and
                    // secondary. wk1.m runs it with this as continuation.
                    val block = o6(receiver, tertiary as f10, primary as q6, secondary as hc0, null, 0)
                    started = true
                    if (wk1.m(block, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both after an immediate finish and after a resume. This stage then
                // returns null rather than Unit.
                cb.k()
                return null
            }

            1 -> {
                val key = scope
                val holder = tertiary as u9
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ku.J(result)
                } else {
                    ku.J(result)
                    // When the key equals `holder.e`'s current value, the body ends
                    // without calling `u9.a` or the callback.
                    if (key == holder.e.getValue()) {
                        return returnValue
                    }
                    // The value is read from primary only when the key differs, just before u9.a
                    // receives holder, key and value.
                    val value = (primary as uj0).getValue() as ba
                    started = true
                    if (u9.a(holder, key, value, this) === suspended) {
                        return suspended
                    }
                }
                // The callback is read from secondary only after u9.a finishes, so a change made
                // while suspended is seen. If the callback is null, holder.c() is never called.
                val callback = (secondary as uj0).getValue() as f10?
                if (callback != null) {
                    callback.i(holder.c())
                }
                return returnValue
            }

            2 -> {
                val outcome: Any?
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ku.J(result)
                    // On resume the capture result arrives in result and is used as if capture.a
                    // had returned it.
                    outcome = result
                } else {
                    ku.J(result)
                    val capture = scope as sj
                    val session = tertiary as ScrollCaptureSession
                    val rect = primary as Rect
                    // The Rect's edges are copied in left, top, right, bottom order. capture.a
                    // must yield an r70, which jt.h0 turns into the value handed to the Consumer
                    // in secondary.
                    val bounds = r70(rect.left, rect.top, rect.right, rect.bottom)
                    started = true
                    outcome = capture.a(session, bounds, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val area = outcome as r70
                (secondary as Consumer<Any?>).accept(jt.h0(area))
                return returnValue
            }

            3 -> {
                val latest = primary as Ref.ObjectRef<Any?>
                val consumer: f10
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Restores the state saved before suspending; the received item becomes
                    // `latest.element` for the next pass.
                    val pending = tertiary as Ref.ObjectRef<Any?>
                    consumer = scope as f10
                    ku.J(result)
                    pending.element = result as cs
                } else {
                    ku.J(result)
                    consumer = scope as f10
                }
                // Forward each received item until a terminal state is reached
                while (true) {
                    // Items of type zr go to consumer. A bs or yr ends the loop without being
                    // forwarded, and null or any other value is skipped.
                    val current = latest.element
                    if (current is bs || current is yr) {
                        break
                    }
                    val item: zr? = if (current is zr) current else null
                    if (item != null) {
                        consumer.i(item)
                    }
                    val channel = (secondary as rs).y
                    val next: cs?
                    if (channel != null) {
                        // consumer and latest are saved before channel.u so the resume branch can
                        // restore them. tertiary ends up naming the same ObjectRef as primary.
                        scope = consumer
                        tertiary = latest
                        started = true
                        val received = channel.u(this)
                        // Suspension leaves latest unchanged. The item delivered on resume is
                        // stored by the branch above and handled on the next pass.
                        if (received === suspended) {
                            returnValue = suspended
                            break
                        }
                        next = received as cs
                    } else {
                        // With no channel in y, latest.element becomes null and the loop checks
                        // again without suspending.
                        next = null
                    }
                    latest.element = next
                }
                return returnValue
            }

            4 -> {
                if (started) {
                    if (started) {
                        ku.J(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ku.J(result)
                    val receiver = scope as f51
                    // tertiary must be another MultiStageCoroutine. Its h casts the d9 block
                    // according to that instance's own stage and runs a fresh copy with this as
                    // continuation.
                    val delegate = tertiary as MultiStageCoroutine
                    val target = primary as at
                    val orientation = secondary as io0
                    val block = d9(receiver, target, orientation, 6)
                    started = true
                    if (delegate.h(block, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }

            5 -> {
                if (started) {
                    if (started) {
                        ku.J(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ku.J(result)
                    val receiver = scope as CoroutineScope
                    val target = tertiary as at
                    // handler.f gets receiver and an amount built from the bs delta in primary.
                    // The sign passed to xg1.f is -1.0f when target.R is true and 1.0f otherwise.
                    val handler = target.Q
                    val delta = (primary as bs).a
                    val scaled = xg1.f(if (target.R) -1.0f else 1.0f, delta)
                    val orientation = secondary as io0
                    // For io0.Vertical the amount comes from xg1.c; for every other orientation it
                    // comes from xg1.b.
                    val amount = if (orientation == io0.Vertical) xg1.c(scaled) else xg1.b(scaled)
                    started = true
                    if (handler.f(receiver, amount, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }

            6 -> {
                val flow = primary as h71
                if (started) {
                    if (started) {
                        ku.J(result)
                        return returnValue
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ku.J(result)
                    // For ordinal 0 the body suspends on `sharing.b`, for 1 it does nothing, and
                    // for 2 it resets `flow` with `secondary`. Any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val ordinal = (scope as b41).ordinal
                    if (ordinal == 0) {
                        val sharing = tertiary as ex
                        started = true
                        if (sharing.b(flow, this) === suspended) {
                            returnValue = suspended
                        }
                        return returnValue
                    }
                    if (ordinal == 1) {
                        return returnValue
                    }
                    if (ordinal == 2) {
                        val initial = secondary as Float?
                        if ((initial as Any?) === u4.v) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        flow.h(null, initial)
                        return returnValue
                    }
                    throw NoWhenBranchMatchedException()
                }
            }

            7 -> {
                val progress = secondary as uj0
                val context = primary as Context
                val worker: Thread
                val verifyResult: Ref.ObjectRef<Any?>
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    worker = tertiary as Thread
                    verifyResult = scope as Ref.ObjectRef<Any?>
                    ku.J(result)
                } else {
                    ku.J(result)
                    // With no value in progress the body ends at once, and no worker thread is
                    // started.
                    if ((progress.getValue() as Int?) == null) {
                        return returnValue
                    }
                    // The worker writes its outcome into `verifyResult.element`, which is read only
                    // after the thread has ended.
                    verifyResult = Ref.ObjectRef<Any?>()
                    worker = Thread(VerifyTask(verifyResult, context, 0))
                    worker.start()
                }
                // Publish progress every 200 ms until the verification thread finishes
                while (true) {
                    // Finishing clears progress to null, so a later run of this stage with the
                    // same progress holder returns at the null check above.
                    if (!worker.isAlive) {
                        progress.setValue(null)
                        var failureCode = verifyResult.element as String?
                        if (failureCode == null) {
                            failureCode = "?"
                        }
                        val message: String
                        if (failureCode.length == 0) {
                            message = context.getString(R.string.verify_ok)
                        } else {
                            message = context.getString(R.string.verify_bad, InstallErrors.describe(context, failureCode))
                        }
                        // The message is passed to co.j with the context, and
                        // PackDownloader.refreshState follows in both cases.
                        co.j(context, message)
                        PackDownloader.refreshState(context)
                        break
                    }
                    // Before suspending, each pass stores the current getInstallProgress count in
                    // progress. It then saves verifyResult and worker so the resume branch can
                    // restore them.
                    val count = Rp.instance.getInstallProgress()
                    progress.setValue(count)
                    scope = verifyResult
                    tertiary = worker
                    started = true
                    // mg0.h gets 200L. On suspension the loop exits with COROUTINE_SUSPENDED, and
                    // after resume it restarts at the isAlive check.
                    if (mg0.h(200L, this) === suspended) {
                        returnValue = suspended
                        break
                    }
                }
                return returnValue
            }

            8 -> {
                val flow = primary as qt0
                if (started) {
                    if (started) {
                        ku.J(result)
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ku.J(result)
                    val receiver = scope as CoroutineScope
                    // The flow is wrapped in gu0 for the block and is also passed first to xt.g,
                    // along with the action from secondary and the callback from tertiary.
                    val collector = gu0(flow)
                    val block = s91(receiver, collector, secondary as k10, tertiary as f10, null)
                    started = true
                    if (xt.g(flow, block, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }

            else -> {
                val listener = secondary as gk1
                val owner = primary as bd0
                val runner = tertiary as qv0
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        ku.J(result)
                    } catch (e: Throwable) {
                        // A failure delivered on resume still calls owner.d().f(listener) before
                        // it propagates.
                        owner.d().f(listener)
                        throw e
                    }
                } else {
                    ku.J(result)
                    val holder = (scope as Ref.ObjectRef<Any?>).element as xh0?
                    if (holder != null) {
                        // `holder.f` is set only when the reference in `scope` holds a non-null `xh0`.
                        holder.f = wk1.d(runner.w)
                    }
                    try {
                        started = true
                        val block = pv0(runner, null)
                        // The caller context from this.f goes through xr.v. That result is passed
                        // with runner and block into the o6 handed to co.U along with runner.a.
                        val callerContext = this.f
                        val element = xr.v(callerContext)
                        var outcome: Any? = co.U(runner.a, o6(runner, block, element, null, 3), this)
                        // Any non-suspended outcome is replaced by Unit.
                        if (outcome !== suspended) {
                            outcome = returnValue
                        }
                        if ((if (outcome !== suspended) returnValue else outcome) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A throw on the first run also calls owner.d().f(listener). Together with
                        // the resume catch and the final call, every path that ends the body makes
                        // this call once, while a suspension defers it to the resume.
                        owner.d().f(listener)
                        throw e
                    }
                }
                owner.d().f(listener)
                return returnValue
            }
        }
    }
}

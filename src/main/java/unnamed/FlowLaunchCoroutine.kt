/*
 * Runs one of three fixed launch bodies over scope and state, picked by stage. h and n keep the
 * stage when making the fresh copy that does the work. p runs the chosen body once: the first call
 * sets started and hands this as continuation to wk1.m or xt.g. It returns COROUTINE_SUSPENDED
 * only if that callee did. A later resume skips the body and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class FlowLaunchCoroutine(
    val scope: qt0,
    val state: bb1,
    completion: Continuation<Any?>?,
    val stage: Byte
) : w81(2, completion), j10 {

    /**
     * Stays false until the body has handed this to its callee. A resume while it is true only
     * passes result to ku.J and returns Unit.
     */
    var started: Boolean = false

    override fun h(argument: Any?, continuation: Any?): Any? {
        val unit = Unit
        val receiver = argument as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return when (stage.toInt()) {
            0 -> (n(completion, receiver) as FlowLaunchCoroutine).p(unit)
            1 -> (n(completion, receiver) as FlowLaunchCoroutine).p(unit)
            else -> (n(completion, receiver) as FlowLaunchCoroutine).p(unit)
        }
    }

    override fun n(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (stage.toInt()) {
        0 -> FlowLaunchCoroutine(scope, state, completion, 0)
        1 -> FlowLaunchCoroutine(scope, state, completion, 1)
        else -> FlowLaunchCoroutine(scope, state, completion, 2)
    }

    override fun p(result: Any?): Any? {
        val state = this.state
        val scope = this.scope
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (stage.toInt()) {
            0 -> {
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ku.J(result)
                } else {
                    ku.J(result)
                    started = true
                    // Stage 0 wraps scope and state in c20 and passes that to wk1.m. Stages 1 and
                    // 2 instead pass scope as the first argument to xt.g.
                    val r = wk1.m(c20(scope, state, null), this)
                    // Any non-suspended result is replaced by Unit, so callers see either
                    // COROUTINE_SUSPENDED or Unit, never the callee's own value.
                    if ((if (r !== suspended) unit else r) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ku.J(result)
                } else {
                    ku.J(result)
                    started = true
                    val r = xt.g(scope, r00(state, null), this)
                    if ((if (r !== suspended) unit else r) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                if (started) {
                    if (!started) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ku.J(result)
                } else {
                    ku.J(result)
                    started = true
                    // All four objects are built from the same state; the two af0 ones differ only
                    // in their second argument, 0 and 1. Two of them are wrapped again before
                    // everything is combined into hs.
                    val stateStart = ze0(state, 0)
                    val stateFirst = af0(state, 0)
                    val stateSecond = af0(state, 1)
                    val stateCallback = unnamed.n(state, 15)
                    val wrappedStart = zf(stateStart, 2)
                    val wrappedFirst = l(stateFirst, 17)
                    val defaultCallback = NoArgBlock(16)
                    // hs takes the no-argument block first and null last. Only whether xt.g's
                    // result is COROUTINE_SUSPENDED matters afterwards.
                    var r: Any? = xt.g(
                        scope,
                        hs(defaultCallback, wrappedStart, stateCallback, stateSecond, wrappedFirst, null),
                        this
                    )
                    if (r !== suspended) {
                        r = unit
                    }
                    if (r !== suspended) {
                        r = unit
                    }
                    if ((if (r !== suspended) unit else r) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}

/*
 * Runs one of two suspending calls on owner.e, picked by stage: stage 0 calls A.e and stage 1
 * calls B.d, each with this as continuation. h and n keep the stage when building the fresh copy
 * that does the work. The first p call sets started before the call and returns
 * COROUTINE_SUSPENDED only if the callee did. Any other outcome, and every resume, yields Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SyncTaskCoroutine(
    val owner: qk1,
    completion: Continuation<Any?>?,
    val stage: Byte
) : w81(2, completion), j10 {

    /**
     * Set before the call, so a resume skips the call and only passes result to ku.J.
     */
    var started: Boolean = false

    override fun h(argument: Any?, continuation: Any?): Any? {
        val unit = Unit
        val receiver = argument as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return when (stage.toInt()) {
            // The receiver is cast to CoroutineScope but not kept, because n ignores its value
            // argument.
            0 -> (n(completion, receiver) as SyncTaskCoroutine).p(unit)
            else -> (n(completion, receiver) as SyncTaskCoroutine).p(unit)
        }
    }

    override fun n(completion: Continuation<Any?>, value: Any?): Continuation<Any?> = when (stage.toInt()) {
        0 -> SyncTaskCoroutine(owner, completion, 0)
        else -> SyncTaskCoroutine(owner, completion, 1)
    }

    override fun p(result: Any?): Any? {
        val owner = this.owner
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
                    val host = owner.e
                    started = true
                    val r = host.A.e(this)
                    // The callee's own return value is replaced by Unit unless it is
                    // COROUTINE_SUSPENDED.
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
                    val host = owner.e
                    started = true
                    val r = host.B.d(this)
                    if ((if (r !== suspended) unit else r) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}

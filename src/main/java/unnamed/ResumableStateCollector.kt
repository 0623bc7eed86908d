/*
 * Turns every initial-phase event of an owner into a boolean for the emitter, which is true when
 * FrameFilter does not accept the frame. The body loops forever, awaiting the next event and
 * emitting, and leaves only by suspending or throwing. A resume feeds the awaited event back into
 * the same loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

// Emits, for every initial-pass event, whether the frame filter rejects it.
class ResumableStateCollector(
    val collector: Emitter,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var started: Boolean = false
    var state: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1 as Owner, p2 as Continuation<*>) as ResumableStateCollector).invokeSuspend(Result.success(Unit))
        // The body never completes normally, so invoke reports suspension whatever the first pass
        // returns.
        return COROUTINE_SUSPENDED
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = ResumableStateCollector(collector, completion as Continuation<Any?>)
        instance.state = value
        return instance as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val owner: Owner
        var next: Any?
        if (started) {
            if (!started) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            owner = state as Owner
            next = result.getOrThrow()
        } else {
            result.getOrThrow()
            owner = state as Owner
            state = owner
            started = true
            next = owner.awaitEvent(Phase.Initial, this)
            if (next === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        do {
            val rejected = !FrameFilter.accepts(next as FrameResult)
            collector.emit(rejected)
            // The owner is stored in state before each await so that a resume can recover it after
            // the locals are gone.
            state = owner
            started = true
            next = owner.awaitEvent(Phase.Initial, this)
        } while (next !== COROUTINE_SUSPENDED)
        return COROUTINE_SUSPENDED
    }

}

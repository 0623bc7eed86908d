/*
 * Wraps four delay steps in one suspend lambda type, chosen by variant. Variant 0 runs
 * DelayUtil.delayFor and yields its Ticks, and variant 1 runs a DelayAction at user-input
 * priority. Variants 2 and 3 ask the scheduler to advance by delayMillis, with the flag true or
 * false. invoke builds a fresh instance through create and starts it, and invokeSuspend is entered
 * again on resume. The started flag separates the first pass, which launches the step, from the
 * resume pass, which only rethrows a failure or, for variant 0, returns the delivered value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ResumableDelay : SuspendLambda, Function2<Any?, Any?, Any?> {

    constructor(
        source: Source,
        delayMillis: Long,
        completion: Continuation<Any?>?,
        variant: Byte
    ) : super(2, completion) {
        // Only this constructor sets a non-zero variant. The two-argument one always gives variant
        // 0, and its delayMillis stays 0 until a caller assigns it.
        this.variant = variant
        this.source = source
        this.delayMillis = delayMillis
    }

    constructor(
        source: Source,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.variant = 0
        this.source = source
    }

    var started = false
    val variant: Byte
    val source: Source
    var delayMillis = 0L

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant.toInt()) {
            0 -> {
                // For variant 0 the delay comes from the Ticks argument, not from this instance: a
                // Ticks whose packedValue is 250 starts a step with delayMillis 250.
                val millis = (p1 as Ticks).packedValue
                val delay = ResumableDelay(source, p2 as Continuation<Any?>)
                delay.delayMillis = millis
                delay.invokeSuspend(Result.success(Unit))
            }
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableDelay).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableDelay).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableDelay).invokeSuspend(Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> {
                val delay = ResumableDelay(source, completion as Continuation<Any?>)
                delay.delayMillis = (value as Ticks).packedValue
                delay as Continuation<Unit>
            }
            // Variants 1 to 3 ignore the scope argument and copy this instance's delayMillis and
            // variant into the new one.
            1 -> ResumableDelay(source, delayMillis, completion as Continuation<Any?>, variant) as Continuation<Unit>
            2 -> ResumableDelay(source, delayMillis, completion as Continuation<Any?>, variant) as Continuation<Unit>
            else -> ResumableDelay(source, delayMillis, completion as Continuation<Any?>, variant) as Continuation<Unit>
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant.toInt()) {
            0 -> {
                val outcome: Any?
                if (started) {
                    if (started) {
                        outcome = result.getOrThrow()
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val millis = delayMillis
                    started = true
                    // started is set first so the next entry takes the resume path. delayFor gets
                    // this lambda as its continuation, so a suspended delay comes back through
                    // invokeSuspend with the Ticks as result, and that Ticks becomes the lambda's
                    // result.
                    outcome = DelayUtil.delayFor(source.scheduler, millis, this)
                }
                outcome
            }
            1 -> {
                // Variants 1 to 3 finish with Unit, or with COROUTINE_SUSPENDED while the
                // scheduler call is pending.
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val scheduler = source.scheduler
                    val action = DelayAction(delayMillis, null)
                    started = true
                    if (scheduler.runWithPriority(Priority.UserInput, action, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            2 -> {
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val scheduler = source.scheduler
                    val millis = delayMillis
                    started = true
                    // This boolean is the only difference between variants 2 and 3; variant 3
                    // passes false.
                    if (scheduler.advance(millis, true, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            else -> {
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val scheduler = source.scheduler
                    val millis = delayMillis
                    started = true
                    if (scheduler.advance(millis, false, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
        }
    }

}

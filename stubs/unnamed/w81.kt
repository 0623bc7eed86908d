@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

// Stands in for Kotlin's suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda) under its
// short name: n is create, p invokeSuspend (given the raw result, a value or a failure box); h,
// the invoke, comes with j10. f is the context.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class w81(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun n(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    abstract fun p(result: Any?): Any?

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> =
        n(completion as Continuation<Any?>, value) as Continuation<kotlin.Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? =
        p(result.exceptionOrNull()?.let { createFailure(it) } ?: result.getOrNull())

    val f: CoroutineContext
        get() = context
}

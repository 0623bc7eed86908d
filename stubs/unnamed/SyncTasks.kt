// Stands in for the coroutine pair SyncTaskCoroutine waits on, under its short name qk1: e holds A,
// a result still to come (e awaits it), and B, a job (d joins it).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

class qk1(@JvmField val e: SyncTasks)

class SyncTasks(@JvmField val A: PendingResult, @JvmField val B: PendingJob)

class PendingResult(val deferred: Deferred<Any?>) {
    fun e(continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { deferred.await() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

class PendingJob(val job: Job) {
    fun d(continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { job.join() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

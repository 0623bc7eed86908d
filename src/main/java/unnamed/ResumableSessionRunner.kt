@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ResumableSessionRunner : SuspendLambda, Function2<Any?, Any?, Any?> {

    constructor(
        host: Layout,
        session: Host,
        spec: Bounds,
        timeout: Long,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.host = host
        this.session = session
        this.spec = spec
        this.timeout = timeout
    }

    val host: Layout
    val session: Host
    val spec: Bounds
    val timeout: Long
    var result: Any? = null
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableSessionRunner).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val runner = ResumableSessionRunner(host, session, spec, timeout, completion as Continuation<Any?>)
        runner.result = value
        return runner as Continuation<Unit>
    }

    // Runs the selection update with default priority; the host flags and gate are reset on every exit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val k = host
        val w = k.gate
        var e: CancellationException? = null
        // Read once, so the first pass and the resumption each take their own branch below. The
        // job is looked up only on the first pass, while the scope is still held in result.
        val resumed = started
        var w1: JobHandle? = null
        if (resumed) {
            if (!started) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            result.getOrThrow()
            w1 = ContextHelpers.requireJob((this.result as CoroutineScope).coroutineContext)
        }
        try {
            if (resumed) {
                result.getOrThrow()
            } else {
                // active is set before the update starts. Every exit, normal or thrown, clears it,
                // finishes the gate and clears pending.
                k.active = true
                val t = k.scheduler
                // This instance is a template: its invoke creates the running copy, so the null
                // completion is not used to resume.
                val kl1 = ResumableSelectionUpdate(session, k, spec, timeout, w1, null)
                started = true
                if (t.runWithPriority(Priority.Default, kl1, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Runs inside the try, so an exception from the gate check also goes through the reset
            // paths.
            w.check()
        } catch (ex: CancellationException) {
            e = ex
            k.active = false
            // Only cancellation passes its cause to finish. Other throwables reach finish with e
            // still null.
            w.finish(e)
            k.pending = false
            throw ex
        } catch (th: Throwable) {
            k.active = false
            w.finish(e)
            k.pending = false
            throw th
        }
        k.active = false
        w.finish(null)
        k.pending = false
        return Unit
    }

}

/*
 * Runs one selection session. It marks the layout active, runs a variant-0
 * ResumableSelectionUpdate through the layout's scheduler at default priority, then checks the
 * layout's gate. The Job of the calling scope is taken on the first pass and handed to the update
 * as its gesture handle. Cleanup clears active and pending and finishes the gate.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ResumableSessionRunner : SuspendLambda, Function2<Any?, Any?, Any?> {

    constructor(
        layout: Layout,
        host: Host,
        bounds: Bounds,
        offset: Long,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.layout = layout
        this.host = host
        this.bounds = bounds
        this.offset = offset
    }

    val layout: Layout
    val host: Host
    val bounds: Bounds
    val offset: Long
    var scope: Any? = null
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as ResumableSessionRunner).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val runner = ResumableSessionRunner(layout, host, bounds, offset, completion as Continuation<Any?>)
        // The scope passed to create is kept so that the first pass can read its Job.
        runner.scope = value
        return runner as Continuation<Unit>
    }

    // Runs the selection update with default priority; the layout flags and gate are reset on every exit.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val gate = layout.gate
        var e: CancellationException? = null
        val resumed = started
        var job: JobHandle? = null
        if (resumed) {
            if (!started) {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            result.getOrThrow()
            // The Job is read only on the first pass. On resume, job stays null, since it is used
            // only when the update is built.
            job = ContextHelpers.requireJob((this.scope as CoroutineScope).coroutineContext)
        }
        try {
            if (resumed) {
                result.getOrThrow()
            } else {
                layout.active = true
                val scheduler = layout.scheduler
                val update = ResumableSelectionUpdate(host, layout, bounds, offset, job, null)
                started = true
                if (scheduler.runWithPriority(Priority.Default, update, this) === COROUTINE_SUSPENDED) {
                    // Returning here skips the reset at the end, so active stays true while the
                    // update is suspended; the reset runs once the session resumes.
                    return COROUTINE_SUSPENDED
                }
            }
            // gate.check runs on both the direct and the resumed path before normal cleanup, and
            // anything it throws passes through the catch blocks.
            gate.check()
        } catch (ex: CancellationException) {
            e = ex
            layout.active = false
            gate.finish(e)
            layout.pending = false
            throw ex
        } catch (th: Throwable) {
            layout.active = false
            gate.finish(e)
            layout.pending = false
            throw th
        }
        layout.active = false
        gate.finish(null)
        layout.pending = false
        return Unit
    }

}

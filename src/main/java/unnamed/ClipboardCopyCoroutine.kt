/*
 * Copies the current selection to the clipboard as a one-shot suspending block. h makes a fresh
 * copy through n and runs its p, so the started flag belongs to that copy. p takes the text from
 * selectionManager. When clearAfterCopy is set, it replaces the range with an empty one at its end
 * and passes q30.None to vm.r. It then wraps the text with mg0.I and sets it as the primary clip.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ClipboardCopyCoroutine(
    val selectionManager: ub1,
    val clearAfterCopy: Boolean,
    completion: Continuation<Any?>?
) : w81(2, completion), j10 {

    var started: Boolean = false

    override fun h(argument: Any?, continuation: Any?): Any? {
        val receiver = argument as CoroutineScope
        return (n(continuation as Continuation<Any?>, receiver) as ClipboardCopyCoroutine).p(Unit)
    }

    override fun n(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        ClipboardCopyCoroutine(selectionManager, clearAfterCopy, completion)

    override fun p(result: Any?): Any? {
        var copiedText: na? = null
        val unit: Any = Unit
        if (started) {
            if (started) {
                ku.J(result)
                return unit
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ku.J(result)
        val vm = selectionManager
        // Text is taken only when wc1.c returns false for vm.l().b. Otherwise copiedText stays
        // null, and neither the selection nor the clipboard changes.
        if (!wc1.c(vm.l().b)) {
            copiedText = mu.y(vm.l())
            if (clearAfterCopy) {
                // Collapse the selection to its end after copying
                val end = wc1.e(vm.l().b)
                val collapsed = ub1.b(vm.l().a, gt.c(end, end))
                vm.c.i(collapsed)
                vm.r(q30.None)
            }
        }
        if (copiedText != null) {
            val clipboard = vm.g
            // With no clipboard in vm.g the text is dropped, though the selection may already have
            // been collapsed above.
            if (clipboard != null) {
                val clipEntry = mg0.I(copiedText)
                started = true
                (clipboard as n3).a.l().setPrimaryClip(clipEntry.a)
                val suspended = COROUTINE_SUSPENDED
                if (unit === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }
}

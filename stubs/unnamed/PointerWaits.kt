// Stands in for the UI toolkit's pointer-input waits: Timestamp is the timeout cancellation that
// ends a wait after its milliseconds, complete resumes a waiting block with a boxed result (a value
// or an ErrorResult), FrameFilter tells whether an event is still untouched (no pointer of it
// consumed) and Emitter takes what a collecting block emits.
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

class Timestamp(val millis: Long) : CancellationException("Timed out waiting for $millis ms")

fun Continuation<Any?>.complete(result: Any?) {
    resumeWith(if (result is ErrorResult) Result.failure(result.exception) else Result.success(result))
}

object FrameFilter {
    fun accepts(event: FrameResult): Boolean = event.pointers.none { (it as Pointer).consumed }
}

fun interface Emitter {
    fun emit(value: Any?)
}

package unnamed

import kotlinx.coroutines.delay

// Waits delayMillis in two steps, then completes the owner's pending continuation, if any.
suspend fun delayedAction(delayMillis: Long, owner: Owner) {
    // The two delays total delayMillis. A value under 8 makes the first delay non-positive, so the
    // wait is still 8 ms.
    delay(delayMillis - 8)
    delay(8)
    owner.continuation?.complete(ErrorResult(Timestamp(delayMillis)))
}

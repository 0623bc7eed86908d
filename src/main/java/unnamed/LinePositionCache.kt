/*
 * Caches one horizontal text position and keeps a running float total. An instance is built either
 * around a LayoutHolder, for computeOffset, or around a Producer with a starting key, for
 * accumulateAsync. Each method casts layout to its own type, so calling the other one fails with a
 * cast error. The cached position and the running total share the single accumulated field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LinePositionCache {

    var accumulated = 0F
    var cachedKey: Int
    val layout: Any

    constructor(
        key: Int,
        producer: Producer
    ) {
        this.cachedKey = key
        this.layout = producer
    }

    constructor(
        layout: LayoutHolder
    ) {
        this.layout = layout
        // -1 never equals a key built from a non-negative offset, so the first lookup always
        // computes.
        this.cachedKey = -1
    }

    /**
     * Returns the horizontal position for [offset], reusing the last value when the key
     * (offset, line-edge state and direction) is unchanged; stores it when [store] is set.
     */
    fun computeOffset(
        offset: Int,
        upstream: Boolean,
        store: Boolean,
        primary: Boolean
    ): Float {

        val calculator = layout as LayoutHolder

        // Line-edge detection runs only for upstream lookups; otherwise isAtExtreme stays false.
        val isAtExtreme = if (upstream) {
            val line = LineLookup.findLine(calculator.textLayout, offset, upstream)
            val lineStart = calculator.textLayout.getLineStart(line)
            val lineEnd = calculator.lineEnd(line)
            offset == lineStart || offset == lineEnd
        } else false

        // Each offset has four keys: offset 5 gives 20 for primary at a line edge, 21 for primary
        // elsewhere, 22 for secondary at an edge and 23 for secondary elsewhere.
        val key = offset * 4 + if (primary) {
            if (isAtExtreme) 0 else 1
        } else {
            if (isAtExtreme) 2 else 3
        }
        if (cachedKey == key) {
            return accumulated
        }

        val result = if (primary) {
            calculator.primaryPosition(offset, upstream)
        } else {
            calculator.secondaryPosition(offset, upstream)
        }

        // Without store the result is still returned, but the cache keeps its previous key and
        // value.
        if (store) {
            cachedKey = key
            accumulated = result
        }

        return result
    }

    // Adds the value produced for [delta] to the running total.
    fun accumulateAsync(delta: Float, continuation: ContinuationImpl): Any? {
        val frame: AccumulateContinuation
        if (continuation is AccumulateContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            frame = continuation
        } else {
            frame = AccumulateContinuation(this, continuation)
        }
        val value: Any?
        when (frame.label) {
            0 -> {
                frame.result.getOrThrow()
                val producer = layout as Producer
                frame.label = 1
                value = producer.emit(delta, frame)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> value = frame.result.getOrThrow()
            else -> {
                Logger.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The emitted value, whether returned at once or delivered on resume, must be a Number,
        // and it is added as a Float.
        accumulated += (value as Number).toFloat()
        return Unit
    }

}

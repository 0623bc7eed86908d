@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

// Stands in for the UI toolkit's text layout helpers under the names LinePositionCache gives them:
// LayoutHolder answers horizontal positions from an android.text.Layout, LineLookup finds the line
// of an offset (upstream: an offset at the start of a wrapped line belongs to the line before),
// Producer yields the amount for a delta, and AccumulateContinuation is accumulateAsync's frame.
package unnamed

import android.text.Layout
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

fun interface Producer {
    fun emit(delta: Float, continuation: Continuation<Any?>): Any?
}

class LayoutHolder(val textLayout: Layout) {
    fun lineEnd(line: Int): Int = textLayout.getLineEnd(line)

    fun primaryPosition(offset: Int, upstream: Boolean): Float = position(offset, upstream, true)

    fun secondaryPosition(offset: Int, upstream: Boolean): Float = position(offset, upstream, false)

    private fun position(offset: Int, upstream: Boolean, primary: Boolean): Float {
        val line = LineLookup.findLine(textLayout, offset, upstream)
        if (line != textLayout.getLineForOffset(offset)) {
            // The offset ends the line before: its position is that line's trailing edge.
            val ltr = textLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
            return if (ltr) textLayout.getLineRight(line) else textLayout.getLineLeft(line)
        }
        return if (primary) textLayout.getPrimaryHorizontal(offset) else textLayout.getSecondaryHorizontal(offset)
    }
}

object LineLookup {
    fun findLine(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}

class AccumulateContinuation(val owner: LinePositionCache, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var result: Result<Any?> = Result.success(kotlin.Unit)
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.accumulateAsync(0f, this)
    }
}

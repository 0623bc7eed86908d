// Stands in for the UI toolkit's state types under the names PerformanceMonitor.kt gives them:
// thin aliases of IntState (its FPS figure) and MutableValueState (its texts and samples).
@file:Suppress("UNUSED_TYPEALIAS_PARAMETER")

package unnamed

typealias FpsSink = IntState

typealias ValueHolder<T> = MutableValueState

/** Writes the int value. */
fun IntState.update(value: Int) {
    intValue = value
}

// Stands in for Kotlin and kotlinx-coroutines types under the short names the .kt files use:
// bm is Continuation, `in` is CoroutineScope.
package unnamed

typealias bm = kotlin.coroutines.Continuation<Any?>

typealias `in` = kotlinx.coroutines.CoroutineScope

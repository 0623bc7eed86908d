// Stands in for the coroutine library's dispatchers and collector parts under the names DelayUtil
// gives them: MainDispatcher posts to the main looper, UndispatchedDispatcher runs in place,
// VariantHandler is a handler tag and ChannelCollector joins an Upstream to a Downstream.
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class MainDispatcher : CoroutineDispatcher() {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}

class UndispatchedDispatcher : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = false

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        block.run()
    }
}

class VariantHandler(val variant: Int)

interface Upstream

interface Downstream

interface Collector

class ChannelCollector(
    val upstream: Upstream,
    val downstream: Downstream,
    val confined: Boolean,
    val hierarchical: Boolean
) : Collector

package app.channelflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Builds the block that runs [flow] inside a producer coroutine and hands everything
 * it produces to [collector].
 */
@OptIn(InternalCoroutinesApi::class)
fun channelFlowCollectBlock(
    flow: ChannelFlow<Any?>,
    collector: FlowCollector<Any?>,
): suspend CoroutineScope.() -> Unit = {
    // ChannelFlow.produceImpl makes the producer: a capacity of -3 is replaced by -2, the
    // channel keeps the flow's overflow policy, and the flow's context is added to this scope's,
    // with Dispatchers.Default when it holds no dispatcher.
    val producer = flow.produceImpl(this)
    collector.emitAll(producer)
}

package app.channelflow

import kotlinx.coroutines.flow.FlowCollector
import ld.f0_2
import ld.x_2
import nd.v_2
import app.analytics.o_2
import yd.l_2

/**
 * Builds the block that runs [flow] inside a producer coroutine and hands everything
 * it produces to [collector].
 */
fun channelFlowCollectBlock(
    flow: kotlinx.coroutines.flow.d_2,
    collector: FlowCollector<Any?>,
): suspend x_2.() -> Unit = {
    // a capacity of -3 is replaced by -2 before the channel is created
    val capacity = if (flow.b == -3) -2 else flow.b
    val producerBlock = produceFromFlow(flow)
    val channel = yc.b.a(capacity, flow.c, 4)
    val newContext = yc.b.w(this.coroutineContext, flow.a, true)
    val defaultDispatcher = f0_2.a
    val context = if (newContext !== defaultDispatcher && newContext[o_2.f] == null) {
        // When newContext is not f0_2.a itself and has no element under key o_2.f, f0_2.a is
        // added; otherwise newContext is used unchanged.
        newContext + defaultDispatcher
    } else {
        newContext
    }
    val producer = v_2(context, channel)
    producer.Q(3, producer, producerBlock)
    l_2.h(collector, producer, true)
}

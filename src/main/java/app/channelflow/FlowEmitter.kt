package app.channelflow

import nd.w_2

/**
 * Block run inside the producer coroutine: lets [flow] write its values into the producer.
 */
fun produceFromFlow(flow: kotlinx.coroutines.flow.d_2): suspend w_2.() -> Unit = { flow.b(this) }

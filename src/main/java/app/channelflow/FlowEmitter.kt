package app.channelflow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * Block run inside the producer coroutine: lets [flow] write its values into the producer.
 */
@OptIn(InternalCoroutinesApi::class)
fun produceFromFlow(flow: ChannelFlow<Any?>): suspend ProducerScope<Any?>.() -> Unit = { flow.collect { send(it) } }

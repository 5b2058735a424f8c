/*
 * Wraps FlowCollector.emit as a suspend function value that takes the collector first.
 */
package app.channelflow

import kotlinx.coroutines.flow.FlowCollector

val flowCollectorEmit: suspend (FlowCollector<Any?>, Any?) -> Unit = FlowCollector<Any?>::emit

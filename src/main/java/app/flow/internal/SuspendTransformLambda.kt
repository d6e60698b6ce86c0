package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend lambda that emits the transformed value to the collector
fun <T, R> emitTransformed(
        transform: suspend (value: T) -> R
): suspend FlowCollector<R>.(value: T) -> Unit =
{ value -> emit(transform(value)) }

package app.flow.internal

// Suspend lambda that emits the transformed value to the collector
fun <T, R> emitTransformed(
        transform: suspend (value: T) -> R
): suspend FlowCollector<R>.(value: T) -> Unit =
{ value -> emit(transform(value)) }

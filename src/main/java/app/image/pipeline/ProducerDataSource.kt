/*
 * Adapts a Producer into a data source. Construction stores the context and listener, passes the
 * context to the listener, and then starts the producer with a consumer built around this source.
 * Results go out through ResultHolder.copy and are released through ResultHolder.release, and
 * closing a request that has not finished reports it as cancelled.
 */
package app.image.pipeline

import com.facebook.imagepipeline.producers.M_2
import com.facebook.imagepipeline.producers.Producer
import com.facebook.imagepipeline.producers.SettableProducerContext
import com.facebook.imagepipeline.producers.y_2
import refs.ResultHolder
import datasource.AbstractDataSource
import listener.RequestListener
import trace.Tracing

class ProducerDataSource(
    producer: Producer,
    settableProducerContext: SettableProducerContext,
    requestListener: y_2
) : AbstractDataSource() {
    @JvmField val context: SettableProducerContext
    @JvmField val listener: RequestListener

    init {
        context = settableProducerContext
        listener = requestListener
        Tracing.isTracing()
        Tracing.isTracing()
        requestListener.c(settableProducerContext)
        Tracing.isTracing()
        producer.a(M_2(1, this), settableProducerContext)
    }

    override fun close(): Boolean {
        // When super.close returns false, nothing below runs, so the cancel report and context.e()
        // happen only on a close that succeeds.
        if (!super.close()) {
            return false
        }
        // closed before the request finished: report it as cancelled
        if (!isFinished()) {
            listener.onCancel(context)
            context.e()
        }
        return true
    }

    override fun getResult(): Any? {
        return ResultHolder.copy(super.getResult() as ResultHolder?)
    }

    override fun closeResult(o: Any?) {
        ResultHolder.release(o as ResultHolder?)
    }
}

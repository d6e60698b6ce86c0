/*
 * writeTo puts a counting ForwardingSink between the wrapped body and the real sink, so every
 * chunk that passes through adds to a running count and calls listener with that count and the
 * total.
 */
package app.net.request

import app.util5.ProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps an upload body and reports the bytes written so far, and the total, to listener.
 */
class ProgressRequestBody(private val body: RequestBody?, val listener: ProgressListener?) :
    RequestBody() {
    override fun contentType(): MediaType? = body?.contentType()

    /**
     * A null body counts as 0 bytes, and a body of unknown length reports OkHttp's -1, which is
     * passed on as the total.
     */
    override fun contentLength(): Long = body?.contentLength() ?: 0L

    override fun writeTo(sink: BufferedSink) {
        if (body == null) return
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener?.onProgress(written, total)
            }
        }
        val buffered = counting.buffer()
        body.writeTo(buffered)
        // The bytes sit in this local buffer until flush pushes them through the counting sink, so
        // without this step the last bytes would be neither sent nor counted.
        buffered.flush()
    }
}

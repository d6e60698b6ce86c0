package com.py.hichat.util

import app.net.request.ProgressRequestBody
import app.util5.ProgressListener
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * The older uploads' name for the upload body that reports its progress: the counting is
 * [ProgressRequestBody]'s, reported to [Listener].
 */
class CountingRequestBody(body: RequestBody, listener: Listener) : RequestBody() {
    private val counting = ProgressRequestBody(body, listener)

    override fun contentType() = counting.contentType()

    override fun contentLength() = counting.contentLength()

    override fun writeTo(sink: BufferedSink) = counting.writeTo(sink)

    fun interface Listener : ProgressListener
}

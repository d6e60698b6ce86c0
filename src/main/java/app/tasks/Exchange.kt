/*
 * Carries one request/response exchange over a codec and records every I/O failure on the codec's
 * connection, so that connection's later reuse is limited. The fields are typed Any and cast in
 * each method, so the network methods require the first constructor's RealCall, ExchangeFinder and
 * ExchangeCodec. The write, read and body-opening methods call trackFailure whenever the codec
 * throws, then rethrow. bodyComplete passes the outcome back to the call.
 */
package app.tasks

import app.core.Owner
import app.io.Buffers
import app.media.model.Request
import app.net.ConnectionShutdownException
import app.net.ErrorCode
import app.net.EventListener
import app.net.ExchangeCodec
import app.net.ExchangeFinder
import app.net.ExchangeStreams
import app.net.Headers
import app.net.HttpResponse
import app.net.RealCall
import app.net.RealConnection
import app.net.ResponseBody
import app.net.ResponseBodySource
import app.net.StreamResetException
import app.state.StateHolder
import app.support.Delegate
import java.io.IOException
import java.net.SocketException

/**
 * Transmits a single HTTP request and response pair on top of [ExchangeCodec], which handles the
 * actual I/O.
 */
class Exchange {
    val call: Any
    val eventListener: Any
    var codec: Any
    var requestDone: Boolean = false
    var hasFailed: Boolean = false
    var connection: Any? = null
    val finder: Any

    /**
     * Takes its connection from the codec when the exchange is created.
     */
    constructor(call: RealCall, finder: ExchangeFinder, codec: ExchangeCodec) {
        this.eventListener = EventListener.NONE
        this.call = call
        this.finder = finder
        this.codec = codec
        this.connection = codec.connection()
    }

    constructor(owner: Owner, delegate: Delegate) {
        this.finder = Any()
        this.codec = StateHolder(21)
        this.call = owner
        this.eventListener = delegate
    }

    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request) {
        try {
            (codec as ExchangeCodec).writeRequestHeaders(request)
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /**
     * Sets hasFailed and reports the failure to the finder, then updates the connection's counters
     * while holding its lock, because other exchanges on the same connection change those counters
     * too.
     */
    fun trackFailure(e: IOException) {
        hasFailed = true
        (finder as ExchangeFinder).trackFailure(e)
        val realConnection = (codec as ExchangeCodec).connection()
        val realCall = call as RealCall

        synchronized(realConnection) {
            if (e is StreamResetException) {
                // The first refused stream bumps refusedStreamCount to 1, which still lets the
                // connection be retried; a second one makes it 2, which stops new exchanges and
                // counts a route failure.
                if (e.errorCode == ErrorCode.REFUSED_STREAM) {
                    // Retry REFUSED_STREAM errors once on the same connection.
                    realConnection.refusedStreamCount++
                    if (realConnection.refusedStreamCount > 1) {
                        realConnection.noNewExchanges = true
                        realConnection.routeFailureCount++
                    }
                } else if (e.errorCode == ErrorCode.CANCEL && realCall.canceled) {
                    // Prevent retry if the call was canceled.
                } else {
                    // Otherwise track this failure.
                    realConnection.noNewExchanges = true
                    realConnection.routeFailureCount++
                }
            } else if ((realConnection.http2Connection == null || e is ConnectionShutdownException)) {
                realConnection.noNewExchanges = true

                // Only a connection that never completed an exchange has its route reported as
                // failed, so routes that did work once are not blamed.
                if (realConnection.successCount == 0) {
                    RealConnection.connectFailed(realCall.client, realConnection.route, e)
                    realConnection.routeFailureCount++
                }
            }
        }
    }

    @Throws(IOException::class)
    fun openResponseBody(response: HttpResponse): ResponseBody {
        val codec = this.codec as ExchangeCodec
        try {
            val contentType = HttpResponse.header("Content-Type", response)
            val contentLength = codec.reportedContentLength(response)
            val source = codec.openResponseBodySource(response)
            // The source is wrapped with this exchange and the reported length before it is
            // buffered into the body.
            val wrappedSource = ResponseBodySource(this, source, contentLength)
            return ResponseBody(contentType, contentLength, Buffers.buffer(wrappedSource))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    @Throws(SocketException::class)
    fun openStreams(): ExchangeStreams {
        val realCall = call as RealCall
        // Throws IllegalStateException on a second call, so the streams can be opened only once
        // per call.
        check(!(realCall.exchangeStarted))
        realCall.exchangeStarted = true

        realCall.timeout.enter()

        val realConnection: RealConnection = (codec as ExchangeCodec).connection()

        val socket = realConnection.socket!!
        val source = realConnection.source!!
        val sink = realConnection.sink!!

        // A read timeout of 0 means reads block with no time limit, which suits streams held open
        // for a long time.
        socket.soTimeout = 0
        realConnection.startReading()

        return ExchangeStreams(source, sink, this)
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Headers? {
        try {
            val headerBuilder = (codec as ExchangeCodec).readResponseHeaders(expectContinue)
            // The returned headers point back to this exchange; a null result goes back unchanged.
            if (headerBuilder != null) headerBuilder.exchange = this
            return headerBuilder
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun bodyComplete(
        responseDone: Boolean,
        requestDone: Boolean,
        e: IOException?,
    ): IOException? {
        // The failure is recorded before callDone runs, so the connection state is already updated
        // when the call finishes.
        if (e != null) {
            trackFailure(e)
        }
        // callDone takes requestDone before responseDone, the opposite of this method's parameter
        // order, and its return value is what this method returns.
        return (call as RealCall).callDone(this, requestDone, responseDone, e)
    }
}

/*
 * One object type does several unrelated jobs, and the job is chosen by kind. Each constructor
 * fixes kind and fills primary, secondary and holder with that job's state. Every method except
 * toString casts those fields without checking kind, so a call meant for another kind generally
 * fails with ClassCastException. Kind 1 assembles multipart bodies, kind 0 sniffs a stream to pick
 * an extractor, kind 4 moves and writes download files, kind 8 renders a named list of values, and
 * kind 2 arms a timeout on a camera scheduler.
 */
package app.net.request

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import body.RequestBodyFactory
import cache.CacheFailure
import cache.IOFailure
import cache.LengthMismatchException
import app.work.Extractor
import app.work.ExtractorOutput
import app.work.ExtractorsFactory
import app.work.ExtractorInput
import app.chat.util2.GroupChatUtils
import app.camera.capture.ChatUtils
import app.concurrent.CollectionUtil
import app.misc.LinkedEntry
import app.probe.ServerProbe
import app.ui.CameraController
import app.ui.TimeoutRunnable
import app.file.FileKey
import app.util.ratio.CameraViewHolder
import app.tasks.BodyWriter
import app.media.MultiHandler
import parser.ParseException
import bytes.ByteString
import http.MediaType
import http.MultipartPart
import http.MultipartRequestBody
import http.RequestBody
import forms.FormPartBody
import download.DownloadStore
import parts.PartEntry
import collect.ArrayHelper
import collect.Sequences
import checks.Assertions
import text.JoinFormatter
import io.DataReader
import nodes.ListNode
import streams.CountingOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Shared holder whose three slots mean different things depending on kind.
class RequestBuilder private constructor(
@JvmField val kind: Int,
@JvmField var primary: Any?,
@JvmField var secondary: Any?,
@JvmField var holder: Any?,
) {
    /**
     * Kind 3: for each entry it appends a FormPartBody to primary and a header to secondary, so
     * index i in both lists refers to entries[i]; holder keeps the original list.
     */
    constructor(entries: List<PartEntry>) :
            this(
                kind = 3,
                primary = java.util.ArrayList<Any?>(entries.size),
                secondary = java.util.ArrayList<Any?>(entries.size),
                holder = entries
            ) {
        for (i in entries.indices) {
            (primary as java.util.ArrayList<Any?>)
                .add(FormPartBody(entries[i].source.values))

            (secondary as java.util.ArrayList<Any?>)
                .add(entries[i].header.create())
        }
    }
    constructor() : this(
        kind = 7,
        primary = SparseArray<Any?>(),
        secondary = null,
        holder = null
    )
    /**
     * Kind 0: sniff later stores the chosen extractor in secondary and the current ExtractorInput
     * in holder.
     */
    constructor(factory: ExtractorsFactory) : this(
        kind = 0,
        primary = factory,
        secondary = null,
        holder = null
    )
    constructor(r: Runnable) : this(
        kind = 6,
        primary = r,
        secondary = CopyOnWriteArrayList<Runnable>(),
        holder = HashMap<Any, Any>()
    )
    /**
     * Kind 8: secondary is a head entry whose own value toString never prints; holder starts out
     * pointing at that same entry.
     */
    constructor(name: String) : this(
        kind = 8,
        primary = name,
        secondary = LinkedEntry(25),
        holder = null
        ) {
        holder = secondary
    }
    constructor(context: Context) : this(
        kind = 5,
        primary = null,
        secondary = ServerProbe(23),
        holder = context
    )
    /**
     * Kind 1: each builder gets a fresh random UUID boundary; the default media type stays in
     * place until setMediaType replaces it, and the parts list starts empty.
     */
    constructor(i: Int) : this(1, null, null, null) {
        val boundary = UUID.randomUUID().toString()
        primary = ServerProbe.toByteString(boundary)
        secondary = MultipartRequestBody.DEFAULT_TYPE
        holder = ArrayList<MultipartPart>()
    }
    constructor(store: DownloadStore, name: String, file: File) : this(
        kind = 4,
        primary = name,
        secondary = file,
        holder = store
    )


    /**
     * Kind 2: primary holds the handle returned by the scheduler for a TimeoutRunnable, which is
     * due 2000 ms later, and secondary starts as an unset flag.
     */
    constructor(viewHolder: CameraViewHolder) : this(2, null, AtomicBoolean(false), viewHolder) {
        val camera = viewHolder.camera as CameraController
        val runnable = TimeoutRunnable(this, 0)

        primary = camera.scheduler.schedule(
            runnable,
            2000,
            TimeUnit.MILLISECONDS
        )
    }
    override fun toString(): String {
        return when (kind) {
            // For example, name "Size" with values 3 and "x" renders as "Size{3, x}".
            8 -> {
                val sb = StringBuilder(32)

                sb.append(primary as String)
                sb.append('{')

                var separator = ""

                var entry = (secondary as LinkedEntry).next
                while (entry != null) {
                    val value = entry.value

                    sb.append(separator)

                    // An array value is wrapped and deep-printed, which gives "[[1, 2]]"; dropping
                    // the first and last characters prints "[1, 2]" instead of the array's
                    // identity.
                    if (value != null && value.javaClass.isArray) {
                        val arrayString = arrayOf(value).contentDeepToString()
                        sb.append(arrayString, 1, arrayString.length - 1)
                    } else {
                        sb.append(value)
                    }

                    // The separator is set only after the first value, so no leading comma
                    // appears.
                    separator = ", "
                    entry = entry.next
                }

                sb.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Kind 4: moves the temp file in secondary to the store's file for the name in primary; a
     * failed move rethrows the same IOFailure.
     */
    @Throws(IOFailure::class)
    fun finishDownload(): FileKey {
        val target = holder as DownloadStore
        val startTime = System.currentTimeMillis()

        val file = target.fileFor(primary as String)

        try {
            val temp = secondary as File

            ChatUtils.moveFile(temp, file)

        } catch (e: IOFailure) {
            val cause = e.cause

            if (cause != null && cause !is CacheFailure) {
                val missingFile = cause is FileNotFoundException
            }
            throw e
        }

        // The timestamp is taken from the start of this call, not from when the move ended.
        if (file.exists()) file.setLastModified(startTime)

        return FileKey(file)
    }

    fun getPosition(): Long {
        // Returns -1 before sniff has stored an input.
        return (holder?.let { (it as ExtractorInput).position }) ?: -1L
    }

    fun sniff(
        reader: DataReader,
        uri: Uri,
        map: Map<String, List<String>>,
        startPosition: Long,
        endPosition: Long,
        output: ExtractorOutput
    ) {

        // Every call replaces the input, even when an extractor was already chosen; in that case
        // it returns early and skips initialize.
        val currentExtractorInput = ExtractorInput(reader, startPosition, endPosition)
        holder = currentExtractorInput

        if ((secondary as Extractor?) != null) return

        val extractors = (primary as ExtractorsFactory).createExtractors(uri, map)

        val sniffFailures = ArrayHelper.newBuilder(extractors.size)

        // A single candidate is used without sniffing; zero candidates still enter this branch and
        // end in the ParseException below.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    // Candidates are tried in factory order, and the first one that accepts wins.
                    val probeResult = extractor.sniff(currentExtractorInput)

                    if (probeResult) {
                        secondary = extractor
                        break
                    }

                    sniffFailures.addAll(extractor.failureDetails())

                } catch (e: EOFException) {
                    // the input ended before this extractor could decide; try the next one
                } finally {
                    // A rejecting extractor must leave the read position at startPosition, and
                    // resetting peekPosition lets the next candidate peek from the start.
                    Assertions.checkState(
                        (secondary as Extractor?) != null ||
                                currentExtractorInput.position == startPosition
                    )
                    currentExtractorInput.peekPosition = 0
                }
            }

            if ((secondary as Extractor?) == null) {
                // The message lists every candidate's name, joined with ", ".
                val msg =
                    "None of the available extractors " +
                            "(${JoinFormatter(", ", 2).join(Sequences.transform(ArrayHelper.ofArray(extractors), MultiHandler(7)))}) " +
                            "could read the stream."

                val failures = sniffFailures.build()
                val exception = ParseException(
                    msg,
                    null,
                    false,
                    1
                )
                ArrayHelper.copyOf(failures)
                throw exception
            }
        } else {
            secondary = extractors[0]
        }

        (secondary as Extractor).initialize(output)
    }


    @Synchronized
    fun unlinkNode(node: ListNode) {
        val p = node.previous
        val n = node.next

        if (p != null) p.next = n
        if (n != null) n.previous = p

        node.previous = null
        node.next = null

        if (node === secondary) secondary = n
        if (node === holder) holder = p
    }





    @Throws(IOException::class)
    fun writeTo(writer: BodyWriter) {
        val temp = secondary as File

        val output = FileOutputStream(temp)

        val length = output.use { output ->
            val counter = CountingOutputStream(output).apply { count = 0L }
            writer.write(counter)
            counter.flush()
            counter.count
        }

        if (temp.length() != length) {
            val fileLength = temp.length()
            throw LengthMismatchException(
                "File was not written completely. Expected: $length, found: $fileLength")
        }
    }

    fun setMediaType(type: MediaType) {
        // Only the main type is checked: multipart/form-data is accepted and text/plain throws.
        if (type.mainType != "multipart") {
            throw IllegalArgumentException("multipart != $type")
        }
        secondary = type
    }

    /**
     * Building twice gives bodies with the same boundary and the parts added so far.
     */
    fun build(): MultipartRequestBody {
        val parts = holder as ArrayList<MultipartPart>
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        return MultipartRequestBody(
            primary as ByteString,
            secondary as MediaType,
            CollectionUtil.immutableCopy(parts)
        )
    }
    fun addFormDataPart(name: String, value: String) {
        // Form field without a filename; the string value is turned into a body through
        // RequestBodyFactory.create.
        val part = GroupChatUtils.createFormDataPart(name, null, RequestBodyFactory.create(value, null))
        (holder as MutableList<MultipartPart?>).add(part)
    }
    fun addFormDataPart(name: String, filename: String?, body: RequestBody) {
        val part = GroupChatUtils.createFormDataPart(name, filename, body)
        (holder as ArrayList<Any?>).add(part)
    }

}

/*
 * Collects unrelated helpers, and the companion functions touch no instance state. The SoLoader
 * recovery hook reacts to a native link error by asking eligible unpacking sources to refresh. The
 * text routine deletes around a collapsed cursor only when the range meets an EmojiSpan, widening
 * the range to whole spans. The companion also builds one-segment paths, and the remaining
 * instance methods are small callbacks such as clearing a list, making a LinkedHashSet or drawing
 * a straight edge.
 */
package helpers

import android.content.Context
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import androidx.emoji2.text.EmojiSpan
import com.google.android.material.shape.ShapePath
import com.facebook.soloader.BackupSoSource
import com.facebook.soloader.SoLoaderDSONotFoundError
import com.facebook.soloader.SoLoaderULError
import com.facebook.soloader.SoSource
import com.facebook.soloader.UnpackingSoSource
import com.facebook.soloader.recovery.RecoveryStrategy

/**
 * kind is kept from the constructor. Kind 21 comes from the capacity constructor.
 */
open class Helper : RecoveryStrategy {

    val kind: Int

    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    constructor(capacity: Int) {
        kind = 21
        // the created set is discarded
        LinkedHashSet<Any>(capacity)
    }

    companion object {

        @Volatile
        private var INSTANCE: Helper? = null

        /**
         * Creates a path with a single straight segment between the given points.
         * @param startX X-coordinate where the line begins
         * @param startY Y-coordinate where the line begins
         * @param stopX X-coordinate where the line ends
         * @param stopY Y-coordinate where the line ends
         */
        fun createLine(
                startX: Float, startY: Float,
                stopX: Float, stopY: Float
        ): Path {
            val line = Path()
            line.moveTo(startX, startY)
            line.lineTo(stopX, stopY)
            return line
        }

        /**
         * Returns true only after deleting text. It returns false without deleting when content or
         * connection is null, a length is negative, the selection is missing or not collapsed, a
         * code-point walk meets an unpaired surrogate, or no EmojiSpan is found; isCodePoint makes
         * the lengths count code points instead of UTF-16 units.
         */
        fun deleteSurroundingText(connection: InputConnection?, content: Editable?, lengthBefore: Int, lengthAfter: Int, isCodePoint: Boolean): Boolean {
            if (content != null && connection != null && lengthBefore >= 0 && lengthAfter >= 0) {
                val rawStart = Selection.getSelectionStart(content)
                val rawEnd = Selection.getSelectionEnd(content)
                if (rawStart != -1 && rawEnd != -1 && rawStart == rawEnd) {
                    var start: Int
                    var end: Int
                    if (isCodePoint) {
                        // Step back over lengthBefore code points; -1 marks an invalid position or a broken surrogate pair
                        var codeUnits = Math.max(lengthBefore, 0)
                        var length = content.length
                        start = rawStart
                        run findStart@{
                            if (start >= 0 && length >= start && codeUnits >= 0) {
                                backward@ while (true) {
                                    // awaitingPair is set after a low surrogate, and the next char
                                    // back must be a high surrogate to finish one code point; for
                                    // "a" plus one emoji (units a, high, low), cursor 3 and
                                    // lengthBefore 1, start goes to 2 (low, awaiting), then 1
                                    // (high, count 0), so the whole emoji is covered.
                                    var awaitingPair = false
                                    while (true) {
                                        if (codeUnits == 0) return@findStart
                                        // Running past index 0 with code points still owed clamps
                                        // start to 0, unless a low surrogate there is still
                                        // waiting for its high half.
                                        if (--start < 0) {
                                            if (awaitingPair) break@backward
                                            start = 0
                                            return@findStart
                                        }
                                        val c = content[start]
                                        if (awaitingPair) {
                                            if (!Character.isHighSurrogate(c)) break@backward
                                            --codeUnits
                                            break
                                        }
                                        if (!Character.isSurrogate(c)) {
                                            --codeUnits
                                            continue
                                        }
                                        // A high surrogate met first while walking back has its
                                        // pair split by the cursor, so the walk fails.
                                        if (Character.isHighSurrogate(c)) break@backward
                                        awaitingPair = true
                                    }
                                }
                            }
                            // Reached only when the bounds check fails or the walk breaks on a
                            // broken pair.
                            start = -1
                        }

                        // Step forward over lengthAfter code points the same way
                        codeUnits = Math.max(lengthAfter, 0)
                        length = content.length
                        end = rawEnd
                        run findEnd@{
                            if (end >= 0 && length >= end && codeUnits >= 0) {
                                forward@ while (true) {
                                    var awaitingPair = false
                                    while (true) {
                                        if (codeUnits == 0) return@findEnd
                                        // Reaching the text end with code points still owed keeps
                                        // end at length instead of failing, unless a high
                                        // surrogate is still unpaired.
                                        if (end >= length) {
                                            if (awaitingPair) break@forward
                                            return@findEnd
                                        }
                                        val c = content[end]
                                        if (awaitingPair) {
                                            if (!Character.isLowSurrogate(c)) break@forward
                                            --codeUnits
                                            ++end
                                            break
                                        }
                                        if (!Character.isSurrogate(c)) {
                                            --codeUnits
                                            ++end
                                            continue
                                        }
                                        if (Character.isLowSurrogate(c)) break@forward
                                        // end moves past the high surrogate before its partner is
                                        // checked, so a finished pair leaves end after both units;
                                        // e.g. emoji then b, rawEnd 0 and lengthAfter 1 end with
                                        // end 2.
                                        ++end
                                        awaitingPair = true
                                    }
                                }
                            }
                            end = -1
                        }

                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Here lengths count UTF-16 units and are clamped to the text, so cursor 2
                        // with lengthBefore 5 gives start 0.
                        start = Math.max(rawStart - lengthBefore, 0)
                        end = Math.min(rawEnd + lengthAfter, content.length)
                    }

                    val spans = content.getSpans(start, end, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = content.getSpanStart(span)
                            val spanEnd = content.getSpanEnd(span)
                            // Each span is taken whole, so a partial emoji is never left behind;
                            // e.g. range 4..5 inside a span 3..7 widens to 3..7.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }

                        // Clamped to the text so delete gets valid indices even if a span position
                        // falls outside 0..length.
                        start = Math.max(start, 0)
                        end = Math.min(end, content.length)
                        // The batch edit brackets the delete so the input method is told of one
                        // change rather than intermediate states.
                        connection.beginBatchEdit()
                        content.delete(start, end)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

    }


    /**
     * Handles only a SoLoaderULError that is not a SoLoaderDSONotFoundError, then asks sources to
     * refresh in array order; a matching error with no eligible sources, even an empty array,
     * still returns true, and sources refreshed before a failing one stay refreshed.
     */
    override fun recover(error: UnsatisfiedLinkError, sources: Array<SoSource>): Boolean {
        // Only SoLoaderULError errors that are not SoLoaderDSONotFoundError are handled. Every other error returns false before any
        // source is touched.
        if (error !is SoLoaderULError) {
            return false
        }
        if (error is SoLoaderDSONotFoundError) {
            return false
        }
        // soName can be null; the log message then drops the library part and the sources are
        // refreshed anyway.
        val library = error.soName
        Log.e("SoLoader",
                StringBuilder("Reunpacking NonApk UnpackingSoSources due to ").append(error)
                .append(if (library == null) "" else ", retrying for specific library " + library).toString())
        for (source in sources) {
            // Only UnpackingSoSource sources that are not BackupSoSource are unpacked again. The first exception stops the
            // loop and returns false.
            if (source is UnpackingSoSource) {
                if (source !is BackupSoSource) {
                    try {
                        Log.e("SoLoader", "Runpacking " + source.name)
                        source.prepareForceRefresh()
                    } catch (e: Exception) {
                        Log.e("SoLoader",
                                "Encountered an exception while reunpacking " + source.name + " for library " + library + ": ", e)
                        return false
                    }
                }
            }
        }
        return true
    }

    fun release() {}

    /**
     * item must be a non-null MutableList or the cast throws; the list is emptied in place.
     */
    fun reset(item: Any?) {
        (item as MutableList<*>).clear()
    }

    fun getDescription(): String? {
        return null
    }

    fun onEvent(time: Long, name: String?) {}

    /**
     * The default edge is one straight segment from the current point to (length, 0); center and
     * interpolation are ignored here, and subclasses may override it.
     */
    open fun getEdgePath(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0.0f)
    }

    /**
     * Each call returns a new empty LinkedHashSet, which keeps insertion order.
     */
    fun newInstance(): Any {
        return LinkedHashSet<Any>()
    }

}

package chat.recent

import B.s_2
import B.y_2
import D.M_2
import D.g_2
import Z2.f_2
import android.database.Cursor
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import android.util.Range
import android.util.Size
import c1.z
import chat.converter.RecentChatItemConverter
import chatdb.RecentChatInsertAdapter
import chatdb.RecentChatStatement
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.py.hichat.websocket.response.RecentChatItem
import f6.j
import f6.l_2
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import jc.h_2
import app.db.v_2
import app.db.x_2

/**
 * Data Access Object for the recent_chat_item table.
 */
class RecentChatDao : X1.d_2, Kc.a_2<Any> {
    /**
     * What each field holds depends on which constructor ran. Methods cast fields to the type they
     * expect and throw ClassCastException when used with the other constructor's state.
     */
    var database: Any? = null
    var deleteStatement: Any? = null
    var deleteAllStatement: Any? = null
    var converter: Any? = null
    var insertAdapter: Any? = null

    constructor(
        database: Any?,
        insertAdapter: Any?,
        converter: Any?,
        deleteStatement: Any?,
        deleteAllStatement: Any?
    ) {
        this.database = database
        this.insertAdapter = insertAdapter
        this.converter = converter
        this.deleteStatement = deleteStatement
        this.deleteAllStatement = deleteAllStatement
    }

    constructor(node: d2.c_2, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        database = node
        deleteStatement = regions
        deleteAllStatement = images
        converter = Collections.unmodifiableMap(styles)
        // The TreeSet drops duplicates and keeps ascending order, so eventTimes is sorted and
        // unique. For example, {5, 2, 5} becomes [2, 5].
        val times = TreeSet<Long>()
        var i = 0
        node.d(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[i] = iterator.next()
            i++
        }
        insertAdapter = eventTimes
    }

    constructor()

    @Suppress("UNCHECKED_CAST")
    fun addEntry(entry: f_2, type: Class<*>) {
        (deleteStatement as ArrayList<Any>).add(Lc.f_2(entry, type))
    }

    @Suppress("UNCHECKED_CAST")
    fun addSource(source: c3.a_2, type: Class<*>) {
        (insertAdapter as ArrayList<Any>).add(Lc.f_2(source, type))
    }

    fun startBlock(node: O2.f_2) {
        deleteAllStatement as S9.a_2
        // node.f is the field visitChildren follows to the next sibling. When it is set, the
        // current line is ended and one more '\n' follows, leaving a blank line.
        if (node.f != null) {
            ensureNewLine()
            (converter as h_2).a('\n')
        }
    }

    override fun d(time: Long): Int {
        val times = insertAdapter as LongArray
        val index = z.a(times, time, false)
        // An index past the last event time is reported as -1.
        return if (index >= times.size) -1 else index
    }

    fun endBlock() {
        deleteAllStatement as S9.a_2
        ensureNewLine()
    }

    fun build(): g_2 {
        // Every missing property is collected before the throw. For example, lacking resolution
        // and dynamicRange gives "Missing required properties: resolution dynamicRange".
        var missing = if (database as Size? == null) " resolution" else ""
        if (insertAdapter as y_2? == null) {
            missing = missing + " dynamicRange"
        }
        if (converter as Range<*>? == null) {
            missing = s_2.h(missing, " expectedFrameRateRange")
        }
        if (deleteAllStatement as Boolean? == null) {
            missing = s_2.h(missing, " zslDisabled")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        @Suppress("UNCHECKED_CAST")
        return g_2(
            database as Size?,
            insertAdapter as y_2?,
            converter as Range<Int>?,
            deleteStatement as M_2?,
            deleteAllStatement as Boolean?
        )
    }

    override fun g(index: Int): Long {
        return (insertAdapter as LongArray)[index]
    }

    override fun get(): Any {
        val first = (database as Kc.a_2<*>).get() as h6.b_2
        val second = (insertAdapter as Kc.a_2<*>).get() as h6.b_2
        val third = (converter as Kc.a_2<*>).get()
        val fourth = (deleteStatement as Kc.a_2<*>).get()
        return j(first, second, third as f6.a_2, fourth as l_2, deleteAllStatement as Kc.a_2<*>)
    }

    fun config(): b5.c_2 {
        return database as b5.c_2
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(time: Long): List<b1.b_2> {
        val node = database as d2.c_2
        val images = ArrayList<Pair<String, String>>()
        node.g(time, node.h, images)
        val texts = TreeMap<String, b1.a_2>()
        node.i(time, false, node.h, texts)
        val styles = converter as Map<Any?, Any?>
        val regions = deleteStatement as Map<Any?, d2.f_2>
        node.h(time, styles, regions, node.h, texts)
        val cues = ArrayList<b1.b_2>()
        for (pair in images) {
            val second = pair.second
            // Images with no encoded entry under their key are skipped and produce no cue.
            val encoded = (deleteAllStatement as Map<Any?, Any?>)[second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // Every image and text key must have a region; a missing one throws
            // NullPointerException.
            val region = regions[pair.first]!!
            cues.add(
                b1.b_2(
                    null, null, null, bitmap, region.c, 0, region.e, region.b, 0, Int.MIN_VALUE,
                    -3.4028235E38f, region.f, region.g, false, -16777216, region.j, 0.0f, 0
                )
            )
        }
        for (entry in texts.entries) {
            val region = regions[entry.key]!!
            val value = entry.value
            val text = value.a!!
            val builder = text as SpannableStringBuilder
            // The text covered by each d2.a_2 span is removed, not just the span.
            for (span in builder.getSpans(0, builder.length, d2.a_2::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space
            var i = 0
            // This keeps the first space of each run and deletes the rest, so "a   b" becomes "a
            // b". The passes below remove only one space per spot, so they rely on this running
            // first.
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < builder.length && builder[end] == ' ') {
                        end++
                    }
                    val count = end - start
                    if (count > 0) {
                        builder.delete(i, count + i)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            // Drop spaces that follow a line break
            i = 0
            // The bound stops one short of the end, so builder[next] stays in range.
            while (i < builder.length - 1) {
                if (builder[i] == '\n') {
                    val next = i + 1
                    if (builder[next] == ' ') {
                        builder.delete(next, i + 2)
                    }
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            // Drop spaces that precede a line break
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == ' ') {
                    val next = i + 1
                    if (builder[next] == '\n') {
                        // Deleting the space moves the newline to index i; the next check then
                        // starts after it.
                        builder.delete(i, next)
                    }
                }
                i++
            }
            // Order matters for the result: "x \n" loses its space in the pass above and then its
            // newline here, ending as "x".
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            value.e = region.c
            value.f = region.d
            value.g = region.e
            value.h = region.b
            value.l = region.f
            value.k = region.i
            value.j = region.h
            value.p = region.j
            cues.add(value.a())
        }
        return cues
    }

    fun deleteAll() {
        val db = database as v_2
        db.b()
        // db.p() is reached only when stmt.c() returns normally, and db.j() runs either way. The
        // outer finally hands stmt back to statement.d even if execution throws.
        val statement: r2.z = deleteAllStatement as RecentChatStatement
        val stmt = statement.a()
        try {
            db.c()
            try {
                stmt.c()
                db.p()
            } finally {
                db.j()
            }
        } finally {
            statement.d(stmt)
        }
    }

    fun deleteByKey(fromChatId: String?) {
        val db = database as v_2
        db.b()
        val statement: r2.z = deleteStatement as RecentChatStatement
        val stmt = statement.a()
        if (fromChatId == null) {
            stmt.L(1)
        } else {
            stmt.z(1, fromChatId)
        }
        try {
            db.c()
            try {
                stmt.c()
                db.p()
            } finally {
                db.j()
            }
        } finally {
            statement.d(stmt)
        }
    }

    /**
     * A newline is added only when the buffer is non-empty and does not already end in one, so an
     * empty buffer never gains a leading line break.
     */
    fun ensureNewLine() {
        val builder = converter as h_2
        if (builder.a.length > 0) {
            val text = builder.a
            if ('\n' != text[text.length - 1]) {
                builder.a('\n')
            }
        }
    }

    fun getRecentChats(): ArrayList<RecentChatRow> {
        // Pinned chats first (latest pin first), then the most recently updated
        val query = x_2.e(0, "SELECT * FROM recent_chat_item ORDER BY isPin DESC, pinTime DESC, updateTime DESC")
        val db = database as v_2
        db.b()
        val cursor: Cursor = O9.a_2.t(db, query)
        val list: ArrayList<RecentChatRow>
        try {
            val itemIndex = O4.b_2.h(cursor, "mRecentChatItem")
            val updateTimeIndex = O4.b_2.h(cursor, "updateTime")
            val isPinIndex = O4.b_2.h(cursor, "isPin")
            val pinTimeIndex = O4.b_2.h(cursor, "pinTime")
            val fromChatIdIndex = O4.b_2.h(cursor, "fromChatId")
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val recipeString: String? = if (cursor.isNull(itemIndex)) null else cursor.getString(itemIndex)
                val itemConverter = converter as RecentChatItemConverter
                val objectType = object : TypeToken<RecentChatItem>() {}.type
                // A NULL item column throws here, so every row must carry item JSON.
                val item: RecentChatItem = (itemConverter.gson as Gson).fromJson(recipeString!!, objectType)
                val updateTime = if (cursor.isNull(updateTimeIndex)) null else cursor.getLong(updateTimeIndex)
                val isPin = cursor.getInt(isPinIndex) != 0
                val pinTime = if (cursor.isNull(pinTimeIndex)) null else cursor.getLong(pinTimeIndex)
                val fromChatId: String? = if (cursor.isNull(fromChatIdIndex)) null else cursor.getString(fromChatIdIndex)
                // fromChatId must be non-null because RecentChatRow requires it; a NULL throws.
                list.add(RecentChatRow(item, updateTime, isPin, pinTime, fromChatId!!))
            }
        } finally {
            // The cursor and query are released even when parsing a row throws.
            cursor.close()
            query.f()
        }
        return list
    }

    fun insertRecentChat(recentChat: RecentChatRow) {
        val db = database as v_2
        db.b()
        db.c()
        try {
            (insertAdapter as RecentChatInsertAdapter).f(recentChat)
            // p() is reached only if the insert returns normally, and j() runs either way.
            db.p()
        } finally {
            db.j()
        }
    }

    override fun o(): Int {
        return (insertAdapter as LongArray).size
    }

    fun length(): Int {
        return (converter as h_2).a.length
    }

    fun props(): aa.c_2 {
        return insertAdapter as aa.c_2
    }

    fun setSpans(node: O2.f_2, start: Int) {
        val type = node.javaClass
        val config = database as b5.c_2
        val factory = (config.e as com.google.android.gms.internal.clearcut.s_2).h(type)
        // Nothing is applied when no factory exists for the node's class.
        if (factory != null) {
            val spans = factory.a(config, insertAdapter as aa.c_2)
            val builder = converter as h_2
            h_2.c(builder, spans, start, builder.a.length)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun visit(node: O2.f_2) {
        val type = node.javaClass
        // The lookup uses the exact runtime class, so a subclass without its own entry falls back
        // to visiting its children.
        val visitor = (deleteStatement as Map<Any?, Any?>)[type] as jc.c_2?
        if (visitor != null) {
            visitor.a(this, node)
        } else {
            visitChildren(node)
        }
    }

    fun visitChildren(node: O2.f_2) {
        var child = node.c as O2.f_2?
        while (child != null) {
            // next is read before the visit, so changes the visit makes to child.f do not steer
            // the walk.
            val next = child.f as O2.f_2?
            child.a(this)
            child = next
        }
    }
}

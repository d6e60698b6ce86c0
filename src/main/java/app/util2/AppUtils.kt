package app.util2

import P8.n_2
import Q2.ResultCallback
import Q2.m_2
import W0.d_2
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.j0_2
import androidx.lifecycle.l0_2
import com.py.hichat.models.LoginInfoData
import continuation.ContinuationFrame
import coroutine.ContextOps
import hd.CoroutineUtils
import app.ui.mainthread.c_2
import java.util.Locale
import md.f_2
import org.xml.sax.Attributes
import registry.ListenerRegistry
import text.StringUtils
import kotlin.reflect.KClass

object AppUtils {

    fun combineHash(
        hashList: ArrayList<Any>,
        hash: Int,
        multiple: Int
    ): Int {
        // Int arithmetic wraps on overflow. An empty ArrayList hashes to 1, so hash 31 with
        // multiple 31 gives (31 + 1) * 31 = 992.
        return (hash + hashList.hashCode()) * multiple
    }

    fun getAttributeType(
        attributes: Attributes,
        idx: Int
    ): Int {
        val xmlAttributeName = attributes.getLocalName(idx)
        // The result is the constant's ordinal, so reordering the constants of ChatAdapter changes
        // the value returned for the same name.
        return ChatAdapter.fromName(xmlAttributeName).ordinal
    }


    fun createViewModel(
        viewModelStoreOwner: l0_2,
        factory: j0_2,
        defaultViewModelCreationExtras: d_2,
        modelClass: Class<*>
    ): m_2 {
        return m_2(
            viewModelStoreOwner,
            factory,
            defaultViewModelCreationExtras
        )
    }

    fun createDialog(builder: AlertDialog.Builder, view: View): AlertDialog {
        return builder
            .setView(view)
            .create()
    }

    fun inflateView(
        context: Context,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): View {
        return LayoutInflater.from(context).inflate(
            layoutId,
            parent,
            attachToParent
        )
    }

    fun getKotlinClass(cls: Class<*>, clazz: Class<*>): KClass<*> {
        return clazz.kotlin
    }

    fun getFromEnd(idx: Int, list: ArrayList<Any>): Any {
        // Counts from the end: idx 1 is the last element. With 5 elements, idx 2 reads index 3.
        // idx 0, a negative idx or one above size throws IndexOutOfBoundsException.
        return list[list.size - idx]
    }

    fun parseJson(cls: Class<*>, payload: String?): Any {
        return n_2().b(cls, payload)
    }

    fun removeSuffix(
        idx: Int,
        start: Int,
        payload: String
    ): String {
        // Drops idx characters from the end. For "report.txt" with start 0 and idx 4 this gives
        // "report". It throws if start or idx is negative, or if idx > length - start.
        return payload.substring(start, payload.length - idx)
    }

    fun appendInt(idx: Int, payload: String): String {
        return StringBuilder(payload).append(idx).toString()
    }

    fun concatString(context: Context, text: String): String {
        return context.toString() + text
    }

    fun getStringRes(context: Context, content: Int): String {
        return context.getString(content)
    }

    fun toLowerCaseLocale(payload: String, payload1: String, locale: Locale): String {
        // The result depends on the locale. Under Turkish, "I" lowercases to a dotless "ı", not
        // "i".
        return payload1.lowercase(locale)
    }

    fun formatString(newArray: Array<Any>, data: Int, payload: String): String {
        // copyOf(data) keeps the first data arguments and pads with nulls past the array's end; a
        // padded null formats as "null". A negative data throws.
        return String.format(payload, *newArray.copyOf(data))
    }

    fun formatStringLocale(
        newArray: Array<Any>,
        data: Int,
        locale: Locale,
        payload: String
    ): String {
        return String.format(
            locale,
            payload,
            *newArray.copyOf(data)
        )
    }

    fun createScope(data: c_2, data2: c_2): f_2 {
        val job = CoroutineUtils.newJob()
        // A new job is created on every call.
        return CoroutineUtils.createScope(
            ContextOps.plus(
                data2,
                job
            )
        )
    }

    fun failIfNotNull(t: ContinuationFrame?) {
        if(t != null)
            // Only null passes; any non-null frame throws ClassCastException.
            throw ClassCastException()
    }

    fun register(resultCallback: ResultCallback){
        ListenerRegistry.getInstance().register(
            resultCallback
        )
    }

    fun setBackgroundColor(v: View,color: Int) {
        v.setBackground(ColorDrawable((color)))
    }

    fun isBlankText(editable: Editable): Boolean {
        return StringUtils.isBlank(editable.toString())
    }

    fun isSameMemberId(
        loginInfoData: LoginInfoData,
        addr1: String,
        orderId: String,
        addr2: String
    ): Boolean {
        return (addr2 == (StringUtils.replace(
            loginInfoData.memberId,
            addr1,
            orderId
        )))
    }

    // 1-based position of the SVG gradient spread name
    fun parseGradientSpread(payload: String?): Int {
        // Matching is exact and case-sensitive; null throws instead of returning a value.
        return when (payload) {
            null -> throw NullPointerException("Name is null")
            "pad" -> 1
            "reflect" -> 2
            "repeat" -> 3
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread." + payload)
        }
    }

    // 1-based position of the SVG unit name
    fun parseSvgUnit(name: String?): Int {
        return when (name) {
            null -> throw NullPointerException("Name is null")
            "px" -> 1
            "em" -> 2
            "ex" -> 3
            "in" -> 4
            "cm" -> 5
            "mm" -> 6
            "pt" -> 7
            "pc" -> 8
            "percent" -> 9
            else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit." + name)
        }
    }

}

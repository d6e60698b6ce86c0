/*
 * Collects stateless helpers used across the app: JSON parsing with Gson, hash mixing, XML
 * attribute lookup, view, dialog and ViewModelProvider construction, string and list trimming,
 * formatting, coroutine scopes, listener registration and SVG name parsing. The object keeps no
 * state of its own, and register forwards to the ListenerRegistry singleton. fetchToken relies on
 * parseJson to read the server reply.
 */
package app.util2

import com.google.gson.Gson
import registry.ResultCallback
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.py.hichat.models.LoginInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import java.util.Locale
import org.xml.sax.Attributes
import registry.ListenerRegistry
import kotlin.reflect.KClass

object AppUtils {

    /**
     * The result is (hash + list hash) * multiple with Int wraparound; an empty list hashes to 1,
     * so hash 0 and multiple 31 give 31.
     */
    fun combineHash(
        hashList: ArrayList<Any>,
        hash: Int,
        multiple: Int
    ): Int {
        return (hash + hashList.hashCode()) * multiple
    }

    fun getAttributeType(
        attributes: Attributes,
        idx: Int
    ): Int {
        // The local name is the attribute name without its namespace prefix.
        val xmlAttributeName = attributes.getLocalName(idx)
        // The result is the constant's ordinal, so reordering the constants of AttributeType changes
        // the value returned for the same name.
        return AttributeType.fromName(xmlAttributeName).ordinal
    }


    /**
     * Only a provider bound to the owner's store is built; callers still call get on it to obtain
     * or reuse the ViewModel.
     */
    fun createViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        defaultViewModelCreationExtras: CreationExtras,
        modelClass: Class<*>
    ): ViewModelProvider {
        return ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )
    }

    /**
     * The dialog is created but not shown.
     */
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
        // When attachToParent is true and parent is non-null, LayoutInflater returns the parent
        // rather than the inflated view.
        return LayoutInflater.from(context).inflate(
            layoutId,
            parent,
            attachToParent
        )
    }

    fun getKotlinClass(cls: Class<*>, clazz: Class<*>): KClass<*> {
        return clazz.kotlin
    }

    /**
     * The index counts from the end, so idx 1 gives the last item; for [a, b, c], idx 2 gives b,
     * while idx 0 or more than size throws IndexOutOfBoundsException.
     */
    fun <T> getFromEnd(idx: Int, list: ArrayList<T>): T {
        return list[list.size - idx]
    }

    fun <T> parseJson(cls: Class<T>, payload: String?): T {
        // A new Gson is built per call; a null payload gives null back, which a caller's cast then
        // fails on.
        return Gson().fromJson(payload, cls)
    }

    fun removeSuffix(
        idx: Int,
        start: Int,
        payload: String
    ): String {
        // Characters before start and the last idx characters are dropped, so ("report.txt", start
        // 0, idx 4) gives "report"; start past length minus idx throws.
        return payload.substring(start, payload.length - idx)
    }

    fun appendInt(idx: Int, payload: String): String {
        // ("item", 3) gives "item3".
        return StringBuilder(payload).append(idx).toString()
    }

    fun concatString(context: Context, text: String): String {
        return context.toString() + text
    }

    fun getStringRes(context: Context, content: Int): String {
        return context.getString(content)
    }

    fun toLowerCaseLocale(unused: String, text: String, locale: Locale): String {
        // The locale decides case mapping, so under Turkish rules "I" lowers to a dotless i.
        return text.lowercase(locale)
    }

    fun formatString(args: Array<out Any?>, count: Int, pattern: String): String {
        // copyOf(count) keeps the first count arguments and pads with nulls past the array's end;
        // a padded null formats as "null". A negative count throws.
        return String.format(pattern, *args.copyOf(count))
    }

    fun formatStringLocale(
        args: Array<Any>,
        count: Int,
        locale: Locale,
        pattern: String
    ): String {
        // The argument padding matches formatString, and the locale sets separators, so "%.2f" of
        // 1.5 under a German locale prints "1,50".
        return String.format(
            locale,
            pattern,
            *args.copyOf(count)
        )
    }

    fun createScope(unusedContext: CoroutineContext, context: CoroutineContext): CoroutineScope {
        // The fresh Job replaces any Job in context, so the scope has no parent job and cancelling
        // it stops only coroutines launched in it.
        val job = Job()
        return CoroutineScope(
            context + job
        )
    }

    fun failIfNotNull(frame: CoroutineStackFrame?) {
        if(frame != null)
            // Any non-null frame throws ClassCastException, and null returns normally.
            throw ClassCastException()
    }

    fun register(resultCallback: ResultCallback){
        ListenerRegistry.getInstance().register(
            resultCallback
        )
    }

    fun setBackgroundColor(view: View,color: Int) {
        // The color is an ARGB int wrapped in a ColorDrawable, which replaces the view's current
        // background.
        view.setBackground(ColorDrawable((color)))
    }

    fun isBlankText(editable: Editable): Boolean {
        // Empty text and whitespace-only text both count as blank.
        return editable.toString().isBlank()
    }

    fun isSameMemberId(
        loginInfoData: LoginInfoData,
        removed: String,
        replacement: String,
        otherId: String
    ): Boolean {
        // The comparison is exact and case-sensitive: memberId "42.0" with removed ".0" and
        // replacement "" matches otherId "42".
        return (otherId == (loginInfoData.memberId.replace(
            removed,
            replacement
        )))
    }

    // 1-based position of the SVG gradient spread name
    fun parseGradientSpread(payload: String?): Int {
        // Names are case-sensitive, so "reflect" gives 2, "Pad" throws IllegalArgumentException
        // and null throws NullPointerException.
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
        // Percentages use the word "percent", so "%" throws, and "pt" gives 7.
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

/*
 * Holds an abstract base with three members for subclasses to implement, plus a companion of
 * static helpers reachable from Java through @JvmStatic. The helpers share no state, and each
 * works only on its arguments. The largest, handleInviteLink, routes a link string by the first
 * marker it contains to a coroutine task in the activity's lifecycle scope, or else to a VIEW
 * intent. The others escape text into quotes, log under a prefixed tag, compare characters,
 * validate radix and zoom arguments, animate a rotation, build checked-state color lists and run a
 * callable under a relaxed StrictMode thread policy.
 */
package app.chat.util

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.hardware.Camera
import android.net.Uri
import android.os.StrictMode
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.chat.task.AssistantAddHandler
import app.chat.tasks.launchAssetsApp
import app.chat.tasks.clickStuffTaskCoroutine
import app.chat.tasks.fameExLaunchCoroutine
import app.chat.tasks.reportBannerClick
import app.chat.tasks.SearchGroupJoinTask
import app.call.BaseActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.Callable

abstract class ChatUiUtils
{
    abstract fun isActive(): Boolean

    abstract fun release()

    abstract fun findChildView(id: Int): View?

    companion object {

        /**
         * Appends `key` surrounded by `"` (double quotes), replacing line feeds,
         * carriage returns and double quotes with `%0A`, `%0D` and `%22`.
         */
        @JvmStatic
        fun appendQuoted(key: String, stringBuilder: StringBuilder) {
            stringBuilder.append('\"')
            val targetLength = key.length
            // Only the three listed characters are escaped. For the input a"b followed by a
            // newline, the output is "a%22b%0A" with the surrounding quotes.
            for (i in 0 until targetLength) {
                val targetChar = key[i]
                if (targetChar == '\n') {
                    stringBuilder.append("%0A")
                } else if (targetChar == '\r') {
                    stringBuilder.append("%0D")
                } else if (targetChar == '\"') {
                    stringBuilder.append("%22")
                } else {
                    stringBuilder.append(targetChar)
                }
            }
            stringBuilder.append('\"')
        }

        @JvmStatic
        fun handleInviteLink(
            mActivity: BaseActivity, linkContent: String, groupLink: String ,
            bannerId: String, stuffId: String , myTemplateId: Int, groupId: String
        ) {
            // Both reporting coroutines start only when groupLink and bannerId are both non-empty.
            // They run on their own and do not wait for, or affect, the link dispatch below.
            if (groupLink.isNotEmpty() && bannerId.isNotEmpty()) {
                mActivity.lifecycleScope.launch(
                    block = { reportBannerClick(groupLink, bannerId) },
                )
                mActivity.lifecycleScope.launch(
                    block = { clickStuffTaskCoroutine(myTemplateId, groupLink, stuffId) },
                )
            }
            // The markers are checked in this order, and the first one found wins. replace strips
            // every occurrence of the marker anywhere in the string, so "GroupJumpIn=abc" becomes
            // "abc".
            if (linkContent.contains("GroupJumpIn=")) {
                val fiDeeplinkStr = linkContent.replace("GroupJumpIn=", "")
                mActivity.lifecycleScope.launch(
                    block = { SearchGroupJoinTask(mActivity, fiDeeplinkStr).join() })
            } else if (linkContent.contains("AsstUserName=")) {
                val fiDeeplinkStr = linkContent.replace("AsstUserName=", "")
                mActivity.lifecycleScope.launch(
                    block = { AssistantAddHandler(fiDeeplinkStr, mActivity).handle(this) })
            } else if (linkContent.contains("FameExAuth=")) {
                // This branch drops the first 11 characters, which is the length of the marker,
                // instead of replacing the marker. It then trims surrounding whitespace.
                val fiDeeplinkStr = linkContent.drop(11).trim()
                mActivity.lifecycleScope.launch(
                    block = { mActivity.launchAssetsApp(fiDeeplinkStr, groupId) })
            } else {
                // This is the fallback for links without a marker. Any Throwable from parsing or
                // from starting the activity, such as no app handling the URI, is turned into a
                // generic error toast.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkContent))
                    mActivity.startActivity(intent)
                } catch (e: Throwable) {
                    mActivity.showToast(mActivity.getString(R.string.err_system))
                }
            }
        }

        @JvmStatic
        fun logDebug(tagName: String, format: String, arg: Any?) {
            var tag = tagName
            tag = "TRuntime.$tag"
            // The tag gets the "TRuntime." prefix before the check. String.format runs only when
            // that tag is loggable at DEBUG, so the formatting cost is skipped otherwise.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(first: String, actionMessage: String, actionException: Exception) {
            var actionValue = first
            actionValue = "TRuntime.$actionValue"

            // Same prefix and gating as logDebug, but checked at ERROR level, and the exception is
            // passed through for its stack trace.
            if (Log.isLoggable(actionValue, Log.ERROR)) {
                Log.e(actionValue, actionMessage, actionException)
            }
        }

        @JvmStatic
        fun charsEqualIgnoreCase(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            // Comparing the uppercase forms and then the lowercase of those forms makes letters
            // match when their case mappings meet in either direction. For example, 'a' and 'A'
            // both map to 'A'. Without ignoreCase, only identical chars match.
            val upperCase1 = Character.toUpperCase(first)
            val upperCase2 = Character.toUpperCase(second)
            return upperCase1 == upperCase2 || Character.toLowerCase(upperCase1) == Character.toLowerCase(upperCase2)
        }

        @JvmStatic
        fun launchGroupAction(activity: ActivityGroupChatPage, action: String, link: String) {
            activity.lifecycleScope.launch(
                block = { fameExLaunchCoroutine(activity, action, link) }
            )
        }

        @JvmStatic
        fun isBlankChar(c: Char): Boolean {
            // This returns true if either Java test accepts the char. That covers non-breaking
            // spaces, which isSpaceChar accepts but isWhitespace rejects.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // The range 2..36 is the span Java's Character digit conversions accept. Any other
            // radix throws IllegalArgumentException.
            require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
        }

        @JvmStatic
        fun rotateArrow(target: ImageView, needToRotate: Boolean) {
            // needToRotate true animates from 0 to 180 degrees. False animates back from 180 to 0.
            // The start value is set explicitly, so the animation always runs the full half turn
            // over 250 ms at constant speed.
            val startRotate = if (!needToRotate) 180f else 0f
            val endRotate = if (!needToRotate) 0f else 180f

            val rotate = ObjectAnimator.ofFloat(target, "rotation", startRotate, endRotate)
            rotate.duration = 250L
            rotate.interpolator = LinearInterpolator()
            rotate.start()
        }

        @JvmStatic
        fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
            // The levels must be strictly increasing. For 1, 1, 3 the first check throws. For 1,
            // 2, 2 the second one does.
            if (minZoom >= midZoom) {
                throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
            } else if (midZoom >= maxZoom) {
                throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
            }
        }

        @JvmStatic
        fun buildPrimaryColorStates(color: Int): ColorStateList {
            // ColorStateList uses the first state set that matches, so disabled-and-checked must
            // come before plain disabled. Pressed entries must come before the bare checked
            // entries. A negative attribute means that state must be false.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            // Adding alpha assumes color has an alpha of 0. For 0x00FF0000 the first entry becomes
            // 0x1FFF0000, while a nonzero alpha would carry past the top byte.
            val colors = intArrayOf(
                color + 0x1F000000,
                0x10000000,
                color + 0x30000000,
                0x20000000,
                color + 0x30000000,
                0x20000000

            )
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun buildSecondaryColorStates(color: Int): ColorStateList {
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )

            // Like the primary list, these additions assume color has zero alpha, so 0x56 and 0x67
            // become the alpha byte.
            val colors = intArrayOf(
                color + 0x56000000,
                0xFFBABABA.toInt(),
                color + 0x67000000,
                color + 0x67000000,
                color and (0xff shl 24).inv() or (0xFF shl 24),
                0xFFEEEEEE.toInt()
            )
            return ColorStateList(states, colors)
        }

        @JvmStatic
        @Throws(Exception::class)
        inline fun <T> callWithLaxStrictMode(callable: Callable<T>): T {
            // The current policy is saved before switching to LAX. The finally block restores it
            // on this thread even if callable.call() throws, and the exception still propagates to
            // the caller.
            val policy = StrictMode.getThreadPolicy()
            try {
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
                return callable.call()
            } finally {
                StrictMode.setThreadPolicy(policy)
            }
        }
    }
}

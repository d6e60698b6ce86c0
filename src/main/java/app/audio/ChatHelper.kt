/*
 * Static helpers for the chat screens, each marked @JvmStatic so Java can call them, that
 * translate error types, pull text out of history records and update widgets. Three parallel
 * when-tables share one error-type index from 1 to 88. toErrorCode gives the server code,
 * toStringResId the text resource and getErrorMessageKey a constant-style key, so entry n in each
 * table describes the same error. The message helpers read fields from HistoryItem or
 * LastChatHistory and pass them to AppUtils, ChatUtils or StringUtils. The view helpers set widget
 * state directly and keep no state of their own, so they belong on the thread that owns those
 * views.
 */
package app.audio

import android.app.AlertDialog
import android.util.Log
import android.widget.Chronometer
import android.widget.RelativeLayout
import android.widget.TextView
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.LastChatHistory
import com.vanniktech.emoji.EmojiTextView
import model.Payload
import strings.StringUtils
import dispatch.Dispatcher
import tracking.Tracker
import app.util5.AppUtils
import app.util5.ChatUtils

object ChatHelper {

    // Maps an error type (1..88) to the numeric code the server reports.
    @JvmStatic
    fun toErrorCode(errorType: Int): Int = when (errorType) {
        // The codes cannot be computed from the type because the sequence has gaps and swaps:
        // types 21 to 26 give 10022, 10024, 10027, 10026, 10029 and 10031, and type 18 gives 10032
        // while 19 gives 10019. Any new entry must therefore be added here explicitly.
        1 -> 10001
        2 -> 10002
        3 -> 10003
        4 -> 10004
        5 -> 10005
        6 -> 10006
        7 -> 10007
        8 -> 10008
        9 -> 10009
        10 -> 10010
        11 -> 10011
        12 -> 10012
        13 -> 10013
        14 -> 10014
        15 -> 10015
        16 -> 10016
        17 -> 10017
        18 -> 10032
        19 -> 10019
        20 -> 10020
        21 -> 10022
        22 -> 10024
        23 -> 10027
        24 -> 10026
        25 -> 10029
        26 -> 10031
        // Types 27 to 34 form the 2xxxx block, which skips 20007, so type 33 yields 20008. Types
        // 35 to 51 then start the 3xxxx block.
        27 -> 20001
        28 -> 20002
        29 -> 20003
        30 -> 20004
        31 -> 20005
        32 -> 20006
        33 -> 20008
        34 -> 20009
        35 -> 30001
        36 -> 30002
        37 -> 30003
        38 -> 30004
        39 -> 30005
        40 -> 30006
        41 -> 30012
        42 -> 30010
        43 -> 30009
        44 -> 30014
        45 -> 30016
        46 -> 30018
        47 -> 30019
        48 -> 30021
        49 -> 30022
        50 -> 30023
        51 -> 30024
        52 -> 40001
        53 -> 40002
        54 -> 50001
        55 -> 50002
        56 -> 50003
        57 -> 50004
        58 -> 50005
        59 -> 50006
        60 -> 50007
        61 -> 50008
        62 -> 50009
        63 -> 50010
        64 -> 50011
        65 -> 50012
        66 -> 50013
        67 -> 70001
        68 -> 70002
        69 -> 70004
        // Types 70 to 75 return seven-digit codes that are not in ascending order, for example 70
        // gives 9920002 and 74 gives 9920001. Type 81 further down gives 10030, which sits back in
        // the first block.
        70 -> 9920002
        71 -> 9910010
        72 -> 9910020
        73 -> 9960002
        74 -> 9920001
        75 -> 9960001
        76 -> 100001
        77 -> 100002
        78 -> 100003
        79 -> 100005
        80 -> 100006
        81 -> 10030
        82 -> 110001
        // Types 83 to 87 return HTTP-style status values: 83 gives 200, paired with key SUCCESS,
        // and 85 gives 404, paired with VALIDATE_FAILED.
        83 -> 200
        84 -> 500
        85 -> 404
        86 -> 401
        87 -> 403
        // Any type outside 1..88, including 0 or a negative value, falls through to the else
        // branch and throws NullPointerException instead of returning a default. Callers must
        // therefore pass a known type.
        88 -> 8888
        else -> throw NullPointerException()
    }

    // Maps an error type (1..88) to the string resource shown to the user.
    @JvmStatic
    fun toStringResId(errorType: Int): Int = when (errorType) {
        // The values are integer literals used directly as string resource ids. Keep them in the
        // same order as the other two tables so that type n shows the text for the same error.
        1 -> 2131951939
        2 -> 2131951940
        3 -> 2131951917
        4 -> 2131951958
        5 -> 2131951921
        6 -> 2131951923
        7 -> 2131951916
        8 -> 2131951953
        9 -> 2131951957
        10 -> 2131951944
        11 -> 2131951952
        12 -> 2131951961
        13 -> 2131951914
        14 -> 2131951960
        15 -> 2131951922
        16 -> 2131951919
        17 -> 2131951920
        18 -> 2131951912
        19 -> 2131951956
        20 -> 2131951959
        21 -> 2131951941
        22 -> 2131951913
        23 -> 2131951915
        24 -> 2131951965
        25 -> 2131951945
        26 -> 2131952283
        27 -> 2131951949
        28 -> 2131951918
        29 -> 2131951948
        30 -> 2131951954
        31 -> 2131951937
        32 -> 2131951964
        33 -> 2131951904
        34 -> 2131951657
        35 -> 2131951929
        36 -> 2131951935
        37 -> 2131951947
        38 -> 2131951963
        39 -> 2131951955
        40 -> 2131951962
        41 -> 2131951936
        42 -> 2131951931
        43 -> 2131951928
        44 -> 2131951926
        45 -> 2131951930
        46 -> 2131951927
        47 -> 2131951970
        48 -> 2131951910
        49 -> 2131951909
        50 -> 2131952083
        51 -> 2131951966
        52 -> 2131951924
        53 -> 2131951925
        54 -> 2131951946
        55 -> 2131951934
        56 -> 2131951950
        57 -> 2131951932
        58 -> 2131951951
        59 -> 2131951933
        60 -> 2131951938
        61 -> 2131951943
        62 -> 2131951942
        63 -> 2131952541
        64 -> 2131951676
        65 -> 2131952090
        66 -> 2131952086
        67 -> 2131952696
        68 -> 2131952694
        69 -> 2131952695
        70 -> 2131952858
        71 -> 2131952855
        72 -> 2131952856
        73 -> 2131952860
        74 -> 2131952857
        75 -> 2131952859
        76 -> 2131952364
        77 -> 2131952359
        78 -> 2131952355
        79 -> 2131951907
        80 -> 2131951908
        81 -> 2131951968
        82 -> 2131951969
        83 -> 2131952674
        84 -> 2131952672
        85 -> 2131952676
        86 -> 2131952675
        87 -> 2131952673
        // As in toErrorCode, an unknown type throws NullPointerException, so an id is never
        // returned for it.
        88 -> 2131951972
        else -> throw NullPointerException()
    }

    /**
     * Decrypts the stored chat text with AppUtils.decrypt and passes the result to
     * ChatUtils.normalizeUrl. getMessageText performs only the decrypt step.
     */
    @JvmStatic
    fun getDisplayText(item: HistoryItem) =
        ChatUtils.normalizeUrl(AppUtils.decrypt(item.chat.text))

    /** The sender's id with prefix replaced, e.g. senderId(item, "u", "") gives "42" for "u42". */
    @JvmStatic
    fun senderId(item: HistoryItem, prefix: String, replacement: String) = item.chat.fromChatId.replace(prefix, replacement)

    /**
     * Hands the entry's fromChatId, along with you and fallback, to StringUtils.resolveSenderName,
     * which decides which name is shown.
     */
    @JvmStatic
    fun formatSenderName(item: HistoryItem, you: String, fallback: String) =
        StringUtils.resolveSenderName(item.chat.fromChatId, you, fallback)

    /**
     * Works the same way as formatSenderName, but reads the sender from a LastChatHistory instead
     * of a HistoryItem.
     */
    @JvmStatic
    fun formatLastSenderName(last: LastChatHistory, you: String, fallback: String) =
        StringUtils.resolveSenderName(last.chat.fromChatId, you, fallback)

    /**
     * Moving the base back by offset makes the widget report offset more milliseconds of elapsed
     * time than base alone would. For example, base 10000 with offset 3000 stores 7000, and stop()
     * then halts display updates at that reading.
     */
    @JvmStatic
    fun resetChronometer(base: Long, offset: Long, chronoMeter: Chronometer) {
        chronoMeter.base = base - offset
        chronoMeter.stop()
    }

    /**
     * Dispatches the payload content on clickDispatcher first and then passes notified to
     * Tracker.track. The payload itself never reaches the tracker.
     */
    @JvmStatic
    fun bindAndNotify(message: Payload, clickDispatcher: Dispatcher, notified: Dispatcher) {
        clickDispatcher.dispatch(message.content())
        Tracker.track(notified)
    }

    /**
     * Asks the chat page to send a custom message for the chat's historyId with the isOpen flag,
     * then dismisses the dialog. The send is issued before the dialog closes.
     */
    @JvmStatic
    fun hideHistoryDialog(
        dialog: AlertDialog,
        message: String,
        toastMessage: Chat,
        activityChat: ActivityChatPage,
        isOpen: Boolean
    ) {
        activityChat.sendCustomMessage(toastMessage.historyId, isOpen)
        dialog.dismiss()
    }

    /**
     * textBackground is applied as a background resource id. layoutVisibility and textVisibility
     * must be View visibility constants.
     */
    @JvmStatic
    fun updateBanner(
        layout: RelativeLayout,
        layoutVisibility: Int,
        textView: TextView,
        textVisibility: Int,
        textBackground: Int
    ) {
        layout.visibility = layoutVisibility
        textView.visibility = textVisibility
        // The background is applied even when textVisibility hides the view, so the text view
        // already has it when it is shown again.
        textView.setBackgroundResource(textBackground)
    }

    @JvmStatic
    fun showResString(
        activityChat: ActivityChatPage,
        resId: Int,
        message: String
    ) {
        // getString throws Resources.NotFoundException for an id that does not exist, so resId
        // must name a real string resource.
        val text: String = activityChat.getString(resId)
        activityChat.showToast(text)
    }

    @JvmStatic
    fun showGroupResString(
        activityChat: ActivityGroupChatPage,
        resId: Int,
        message: String
    ) {
        // Follows the same path as showResString, but for the group chat page.
        val text: String = activityChat.getString(resId)
        activityChat.showToast(text)
    }


    @JvmStatic
    fun logListSize(TAG: String, list: java.util.ArrayList<*>) {
        // Logs only the element count, at error level, under the given tag. An empty list logs
        // "0".
        Log.e(TAG, list.size.toString())
    }


    @JvmStatic
    fun setTextFromChars(charArray: CharArray, groupNameSv: EmojiTextView) {
        groupNameSv.text = String(charArray)
    }


    /**
     * copyOf(count) keeps only the first count arguments and pads with nulls when count is larger
     * than args.size. For example, with three args and count = 2, a pattern of "%s %s %s" has no
     * third argument and String.format throws. A negative count throws before any formatting
     * happens.
     */
    @JvmStatic
    fun formatIntoView(args: Array<out Any?>, count: Int, pattern: String, message: String, groupNameSv: TextView) {
        val usedArgs = java.util.Arrays.copyOf(args, count)

        // The spread operator passes usedArgs as individual varargs. String.format without a
        // Locale argument formats with the default locale.
        groupNameSv.text = String.format(pattern, *usedArgs)
    }

    @JvmStatic
    fun getMessageText(message: HistoryItem): String {
        // Returns the decrypted text without the URL normalization that getDisplayText applies.
        return AppUtils.decrypt(message.chat.text)
    }


    /**
     * Gives the key aligned with the other tables. Type 1 pairs MESSAGE_PASSWORD_INVALID with code
     * 10001, and type 86 pairs UNAUTHORIZED with 401.
     */
    @JvmStatic
    fun getErrorMessageKey(errorType: Int): String = when (errorType) {
        1 -> "MESSAGE_PASSWORD_INVALID"
        2 -> "MESSAGE_PASSWORD_WRONG"
        3 -> "MESSAGE_AUTH_CODE_WRONG"
        4 -> "MESSAGE_USER_DUPLICATE"
        5 -> "MESSAGE_EMAIL_DUPLICATE"
        6 -> "MESSAGE_EMAIL_NON_EXIST"
        7 -> "MESSAGE_AUTH_CODE_HAS_SENT"
        8 -> "MESSAGE_TOKEN_EXPIRED"
        9 -> "MESSAGE_USER_DISABLED"
        10 -> "MESSAGE_PLATFORM_NON_EXIST"
        11 -> "MESSAGE_SIGN_WRONG"
        12 -> "MESSAGE_USER_NON_EXIST"
        13 -> "MESSAGE_AUTH_CODE_EXPIRED"
        14 -> "MESSAGE_USER_NON_DISABLED"
        15 -> "MESSAGE_EMAIL_FAILED"
        16 -> "MESSAGE_DEVICE_NON_EXIST"
        17 -> "MESSAGE_DEVICE_TYPE_NOT_SUPPORT"
        18 -> "MESSAGE_LOGIN_FAILED"
        19 -> "MESSAGE_USER_DELETED"
        20 -> "MESSAGE_USER_FROZEN"
        21 -> "MESSAGE_PHONE_FORMAT_ERROR"
        22 -> "MESSAGE_ACCOUNT_COMMON_ERROR"
        23 -> "MESSAGE_AUTH_CODE_FAILED"
        24 -> "MESSAGE_USERNAME_ERROR"
        25 -> "MESSAGE_REGIST_TOKEN_EXPIRED"
        26 -> "MESSAGE_MAIL_INVALID"
        27 -> "MESSAGE_SELF_CONTACT_INVALID"
        28 -> "MESSAGE_CONTACT_ADDED"
        29 -> "MESSAGE_SELF_BLOCK_INVALID"
        30 -> "MESSAGE_USER_ALREADY_BLOCK"
        31 -> "MESSAGE_NOT_TWO_WAY_CONTACT"
        32 -> "MESSAGE_USER_SEARCH_ERROR_DUPLICATE"
        33 -> "MESSAGE_CONTACT_MAX_LIMIT"
        34 -> "MESSAGE_ASSISTANT_ADD_ERROR"
        35 -> "MESSAGE_GROUP_NAME_EMPTY"
        36 -> "MESSAGE_NO_ADMIN_PERMISSION"
        37 -> "MESSAGE_ROOM_NON_EXIST"
        38 -> "MESSAGE_USER_NOT_IN_ROOM"
        39 -> "MESSAGE_USER_BAN"
        40 -> "MESSAGE_USER_NOT_IN_GROUP"
        41 -> "MESSAGE_NO_STREAM_PERMISSION"
        42 -> "MESSAGE_GROUP_NOT_LIVING"
        43 -> "MESSAGE_GROUP_LIVING"
        44 -> "MESSAGE_GROUP_INVITE_EXPIRE"
        45 -> "MESSAGE_GROUP_NOT_EXIST"
        46 -> "MESSAGE_GROUP_LINK_EXPIRE"
        47 -> "MESSAGE_RESERVE_GAME_FAILED"
        48 -> "MESSAGE_GROUP_PERMISSION"
        49 -> "MESSAGE_GROUP_MEMBER_MAX_LIMIT"
        50 -> "MESSAGE_FORWARD_FORBIDDEN_WORD"
        51 -> "MESSAGE_ERROR_NAME"
        52 -> "MESSAGE_FILE_FORMAT_INVALID"
        53 -> "MESSAGE_FILE_UPLOAD_FAILED"
        54 -> "MESSAGE_REPEAT"
        55 -> "MESSAGE_NEED_AUTH"
        56 -> "MESSAGE_SESSION_DUPLICATE"
        57 -> "MESSAGE_GUEST_NO_PERMISSION"
        58 -> "MESSAGE_SESSION_FORMAT_INVALID"
        59 -> "MESSAGE_HISTORY_NON_EXIST"
        60 -> "MESSAGE_OUT_OF_DATE"
        61 -> "MESSAGE_PIN_LIMIT"
        62 -> "MESSAGE_PIN_DUPLICATE"
        63 -> "MESSAGE_PIN_CANCEL_DUPLICATE"
        64 -> "MESSAGE_BROADCAST_LIMIT"
        65 -> "MESSAGE_FORWARD_TYPE_ERROR"
        66 -> "MESSAGE_FORWARD_EDIT_ERROR"
        67 -> "MESSAGE_NOT_CUSTOMER_SERVICE"
        68 -> "MESSAGE_NOT_EXIST"
        69 -> "MESSAGE_NOT_OVER_15_MINS"
        70 -> "WALLET_ACCOUNT_NOT_EXIST"
        71 -> "WALLET_USER_NOT_EXIST"
        72 -> "WALLET_TRADE_PWD_ERROR"
        73 -> "WALLET_TRANSFER_SELF"
        74 -> "WALLET_NO_BALANCE"
        75 -> "WALLET_ORDER_ERROR"
        76 -> "MESSAGE_MINI_PROGRAM_NOT_EXIST"
        77 -> "MESSAGE_MINI_PROGRAM_EXIST"
        78 -> "MESSAGE_MINI_COUNT_LIMIT"
        79 -> "MESSAGE_FAMEEX_BANNED"
        80 -> "MESSAGE_FAMEEX_DELETED"
        81 -> "MESSAGE_NO_STREAMER_PERMISSION"
        82 -> "MESSAGE_NOT_STREAM_HOST"
        83 -> "SUCCESS"
        84 -> "FAILED"
        85 -> "VALIDATE_FAILED"
        86 -> "UNAUTHORIZED"
        87 -> "FORBIDDEN"
        // As in the other two tables, types outside 1..88 reach the else branch and throw
        // NullPointerException.
        88 -> "UNKNOWN_ERROR"
        else -> throw NullPointerException()
    }

}

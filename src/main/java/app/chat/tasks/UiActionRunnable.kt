/*
 * Packs a target screen, a list index and an extra payload into a Runnable whose run() chooses an
 * update by actionId. Codes 0 and 1 and the fallback branch copy a HistoryItem's new chat text
 * into the adapter row at index, then refresh that row. Code 0 does this for a group chat page,
 * code 1 for an assistant chat fragment and the fallback for a one-to-one chat page. Code 10
 * instead builds and shows a non-cancellable rating dialog for the Ratings entry at index. target
 * and extra are cast without checks, so each code needs its matching types or run() throws
 * ClassCastException.
 */
package app.chat.tasks

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.call.BaseActivity
import app.chatmessage.ChatMessageHelper
import com.google.gson.Gson
import app.util5.AppUtils
import app.util5.ChatUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.ChatV2Model
import com.py.hichat.websocket.response.HistoryItem
import com.py.hichat.websocket.response.Ratings
import com.py.hichat.websocket.response.ResponseRatings
import com.willy.ratingbar.RotationRatingBar

class UiActionRunnable(
    val target: Any,
    val index: Int,
    val extra: Any,
    val actionId: Int
) : Runnable {

    /**
     * Takes extra before index and forwards them in the primary order, so either argument order
     * builds the same object.
     */
    constructor(target: Any, extra: Any, index: Int, actionId: Int) : this(target, index, extra, actionId)

    override fun run() {
        // Any actionId other than 0, 1 and 10 falls to the else branch, which treats target as an
        // ActivityChatPage.
        when (actionId) {

            /* ===================== Chat message text updates ===================== */
            0 -> {
                val page = target as ActivityGroupChatPage
                val item = extra as HistoryItem

                val adapter = page.mGroupChatMsgRecyclerViewAdapter
                val newText = item.chat.text

                // The existing row object is changed in place; item itself is never put into the
                // list.
                val updated = adapter.historyItems[index]
                updated.chat.text = newText

                // Rebind the visible message views when the new text can be parsed
                val parsed = runCatching {
                    app.util2.AppUtils.parseJson(
                        ChatV2Model::class.java,
                        AppUtils.decrypt(newText)
                    )
                }
                if (parsed.isSuccess) {
                    // The holder is null when the row is off screen. In that case only
                    // notifyItemChanged updates it.
                    adapter.recyclerView?.findViewHolderForAdapterPosition(index)?.let { holder ->
                        val layLDate = holder.itemView.findViewById<LinearLayout>(R.id.lay_l_date)
                        val layLDate1 = holder.itemView.findViewById<LinearLayout>(R.id.lay_l_date1)

                        ChatMessageHelper.bindHistoryItem(
                            adapter,
                            adapter.historyItems[index],
                            null,
                            layLDate,
                            layLDate1,
                            holder,
                            2
                        )
                    }
                }

                adapter.notifyItemChanged(index)
            }
            1 -> {
                val fragment = target as AssistantChatFragment
                val item = extra as HistoryItem

                val adapter = fragment.assistantChatMsgRecyclerViewAdapter
                val newText = item.chat.text

                // This cast throws if the row at index is not a HistoryItem.
                val updated = adapter.items[index] as HistoryItem
                updated.chat.text = newText

                adapter.notifyItemChanged(index)
            }

            /* ===================== RatingBar Dialog ===================== */
            10 -> {
                val activity = target as BaseActivity
                // index picks the entry out of the ratings list in the ResponseRatings payload.
                val ratings = (extra as ResponseRatings).ratings[index] as Ratings

                var customDialog: Dialog?
                val builder = AlertDialog.Builder(activity)
                val view = View.inflate(activity, R.layout.custom_rating_bar, null)

                // Because the dialog is not cancellable, the back button and outside taps don't
                // close it. The dialog object is passed to the click listener below.
                builder.setView(view).setCancelable(false)
                customDialog = builder.create()

                view.findViewById<TextView>(R.id.name)
                    .text = ratings.customerService.nickname

                ratings.customerService.icon?.let {
                    view.findViewById<SimpleDraweeView>(R.id.icon)
                        .setImageURI(ChatUtils.normalizeUrl(it))
                }

                val ratingBarValue = view.findViewById<RotationRatingBar>(R.id.ratingBar)
                val ratingValue = view.findViewById<TextView>(R.id.rating_value)

                // The listener gets both the bar and the value text view.
                ratingBarValue.setOnRatingChangeListener(
                    RatingChangeListener(ratingBarValue, ratingValue)
                )

                ratingValue.setOnClickListener(
                    MediaDialogClickListener(
                        8,
                        activity,
                        ratingBarValue,
                        ratings,
                        customDialog
                    )
                )

                // Colour 0 is fully transparent in ARGB. It is applied to the dialog window's
                // decor view, behind the custom layout.
                customDialog?.window?.decorView?.let {
                    app.util2.AppUtils.setBackgroundColor(it, 0)
                }
                customDialog?.show()
            }

            /* ===================== ActivityChatPage ===================== */
            else -> {
                val page = target as ActivityChatPage
                val item = extra as HistoryItem

                val adapter = page.chatAdapter
                val newText = item.chat.text

                // As in code 1, this throws if the row is not a HistoryItem. The stored row's text
                // is overwritten and only that position is rebound.
                val updated = adapter.items[index] as HistoryItem
                updated.chat.text = newText

                adapter.notifyItemChanged(index)
            }
        }
    }
}

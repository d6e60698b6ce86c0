/*
 * Handles long presses in two settings picked by kind. On a contact's detail screen it copies the
 * contact's username to the clipboard. On a recent-chat list it builds an action dialog for the
 * pressed row. The dialog path reads the row's RecentChatItem from the adapter at the holder's
 * current binding position and fills the title, pin, alarm and count controls from that item's
 * flags. It then wires each control to a RecentChatDialogListener or RecentChatDeleteListener that
 * shares the same adapter, position and dialog, and shows the dialog only after all controls are
 * set up.
 */
package app.contacts

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.history.RecentChatDeleteListener
import app.chat.history.RecentChatDialogListener
import app.chat.history.RecentChatViewHolder
import app.forward.SearchableListAdapter
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.websocket.response.RecentChatItem

/**
 * The types of data and host depend on kind. Kind 0 expects a ContactItem and an
 * ActivityContactInfo. Any other kind expects a RecentChatViewHolder and a SearchableListAdapter. A
 * mismatched pair throws ClassCastException on the first long press.
 */
class ChatListLongClickListener(
    private val kind: Int,
    private val data: Any,
    private val host: Any
) : View.OnLongClickListener {

    /**
     * The chat-list kind returns true whether or not a dialog appears, so the press is consumed.
     * The contact kind falls through to return false, so the view may still run its default
     * long-press handling.
     */
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            0 -> {
                val contactItem = data as ContactItem
                val activity = host as ActivityContactInfo
                // Copies the username, the same value that LoadContactInfo shows in the
                // register-id line this listener is attached to.
                ChatUtils.copyToClipboard(activity, contactItem.username)
            }

            else -> {
                val holder = data as RecentChatViewHolder
                val adapter = host as SearchableListAdapter
                // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is no
                // longer bound, so this guard keeps -1 from being used as a list index.
                if (holder.bindingAdapterPosition != -1) {
                    // This one position is captured and handed to every listener below, so all
                    // actions in this dialog target the row that was pressed.
                    val position =
                        holder.bindingAdapterPosition
                    // The cast assumes the adapter's items are RecentChatItem entries, indexed in
                    // the same order as the adapter's positions.
                    val recentChatItem =
                        (adapter.items as ArrayList<RecentChatItem>)[position]

                    // Official accounts get no dialog, yet the press is still consumed by the
                    // return true below.
                    if (!recentChatItem.isOfficialAccount) {
                        val context = adapter.context as Context
                        val preBuilder =
                            AlertDialog.Builder(context)
                        val preView = View.inflate(
                            context,
                            R.layout.pre_dialog_layout,
                            null
                        )
                        val preDlg = AppUtils.createDialog(
                            preBuilder,
                            preView,
                        )
                        preView.findViewById<TextView>(R.id.tv_pre_title)
                            .text = recentChatItem.name
                        // The remove control uses the constructor form without a trailing number,
                        // unlike the pin and alarm controls below.
                        preView.findViewById<TextView>(R.id.remove_item)
                            .setOnClickListener(
                                RecentChatDialogListener(
                                    adapter,
                                    position,
                                    holder,
                                    preDlg
                                )
                            )

                        val pinImg =
                            preView.findViewById<ImageView>(
                                R.id.pin_image
                            )
                        // Icon and label name the action, not the current state: a pinned chat
                        // shows the unpin icon and the unpin text.
                        pinImg.setImageResource(
                            if (recentChatItem.isPin)
                                R.drawable.unpin_item
                            else R.drawable.pin_item
                        )

                        val pinText =
                            preView.findViewById<TextView>(
                                R.id.pin_text
                            )
                        if (recentChatItem.isPin)
                            pinText.setText(R.string.unpin_conversation)
                        else pinText.setText(R.string.pin_conversation)


                        // The pin and alarm controls use the same constructor and differ only in
                        // the trailing number, which is 1 here and 2 or 3 below.
                        pinText.setOnClickListener(
                            RecentChatDialogListener(
                                holder,
                                adapter,
                                position,
                                preDlg,
                                1
                            )
                        )

                        val btnSavedAlarms =
                            preView.findViewById<LinearLayout>(
                                R.id.layout_alarm
                            )
                        val tvPing =
                            preView.findViewById<TextView>(R.id.tv_ping)
                        val imPing =
                            preView.findViewById<ImageView>(R.id.im_ping)
                        // The alarm row is shown for any group, and for a two-way contact whose
                        // toChatId, with every "u" removed, differs from the logged-in memberId.
                        // For example, "u42" becomes "42" and shows the row unless memberId is
                        // "42". Non-group chats that are not two-way never show it.
                        if (recentChatItem.isGroup
                            || (recentChatItem.isTwoWayContact
                                    && recentChatItem.toChatId.replace(
                                "u",
                                ""
                            ) != LoginInfoData.memberId)
                        ) {
                            btnSavedAlarms.visibility = View.VISIBLE
                        } else {
                            btnSavedAlarms.visibility = View.GONE
                        }

                        // With a setting present, prompt picks the remove or set label and icon,
                        // and the listener gets 2. Without a setting, the label and icon keep
                        // their layout defaults and the listener gets 3.
                        if (recentChatItem.setting != null) {
                            if (recentChatItem.setting!!.prompt) {
                                tvPing.setText(R.string.remove_alarm)
                                imPing
                                    .setImageResource(R.drawable.remove_alarm)
                            } else {
                                tvPing.setText(R.string.set_an_alarm)
                                imPing
                                    .setImageResource(R.drawable.create_alarm)
                            }

                            tvPing.setOnClickListener(
                                RecentChatDialogListener(
                                    holder,
                                    adapter,
                                    position,
                                    preDlg,
                                    2
                                )
                            )
                        } else {
                            tvPing.setOnClickListener(
                                RecentChatDialogListener(
                                    holder,
                                    adapter,
                                    position,
                                    preDlg,
                                    3
                                )
                            )
                        }

                        val btnCount =
                            preView.findViewById<LinearLayout>(
                                R.id.layout_users_count
                            )

                        // For promoters the count row is hidden and tv_count gets no listener.
                        // Otherwise the row keeps its layout visibility and tv_count is wired to
                        // RecentChatDeleteListener.
                        if (recentChatItem.isPromoter) {
                            btnCount.visibility = View.GONE
                        } else {
                            preView.findViewById<TextView>(R.id.tv_count)
                                .setOnClickListener(
                                    RecentChatDeleteListener(adapter, position, preDlg)
                                )
                        }

                        // Colour 0 is fully transparent ARGB, so only the inflated layout's own
                        // background shows. The safe calls skip this when the dialog has no window
                        // or decor view.
                        preDlg.window?.decorView?.let {
                            AppUtils.setBackgroundColor(it, 0)
                        }
                        preDlg.show()
                    }
                }
                return true
            }
        }
        return false
    }
}

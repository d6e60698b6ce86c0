package app.broadcast

import A3.d_2
import Ld.c_2
import Mc.s_2
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter2.DelegateAdapter
import app.util5.WebSocketManager
import com.py.hichat.R
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.models.ProfileMyData
import com.py.hichat.websocket.enum_.EnumChatType

/**
 * The action code picks the behaviour: 0 sends text, 1 opens the image picker, 2 toggles search, 3
 * sends a name card, and any other value opens the group link dialog.
 */
internal class ActionClickListener(private val fragment: GroupInviteFragment, private val action: kotlin.Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Blank input sends nothing and leaves the screen open. Otherwise the trimmed text
                // goes to every group.
                if (!fragment.mBinding.inputEdit.text.toString().isBlank()) {
                    val inputText = fragment.mBinding.inputEdit.text.toString().trim().toString()
                    val lists = s_2.F(fragment.selectedUserIds)
                    val batchList = ArrayList<String>()

                    // Each group in lists is sent as its own batch. batchList is reused and
                    // cleared before each group.
                    for (i in lists.indices) {
                        batchList.clear()
                        batchList.addAll(lists[i])
                        // Lazily create the shared sender before each batch
                        if (WebSocketManager.instance == null) {
                            synchronized(WebSocketManager::class.java) {
                                WebSocketManager.instance = WebSocketManager()
                            }
                        }
                        WebSocketManager.instance?.sendBatchText(EnumChatType.CLI_USER_SEND.type, inputText, batchList)
                    }
                    // The screen closes only after every batch has been handed to the sender. The
                    // send time is recorded after that.
                    fragment.listener?.finish()

                    ProfileMyData.setLastBroadcastSendTime(System.currentTimeMillis())
                }
            }

            1 -> {
                fragment.mBinding.panelLayout.visibility = View.GONE
                fragment.mBinding.cameraButton.setImageResource(R.drawable.ic_action_add)

                val selector = c_2(fragment.activity, fragment)
                val model = d_2(selector, 1)
                model.v(fragment.inputFilter)
                val config = model.b as ba.a_2
                config.p = true
                model.t(1)
                config.i = 1
                config.s = true
                config.W = Aa.a_2.a
                model.b(DelegateAdapter(fragment))
            }

            2 -> fragment.toggleSearchBar()
            3 -> {
                // The bundle carries the selected ids and the broadcast flag. The result arrives
                // through secondResultLauncher.
                fragment.toggleSearchBar()
                val bundle = Bundle()
                bundle.putStringArrayList("KEY_TO_CHAT_ID", fragment.selectedUserIds)
                bundle.putBoolean("KEY_IS_BROADCAST", true)
                val i = Intent().putExtras(bundle).setClass(fragment.requireContext(), ActivitySendNameCard::class.java)
                fragment.secondResultLauncher.launch(i)
            }
            else -> {
                val groupLinkDialog = GroupLinkDialogFragment()
                // hostFragment is set before show() so the dialog can reach this fragment.
                groupLinkDialog.hostFragment = fragment
                groupLinkDialog.show(fragment.parentFragmentManager, "")
            }
        }
    }
}

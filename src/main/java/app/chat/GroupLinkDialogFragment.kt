/*
 * Bottom sheet where the user enters a group invitation link. It reads from its arguments whether
 * the target is a group and which chat it is. It also wires the title and the send icon to
 * GroupLinkClickListener with kinds 0 and 1.
 */
package app.chat

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MessageInputBinding
import com.py.hichat.R
import app.forward.ExpandSheetListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GroupLinkDialogFragment : BottomSheetDialogFragment() {

    /**
     * These defaults stay when no arguments are set. GroupLinkCheckTask reads both values to pick
     * the send path and the target chat.
     */
    var mIsGroup = false
    var mChatId = ""

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: MessageInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 2132017455)
        arguments?.let {
            mIsGroup = it.getBoolean("ARG_IS_GROUP", false)
            mChatId = it.getString("ARG_CHAT_ID", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_group_link, container, false)
        Log.e("mIsGroup", mIsGroup.toString())
        Log.e("mChatId", mChatId)
        // Lets a long list of link errors in the subtitle scroll.
        binding.subtitleText.movementMethod = ScrollingMovementMethod()
        binding.titleText.setOnClickListener(GroupLinkClickListener(this, 0))
        binding.sendIcon.setOnClickListener(GroupLinkClickListener(this, 1))
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet is expanded when shown, through ExpandSheetListener.
        dialog.setOnShowListener(ExpandSheetListener(this, 19))
        return dialog
    }
}

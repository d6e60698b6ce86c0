/*
 * Bottom sheet for choosing one of ten chat backgrounds for a private or a group chat. Which of
 * the two host references is set, by the matching newInstance or on recreation, decides whether
 * the choice is stored in MMKV under a "chat_bg_u" or "chat_bg_g" key ending in the contact id.
 * The list adapter reports each tap through setPreviewBackground, which records the index and asks
 * the host page to preview it. Save writes the index and dismisses, and every dismissal asks the
 * host to reload its saved background.
 */
package com.py.hichat.chat.background

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.py.hichat.chat.ActivityChatPage
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBottomPrivateChatBackgroundBinding
import com.tencent.mmkv.MMKV

/**
 *
 * Use the [BottomFragmentPrivateChatBackground.newInstance] factory method to
 * create an instance of this fragment.
 */
class BottomFragmentPrivateChatBackground : BottomSheetDialogFragment() {
    /**
     * Host for a private chat; it stays null when the sheet serves a group chat. Both host fields
     * are assigned by newInstance rather than through arguments, so onCreate has to restore them
     * after recreation.
     */
    private var mActivity: ActivityChatPage? = null
    private var mActivityGroupChatPage: ActivityGroupChatPage? = null

    /**
     * Opened in onCreate, before onCreateView reads the saved index from it.
     */
    private lateinit var mMMKV: MMKV
    private lateinit var mBinding: FragmentBottomPrivateChatBackgroundBinding
    /**
     * Index of the background chosen now: the saved index, or -1 when none is saved, until a tap
     * replaces it; Save writes this value.
     */
    private var mSelectedPosition = 0
    /**
     * Appended to the storage key, so each chat keeps its own background.
     */
    private var mContactId = ""


    companion object {
        @JvmStatic
        fun newInstance(activity: ActivityChatPage, contactId: String): BottomFragmentPrivateChatBackground {
            val fragment = BottomFragmentPrivateChatBackground()
            fragment.mActivity = activity
            fragment.mContactId = contactId
            // The id also goes into the arguments because the fields set above are lost when the
            // system recreates the fragment.
            fragment.arguments = Bundle().apply { putString("contactId", contactId) }
            return fragment
        }

        fun newInstance(activity: ActivityGroupChatPage, contactId: String): BottomFragmentPrivateChatBackground {
            val fragment = BottomFragmentPrivateChatBackground()
            fragment.mActivityGroupChatPage = activity
            fragment.mContactId = contactId
            fragment.arguments = Bundle().apply { putString("contactId", contactId) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMMKV = MMKV.defaultMMKV()
        // A sheet the system recreates (e.g. on rotation) takes its page again from its host and
        // its contact id from the arguments.
        if (savedInstanceState != null) {
            // as? yields null when the host is the other page type, so at most one of the two
            // references ends up set.
            mActivity = activity as? ActivityChatPage
            mActivityGroupChatPage = activity as? ActivityGroupChatPage
            mContactId = requireArguments().getString("contactId", "")
        }

        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 获取 Dialog 并设置行为
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // BottomSheetDialogFragment builds its dialog as a BottomSheetDialog, so this cast of
            // the dialog created above holds.
            val bottomSheetDialog = getDialog() as BottomSheetDialog
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED // 设置默认展开
        }
        return dialog
    }


    override fun onStart() {
        super.onStart()
        val window = getDialog()?.window
        // Without the dim flag the chat page behind the sheet keeps its full brightness while a
        // background is previewed.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Log.e("onDismiss", "onDismiss")
        // Runs on every dismissal, whether by close, Save or swipe; on Save the key has already
        // been written before dismiss() is called.
        mActivity?.loadSavedBackground()
        mActivityGroupChatPage?.loadSavedBackground()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBottomPrivateChatBackgroundBinding.inflate(inflater, container, false)
        mBinding.imgClose.setOnClickListener {
            dismiss()
        }
        // Only the key for the set host type is written; with neither host set nothing is stored.
        // If no thumbnail was tapped, the index read at creation, possibly -1, is written back.
        mBinding.tvSaveBackground.setOnClickListener {
            if (mActivity != null) {
                Log.e("mContactId", mContactId)
                mMMKV.encode("chat_bg_u${mContactId}", mSelectedPosition)
                Log.e("savedPosition commit", mMMKV.decodeInt("chat_bg_u${mContactId}", -1).toString())
            }
            if (mActivityGroupChatPage != null) {
                Log.e("mContactId", mContactId)
                mMMKV.encode("chat_bg_g${mContactId}", mSelectedPosition)
                Log.e("savedPosition commit", mMMKV.decodeInt("chat_bg_g${mContactId}", -1).toString())
            }
            dismiss()
        }

        // The private key is the default; a group host replaces it with the group key. A result of
        // -1 means nothing was saved, so no item below is flagged selected.
        var savedPosition = mMMKV.decodeInt("chat_bg_u${mContactId}", -1)
        if (mActivity != null) {
            savedPosition = mMMKV.decodeInt("chat_bg_u${mContactId}", -1)
        }
        if (mActivityGroupChatPage != null) {
            savedPosition = mMMKV.decodeInt("chat_bg_g${mContactId}", -1)
        }
        Log.e("savedPosition", savedPosition.toString())
        mSelectedPosition = savedPosition
        // Each list index is the value stored in MMKV, so this order fixes which drawable a saved
        // index picks: a saved 3 flags bg_chat_03_small.
        val list = ArrayList<ModelPrivateChatBG>().apply {
            add(ModelPrivateChatBG(R.drawable.bg_chat_default_small, savedPosition == 0))
            add(ModelPrivateChatBG(R.drawable.bg_chat_01_small, savedPosition == 1))
            add(ModelPrivateChatBG(R.drawable.bg_chat_02_small, savedPosition == 2))
            add(ModelPrivateChatBG(R.drawable.bg_chat_03_small, savedPosition == 3))
            add(ModelPrivateChatBG(R.drawable.bg_chat_04_small, savedPosition == 4))
            add(ModelPrivateChatBG(R.drawable.bg_chat_05_small, savedPosition == 5))
            add(ModelPrivateChatBG(R.drawable.bg_chat_06_small, savedPosition == 6))
            add(ModelPrivateChatBG(R.drawable.bg_chat_07_small, savedPosition == 7))
            add(ModelPrivateChatBG(R.drawable.bg_chat_08_small, savedPosition == 8))
            add(ModelPrivateChatBG(R.drawable.bg_chat_09_small, savedPosition == 9))
        }

        val adapter = PrivateChatBackgroundListRecyclerViewAdapter(requireContext(), this, list)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvBackgroundList.layoutManager = layoutManager
        mBinding.rvBackgroundList.adapter = adapter
        mBinding.rvBackgroundList.scrollToPosition(savedPosition)
        return mBinding.root
    }

    /**
     * Called by the list adapter on each tap; stores nothing, only records the index for Save and
     * passes it to the host for a preview.
     */
    fun setPreviewBackground(position: Int) {
        mSelectedPosition = position
        mActivity?.setPreviewBackground(position)
        mActivityGroupChatPage?.setPreviewBackground(position)
    }

}

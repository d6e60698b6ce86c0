/*
 * Composes one broadcast and sends it to the recipients passed in as a fragment argument. Text, an
 * uploaded image or a group link is sent over UtilWebSocket to each contact in turn. A name card
 * is handed to ActivitySendNameCard together with the contact ids. An image is picked with
 * PictureSelector, shown in ActivityPreviewImage, and its result triggers the upload; the URL the
 * server returns is then sent as image content. After sending, the host is asked to finish.
 */
package com.py.hichat.broadcast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.chat.adapters.GroupInvitedContactRecyclerViewAdapter
import com.py.hichat.chat.components.GlideEngine
import com.py.hichat.chat.namecard.ActivitySendNameCard
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.util.UtilChatBackground
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilOKHttpUpload
import com.py.hichat.util.UtilWebSocket
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBroadcastSendBinding
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnSoftKeyboardCloseListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Key for the recipient list; newInstance and onCreate use the same literal.
 */
private const val ARG_LIST = "ARG_LIST"

class FragmentBroadcastSend : BaseFragment(), OnSoftKeyboardCloseListener {
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Recipients, replaced in onCreate from the arguments.
     */
    private var mList: ArrayList<ContactItem> = ArrayList()
    private lateinit var mGroupInvitedContactRecyclerViewAdapter: GroupInvitedContactRecyclerViewAdapter

    private var mPictureSelectorStyle = PictureSelectorStyle()

    private lateinit var mBinding: FragmentBroadcastSendBinding

    companion object {
        @JvmStatic
        fun newInstance(list: ArrayList<ContactItem>) =
            FragmentBroadcastSend().apply {
                arguments = Bundle().apply {
                    // The list is stored through Java serialization, so ContactItem must be
                    // Serializable for the Bundle to hold it.
                    putSerializable("ARG_LIST", list)
                }
            }
    }

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun isShowSelect(isShow: Boolean)
        fun finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onResume() {
        super.onResume()
        // Unlike the contact picker's pan mode, resize keeps the input bar above the keyboard; the
        // background follows the global chat background setting.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mBinding.rlBG.setBackgroundResource(UtilChatBackground.getChatBackground(LoginInfoData.globalChatBackground))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments hold no list under the key, the !! below throws; with no arguments at all
        // mList stays empty.
        arguments?.let {
            // The typed getSerializable overload only exists from API 33 on
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_LIST", ArrayList::class.java)
            } else {
                it.getSerializable("ARG_LIST") as? ArrayList<*>
            }
            mList = serializable!! as ArrayList<ContactItem>
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentBroadcastSendBinding.inflate(inflater,container,false)

        // Hides the select control that the contact screen turned on.
        mListener?.isShowSelect(false)

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.rvContactList.layoutManager = layoutManager
        // Shows the recipients read-only.
        mGroupInvitedContactRecyclerViewAdapter =
            GroupInvitedContactRecyclerViewAdapter(requireContext(), mList)
        mBinding.rvContactList.adapter = mGroupInvitedContactRecyclerViewAdapter

        mBinding.etChatMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // The send icon appears only for non-blank text.
            override fun afterTextChanged(editable: Editable) {
                if (editable.isBlank()) {
                    mBinding.imgSendText.visibility = View.GONE
                } else {
                    mBinding.imgSendText.visibility = View.VISIBLE
                }
            }
        })

        // The popup anchors on the root view and reports keyboard close to this fragment, which
        // resets the emoji icon.
        val popup = EmojiPopup(mBinding.root, mBinding.etChatMsg,
            onSoftKeyboardCloseListener = this)

        // The icon swaps between emoji and keyboard as the popup toggles.
        mBinding.imgEmoji.setOnClickListener {
            if (popup.isShowing) {
                mBinding.imgEmoji.setImageResource(R.drawable.ic_icon_emoji)
                popup.dismiss()
            } else {
                mBinding.imgEmoji.setImageResource(R.drawable.ic_icon_defalt)
                popup.show()
            }
        }

        mBinding.imgSendText.setOnClickListener {
            if (!mBinding.etChatMsg.text.toString().isBlank()) {
                // Text is trimmed and sent with isText true.
                sendToContact(mBinding.etChatMsg.text.toString().trim(),true)
            }
        }

        // Closes the function panel and resets its icon before opening the picker.
        mBinding.imgSendImage.setOnClickListener {
            mBinding.llUploadFunctions.visibility = View.GONE
            mBinding.imgSendFile.setImageResource(R.drawable.ic_icon_plus)
            // Exactly one image is picked, with the camera offered.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(mPictureSelectorStyle)
                .isDisplayCamera(true)
                .setLanguage(0)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .isPreviewImage(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        Log.e("result",""+result.size)
                        val imgList = ArrayList<String>()
                        for (i in result.indices) {
                            val media = result[i]
                            media?.let {
                                Log.e("result fileName",media.fileName)
                                Log.e("result path",media.path)
                                Log.e("result realPath",media.realPath)
                                Log.e("result availablePath",media.availablePath)

                                // The realPath of each non-null item is collected for the preview.
                                imgList.add(media.realPath)
                            }
                        }
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putStringArrayList("KEY_URL_IMAGE",imgList)
                        intent.putExtras(bundle)
                        intent.setClass(requireContext(),ActivityPreviewImage::class.java)
                        // The preview returns its possibly edited paths under the same key to
                        // previewImageActivity.
                        previewImageActivity.launch(intent)
                    }

                    override fun onCancel() {}
                })
        }

        mBinding.imgSendFile.setOnClickListener {
            setFunctionView()
        }

        // Passes every recipient's contactId; the card activity does the sending, and its result
        // is handled by sendNameCardActivity.
        mBinding.llSendNameCard.setOnClickListener {
            setFunctionView()
            val bundle = Bundle()
            val list = ArrayList<String>()
            for (i in mList.indices) {
                list.add(mList[i].contactId)
            }
            bundle.putStringArrayList("KEY_TO_CHAT_ID",list)
            val intent = Intent().putExtras(bundle)
                .setClass(requireContext(),ActivitySendNameCard::class.java)
            sendNameCardActivity.launch(intent)
        }

        mBinding.llGroupCard.setOnClickListener {
            // The bottom sheet receives this fragment.
            BottomFragmentGroupLinkBroadcast.newInstance(this).show(childFragmentManager,"")
        }

        return mBinding.root
    }

    /**
     * Toggles the function panel, showing a close icon while open and a plus icon while closed.
     */
    private fun setFunctionView() {
        if (mBinding.llUploadFunctions.visibility == View.VISIBLE) {
            mBinding.llUploadFunctions.visibility = View.GONE
            mBinding.imgSendFile.setImageResource(R.drawable.ic_icon_plus)
        } else {
            mBinding.llUploadFunctions.visibility = View.VISIBLE
            mBinding.imgSendFile.setImageResource(R.drawable.ic_close_circle)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val previewImageActivity:ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == Activity.RESULT_OK) {
                val imgList = java.util.ArrayList<String>()
                it.data?.let {data->
                    data.extras?.let {
                        it.getStringArrayList("KEY_URL_IMAGE")?.let { list ->
                            imgList.addAll(list)
                        }
                    }
                }
                Log.e("imgList","${imgList.size}")
                for (i in imgList.indices) {
                    val file = File(imgList[i])
                    Log.e("file exists","${file.exists()}")
                    // Only paths that exist on disk are uploaded, each with its own upload.
                    if (file.exists()) {
                        sendImageToServer(file)
                    }
                }
            }
        }

    private val sendNameCardActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // The name card activity has already sent the card, so this only confirms and
                // closes.
                showMsg(getString(R.string.broadcast_send_done))
                mListener?.finish()
            }
        }

    private fun sendImageToServer(file:File) {
        showLoading()
        // The scope is not bound to the fragment's lifecycle, hence the isAdded check after the
        // upload.
        CoroutineScope(Dispatchers.Main+ SupervisorJob()).launch {
            val uploadFile = withContext(Dispatchers.IO) {
                UtilOKHttpUpload.uploadMessageImage(file)
            }
            if (!isAdded) return@launch
            Log.i("uploadFile",uploadFile)
            disLoading()
            // An empty response just hides the loading indicator and shows nothing.
            if (uploadFile.isNotEmpty()) {
                val bean:ResponseBean?
                try {
                    bean = Gson().fromJson(uploadFile, ResponseBean::class.java)
                    if (bean.code == 200) {
                        Log.i("getData",""+bean.data)
                        // After a successful upload the local file is deleted, and the returned
                        // data becomes the image content.
                        file.delete()

                        Log.e("file exists","${file.exists()}")

                        sendToContact("${bean.data}",false)
                    } else {
                        showMsg(getString(UtilErrorCode.getStringResByCode(bean.code)))
                    }
                } catch (e: Exception) {
                    showMsg(getString(R.string.error_message_file_upload_failed))
                }
            }
        }
    }

    /**
     * The done message shows before sending. finish runs inside the loop, after each recipient's
     * send, so an empty mList sends nothing and never finishes.
     */
    private fun sendToContact(content:String,isText:Boolean){
        showMsg(getString(R.string.broadcast_send_done))
        for (i in mList.indices) {
            if (isText) {
                UtilWebSocket.getInstance()?.userSend(mList[i].contactId,content)
            } else {
                UtilWebSocket.getInstance()?.userImage(mList[i].contactId,content)
            }
            mListener?.finish()
        }
    }

    /**
     * Restores the emoji icon when the keyboard closes under the popup.
     */
    override fun onKeyboardClose() {
        mBinding.imgEmoji.setImageResource(R.drawable.ic_icon_emoji)
    }

    /**
     * Sends the link text to each recipient, calling finish the same way as sendToContact.
     */
    fun sendGroupLinkBroadcast(text:String) {
        showMsg(getString(R.string.broadcast_send_done))
        for (i in mList.indices) {
            UtilWebSocket.getInstance()?.userSendLink(mList[i].contactId,text)
            mListener?.finish()
        }
    }
}

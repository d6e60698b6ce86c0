/*
 * Collects a name and an optional icon for a new group whose members arrive as a ContactItem list
 * in the arguments. It then either creates the group through UtilAPI.groupAdd or passes name, icon
 * URL and member ids to the host for permission setup. The icon path runs from a camera/gallery
 * chooser, through a camera permission request when needed, into a crop screen. The cropped file
 * is uploaded with UtilOKHttpUpload, and the returned URL is kept in mIconUrl. Both network calls
 * run on IO in a new coroutine scope and stop early if the fragment is no longer added; code 200
 * means success, 401 logs out through the host, and other codes show a message.
 */
package com.py.hichat.chat.group

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageContract
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.adapters.GroupInvitedContactRecyclerViewAdapter
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelGroupCreate
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilOKHttpUpload
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentGroupCreateBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Key for the contact list. newInstance and onCreate use the same literal "ARG_LIST" rather than
 * this constant.
 */
private const val ARG_LIST = "ARG_LIST"

class FragmentGroupCreate : BaseFragment() {

    interface OnFragmentInteractionListener {
        fun finish()
        fun hideEditButton()
        fun setTitle(text: String)
        fun setCreateData(name: String, iconUrl: String, idList: ArrayList<String>)
        fun doLogout()
        fun toGroupChatPage(data: ModelGroupCreate)
    }

    companion object {
        fun newInstance(list: ArrayList<ContactItem>): FragmentGroupCreate {
            return FragmentGroupCreate().apply {
                arguments = Bundle().apply {
                    putSerializable("ARG_LIST", list)
                }
            }
        }
    }

    private var mList: ArrayList<ContactItem> = arrayListOf()
    private var mIdList: ArrayList<String> = arrayListOf()

    private lateinit var mBinding: FragmentGroupCreateBinding
    private lateinit var mGroupInvitedContactRecyclerViewAdapter: GroupInvitedContactRecyclerViewAdapter
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Keeps its previous value, empty at first, until an upload returns code 200. Creating the
     * group before then sends the older value.
     */
    private var mIconUrl: String = ""
    /**
     * Stored because the permission callback calls launchCrop without arguments, so the chosen
     * source must survive the permission request.
     */
    private var mIsFromCamera: Boolean = false

    // region ActivityResultLaunchers

    private val requestMultiplePermissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        var allGranted = true
        // Any denied permission sets allGranted to false. An empty result map leaves it true and
        // still opens the cropper, while a denial opens nothing.
        for (isGranted in permissions.values) {
            if (!isGranted && allGranted) {
                allGranted = false
            }
        }
        if (allGranted) {
            launchCrop()
        }
    }

    // endregion

    // region Callback listener

    private val emptyWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Both buttons are enabled or disabled together by the same isAllFilled check on the
            // name text.
            mBinding.tvGroupCreate.isEnabled = isAllFilled(mBinding.etGroupName.text)
            mBinding.tvToPermissionSet.isEnabled = isAllFilled(mBinding.etGroupName.text)
        }
    }

    // endregion

    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val uriContent = result.uriContent
            // The preview is set from the crop URI before uploading, so it shows even if the
            // upload later fails.
            mBinding.sdvPic.setImageURI(uriContent)
            Log.e("uriContent", "$uriContent")

            val file = File(result.getUriFilePath(requireContext())!!)

            Log.e("file exists", "${file.exists()}")
            // Only an existing file is uploaded. Otherwise the preview stays but mIconUrl is
            // unchanged.
            if (file.exists()) {
                uploadToServer(file)
            }
        } else {
            Log.e("error", result.error?.localizedMessage!!)
        }
    }

    // region Override Method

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Expects the ArrayList<ContactItem> that newInstance stored under this key.
            mList = it.getSerializable("ARG_LIST") as ArrayList<ContactItem>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupCreateBinding.inflate(inflater, container, false)

        mListener?.setTitle(getString(R.string.group_chat_create))
        mListener?.hideEditButton()

        mBinding.etGroupName.addTextChangedListener(emptyWatcher)

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvContactList.layoutManager = layoutManager

        mGroupInvitedContactRecyclerViewAdapter = GroupInvitedContactRecyclerViewAdapter(requireContext(), mList)
        mBinding.rvContactList.adapter = mGroupInvitedContactRecyclerViewAdapter

        mBinding.imgChangeIcon.setOnClickListener {
            selectImageSource()
        }

        mBinding.tvGroupCreate.setOnClickListener {
            mIdList.clear()
            for (i in 0 until mList.size) {
                // Removes every ".0" substring from each contact id, so "42.0" becomes "42".
                mIdList.add(mList[i].contactId.replace(".0", ""))
            }
            // Disabled to block repeat submissions until groupAddAPI re-enables it when the
            // response arrives.
            mBinding.tvGroupCreate.isEnabled = false
            showLoading()
            groupAddAPI(mBinding.etGroupName.text.toString().trim(), mIconUrl, mIdList)
        }

        mBinding.tvToPermissionSet.setOnClickListener {
            mIdList.clear()
            for (i in 0 until mList.size) {
                mIdList.add(mList[i].contactId.replace(".0", ""))
            }

            mListener?.setCreateData(
                mBinding.etGroupName.text.toString().trim(),
                mIconUrl,
                mIdList
            )
        }

        return mBinding.root
    }

    // endregion

    // region Call API Methods

    private fun uploadToServer(file: File) {
        // This scope is created per call and is not tied to the fragment's lifecycle. That is why
        // isAdded is checked after the IO work and before touching views or resources.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilOKHttpUpload.uploadGroupIcon(file)
            }
            Log.i("uploadIcon", result)
            if (!isAdded) {
                return@launch
            }
            // An empty upload result is ignored without any message.
            if (result.isNotEmpty()) {
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    Log.i("getData", "${responseBean.data}")
                    mIconUrl = "${responseBean.data}"
                } else if (responseBean.code == 401) {
                    mListener?.doLogout()
                } else {
                    // If the string for the returned code cannot be resolved, getString throws and
                    // the generic upload-failure message is shown instead.
                    try {
                        showMsg(getString(UtilErrorCode.getStringResByCode(responseBean.code)))
                    } catch (e: Exception) {
                        showMsg(getString(R.string.error_message_file_upload_failed))
                    }
                }
            }
        }
    }

    /**
     * 创建群聊
     */
    private fun groupAddAPI(name: String, iconUrl: String, idList: ArrayList<String>) {
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val result = withContext(Dispatchers.IO) {
                UtilAPI.groupAdd(name, iconUrl, idList)
            }
            if (!isAdded) {
                return@launch
            }
            // Loading and the button are restored before the result is parsed, so they reset
            // whether the call succeeded or not.
            disLoading()
            mBinding.tvGroupCreate.isEnabled = true

            if (result.isNotEmpty()) {
                val responseBean = Gson().fromJson(result, ResponseBean::class.java)
                if (responseBean.code == 200) {
                    // Converts responseBean.data into ModelGroupCreate by serializing it back to
                    // JSON and parsing it again, whatever object Gson first built for it.
                    val dataJson = Gson().toJson(responseBean.data)
                    val data: ModelGroupCreate = Gson().fromJson(dataJson, ModelGroupCreate::class.java)
                    showMsg(getString(responseBean.strRes))
                    mListener?.toGroupChatPage(data)
                } else if (responseBean.code == 401) {
                    mListener?.doLogout()
                } else {
                    showMsg(getString(responseBean.strRes))
                }
            } else {
                // An empty result from groupAdd is reported as a system error.
                showMsg(getString(R.string.err_system))
            }
        }
    }

    // endregion

    // region Private Methods

    /**
     * 选择图片
     */
    private fun selectImageSource() {
        val items = arrayOf(getString(R.string.pick_image_camera), getString(R.string.pick_image_gallery))
        // The dialog is not cancelable, so it closes only when an item is picked. Index 0 is the
        // camera and 1 the gallery, matching the items array.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.pick_image_chooser_title)
            .setItems(items) { _, which ->
                when (which) {
                    0 -> showCrop(true)
                    1 -> showCrop(false)
                }
            }
            .show()
    }

    private fun showCrop(fromCamera: Boolean) {
        mIsFromCamera = fromCamera
        if (fromCamera) {
            // Only the camera source requests a permission; the gallery goes straight to the
            // cropper.
            if (needRequestPermission(Manifest.permission.CAMERA)) {
                requestMultiplePermissions.launch(arrayOf(Manifest.permission.CAMERA))
            } else {
                launchCrop()
            }
        } else {
            launchCrop()
        }
    }

    private fun launchCrop() {
        // Crop options come from UtilTools and depend on the remembered source flag.
        cropImage.launch(UtilTools.setImageCropper(mIsFromCamera))
    }

    // endregion

}

/*
 * Lets the user rename a group and replace its icon, then saves both through the group update API.
 * The host activity must implement OnFragmentInteractionListener; it supplies the group being
 * edited and receives the new name, the new icon link, and back or finish requests. Changing the
 * icon runs through selectImageSource, then showCrop (with a camera permission request if needed),
 * then the crop result callback, then uploadToServer, which stores the returned link in mIconLink.
 * Saving sends the trimmed name together with whatever mIconLink holds at that moment.
 */
package com.py.hichat.contacts.group

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.canhub.cropper.CropImageContract
import com.google.gson.Gson
import com.py.hichat.base.BaseFragment
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.GroupItem
import com.py.hichat.util.UtilAPI
import com.py.hichat.util.UtilErrorCode
import com.py.hichat.util.UtilOKHttpUpload
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentEditGroupBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentEditGroup : BaseFragment() {

    private lateinit var mBinding: FragmentEditGroupBinding
    private var mListener: OnFragmentInteractionListener? = null
    internal lateinit var mGroupItem: GroupItem
    /**
     * Current icon URL sent with every save; it starts empty, is seeded from the group's existing
     * icon, and is overwritten by a successful upload.
     */
    internal var mIconLink = ""
    /**
     * Set before either launch path so that launchCrop, which may run later from the permission
     * callback, still knows which source was chosen.
     */
    private var mIsFromCamera = false

    interface OnFragmentInteractionListener {
        val groupItem: GroupItem
        fun onBackPressed()
        fun setTitle(text: String)
        fun isShowEditButton(isShow: Boolean)
        fun setNewName(name: String)
        fun setNewIconLink(link: String)
        fun hideEditBtn()
        fun finish()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement the listener fails immediately with a RuntimeException.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onAttach has already run by now, so the listener is normally set and the host header is
        // switched to edit mode.
        mListener?.run {
            hideEditBtn()
            setTitle(getString(R.string.group_edit_title))
        }
        mBinding = FragmentEditGroupBinding.inflate(inflater, container, false)
        // The `!!` throws if no listener is attached; every later step relies on this group item.
        mGroupItem = mListener?.groupItem!!

        // group name
        mBinding.etGroupName.setText(mGroupItem.groupName)
        // On each edit, the save button is enabled only while isAllFilled accepts the name text.
        mBinding.etGroupName.addTextChangedListener(emptyWatcher)

        // group icon
        if (mGroupItem.icon.isNullOrBlank()) {
            mBinding.cardView.visibility = View.VISIBLE
            mBinding.sdvPic.visibility = View.GONE
            // Takes the first code point rather than the first char, so a name that starts with a
            // surrogate pair shows the whole character.
            mBinding.tvNameFirst.text = String(Character.toChars(mGroupItem.groupName.codePointAt(0)))
            mBinding.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mGroupItem.groupName)))
        } else {
            mBinding.cardView.visibility = View.GONE
            mBinding.sdvPic.visibility = View.VISIBLE
            mBinding.sdvPic.setImageURI(UtilTools.replaceHost(mGroupItem.icon))
            // Seeding the link means a save without picking a new image resends the existing icon.
            mIconLink = UtilTools.replaceHost(mGroupItem.icon)
        }
        mBinding.imgChangeIcon.setOnClickListener { selectImageSource() }

        // save button
        mBinding.tvSave.setOnClickListener { groupUpdateAPI(mBinding.etGroupName.text.toString().trim()) }
        return mBinding.root
    }

    private fun groupUpdateAPI(groupName: String) {
        showLoading()
        // A new standalone scope is used, so the request keeps running after the view is gone; the
        // isAdded check below is what prevents UI work on a detached fragment.
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            // Every ".0" in the id is stripped before sending, for example "12.0" becomes "12".
            val apiResult = withContext(Dispatchers.IO) { UtilAPI.groupUpdate(mGroupItem.groupId.replace(".0", ""), groupName, mIconLink) }
            if (!isAdded) return@launch
            disLoading()
            // An empty response string is treated as a system error.
            if (apiResult.isNotEmpty()) {
                val bean = Gson().fromJson(apiResult, ResponseBean::class.java)
                if (bean.code == 200) {
                    // Redraws the letter tile so it matches the saved name.
                    mBinding.tvNameFirst.text = String(Character.toChars(groupName.codePointAt(0)))
                    mBinding.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(groupName)))
                    mListener?.setNewName(groupName)
                    WarningDialogFragment.Builder(requireActivity())
                        .setCancelable(false).setType(WarningDialogFragment.Type.SUCCESS)
                        .setContent(bean.strRes).setPositiveButton(R.string.common_ok) {
                            // The icon link reaches the host only when the user taps OK and the
                            // link is not blank; the fragment then navigates back.
                            if (mIconLink.isNotBlank()) mListener?.setNewIconLink(mIconLink)
                            mListener?.onBackPressed()
                        }.show()
                } else if (bean.code == 401) {
                    // A 401 code ends the host activity instead of showing an error.
                    mListener?.finish()
                } else showErrDialog(getString(bean.strRes))
            } else showErrDialog(getString(R.string.err_system))
        }
    }

    private val emptyWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val tv = mBinding.tvSave
            tv.isEnabled = isAllFilled(mBinding.etGroupName.text)
        }
    }

    private fun selectImageSource() {
        AlertDialog.Builder(requireContext()).setCancelable(false).setTitle(R.string.pick_image_chooser_title)
            .setItems(arrayOf(getString(R.string.pick_image_camera), getString(R.string.pick_image_gallery))) {
                    _, i ->
                when (i) {
                    0 -> showCrop(true)
                    1 -> showCrop(false)
                }
            }.show()
    }

    private fun uploadToServer(imgFile: File) {
        showLoading()
        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val uploadResult = withContext(Dispatchers.IO) { UtilOKHttpUpload.uploadGroupIcon(imgFile) }
            if (!isAdded) return@launch
            disLoading()
            Log.i("uploadIcon", uploadResult)
            if (uploadResult.isNotEmpty()) {
                val bean = Gson().fromJson(uploadResult, ResponseBean::class.java)
                if (bean.code == 200) {
                    Log.i("getData", bean.data.toString())
                    // The new link is only held locally until Save sends it in groupUpdate.
                    mIconLink = bean.data.toString()
                } else if (bean.code == 401) {
                    mListener?.finish()
                } else {
                    // If looking up the code's message or its string fails, the generic
                    // upload-failure text is shown instead.
                    try {
                        showMsg(getString(UtilErrorCode.getStringResByCode(bean.code)))
                    } catch (e: Exception) {
                        showMsg(getString(R.string.error_message_file_upload_failed))
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // Use the returned uri.
            val uriContent = result.uriContent
            // The cropped image is previewed right away, before the upload has finished.
            mBinding.sdvPic.setImageURI(uriContent)
            mBinding.sdvPic.visibility = View.VISIBLE
            mBinding.cardView.visibility = View.GONE
            Log.e("uriContent", uriContent.toString())
            val uriFilePath = result.getUriFilePath(requireContext())
            val imgFile = File(uriFilePath!!)
            Log.e("file exists", imgFile.exists().toString())
            // The upload starts only when a file exists at the resolved path.
            if (imgFile.exists()) uploadToServer(imgFile)
        } else {
            // An error occurred.
            val exception = result.error
            Log.e("error", exception?.localizedMessage!!)
        }
    }

    private fun showCrop(isCamera: Boolean) {
        mIsFromCamera = isCamera
        if (isCamera) {
            // Without the camera permission, launching is deferred to requestMultiplePermissions'
            // callback.
            if (needRequestPermission(Manifest.permission.CAMERA)) requestMultiplePermissions.launch(arrayOf(Manifest.permission.CAMERA)) else launchCrop()
        } else launchCrop()
    }

    private fun launchCrop() {
        // UtilTools.setImageCropper builds the crop options from the chosen source flag.
        cropImage.launch(UtilTools.setImageCropper(mIsFromCamera))
    }

    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.values.all { it }) launchCrop()
    }

    companion object {
        /**
         * Takes no arguments because the group to edit comes from the listener in onCreateView.
         */
        fun newInstance() = FragmentEditGroup()
    }
}

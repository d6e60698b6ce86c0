/*
 * Screen for building a new group: it takes a preselected contact list from its arguments, shows
 * it in a list, and lets the user pick and crop a group image. The host activity must implement
 * ActivityCreateGroupCallback; it is captured in onAttach, used in onCreateView to set the title
 * and hide sections, and released in onDestroyView. Both result launchers send their results to
 * CreateGroupResultCallback, kind 0 for permissions and kind 1 for the cropped image, and
 * launchPicker decides which one starts. groupIcon stays empty until UploadIconTask stores the
 * server's reply data in it.
 */
package app.chat.tasks

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseChatFragment
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import app.databinding.EditorBinding
import app.forward.SearchTextWatcher
import app.util5.ChatUtils
import com.py.hichat.R
import feedback.MultiTypeListAdapter

class CreateGroupFragment : BaseChatFragment() {
    lateinit var mBinding: EditorBinding
    lateinit var mGroupInvitedContactRecyclerViewAdapter: MultiTypeListAdapter
    /**
     * Set by launchPicker before either launcher starts, recording whether the camera was asked
     * for.
     */
    var pendingCamera = false
    var listener: ActivityCreateGroupCallback? = null
    val selectedContacts: ArrayList<Any> = ArrayList()
    val contacts: ArrayList<Any> = ArrayList()
    var groupIcon = ""

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * AndroidX requires of registerForActivityResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        { CreateGroupResultCallback(this, 0).onActivityResult(it) }
    )

    private val searchWatcher = SearchTextWatcher(10, this)

    val imagePickerLauncher = registerForActivityResult(
        CropImageContract(),
        { CreateGroupResultCallback(this, 1).onActivityResult(it) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the callback interface makes attach fail with a RuntimeException.
        if (context is ActivityCreateGroupCallback) {
            listener = context
        } else {
            throw RuntimeException(
                "${requireContext()} must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = arguments
        if (args != null) {
            var arrayList: ArrayList<Any>?
            arrayList = if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getListArg(args) as? ArrayList<Any>
            } else {
                args.getSerializable("ARG_LIST") as? ArrayList<Any>
            }
            if (arrayList != null) {
                selectedContacts.addAll(arrayList)
            }
            selectedContacts.size.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_create, viewGroup, false)
        listener?.setTitleText(getString(R.string.group_chat_create))
        listener?.hideSections()
        mBinding.editText.addTextChangedListener(searchWatcher)
        requireActivity()
        val context = requireContext()
        val linearLayoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.setLayoutManager(linearLayoutManager)
        // The adapter is given selectedContacts itself, with layout type 6.
        mGroupInvitedContactRecyclerViewAdapter = MultiTypeListAdapter(context, selectedContacts, 6)
        mBinding.recyclerView.setAdapter(mGroupInvitedContactRecyclerViewAdapter)
        // One listener class serves all three tappable views, told apart by kinds 0, 1 and 2.
        mBinding.avatarView.setOnClickListener(GroupEditClickListener(this, 0))
        mBinding.titleView.setOnClickListener(GroupEditClickListener(this, 1))
        mBinding.subtitleView.setOnClickListener(GroupEditClickListener(this, 2))
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the listener?. calls here do nothing and UploadIconTask drops a 401 reply.
        listener = null
    }

    fun launchPicker(pending: Boolean) {
        pendingCamera = pending
        // Gallery picks without the camera go straight to the cropper.
        if (!pending) {
            imagePickerLauncher.launch(ChatUtils.createDefaultOptions(pendingCamera))
            return
        }
        // For the camera, a true hasCameraPermission launches the camera permission request
        // instead, with its result handled by CreateGroupResultCallback kind 0; otherwise the
        // cropper opens at once.
        if (hasCameraPermission(Manifest.permission.CAMERA)) {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            return
        }
        imagePickerLauncher.launch(ChatUtils.createDefaultOptions(pendingCamera))
    }
}

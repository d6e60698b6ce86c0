/*
 * Shows the Me tab and routes its rows to MenuClickListener indices, which call back into this
 * fragment's public methods. Changing the avatar is a chain: showPhotoPickerDialog offers a
 * source, requestCameraPermission launches the camera or gallery contract, and each result is
 * copied into a PNG in cacheDir and passed to uploadIconCoroutine. Logout goes through
 * SettingsViewModel: a true posted to logoutEvent makes the observer call the server's logout and
 * then LogoutTask. onResume redraws the profile card from ProfileMyData and UtilSavedSettings.
 */
package app.menu

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.call.BaseChatFragment
import app.chat.render.ContentLongClickListener
import app.chat.tasks.PhotoSourceClickListener
import app.databinding.FragmentSettingsBinding
import app.util5.AppGlobals
import app.util5.ChatUtils
import app.util5.LogoutTask
import com.py.hichat.R
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Holds the Me tab's logout request (MenuClickListener's last index posts true to it). */
class SettingsViewModel : ViewModel() {
    /**
     * Holds false or nothing until a logout is asked for; the observer sets it back to false once
     * it acts.
     */
    val logoutEvent = MutableLiveData<Boolean>()
}

/**
 * The Me tab (MainActivity tab 5): my profile card and one row per MenuClickListener index.
 * fragment_settings binds to FragmentSettingsBindingImpl; its generic field names stand for the rows named
 * in the comments below.
 */
class SettingsFragment : BaseChatFragment() {
    /**
     * Both lateinit fields are set in onCreateView; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentSettingsBinding
    lateinit var viewModel: SettingsViewModel
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    var listener: ProfileHost? = null

    /**
     * The launchers are registered as fields so they exist before the fragment is created, as the
     * Activity Result API requires. The camera contract returns a small preview Bitmap, or null
     * when the user backs out.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap: Bitmap? ->
        if (bitmap != null) {
            // The millisecond timestamp gives each upload its own cache file, so a new avatar
            // never overwrites the previous one's file.
            val file = File(requireContext().cacheDir, "icon_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality value 100 has no effect on the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            uploadIcon(file)
        }
    }

    /**
     * Gets null when the user cancels the picker; otherwise the content is copied byte for byte
     * into cacheDir under the same naming scheme.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            val file = File(requireContext().cacheDir, "icon_${System.currentTimeMillis()}.png")
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
            uploadIcon(file)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ProfileHost fails here at attach time, not later when the
        // QR sheet is asked for.
        if (context is ProfileHost) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ProfileHost")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment keeps no reference to an activity it has left.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the logout flag is not shared with other fragments.
        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)

        // Each row gets its own MenuClickListener whose index picks the action; index 20 is not
        // assigned in this method.
        mBinding.reportFlag.setOnClickListener(MenuClickListener(this, 0))        // promotion QR code
        mBinding.shareButton.setOnClickListener(MenuClickListener(this, 1))       // edit nickname
        mBinding.bookmarkButton.setOnClickListener(MenuClickListener(this, 2))    // edit username
        mBinding.likeIcon.setOnClickListener(MenuClickListener(this, 3))          // change avatar
        mBinding.textArea.setOnClickListener(MenuClickListener(this, 4))          // security
        mBinding.userDataArea.setOnClickListener(MenuClickListener(this, 5))      // blocked users
        mBinding.detailArea.setOnClickListener(MenuClickListener(this, 6))        // notifications
        mBinding.footerArea.setOnClickListener(MenuClickListener(this, 7))        // free (toast)
        mBinding.overlayArea.setOnClickListener(MenuClickListener(this, 8))       // service ratings
        mBinding.thumbArea.setOnClickListener(MenuClickListener(this, 9))         // my streamer
        mBinding.userAvatar.setOnClickListener(MenuClickListener(this, 10))       // my avatar
        mBinding.userPhoto.setOnClickListener(MenuClickListener(this, 11))        // avatar camera icon
        mBinding.captionArea.setOnClickListener(MenuClickListener(this, 12))      // feedback
        mBinding.headerPhoto.setOnClickListener(MenuClickListener(this, 13))      // my QR code
        mBinding.bookmarkArea.setOnClickListener(MenuClickListener(this, 14))     // language
        mBinding.tagsArea.setOnClickListener(MenuClickListener(this, 15))         // about
        mBinding.interactionArea.setOnClickListener(MenuClickListener(this, 16))  // my collection
        mBinding.headerArea.setOnClickListener(MenuClickListener(this, 17))       // my trading
        mBinding.bodyArea.setOnClickListener(MenuClickListener(this, 18))         // chat background
        mBinding.userDate.setOnClickListener(MenuClickListener(this, 19))         // edit profile
        mBinding.menuIcon.setOnClickListener(MenuClickListener(this, 21))         // log out
        // The assets row calls fetchToken directly instead of going through MenuClickListener.
        mBinding.mediaArea.setOnClickListener { lifecycleScope.launch { fetchToken() } } // assets
        mBinding.detailPrice.setOnLongClickListener(ContentLongClickListener(2, this))

        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed and added again by the next onCreateView.
        viewModel.logoutEvent.observe(viewLifecycleOwner) { logout ->
            if (logout == true) {
                // Reset before acting because LiveData hands its latest value to a new observer;
                // left true, a recreated view would log out a second time.
                viewModel.logoutEvent.value = false
                // Captured now so the coroutine does not need requireActivity after the fragment
                // may have detached.
                val activity = requireActivity()
                lifecycleScope.launch {
                    // The server logout runs on the IO dispatcher and completes before LogoutTask
                    // runs back on the main thread; if it throws, LogoutTask is not reached.
                    withContext(Dispatchers.IO) { AppGlobals.apiClient.logout() }
                    LogoutTask(activity).execute()
                }
            }
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on each resume because edits made on other screens are written to ProfileMyData
        // and UtilSavedSettings rather than to these views.
        updateProfileIcon()
        updateUserId()
        mBinding.likesCountText.setText(
            if (UtilSavedSettings.isNotificationEnabled) R.string.settings_notification_enable
            else R.string.settings_notification_disable
        )
        // The playButton and the service-ratings row show only for customer-service accounts.
        mBinding.playButton.visibility = if (ProfileMyData.isCustomerService) View.VISIBLE else View.GONE
        mBinding.overlayArea.visibility = if (ProfileMyData.isCustomerService) View.VISIBLE else View.GONE
        // Kind 0 receives the new-version flag and kind 1 whether an assets path is set.
        BindingVisibilityAction(this, 0).invoke(UtilSavedSettings.hasNewVersion)
        BindingVisibilityAction(this, 1).invoke(ProfileMyData.fameExAssetsPath.isNotBlank())
    }

    /** Shows the nickname and user id again after EditNameFragment changed them. */
    fun updateUserId() {
        mBinding.mainContent.text = ProfileMyData.nickname
        mBinding.detailPrice.text = String.format(getString(R.string.register_id_format), ProfileMyData.username)
    }

    /** The picture when there is one, else the first letter of the nickname on its colour. */
    fun updateProfileIcon() {
        // When icon and nickname are both blank neither branch runs, and the avatar views keep
        // their last state.
        if (ProfileMyData.icon.isNotBlank()) {
            mBinding.rootCard.visibility = View.GONE
            mBinding.userAvatar.visibility = View.VISIBLE
            mBinding.userAvatar.setImageURI(ChatUtils.normalizeUrl(ProfileMyData.icon))
        } else if (ProfileMyData.nickname.isNotBlank()) {
            mBinding.rootCard.visibility = View.VISIBLE
            mBinding.userAvatar.visibility = View.GONE
            // codePointAt keeps a surrogate pair whole, so a nickname starting with an emoji shows
            // the full emoji; "Ann" shows "A".
            mBinding.topicText.text = String(Character.toChars(ProfileMyData.nickname.codePointAt(0)))
            mBinding.topicText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(ProfileMyData.nickname)))
        }
    }

    fun showPhotoPickerDialog() {
        // PhotoSourceClickListener kind 4 receives the tapped position: 0 for the first item, 1
        // for the second.
        val items = arrayOf<CharSequence>(getString(R.string.text_0119), getString(R.string.textPhotoView))
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.upload_avatar)
            .setItems(items, PhotoSourceClickListener(4, this))
            .show()
    }

    /** true takes a photo with the camera, false picks one from the gallery. */
    fun requestCameraPermission(isCamera: Boolean) {
        // GetContent filters by MIME pattern, here any image type.
        if (isCamera) takePicture.launch(null) else pickPicture.launch("image/*")
    }

    private fun uploadIcon(file: File) {
        // Launched in the fragment's lifecycleScope, so the upload is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch { uploadIconCoroutine(this@SettingsFragment, file) }
    }
}

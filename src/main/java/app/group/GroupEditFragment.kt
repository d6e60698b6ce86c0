/*
 * onAttach keeps the host, and onCreateView reads its groupItem and fills the name field and
 * either the letter card or the avatar. Crop results and permission results are both sent to
 * FragmentCallback, with codes 0 and 1. iconUri holds the icon that a save sends. It starts as the
 * current icon and is empty when the group has none.
 */
package app.group

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.databinding.CardEditBinding
import app.util5.ChatUtils
import com.canhub.cropper.CropImageContract
import com.py.hichat.R
import com.py.hichat.contacts.group.ActivityGroupInfo
import com.py.hichat.models.GroupItem

/**
 * Edits the group's name and icon inside ActivityGroupInfo. The icon is cropped and uploaded
 * (GroupIconUploader), the name and icon are saved with PUT /group/update (GroupNameUpdater).
 */
class GroupEditFragment : BaseChatFragment() {
    var listener: GroupNameHost? = null
    lateinit var binding: CardEditBinding
    lateinit var mGroupItem: GroupItem
    var iconUri = ""
    var cameraEnabled = false
    /**
     * Both launchers are registered as field initializers, so registration happens before the
     * fragment is created, as registerForActivityResult requires.
     */
    val imageLauncher = registerForActivityResult(CropImageContract()) { FragmentCallback(this, 0).onActivityResult(it) }
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { FragmentCallback(this, 1).onActivityResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement GroupNameHost makes attaching throw.
        listener = context as? GroupNameHost
            ?: throw RuntimeException("$context must implement GroupNameHost")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_group, container, false)
        // This hard cast throws if the host implements GroupNameHost but is not ActivityGroupInfo.
        val host = listener as ActivityGroupInfo
        host.setGroupNameText(getString(R.string.group_edit_title))
        host.updateEditVisibility(false)
        // The host must already hold a groupItem when this view is created, or the force-unwrap
        // throws.
        mGroupItem = host.groupItem!!
        binding.editText.setText(mGroupItem.groupName)
        if (mGroupItem.icon.isNullOrBlank()) {
            binding.cardView.visibility = View.VISIBLE
            binding.avatarView.visibility = View.GONE
            // Taking the first code point keeps a character outside the basic plane, such as an
            // emoji, whole instead of showing half of a surrogate pair.
            binding.contentText.text = String(Character.toChars(mGroupItem.groupName.codePointAt(0)))
            // Color.parseColor throws on a string it cannot read, so stringToColor's result must
            // be in a form it accepts.
            binding.contentText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(mGroupItem.groupName)))
        } else {
            binding.cardView.visibility = View.GONE
            binding.avatarView.visibility = View.VISIBLE
            // A save without a new upload sends the current icon again.
            iconUri = ChatUtils.normalizeUrl(mGroupItem.icon)
            binding.avatarView.setImageURI(iconUri)
        }
        binding.imageView.setOnClickListener(FragmentClickListener(this, 0))
        binding.timeText.setOnClickListener(FragmentClickListener(this, 1))
        return binding.root
    }

    /** Opens the cropper from the camera (after asking for the permission) or the gallery. */
    fun requestCamera(camera: Boolean) {
        // The chosen source is stored before either launch, so it is still set while the
        // permission dialog is open.
        cameraEnabled = camera
        // hasCameraPermission is true while the permission is still missing.
        if (camera && hasCameraPermission(Manifest.permission.CAMERA)) {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            // The gallery is used when camera is false. The camera is used when the permission is
            // already granted.
            imageLauncher.launch(ChatUtils.createDefaultOptions(camera))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing listener after detach drops the reference to the host activity.
        listener = null
    }
}

/*
 * Shows one contact's header (avatar image or initial on a coloured tile, name, customer-service
 * badge) and, in edit mode, presets twelve permission switches from that contact's stored manager
 * permission. The host must implement BackPressHandler and is then cast to ActivityCreateGroup,
 * which supplies the toolbar and the permission list. Arguments are read in onCreate, so
 * contactItem and isEdit are ready before onCreateView uses them; contactId is only set once the
 * view is built.
 */
package app.chat.tasks

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audio.ChatHelper
import app.call.BaseChatFragment
import app.databinding.FragmentCreateGroupManagerPermissionBinding
import app.forward.ScreenClickDispatcher
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ModelGroupManagerPermission

/**
 * Fragment to edit group member permissions.
 */
class GroupPermissionFragment : BaseChatFragment() {

    /**
     * Only valid from onCreateView onward.
     */
    lateinit var binding: FragmentCreateGroupManagerPermissionBinding

    /**
     * Holds the host activity between attach and detach; it is null outside that window.
     */
    var listener: BackPressHandler? = null
    private var contactItem: ContactItem? = null
    /**
     * Set in onCreateView from the contact with a trailing ".0" removed, so it can be compared
     * with memberId.
     */
    var contactId: String? = null
    var isEdit: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BackPressHandler) {
            listener = context
        } else {
            // Attaching to a host that does not implement BackPressHandler fails immediately.
            throw RuntimeException(AppUtils.concatString(requireContext(), " must implement OnFragmentInteractionListener"))
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and later the typed getSerializable is used; older versions use the
            // untyped call with as?, which yields null for a value of another type.
            contactItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_GROUP_CONTACT_ITEM", ContactItem::class.java)
            } else it.getSerializable("ARG_GROUP_CONTACT_ITEM") as? ContactItem

            // A missing key reads as false, so the fragment defaults to create mode.
            isEdit = it.getBoolean("ARG_IS_EDIT")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCreateGroupManagerPermissionBinding.inflate(inflater, container, false)

        listener?.let {
            // The cast assumes the host is ActivityCreateGroup; any other BackPressHandler would
            // throw a ClassCastException here.
            val activity = it as ActivityCreateGroup
            val title = getString(R.string.authorization)
            activity.setToolbarTitle(title)
            activity.setupViews()
        }
        contactItem?.let {
            // For example "12345.0" becomes "12345"; removeSuffix leaves any other text unchanged.
            contactId = it.contactId.removeSuffix(".0")
            val avatarUrl = it.icon
            // A non-blank icon shows the image; a null or blank one shows the initial tile
            // instead.
            if (avatarUrl != null && !avatarUrl.isBlank()) {
                binding.cardView.visibility = View.GONE
                binding.bannerImage.visibility = View.VISIBLE
                binding.bannerImage.setImageURI(ChatUtils.normalizeUrl(avatarUrl))
            } else {
                binding.cardView.visibility = View.VISIBLE
                binding.bannerImage.visibility = View.GONE
                val name = it.name
                // The first code point is taken, so a leading character outside the basic plane,
                // such as an emoji, stays whole as two chars; an empty name gives an empty array.
                val initials = if (name.isEmpty()) CharArray(0) else Character.toChars(name.codePointAt(0))
                ChatHelper.setTextFromChars(initials, binding.emojiText)
                // The colour string comes from the name, so it must be a format Color.parseColor
                // accepts or this throws.
                binding.emojiText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(name)))
            }
            binding.subtitleText.setText(it.name)
            if (it.isCustomerService) {
                binding.avatarImage.visibility = View.VISIBLE
            } else binding.avatarImage.visibility = View.GONE
        }
        // Switches are only preset when editing and a contact id was found.
        if (isEdit) {
            contactId?.let { id ->
                var item: ModelGroupManagerPermission? = null
                listener?.let { owner ->
                    val main = owner as ActivityCreateGroup
                    // Linear scan where the first matching memberId wins; with no match every
                    // switch keeps its layout default.
                    for (permission in main.managerPermissionList) {
                        if (permission.memberId == id) {
                            item = permission
                            break
                        }
                    }
                }
                item?.let { data ->
                    binding.syncSwitch.isChecked = data.disabledWord
                    binding.saveDataSwitch.isChecked = data.banUserPost
                    binding.notifySwitch.isChecked = data.checkUserInfo
                    binding.autoPlaySwitch.isChecked = data.delUser
                    binding.pinSwitch.isChecked = data.pin
                    binding.soundSwitch.isChecked = data.updateGroupInfo
                    binding.darkModeSwitch.isChecked = data.addUser
                    binding.showAvatarSwitch.isChecked = data.sendMessage
                    binding.nightSwitch.isChecked = data.sendImage
                    binding.wifiOnlySwitch.isChecked = data.sendLink
                    binding.vibrateSwitch.isChecked = data.delUserMessage
                    binding.lockSwitch.isChecked = data.startGroupCall
                }
            }
        }

        // Title clicks go to the shared dispatcher under case 9.
        binding.titleText.setOnClickListener(ScreenClickDispatcher(9, this))

        return binding.root
    }
}

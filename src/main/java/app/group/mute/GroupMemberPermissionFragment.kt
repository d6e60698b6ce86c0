/*
 * Shows one group member's avatar, display name and customer-service badge and, in edit mode,
 * twelve permission switches filled from the member's authority. onAttach requires a
 * GroupAuthorityHost and keeps it as listener until onDetach clears it. onCreate reads the member
 * id, edit flag and member from the arguments. onCreateView inflates the layout, sets the host's
 * description and hides its option views through ActivityGroupPermission, then binds the member.
 * Taps on the name text are handed to ScreenClickDispatcher.
 */
package app.group.mute

import androidx.databinding.DataBindingUtil
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import app.call.BaseChatFragment
import app.chat.tasks.BundleArgs
import app.databinding.AccountSettingsBinding
import app.forward.ScreenClickDispatcher
import app.util5.ChatUtils
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.GroupMemberItem

class GroupMemberPermissionFragment : BaseChatFragment() {
    lateinit var binding: AccountSettingsBinding
    private var groupMember: GroupMemberItem? = null
    var isEdit: Boolean = false
    var groupMemberId: String? = null
    /**
     * Set in onAttach and nulled in onDetach. onCreateView casts it to ActivityGroupPermission, so
     * the host must be that activity as well as a GroupAuthorityHost.
     */
    var listener: GroupAuthorityHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is GroupAuthorityHost) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupMemberId = it.getString("ARG_GROUP_MEMBER_ID")
            isEdit = it.getBoolean("ARG_IS_EDIT")
            // From API 33 the member comes through BundleArgs, and a value of the wrong type
            // throws on the cast. Earlier versions read the Serializable under ARG_GROUP_ITEM,
            // where as? turns a missing or wrong value into null.
            groupMember = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                BundleArgs.getGroupMemberArg(it) as GroupMemberItem?
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("ARG_GROUP_ITEM") as? GroupMemberItem
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_manager_permission, container, false)
        if (listener != null) {
            (listener as ActivityGroupPermission).setDescription(getString(R.string.privilege))
            (listener as ActivityGroupPermission).hideOptionViews()
        }

        // With no member, the views keep their layout defaults and the name text gets no click
        // handler.
        if (groupMember != null) {
            // A non-blank icon is normalised through ChatUtils and shown as the avatar, and the
            // letter card is hidden.
            if (!groupMember!!.icon.isNullOrBlank()) {
                binding.cardView.visibility = View.GONE
                binding.avatarImage.visibility = View.VISIBLE
                binding.avatarImage.setImageURI(
                    ChatUtils.normalizeUrl(
                        groupMember!!.icon
                    )
                )
            } else {
                // With a null or blank icon, a coloured card shows the name's first code point.
                // Character.toChars keeps a surrogate pair, such as an emoji, as two chars. An
                // empty name shows no character.
                binding.cardView.visibility = View.VISIBLE
                binding.avatarImage.visibility = View.GONE
                // Show the first character of the name in place of the avatar
                binding.bioText.text = if (groupMember!!.name.isEmpty()) "" else String(Character.toChars(groupMember!!.name.codePointAt(0)))
                // The card colour is the string ChatUtils.stringToColor makes from the name.
                // Color.parseColor throws IllegalArgumentException if it can't parse that string.
                binding.bioText.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor(groupMember!!.name)))
            }

            binding.emailText.text = groupMember!!.displayName
            if (groupMember!!.isCustomerService) {
                binding.imageButton.visibility = View.VISIBLE
            } else {
                binding.imageButton.visibility = View.GONE
            }

            // Switches are filled only in edit mode with a non-null authority; otherwise each
            // keeps its inflated state. Switch names don't match the permission they carry (for
            // example, vibrateSwitch holds banUserPost), so map them by the authority field on
            // each line.
            if (isEdit && (groupMember != null) && (groupMember!!.authority != null)) {
                val au = groupMember!!.authority!!
                binding.rememberSwitch.setChecked(au.addUser)
                binding.shareSwitch.setChecked(au.delUser)
                binding.modeSwitch.setChecked(au.delUserMessage)
                binding.vibrateSwitch.setChecked(au.banUserPost)
                binding.privateSwitch.setChecked(au.disabledWord)
                binding.onlineSwitch.setChecked(au.pin)
                binding.smsSwitch.setChecked(au.sendMessage)
                binding.notifySwitch.setChecked(au.sendImage)
                binding.soundSwitch.setChecked(au.sendLink)
                binding.readSwitch.setChecked(au.updateGroupInfo)
                binding.emailSwitch.setChecked(au.checkUserInfo)
                binding.syncSwitch.setChecked(au.startGroupCall)
            }

            binding.nameText.setOnClickListener(ScreenClickDispatcher(22, this))
        }
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the host activity so the fragment keeps no reference to it after detaching.
        listener = null
    }

}

package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import app.chat.tasks.CheckedChangeListener
import app.chat.tasks.GroupPageClickListener
import app.databinding.ProfileBinding3
import app.util2.AppUtils
import app.util5.DialogBuilder
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.MemberType
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isHqjNormalUser
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.google.android.material.transition.MaterialSharedAxis

class ContactInfoFragment : BaseChatFragment() {
    var listener: Screen? = null
    lateinit var mContact: ContactItem
    lateinit var mBinding: ProfileBinding3

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The casts to ActivityContactInfo throughout this class rely on this check. A host that
        // is not a Screen fails here, at attach time, not later.
        listener = if (context is Screen) {
            context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        listener?.let {
            val title = getString(2131951771)
            (it as ActivityContactInfo).binding?.titleText?.text = title
        }
        mBinding = ProfileBinding3.inflate(inflater, container, false)
        listener?.let {
            (it as ActivityContactInfo).contactItem!!.let { item ->
                mContact = item
                listener?.let {
                    (it as ActivityContactInfo).updateBlockVisibility(!mContact.isOfficialAccount())
                }
                mContact.contactId = mContact.contactId.replace(".0", "")
                // This chooses the base layout for the logged-in user, an official account or
                // anyone else. The block and banned checks below run afterwards and override some
                // of these visibilities.
                when {
                    // the contact is the logged-in user
                    AppUtils.isLoginValueEqual(LoginInfoData, "u", "", mContact.contactId) -> {
                        mBinding.statsRow.visibility = View.GONE
                        mBinding.actionRow.visibility = View.GONE
                        mBinding.infoRow.visibility = View.GONE
                        mBinding.emailSection.visibility = View.GONE
                    }

                    item.isOfficialAccount() -> {
                        mBinding.bioSection.visibility = View.VISIBLE
                        mBinding.blockSection.visibility = View.VISIBLE
                        mBinding.followSection.visibility = View.GONE
                        mBinding.statsRow.visibility = View.GONE
                        mBinding.actionRow.visibility = View.GONE
                        mBinding.infoRow.visibility = View.GONE
                        mBinding.emailSection.visibility = View.GONE
                    }

                    else -> {
                        mBinding.statsRow.visibility = View.VISIBLE

                        if (mContact.isTwoWayContact()) {
                            mBinding.followSection.visibility = View.VISIBLE
                            mBinding.bioSection.visibility = View.VISIBLE
                            mBinding.blockSection.visibility = View.VISIBLE
                            mBinding.emailSection.visibility = View.VISIBLE
                        } else {
                            mBinding.followSection.visibility = View.GONE
                            mBinding.bioSection.visibility = View.GONE
                            mBinding.blockSection.visibility = View.GONE
                            mBinding.emailSection.visibility = View.GONE
                        }

                        // Contacts get the location row, except promoters, and no header.
                        // Non-contacts get the header and lose the follow, bio, block and info
                        // rows along with the host's block control.
                        listener?.let {
                            if ((it as ActivityContactInfo).isContact) {
                                mBinding.locationSection.visibility =
                                    if (mContact.memberType == MemberType.Promoter.type
                                            .toString()
                                    )
                                        View.GONE
                                    else
                                        View.VISIBLE
                                mBinding.headerSection.visibility = View.GONE
                                mBinding.actionRow.visibility = View.GONE
                            } else {
                                mBinding.locationSection.visibility = View.GONE
                                mBinding.headerSection.visibility = View.VISIBLE
                                mBinding.actionRow.visibility = View.GONE
                                mBinding.infoRow.visibility = View.GONE
                                mBinding.followSection.visibility = View.GONE
                                mBinding.bioSection.visibility = View.GONE
                                mBinding.blockSection.visibility = View.GONE
                                mBinding.infoRow.visibility = View.GONE
                                listener?.let {
                                    (it as ActivityContactInfo).updateBlockVisibility(false)
                                }
                            }
                        }
                    }
                }

                // Managers and admins never show the settings row. For other members it is shown
                // only when canMute is set, and its click handler then depends on the current ban
                // state.
                if (item.isManager() || item.isAdmin()) {
                    mBinding.settingsSection.visibility = View.GONE
                } else {
                    if (item.canMute) {
                        mBinding.settingsSection.visibility = View.VISIBLE
                        setBanPostState(item.isBanPost())
                    } else {
                        mBinding.settingsSection.visibility = View.GONE
                    }
                }

                if (mContact.isCustomerService()) {
                    mBinding.reportSection.visibility = View.GONE
                } else {
                    mBinding.reportSection.visibility = View.VISIBLE
                }

                mBinding.notifySwitch.setChecked(item.setting.prompt)
                // This overwrites the customer-service choice made just above, so report
                // visibility follows only the promoter check and the line below.
                mBinding.reportSection.visibility =
                    if (mContact.memberType == MemberType.Promoter.type.toString())
                        View.GONE
                    else
                        View.VISIBLE
                // This runs after every branch above, so for this member type report, header and
                // location stay hidden whatever the contact is.
                if (isHqjNormalUser(ProfileMyData.memberType)) {
                    mBinding.reportSection.visibility = View.GONE
                    mBinding.headerSection.visibility = View.GONE
                    mBinding.locationSection.visibility = View.GONE
                }
            }
        }

        mBinding.followSection.setOnClickListener(ContactInfoClickListener2(this, 0))
        mBinding.phoneSection.setOnClickListener(GroupPageClickListener(8))
        mBinding.bioSection.setOnClickListener(ContactInfoClickListener2(this, 11))
        mBinding.emailSection.setOnClickListener(GroupPageClickListener(8))

        if (mContact.isBannedByAdmin()) {
            mBinding.bioText.setText(2131952477)
            mBinding.bioText.setTextColor(requireContext().getColor(2131099737))
            mBinding.avatarImage.setImageResource(2131231587)
            mBinding.settingsSection.setOnClickListener(null)
        }

        // A blocked contact hides info, follow, bio and block even if the layout above showed
        // them. It also hides the host's block control, and the report row gets action 12 instead
        // of 13.
        if (mContact.isBlock()) {
            mBinding.usernameText.setText(2131951816)
            mBinding.coverImage.setColorFilter(requireContext().getColor(2131099779))
            mBinding.infoRow.visibility = View.GONE
            mBinding.followSection.visibility = View.GONE
            mBinding.bioSection.visibility = View.GONE
            mBinding.blockSection.visibility = View.GONE

            listener?.let {
                (it as ActivityContactInfo).updateBlockVisibility(false)
            }

            mBinding.reportSection.setOnClickListener(ContactInfoClickListener2(this, 12))
        } else {
            mBinding.usernameText.setText(2131951825)
            mBinding.coverImage.setColorFilter(requireContext().getColor(2131099782))

            if (!AppUtils.isLoginValueEqual(LoginInfoData, "u", "", mContact.contactId)) {
                listener?.let {
                    if ((it as ActivityContactInfo).isContact && mContact.isTwoWayContact()) {
                        mBinding.infoRow.visibility = View.VISIBLE
                    } else {
                        mBinding.infoRow.visibility = View.GONE
                    }
                }
            }

            mBinding.reportSection.setOnClickListener(ContactInfoClickListener2(this, 13))
        }

        mBinding.locationSection.setOnClickListener(ContactInfoClickListener2(this, 14))
        mBinding.headerSection.setOnClickListener(ContactInfoClickListener2(this, 15))
        mBinding.optionsRow.setOnClickListener(ContactInfoClickListener2(this, 16))
        mBinding.menuRow.setOnClickListener(ContactInfoClickListener2(this, 1))
        mBinding.actionRow.setOnClickListener(ContactInfoClickListener2(this, 9))
        mBinding.blockSection.setOnClickListener(ContactInfoClickListener2(this, 10))
        mBinding.notifySwitch.setOnCheckedChangeListener(CheckedChangeListener(3, this))
        return mBinding.root
    }

    /**
     * Only a contact not banned by an admin gets action 4 on the settings row. In the not-banned
     * state action 5 is always attached.
     */
    fun setBanPostState(banPost: Boolean) {
        if (banPost) {
            mBinding.bioText.setText(2131951776)
            mBinding.avatarImage.setImageResource(2131231587)
            if (!mContact.isBannedByAdmin()) {
                mBinding.settingsSection.setOnClickListener(ContactInfoClickListener2(this, 4))
            }
        } else {
            mBinding.bioText.setText(2131951775)
            mBinding.avatarImage.setImageResource(2131231586)

            mBinding.settingsSection.setOnClickListener(ContactInfoClickListener2(this, 5))
        }
    }

    /**
     * After this, listener is null and every `listener?.let` block in this class does nothing.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * groupId is read from mContact before launching, so the coroutine works on the group current
     * at call time. The progress dialog is shown before the work starts.
     */
    fun setGroupMute(enabled: Boolean) {
        val groupId: String = mContact.groupId
        showProgressDialog()
        MainScope().launch {
            banPostToggle(groupId, enabled)
        }
    }

    companion object {
        @JvmStatic
        fun showConfirmDialog(contactFragment: ContactInfoFragment, msgId: Int) {
            DialogBuilder(contactFragment.requireContext()).let {
                it.cancelable = false
                it.iconType = 2
                it.setTitle(msgId)
                it.setPositiveButton(
                    2131951778,
                    ContactInfoClickListener2(contactFragment, 3)
                )
                it.show()
            }
        }

        @JvmStatic
        fun showActionDialog(contactFragment: ContactInfoFragment, titleRes: Int) {
            DialogBuilder(contactFragment.requireContext()).let {
                it.cancelable = false
                it.iconType = 2
                it.setTitle(titleRes)
                it.setPositiveButton(
                    2131951778,
                    ContactInfoClickListener2(contactFragment, 8)
                )
                it.show()
            }
        }
    }
}

/*
 * Builds a contact profile screen hosted by an activity that must implement Screen and be an
 * ActivityContactInfo, from which onCreateView takes the contact and the isContact flag.
 * onCreateView decides which panels and tabs show, checking in turn whether the contact is the
 * logged-in user, an official account, a two-way contact, a manager or admin, blocked or banned by
 * an admin; later steps override earlier ones. Each click handler is a
 * ContactInfoFragmentClickListener holding this fragment and an integer action code. The companion
 * dialogs reuse that listener with their own codes. setBanPostState and setGroupMute change the
 * mute state, the second through a coroutine.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import app.chat.tasks.CheckedChangeListener
import app.chat.tasks.GroupPageClickListener
import app.databinding.FragmentContactFunctionBinding
import app.util2.AppUtils
import app.util5.DialogBuilder
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.MemberType
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isHqjNormalUser
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.transition.MaterialSharedAxis

class ContactInfoFragment : BaseChatFragment() {
    /**
     * Set in onAttach and cleared in onDetach; every use casts it to ActivityContactInfo, so a
     * host that implements Screen but is another class fails at those casts.
     */
    var listener: Screen? = null
    lateinit var mContact: ContactItem
    lateinit var mBinding: FragmentContactFunctionBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that does not implement Screen makes attachment fail with a RuntimeException.
        listener = if (context is Screen) {
            context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter uses the forward Y-axis motion and return the backward one.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Sets the host's title text before this fragment's view exists; the host's binding or
        // titleText may be null, in which case nothing is set.
        listener?.let {
            val title = getString(2131951771)
            (it as ActivityContactInfo).binding?.titleText?.text = title
        }
        mBinding = FragmentContactFunctionBinding.inflate(inflater, container, false)
        // mContact is assigned only inside this block, yet it is read without a guard from the
        // banned and blocked checks onward, so the host must supply a non-null contactItem; the
        // `!!` throws otherwise.
        listener?.let {
            (it as ActivityContactInfo).contactItem!!.let { item ->
                mContact = item
                listener?.let {
                    (it as ActivityContactInfo).updateBlockVisibility(!mContact.isOfficialAccount)
                }
                // Removes every ".0" in the id, e.g. "123.0" becomes "123"; because mContact is
                // the host's own item, the host's copy is changed too.
                mContact.contactId = mContact.contactId.replace(".0", "")
                // The first matching branch wins, so the logged-in user's own profile is handled
                // even if it is also an official account.
                when {
                    // the contact is the logged-in user
                    AppUtils.isSameMemberId(LoginInfoData, "u", "", mContact.contactId) -> {
                        mBinding.infoPanel.visibility = View.GONE
                        mBinding.tabsPanel.visibility = View.GONE
                        mBinding.actionRow.visibility = View.GONE
                        mBinding.followingTab.visibility = View.GONE
                    }

                    // Official accounts keep only the events and reports tabs among those set
                    // here.
                    item.isOfficialAccount -> {
                        mBinding.eventsTab.visibility = View.VISIBLE
                        mBinding.reportsTab.visibility = View.VISIBLE
                        mBinding.likesTab.visibility = View.GONE
                        mBinding.infoPanel.visibility = View.GONE
                        mBinding.tabsPanel.visibility = View.GONE
                        mBinding.actionRow.visibility = View.GONE
                        mBinding.followingTab.visibility = View.GONE
                    }

                    else -> {
                        mBinding.infoPanel.visibility = View.VISIBLE

                        // Only two-way contacts get the likes, events, reports and following tabs.
                        if (mContact.isTwoWayContact) {
                            mBinding.likesTab.visibility = View.VISIBLE
                            mBinding.eventsTab.visibility = View.VISIBLE
                            mBinding.reportsTab.visibility = View.VISIBLE
                            mBinding.followingTab.visibility = View.VISIBLE
                        } else {
                            mBinding.likesTab.visibility = View.GONE
                            mBinding.eventsTab.visibility = View.GONE
                            mBinding.reportsTab.visibility = View.GONE
                            mBinding.followingTab.visibility = View.GONE
                        }

                        listener?.let {
                            // The product tab is hidden when the contact's memberType string
                            // equals the Promoter type rendered as text; the tabs panel is hidden
                            // in both branches.
                            if ((it as ActivityContactInfo).isContact) {
                                mBinding.productsTab.visibility =
                                    if (mContact.memberType == MemberType.Promoter.type
                                            .toString()
                                    )
                                        View.GONE
                                    else
                                        View.VISIBLE
                                mBinding.postsTab.visibility = View.GONE
                                mBinding.tabsPanel.visibility = View.GONE
                            } else {
                                // Non-contacts see only the posts tab here, and the host's block
                                // control is hidden as well.
                                mBinding.productsTab.visibility = View.GONE
                                mBinding.postsTab.visibility = View.VISIBLE
                                mBinding.tabsPanel.visibility = View.GONE
                                mBinding.actionRow.visibility = View.GONE
                                mBinding.likesTab.visibility = View.GONE
                                mBinding.eventsTab.visibility = View.GONE
                                mBinding.reportsTab.visibility = View.GONE
                                mBinding.actionRow.visibility = View.GONE
                                listener?.let {
                                    (it as ActivityContactInfo).updateBlockVisibility(false)
                                }
                            }
                        }
                    }
                }

                // Managers and admins never get the followers tab; for others canMute decides, and
                // setBanPostState then installs that tab's click handler.
                if (item.isManager || item.isAdmin) {
                    mBinding.followersTab.visibility = View.GONE
                } else {
                    if (item.canMute) {
                        mBinding.followersTab.visibility = View.VISIBLE
                        setBanPostState(item.isBanPost)
                    } else {
                        mBinding.followersTab.visibility = View.GONE
                    }
                }

                if (mContact.isCustomerService) {
                    mBinding.mediaTab.visibility = View.GONE
                } else {
                    mBinding.mediaTab.visibility = View.VISIBLE
                }

                // The switch is set before its listener is attached near the end, so this initial
                // value does not trigger CheckedChangeListener.
                mBinding.followSwitch.setChecked(item.setting.prompt)
                mBinding.mediaTab.visibility =
                    if (mContact.memberType == MemberType.Promoter.type.toString())
                        View.GONE
                    else
                        View.VISIBLE
                // Checks the logged-in user's own member type, not the contact's; it runs last, so
                // it overrides every earlier media, posts and products setting.
                if (isHqjNormalUser(ProfileMyData.memberType)) {
                    mBinding.mediaTab.visibility = View.GONE
                    mBinding.postsTab.visibility = View.GONE
                    mBinding.productsTab.visibility = View.GONE
                }
            }
        }

        // Each number is the action code the listener acts on; the bookmarks and following tabs
        // share GroupPageClickListener with code 8.
        mBinding.likesTab.setOnClickListener(ContactInfoFragmentClickListener(this, 0))
        mBinding.bookmarksTab.setOnClickListener(GroupPageClickListener(8))
        mBinding.eventsTab.setOnClickListener(ContactInfoFragmentClickListener(this, 11))
        mBinding.followingTab.setOnClickListener(GroupPageClickListener(8))

        // Runs after setBanPostState, so an admin ban removes whatever followers handler was set
        // there and replaces its bio text and photo.
        if (mContact.isBannedByAdmin) {
            mBinding.userBio.setText(2131952477)
            mBinding.userBio.setTextColor(requireContext().getColor(2131099737))
            mBinding.profilePhoto.setImageResource(2131231587)
            mBinding.followersTab.setOnClickListener(null)
        }

        // Blocked contacts lose the action row and three tabs whatever the earlier branches chose,
        // and the media tab gets action 12 instead of 13.
        if (mContact.isBlock) {
            mBinding.userName.setText(2131951816)
            mBinding.bannerView.setColorFilter(requireContext().getColor(2131099779))
            mBinding.actionRow.visibility = View.GONE
            mBinding.likesTab.visibility = View.GONE
            mBinding.eventsTab.visibility = View.GONE
            mBinding.reportsTab.visibility = View.GONE

            listener?.let {
                (it as ActivityContactInfo).updateBlockVisibility(false)
            }

            mBinding.mediaTab.setOnClickListener(ContactInfoFragmentClickListener(this, 12))
        } else {
            mBinding.userName.setText(2131951825)
            mBinding.bannerView.setColorFilter(requireContext().getColor(2131099782))

            // For anyone but the logged-in user, the action row shows only for a contact who is
            // also two-way; for the user it stays as the self branch left it.
            if (!AppUtils.isSameMemberId(LoginInfoData, "u", "", mContact.contactId)) {
                listener?.let {
                    if ((it as ActivityContactInfo).isContact && mContact.isTwoWayContact) {
                        mBinding.actionRow.visibility = View.VISIBLE
                    } else {
                        mBinding.actionRow.visibility = View.GONE
                    }
                }
            }

            mBinding.mediaTab.setOnClickListener(ContactInfoFragmentClickListener(this, 13))
        }

        mBinding.productsTab.setOnClickListener(ContactInfoFragmentClickListener(this, 14))
        mBinding.postsTab.setOnClickListener(ContactInfoFragmentClickListener(this, 15))
        mBinding.adsTab.setOnClickListener(ContactInfoFragmentClickListener(this, 16))
        mBinding.messagesTab.setOnClickListener(ContactInfoFragmentClickListener(this, 1))
        mBinding.tabsPanel.setOnClickListener(ContactInfoFragmentClickListener(this, 9))
        mBinding.reportsTab.setOnClickListener(ContactInfoFragmentClickListener(this, 10))
        // Attached last, after the initial setChecked, so the switch reports only user changes.
        mBinding.followSwitch.setOnCheckedChangeListener(CheckedChangeListener(3, this))
        return mBinding.root
    }

    /**
     * When banPost is true, the followers handler (action 4) is set only if the contact is not
     * banned by an admin; when it is false, action 5 is always set.
     */
    fun setBanPostState(banPost: Boolean) {
        if (banPost) {
            mBinding.userBio.setText(2131951776)
            mBinding.profilePhoto.setImageResource(2131231587)
            if (!mContact.isBannedByAdmin) {
                mBinding.followersTab.setOnClickListener(ContactInfoFragmentClickListener(this, 4))
            }
        } else {
            mBinding.userBio.setText(2131951775)
            mBinding.profilePhoto.setImageResource(2131231586)

            mBinding.followersTab.setOnClickListener(ContactInfoFragmentClickListener(this, 5))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the reference so the listener?.let blocks do nothing once the host is gone.
        listener = null
    }

    fun setGroupMute(enabled: Boolean) {
        // The group id is read before launching; the progress dialog is shown first, and
        // banPostToggle runs on the main dispatcher within lifecycleScope, so it is cancelled when
        // the fragment is destroyed.
        val groupId: String = mContact.groupId
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Main) {
            banPostToggle(groupId, enabled)
        }
    }

    companion object {
        @JvmStatic
        fun showConfirmDialog(contactFragment: ContactInfoFragment, msgId: Int) {
            DialogBuilder(contactFragment.requireActivity()).let {
                it.cancelable = false
                it.iconType = 2
                it.setTitle(msgId)
                it.setPositiveButton(
                    2131951778,
                    ContactInfoFragmentClickListener(contactFragment, 3)
                )
                it.show()
            }
        }

        @JvmStatic
        fun showActionDialog(contactFragment: ContactInfoFragment, titleRes: Int) {
            DialogBuilder(contactFragment.requireActivity()).let {
                it.cancelable = false
                it.iconType = 2
                it.setTitle(titleRes)
                it.setPositiveButton(
                    2131951778,
                    ContactInfoFragmentClickListener(contactFragment, 8)
                )
                it.show()
            }
        }
    }
}

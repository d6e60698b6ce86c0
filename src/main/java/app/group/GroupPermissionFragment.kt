/*
 * Builds the group permission settings screen. It shows admin-only rows, narrows three rows for
 * managers by their authority flags, and wires the switch and panel click handlers. It also starts
 * loading the group's current authority behind a progress dialog. The hosting activity, reached
 * through listener, supplies the group and its id. onAttach sets listener, onDestroyView clears
 * it, and onCreateView reads it again from the context. setSectionVisible toggles the third panel
 * and always resets the second switch.
 */
package app.group

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.chat.tasks.CheckedChangeListener
import app.databinding.BaseSettingsBinding
import app.util2.AppUtils
import com.py.hichat.R
import com.py.hichat.contacts.group.permission.ActivityGroupPermission
import com.py.hichat.models.GroupItem
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ModelShortCut
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupPermissionFragment : BaseChatFragment() {

    lateinit var binding: BaseSettingsBinding
    var listener: GroupPermissionCallback? = null

    /**
     * Copied from the activity's group in onCreateView. It stays null if the activity has no
     * group, which skips the manager checks and the shortcut loading.
     */
    var groupItem: GroupItem? = null
    var members: MutableList<ModelShortCut> = ArrayList()
    val pendingMembers: ArrayList<Any> = ArrayList()
    var selectedIndex: Int = -1
    var selectedId: String = "-1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Read again here because onDestroyView clears the listener, and onAttach does not run
        // again when only the view is recreated.
        listener = context as? GroupPermissionCallback

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_group_permission,
                container,
                false
            )

        // 1️⃣ listener toolbar setup
        listener?.let {

            val title = getString(R.string.group_permission_title)

            // The cast assumes the host is an ActivityGroupPermission, not just any
            // GroupPermissionCallback. Any other host throws ClassCastException here.
            val activity = it as ActivityGroupPermission
            activity.setDescription(title)
            activity.hideOptionViews()

            val isAdmin = activity.group?.isAdmin == true

            // Non-admins see only rowThree, and admins start with every row visible. The manager
            // block below runs afterwards and can hide rowSix, rowSeven and rowThree again.
            if (isAdmin) {
                binding.rowTwo.visibility = View.VISIBLE
                binding.rowSix.visibility = View.VISIBLE
                binding.rowFive.visibility = View.VISIBLE
                binding.rowThree.visibility = View.VISIBLE
                binding.rowSeven.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.rowFour.visibility = View.VISIBLE
                binding.panelFive.visibility = View.VISIBLE
            } else {
                binding.rowTwo.visibility = View.GONE
                binding.rowSix.visibility = View.GONE
                binding.rowFive.visibility = View.GONE
                binding.rowThree.visibility = View.VISIBLE
                binding.rowSeven.visibility = View.GONE
                binding.footerText.visibility = View.GONE
                binding.rowFour.visibility = View.GONE
                binding.panelFive.visibility = View.GONE
            }
        }

        // 2️⃣ group data
        listener?.let {
            (it as ActivityGroupPermission).group?.let { group ->
                groupItem = group
            }
        }

        // 3️⃣ manager logic
        groupItem?.let { member ->

            Log.e("isManager", member.isManager.toString())
            Log.e("banUserPost", member.authority?.banUserPost.toString())
            Log.e("disabledWord", member.authority?.disabledWord.toString())

            // For managers with an authority object, these checks override the admin visibility.
            // Each row is shown only if its flag is set, and rowThree is shown if either flag is
            // set. Example: banUserPost true and disabledWord false shows rowSix and rowThree and
            // hides rowSeven.
            if (member.isManager && member.authority != null) {

                // ✅ rowSix
                if (member.authority.banUserPost) {
                    binding.rowSix.visibility = View.VISIBLE
                } else {
                    binding.rowSix.visibility = View.GONE
                }

                // ✅ rowSeven
                if (member.authority.disabledWord) {
                    binding.rowSeven.visibility = View.VISIBLE
                } else {
                    binding.rowSeven.visibility = View.GONE
                }

                // ✅ rowThree logic
                if (member.authority.disabledWord ||
                    member.authority.banUserPost
                ) {
                    binding.rowThree.visibility = View.VISIBLE
                } else {
                    binding.rowThree.visibility = View.GONE
                }
            }
        }

        // 4️⃣ switch listener
        binding.switchOne.setOnCheckedChangeListener(
            CheckedChangeListener(6, this)
        )

        // 5️⃣ API call
        listener?.let {
            (it as ActivityGroupPermission).currentGroupId()?.let { id ->
                showProgressDialog()
                AppUtils.createScope(Dispatchers.Main, Dispatchers.Main).launch {
                    LoadGroupAuthCoroutine(this@GroupPermissionFragment, id)
                }
            }
        }

        // 6️⃣ manager type action
        val managerType = getManagerType(ProfileMyData.memberType)

        // Shortcuts load only for HQJ_MANAGER and only when groupItem is set. lifecycleScope
        // cancels the load when the fragment is destroyed.
        if (managerType == ManagerType.HQJ_MANAGER) {
            groupItem?.let { group ->
                lifecycleScope.launch() {
                    loadShortCuts(this@GroupPermissionFragment)
                }
            }
        }

        // 7️⃣ click listeners
        binding.panelTwo.setOnClickListener(
            PermissionClickListener(this, 0)
        )

        // Like panelTwo, each clickable view gets its own PermissionClickListener, told apart by
        // an index from 0 to 4.
        binding.panelFour.setOnClickListener(
            PermissionClickListener(this, 1)
        )

        binding.panelSix.setOnClickListener(
            PermissionClickListener(this, 2)
        )

        binding.footerText.setOnClickListener(
            PermissionClickListener(this, 3)
        )

        binding.panelOne.setOnClickListener(
            PermissionClickListener(this, 4)
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, code that reads listener, such as GroupPermissionSaver, skips the activity
        // update until onCreateView sets it again.
        listener = null
    }

    fun setSectionVisible(visible: Boolean) {

        // switchTwo is unchecked whether the panel is being shown or hidden, so the panel always
        // reappears with it off.
        binding.switchTwo.isChecked = false

        binding.panelThree.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to anything other than GroupPermissionCallback throws at once instead of failing later at
        // a cast.
        if (context is GroupPermissionCallback) {
            listener = context
        } else {
            throw RuntimeException(
                AppUtils.concatString(
                    requireContext(),
                    " must implement OnFragmentInteractionListener"
                )
            )
        }
    }
}

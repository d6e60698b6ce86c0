/*
 * Fragment for the group-permission step of group creation, hosted by ActivityCreateGroup. The
 * host must implement GroupSettingsMarker. onCreateView also uses it to set the toolbar title and
 * lay out the host's views. onResume rebuilds a single-choice list from the host's shortcuts, with
 * a default "common" entry at the front. shortcutViews and selectedIndex keep the row bindings and
 * the checked position between resumes, for the click listeners that receive this fragment.
 */
package app.chat.tasks

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.databinding.CheckItemBinding
import app.databinding.FragmentCreateGroupPermissionBinding
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.models.ManagerType
import com.py.hichat.models.ModelShortCut
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getManagerType

class CreateGroupPermissionFragment : BaseChatFragment() {
    /**
     * Holds one binding per shortcut row, in the same order as the host's shortcuts list, so a row
     * index points to both.
     */
    val shortcutViews: MutableList<CheckItemBinding> = ArrayList()
    lateinit var binding: FragmentCreateGroupPermissionBinding

    /** The page's views, as its click listeners read them. */
    val mBinding: FragmentCreateGroupPermissionBinding get() = binding

    // 订阅者类型
    var listener: GroupSettingsMarker? = null
    /**
     * -1 means no row chosen yet. onResume then checks the default entry and stores its index.
     */
    var selectedIndex = -1

    // 宿主必须实现回调接口
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any host without GroupSettingsMarker fails right away with a
        // RuntimeException naming the context.
        if (context !is GroupSettingsMarker) {
            throw RuntimeException(
                buildString {
                    append(requireContext())
                    append(" must implement OnFragmentInteractionListener")
                }
            )
        }
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_create_group_permission, container, false
        )

        // The host must also be an ActivityCreateGroup, or this cast throws. The block is skipped
        // when listener is null.
        listener?.apply {
            val string = getString(R.string.group_permission_title)
            (this as ActivityCreateGroup).setToolbarTitle(string)
            this.setupViews()
        }

        // Each view gets its own integer code, so one listener class can tell the views apart.
        binding.switchButton1.setOnCheckedChangeListener(CheckedChangeListener(2, this))
        binding.relativeLayout1.setOnClickListener(CreateGroupClickListener(this, 0))
        binding.relativeLayout3.setOnClickListener(CreateGroupClickListener(this, 1))
        binding.relativeLayout4.setOnClickListener(CreateGroupClickListener(this, 2))
        binding.summaryText.setOnClickListener(CreateGroupClickListener(this, 3))
        val memberType = ProfileMyData.memberType
        // For HQJ_MANAGER members, switches 5 and 6 start unchecked when the view is created.
        if (getManagerType(memberType) == ManagerType.HQJ_MANAGER) {
            binding.switchButton5.isChecked = false
            binding.switchButton6.isChecked = false
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as? ActivityCreateGroup
        activity?.run {
            val memberType = ProfileMyData.memberType
            // The shortcut section shows only for HQJ_MANAGER members whose host has at least one
            // shortcut. In every other case it is hidden.
            if (getManagerType(memberType) == ManagerType.HQJ_MANAGER && shortcuts.isNotEmpty()) {
                binding.linearLayoutMain.visibility = View.VISIBLE
                // Old rows and bindings are dropped together, so a resume never leaves stale or
                // doubled rows and the indices stay in step.
                binding.radioGroup.removeAllViews()
                shortcutViews.clear()
                // 默认项放在第一位
                val data4Empty: List<Nothing> = emptyList()
                val all_region = getString(R.string.common)
                val modelShortCut = ModelShortCut(-1, data4Empty, all_region)
                // Any entry equal to the default is removed before it is inserted at index 0. This
                // keeps a single default at the front across repeated resumes, as long as
                // ModelShortCut equality matches it.
                shortcuts.remove(modelShortCut)
                shortcuts.add(0, modelShortCut)

                // 为每个快捷方式创建选项并添加到布局
                shortcuts.forEachIndexed { index, shortData ->
                    val inflater = LayoutInflater.from(requireContext())
                    val itemView = CheckItemBinding.inflate(inflater, binding.radioGroup, false)
                    itemView.labelView.text = shortData.name
                    itemView.labelView.tag = shortData.id
                    // The checkbox ignores taps, so clicks go to the row root and its
                    // SelectionClickListener.
                    itemView.checkBox.isClickable = false

                    // 根据当前选择的状态设置选中状态
                    if (selectedIndex == -1) {
                        // 如果还没有选择任何项,默认选择第一个
                        if (shortData.id == -1L) {
                            // Example: shortcuts [A(5), B(7)] become [common(-1), A, B], and
                            // selectedIndex becomes 0. If selectedIndex was already 2, only B is
                            // checked.
                            itemView.checkBox.isChecked = true
                            selectedIndex = index
                        } else {
                            itemView.checkBox.isChecked = false
                        }
                    } else {
                        // 根据当前选中的索引设置选中状态
                        itemView.checkBox.isChecked = (selectedIndex == index)
                    }
                    // The row's index is passed on, and it matches the positions in shortcutViews
                    // and in the host's shortcuts.
                    val listener = SelectionClickListener(index, 0, this@CreateGroupPermissionFragment)
                    itemView.root.setOnClickListener(listener)
                    shortcutViews.add(itemView)
                    binding.radioGroup.addView(itemView.root)
                }
            } else {
                binding.linearLayoutMain.visibility = View.GONE
            }
        }
    }
}

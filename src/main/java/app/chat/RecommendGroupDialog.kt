/*
 * Shows recommended groups in a non-cancelable bottom sheet and lets the user join those marked
 * isDefault. onCreate reads the group list from arguments and derives minSelectCount; onCreateView
 * hands that list and this dialog to MultiTypeAdapter and calls updateSelectionState once.
 * updateSelectionState recomputes the selected count, button text, enabled state, subtitle
 * colouring and the submit listener from the isDefault flags, so it must run after each selection
 * change for the UI and submitted ids to match. HandleJoinResult later reads this dialog's binding
 * and dismisses it on success.
 */
package app.chat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.util5.ChatUtils
import app.forward.MultiTypeAdapter
import app.lambdas.DispatchLambda
import app.chat.tasks.ActionLambda
import app.databinding.FragmentBottomSuggestGroupBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.py.hichat.R
import com.py.hichat.models.RecommendGroupDataItem
import org.json.JSONArray

class RecommendGroupDialog : BottomSheetDialogFragment() {

    // 列表布局的 DataBinding 实例
    lateinit var binding: FragmentBottomSuggestGroupBinding

    // 适配器和数据列表，用于支撑 RecyclerView
    lateinit var adapter: MultiTypeAdapter
    /**
     * Holds every group from the arguments, not only the chosen ones; the isDefault flag on each
     * item marks whether it is selected.
     */
    val selectedGroups = ArrayList<RecommendGroupDataItem>()

    // 最小选择数量
    var minSelectCount = 3

    /**
     * 在 Fragment 创建时调用
     * 在这里访问 Arguments 来初始化数据。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置对话框样式
        setStyle(
            STYLE_NORMAL,
            com.py.hichat.R.style.MyDialogFragmentStyle
        )

        // 禁止取消对话框
        isCancelable = false

        // 从 Arguments 读取推荐群列表
        val args = arguments
        if (args != null) {
            val recommendGroupList =
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed getSerializable is used; older versions use the
                    // deprecated form with a safe cast, so a value that is not a list gives null
                    // and nothing is loaded.
                    args.getSerializable(
                        "ARG_RECOMMEND_GROUP_LIST",
                        ArrayList::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    args.getSerializable(
                        "ARG_RECOMMEND_GROUP_LIST"
                    ) as? ArrayList<*>
                }
            if (recommendGroupList != null) {
                // At most 3: 2 groups give 2, 10 give 3, and an empty list gives 0, which lets the
                // button enable with nothing selected.
                minSelectCount =
                    if (recommendGroupList.size < 3) recommendGroupList.size else 3
                // The unchecked cast does not check elements; a wrong element type fails only when
                // an item is later read as RecommendGroupDataItem.
                @Suppress("UNCHECKED_CAST")
                selectedGroups.addAll(
                    recommendGroupList as ArrayList<RecommendGroupDataItem>
                )
            }
        }
    }

    /**
     * 创建并返回 Fragment 的 View。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // --- 初始化 DataBinding ---
        binding = FragmentBottomSuggestGroupBinding.inflate(inflater, container, false)

        // --- 设置 RecyclerView ---
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter(requireContext(), selectedGroups, this)
        binding.recyclerView.adapter = adapter

        // --- 绑定关闭按钮事件 ---
        ChatUtils.run { binding.imageView.setDebouncedClickListener(
            { DispatchLambda(
                28,
                this@RecommendGroupDialog
            )() }
        ) }

        // --- 初始化UI状态 ---
        updateSelectionState() // 显示初始状态

        return binding.root
    }

    /**
     * Fragment 可见时的配置
     */
    override fun onStart() {
        super.onStart()
        // 设置底部弹窗高度为屏幕的 65% 并展开
        dialog?.findViewById<View>(2131362057)?.let {
            val behavior = BottomSheetBehavior.from(it)
            val layoutParams = it.layoutParams
            // 65 percent of the screen height in pixels, e.g. 2400 px gives 1560.
            layoutParams.height = (resources.displayMetrics.heightPixels * 0.65).toInt()
            it.layoutParams = layoutParams
            // Expanded state opens the sheet at its full set height instead of a partial peek.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * 对话框关闭时调用
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * 更新界面选择状态
     */
    fun updateSelectionState() {
        val selectedCount = selectedGroups
            .count { it.isDefault }

        // 更新提交按钮文字
        if (selectedCount > 0) {
            // A nonzero count is shown in the formatted confirm text; zero falls back to the plain
            // join text.
            binding.titleTextView.text = String.format(
                getString(R.string.suggest_group_confirm_format),
                selectedCount
            )
        } else {
            binding.titleTextView.setText(R.string.Join_this_group)
        }

        // 控制按钮状态
        binding.titleTextView.isEnabled = (selectedCount >= minSelectCount)

        // 副标题样式处理
        val subtitleText = String.format(
            getString(R.string.recommend_group_selected_format),
            selectedCount,
            minSelectCount
        )

        val spannableSubtitle = SpannableString(subtitleText)
        if (!binding.titleTextView.isEnabled) {
            // 数量不足 → 显示红色
            val color =
                requireContext().getColor(android.R.color.holo_red_light)
            // The red span starts at index 2 and covers as many characters as the count has
            // digits, e.g. count 12 colours indices 2 and 3; this relies on the formatted subtitle
            // putting the count at index 2.
            spannableSubtitle.setSpan(
                ForegroundColorSpan(
                    color
                ), 2, 2 + selectedCount.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.subtitleTextView.text = spannableSubtitle

        // Ids are converted with toInt and captured by the listener set below, which replaces the
        // previous one on every call, so a click submits the ids selected as of the last call.
        val array = JSONArray()
        val filteredList = selectedGroups
            .filter { it.isDefault }
        for (recommendGroupDataItem in filteredList) {
            array.put(recommendGroupDataItem.groupId.toInt())
        }

        // 设置提交按钮事件
        ChatUtils.run { binding.titleTextView.setDebouncedClickListener(
            { ActionLambda(
                7,
                this@RecommendGroupDialog,
                array
            )() }
        ) }
    }
}

/*
 * Sends taps on the recent-chat screen's navigation controls to one of five outcomes picked by the
 * action code. Code 0 clears the search box, 1 opens ActivityBroadcast, 2 shows the popup menu
 * anchored at profileLayout, 3 opens ActivityContacts, and any other value opens
 * ActivityMarketLives.
 */
package app.chat

import android.view.View
import app.util5.ChatUtils
import com.py.hichat.broadcast.ActivityBroadcast
import com.py.hichat.chat.group.ActivityMarketLives
import com.py.hichat.contacts.ActivityContacts

/**
 * 首页 [RecentChatFragment] 导航点击监听器：
 *
 * 使用单一类 + 不同 action 参数的设计，避免为每个按钮单独写一个 OnClickListener。
 */
class MainNavClickListener(
    private val fragment: RecentChatFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * 点击回调入口：
     *
     * 根据 action 分发到不同的导航逻辑：
     * - 清空搜索框文本
     * - 启动广播相关页面
     * - 在标题栏弹出菜单
     * - 打开联系人列表
     * - 进入市场（Market）或直播（Lives）
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.mBinding.searchEdit.setText("")
            }
            1 -> {
                // Activities start through ChatUtils.startActivityWithExtras with null extras.
                // requireContext throws if the fragment is not attached when the tap arrives.
                ChatUtils.startActivityWithExtras(
                    fragment.requireContext(),
                    ActivityBroadcast::class.java,
                    null
                )
            }
            2 -> {
                fragment.showPopupMenu(fragment.mBinding.profileLayout)
            }
            3 -> {
                ChatUtils.startActivityWithExtras(
                    fragment.requireContext(),
                    ActivityContacts::class.java,
                    null
                )
            }

            else -> {
                // Every unlisted code, including negative ones, lands in this branch.
                ChatUtils.startActivityWithExtras(
                    fragment.requireContext(),
                    ActivityMarketLives::class.java,
                    null
                )
            }
        }
    }
}

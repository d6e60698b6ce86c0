/*
 * Runs a post-load step for either a group chat page or a lock runner, chosen by kind. The first
 * constructor always builds kind 0 for a page. The second takes any target and kind but fixes
 * refreshOnly at false, so for kinds 1 and 2 the lock update always receives false as its first
 * argument and forceLoad as its second.
 */
package app.chat.tasks

import app.media.LockRunner
import app.misc.WifiLockHolder
import app.misc.WakeLockHolder
import app.util5.BooleanState
import app.util5.ChatEventBus
import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GroupPageUpdater : Runnable {
    val refreshOnly: Boolean
    val forceLoad: Boolean
    val kind: Int
    val target: Any

    constructor(page: ActivityGroupChatPage, refreshOnly: Boolean, forceLoad: Boolean) {
        this.kind = 0
        this.target = page
        this.refreshOnly = refreshOnly
        this.forceLoad = forceLoad
    }

    constructor(target: Any, forceLoad: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.refreshOnly = false
        this.forceLoad = forceLoad
    }

    override fun run() {
        // kind 0 refreshes the group chat page, 1 and 2 forward both flags to the held lock manager
        when (kind) {
            0 -> {
                // The target is cast without a check, so a kind that does not match the target's
                // type throws ClassCastException.
                val page = target as ActivityGroupChatPage
                // Stores the member count as text, so 12 members give "12", before the title is
                // updated.
                page.memberCountText = page.groupMembers.size.toString()
                page.updateGroupTitle()
                ChatEventBus.getSingleton().publish(BooleanState().apply { this.value = true })
                // refreshOnly takes priority over forceLoad; when the page is finishing, the UI
                // runnable is skipped but the adapter is still notified.
                if (refreshOnly) {
                    if (!page.isFinishing) page.runOnUiThread(GroupChatUiRunnable(page, 3))
                    page.mGroupChatMsgRecyclerViewAdapter.notifyDataSetChanged()
                } else if (forceLoad) MainScope().launch(block = GroupAuthLoader(page, true))
                else {
                    page.refreshDisplayNames()
                    MainScope().launch { GroupCallLoader(page).load() }
                }
            }
            1 -> {
                val wakeLockHolder = (target as LockRunner).lockManager as WakeLockHolder
                wakeLockHolder.updateWakeLock(refreshOnly, forceLoad)
            }
            else -> {
                val wifiLockHolder = (target as LockRunner).lockManager as WifiLockHolder
                wifiLockHolder.updateWifiLock(refreshOnly, forceLoad)
            }
        }
    }
}

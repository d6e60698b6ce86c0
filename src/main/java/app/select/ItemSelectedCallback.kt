package app.select

import app.chat.GroupMemberFragment
import com.melvora.data.media.MiMedia

/**
 * Called by MediaAdapter after each tap with the tapped item and the new selection count. Kind 1
 * (GroupMemberFragment's image sheet) shows the count against the cap in the sheet's title, the
 * way the sheet starts it at "0/10".
 */
class ItemSelectedCallback(val kind: Int, val owner: Any) : (MiMedia, Int) -> Unit {
    override fun invoke(item: MiMedia, count: Int) {
        val sheet = owner as GroupMemberFragment
        sheet.binding.titleText.text = "$count/${sheet.adapter.maxSelection}"
    }
}

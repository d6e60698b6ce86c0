package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.R

/**
 * The views of one copy-trading follow row (item_contract_follow): the leader's avatar and name,
 * the follow's status, type, amount, period and days, its profit rate and total profit, and the
 * stop button.
 */
class FollowItemBinding(val root: View) {
    val ivLeaderAvatar: SimpleDraweeView = root.findViewById(R.id.menuIcon2)
    val tvLeaderName: TextView = root.findViewById(R.id.subtitleText8)
    val ivFollowStatus: ImageView = root.findViewById(R.id.badgeIcon)
    val btnStopFollow: TextView = root.findViewById(R.id.avatar2)
    val tvFollowAmount: TextView = root.findViewById(R.id.infoContainer2)
    val tvFollowDays: TextView = root.findViewById(R.id.actionContainer2)
    val tvFollowPeriod: TextView = root.findViewById(R.id.nameText3)
    val tvFollowStatus: TextView = root.findViewById(R.id.statusText2)
    val tvFollowType: TextView = root.findViewById(R.id.contractFollowText5)
    val tvProfitRate: TextView = root.findViewById(R.id.contractFollowText7)
    val tvTotalProfit: TextView = root.findViewById(R.id.contractFollowText9)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FollowItemBinding =
            FollowItemBinding(inflater.inflate(R.layout.item_contract_follow, parent, attachToParent))
    }
}

package app.click

import app.databinding.BannerBindingBase
import app.databinding.ConstraintBase
import app.databinding.ItemUserCardBinding
import app.databinding.TabContainerBinding

/*
 * The Live tab adapter's names for its rows' views: the streamer strip (TabContainerBinding) with
 * its list and scroll arrows, a stream card (ItemUserCardBinding) with the streamer's name, the
 * heat icon, record and live tags, start time and audience count, the banner row and the empty row.
 */
internal val TabContainerBinding.listView get() = localListView
internal val TabContainerBinding.leftContainer get() = layoutActivityAdd
internal val TabContainerBinding.rightContainer get() = layoutLocalList
internal val ItemUserCardBinding.streamerName get() = nameText
internal val ItemUserCardBinding.hotIcon get() = badgeImage
internal val ItemUserCardBinding.recordTag get() = footerLayout
internal val ItemUserCardBinding.liveStreamingTag get() = actionLayout
internal val ItemUserCardBinding.estimateTime get() = labelText
internal val ItemUserCardBinding.audienceCount get() = countText
internal val BannerBindingBase.mBanner get() = banner
internal val ConstraintBase.emptyView get() = constraintLayout

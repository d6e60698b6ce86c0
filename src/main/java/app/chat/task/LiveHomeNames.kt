package app.chat.task

import app.click.LiveStreamAdapter
import app.databinding.RefreshableListBinding

/*
 * The Live tab's names for its adapter's sections (live streams, the others, banners, streamers)
 * and for the views of fragment_live_stream_home (RefreshableListBinding): the full-screen ad and
 * its mask, the new-member ad, its mask and its close button.
 */
internal var LiveStreamAdapter.liveStreamList: List<Any>
    get() = liveItems
    set(value) { liveItems = value }
internal var LiveStreamAdapter.noLiveStreamList: List<Any>
    get() = moreItems
    set(value) { moreItems = value }
internal var LiveStreamAdapter.bannerList: List<Any>
    get() = bannerSection
    set(value) { bannerSection = value }
internal var LiveStreamAdapter.streamerList: List<Any>
    get() = streamerSection
    set(value) { streamerSection = value }

internal val RefreshableListBinding.fullScreenBanner get() = imageView1
internal val RefreshableListBinding.fullScreenMask get() = contentFrame
internal val RefreshableListBinding.newMemberBanner get() = imageView2
internal val RefreshableListBinding.newMemberMask get() = rootLayout
internal val RefreshableListBinding.newMemberClose get() = backImage

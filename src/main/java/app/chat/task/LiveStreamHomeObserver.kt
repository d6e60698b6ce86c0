/*
 * Observer callback whose opcode picks which value type it expects and how it updates
 * LiveHomeFragment. Opcode 0 loads full home data into the adapter and stops the refresh spinner,
 * and 1 may show an error toast. Opcode 2 drives the full-screen banner, 3 sets up the new-member
 * banner, 4 replaces the banner list, and any other opcode replaces the streamer list. Values are
 * cast unchecked, so a wrong value type throws ClassCastException. Each list branch sets adapter
 * fields first and then calls rebuildItems.
 */
package app.chat.task

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.py.hichat.R
import com.py.hichat.models.BannerListData
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LiveStreamHomeData
import com.py.hichat.models.LiveStreamerDetail
import app.util5.ChatUtils
import app.forward.ClickDispatcher

class LiveStreamHomeObserver(
    @JvmField val fragment: LiveHomeFragment,
    @JvmField val opcode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (opcode) {
            0 -> {
                val data = value as LiveStreamHomeData

                fragment.liveStreamHomeRecyclerViewAdapter.apply {
                    liveStreamList = data.liveStreamingList
                    noLiveStreamList = data.noLiveStreamingList
                    bannerList = data.bannerList
                    streamerList = data.streamerList
                    rebuildItems()
                }

                fragment.binding.refreshLayout.isRefreshing = false
            }
            1 -> {
                val shouldShowError = value as Boolean

                // A false value does nothing; true shows liveErr and sets emptyState to false.
                if (shouldShowError) {
                    Toast.makeText(fragment.context, R.string.liveErr, Toast.LENGTH_SHORT)
                        .show()

                    fragment.viewModel.emptyState.value = false
                }
            }
            2 -> {
                val banner = value as LiveStreamBanner?

                fragment.binding.fullScreenBanner.setOnClickListener(
                    ClickDispatcher(
                        28,
                        banner,
                        fragment
                    )
                )

                // The click listener is replaced before this check, so ClickDispatcher may receive
                // a null banner. The mask is hidden when there is no banner or the view model is
                // loading; otherwise BannerImageTarget opcode 0 shows it once the bitmap is ready.
                if (banner == null || fragment.viewModel.isLoading) {
                    fragment.binding.fullScreenMask.visibility = View.GONE
                } else {
                    val ctx = fragment.context
                    if (ctx == null) {
                        // With no context the mask keeps its current visibility.
                        return
                    }

                    val request = Glide.with(ctx).asBitmap().load(banner.img)
                    request.into(BannerImageTarget(fragment, 0))
                }
            }
            3 -> {
                val bannerData = value as BannerListData?

                if (bannerData == null || bannerData.stuffList.isEmpty()) {
                    // A null or empty list hides the mask and attaches no listeners, which keeps
                    // first() from throwing here and in BannerClickListener.
                    fragment.binding.newMemberMask.visibility = View.GONE
                    return
                }

                val ctx = fragment.context
                // Without a context no image is loaded and the mask stays as it was, but the
                // listeners below are still attached.
                if (ctx != null) {
                    val request = Glide.with(ctx)
                        .asBitmap()
                        .load(
                            ChatUtils.normalizeUrl(bannerData.stuffList.first().locationH5)
                        )
                    val bannerTarget = BannerImageTarget(
                        fragment,
                        1
                    )
                    request.into(bannerTarget)
                }

                fragment.binding.newMemberBanner.setOnClickListener(
                    BannerClickListener(fragment, bannerData, 0)
                )
                fragment.binding.newMemberClose.setOnClickListener(
                    BannerClickListener(fragment, bannerData, 1)
                )
            }
            4 -> {
                // Only List is checked at runtime, so a wrong element type fails later, where the
                // adapter reads it.
                val banners = value as List<LiveStreamBanner>

                fragment.liveStreamHomeRecyclerViewAdapter.apply {
                    bannerList = banners
                    rebuildItems()
                }
            }
            else -> {
                val streamers = value as List<LiveStreamerDetail>

                fragment.liveStreamHomeRecyclerViewAdapter.apply {
                    streamerList = streamers
                    rebuildItems()
                }
            }
        }
    }
}

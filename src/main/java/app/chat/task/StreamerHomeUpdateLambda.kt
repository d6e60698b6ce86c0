/*
 * Renders streamer home data into StreamerHomeActivity's binding, choosing the work by action
 * code. Code 0 takes a LiveStreamerDetail and fills the profile, follow button, header label and
 * host-only cards. Code 1 takes a Boolean that hides or shows the discuss button and follower
 * count, and any other code takes a list and installs a new MultiTypeListAdapter. Each case casts
 * its argument, so a value of the wrong type throws ClassCastException.
 */
package app.chat.task

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util5.MediaHelperHolder
import app.livehome.loadHistory
import com.py.hichat.R
import com.py.hichat.live.StreamerHomeActivity
import com.py.hichat.models.LiveStreamerDetail
import feedback.MultiTypeListAdapter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class StreamerHomeUpdateLambda(
    private val activity: StreamerHomeActivity,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val detail = p1 as LiveStreamerDetail
                val binding = activity.binding
                binding.photoView.setImageURI(MediaHelperHolder.helper.normalizeUrl(detail.icon))
                binding.labelText.text = detail.nickname
                // The discuss button starts invisible here, and only action 1 makes it visible or
                // gone, so the order of the two calls decides its final state.
                binding.discussPostsBtn.visibility = View.INVISIBLE

                // Hosts and bloggers share the follow, share and announcement UI; the announcement
                // card is gone when its text is blank or only whitespace.
                if (detail.isStreamHost || detail.isBlogger) {
                    binding.followBtn.visibility = View.VISIBLE
                    binding.shareBtn.visibility = View.VISIBLE
                    // This branch sets the follower count's text but not its visibility, which
                    // action 1 and the else branch below control.
                    binding.followCount.text =
                        "${detail.streamHostInfo.followerCount} ${activity.getString(R.string.follower)}"
                    binding.streamerDetailCard.visibility = if (detail.streamHostInfo.announcement.isBlank()) View.GONE else View.VISIBLE
                    binding.captionText.text = detail.streamHostInfo.announcement

                    // Followed streamers get a gray button whose click unfollows (action 2,
                    // updateFollowState false); others get a position_color button whose click
                    // follows (action 3, true). The listener is replaced on every render, so the
                    // click always matches the state last shown.
                    if (detail.streamHostInfo.isFollowed) {
                        binding.followBtn.setCardBackgroundColor(activity.getColor(R.color.gray_52))
                        binding.followBtn.setOnClickListener(StreamerHomeClickListener(activity, 2))
                        binding.addIcon.visibility = View.GONE
                        binding.bioText.text = activity.getString(R.string.following)
                        binding.bioText.setTextColor(activity.getColor(R.color.green))
                    } else {
                        binding.followBtn.setCardBackgroundColor(activity.getColor(R.color.position_color))
                        binding.followBtn.setOnClickListener(StreamerHomeClickListener(activity, 3))
                        binding.addIcon.visibility = View.VISIBLE
                        binding.bioText.text = activity.getString(R.string.follower)
                        binding.bioText.setTextColor(activity.getColor(android.R.color.white))
                    }
                    binding.shareBtn.setOnClickListener(StreamerDetailClickListener(activity, detail, 0))
                } else {
                    binding.followBtn.visibility = View.GONE
                    binding.shareBtn.visibility = View.GONE
                    binding.followCount.visibility = View.GONE
                    binding.streamerDetailCard.visibility = View.GONE
                }

                // For the header label, host and blogger gives the two strings joined by "/", host
                // only gives live_host, blogger only gives blogger, and neither gives mytab_live.
                if (detail.isStreamHost) {
                    if (detail.isBlogger) {
                        binding.headerBinding.labelText.text = activity.getString(R.string.live_host) +
                            "/" +
                            activity.getString(R.string.blogger)
                    } else {
                        binding.headerBinding.labelText.text = activity.getString(R.string.live_host)
                    }
                    binding.cardSix.visibility = View.VISIBLE
                    binding.cardSix.isClickable = true
                    binding.cardOne.visibility = View.VISIBLE
                    binding.cardOne.isClickable = true
                    binding.cardOne.setOnClickListener(StreamerDetailClickListener(activity, detail, 1))
                    binding.streamingHistoryCard.visibility = View.VISIBLE

                    // Resetting historyPage to 1 before the check makes each render of a host's
                    // detail reload the streaming history from its first page.
                    activity.viewModel.historyPage = 1
                    with(activity.viewModel) {
                        val page = historyPage
                        // Loads unless the total page count lies within 1 until the current page
                        if (1 > historyTotalPage || historyTotalPage >= page) {
                            viewModelScope.launch { loadHistory(this@with) }
                        }
                    }
                } else {
                    if (detail.isBlogger) {
                        binding.headerBinding.labelText.text = activity.getString(R.string.blogger)
                    } else {
                        binding.headerBinding.labelText.text = activity.getString(R.string.mytab_live)
                    }
                    // INVISIBLE keeps these cards' space in the layout while turning off their
                    // clicks, unlike the history card, which GONE removes from the layout.
                    binding.cardSix.visibility = View.INVISIBLE
                    binding.cardSix.isClickable = false
                    binding.cardOne.visibility = View.INVISIBLE
                    binding.cardOne.isClickable = false
                    binding.streamingHistoryCard.visibility = View.GONE
                }
                return Unit
            }

            1 -> {
                val hideDetails = p1 as Boolean
                // True hides the discuss button and follower count and replaces both labels; false
                // shows the two views but leaves the labels as action 0 set them.
                activity.binding.discussPostsBtn.visibility = if (hideDetails) View.GONE else View.VISIBLE
                activity.binding.followCount.visibility = if (hideDetails) View.GONE else View.VISIBLE
                if (hideDetails) {
                    activity.binding.labelText.text = activity.getString(R.string.saved_program)
                    activity.binding.headerBinding.labelText.text = activity.getString(R.string.mytab_live)
                }
                return Unit
            }

            else -> {
                val listState = p1 as List<Any>
                // A new adapter is built on every call instead of updating the old one, so each
                // list update rebinds every row.
                activity.binding.listView.adapter = MultiTypeListAdapter(activity, listState, 1)
                return Unit
            }
        }
    }
}

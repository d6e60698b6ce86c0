/*
 * Binds one of seven row kinds: feedback entries, past live streams, streamers, scheduled
 * programs, rated survey records, unrated survey records and contacts. onCreateViewHolder picks
 * the layout and holder from the adapter's own viewType field, so every row of one adapter has the
 * same kind. onBindViewHolder casts the holder and items[position] to the pair for that kind, and
 * a list holding another model throws ClassCastException. Click listeners receive the adapter
 * along with the item and a code. addChildren swaps the list reference without notifying, so the
 * caller must call a notify method afterwards.
 */
package feedback

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import app.chat.history.ShareContactViewHolder
import app.click.ProgramCardHolder
import app.click.ProgramClickListener
import app.click.ProgramItemHolder
import app.click.StreamerClickListener
import app.click.StreamerSectionHolder
import app.databinding.AvatarItemBinding
import app.databinding.ProfileCardBindingBase
import app.databinding.TextCardBindingBase
import app.forward.ClickDispatcher
import app.util2.AppUtils
import app.util5.ChatUtils
import com.py.hichat.R
import com.py.hichat.models.ContactItem
import com.py.hichat.models.ItemFeedback
import com.py.hichat.models.LiveProgramType
import com.py.hichat.models.LiveStreamHistory
import com.py.hichat.models.LiveStreamProgram
import com.py.hichat.models.LiveStreamerDetail
import com.py.hichat.models.RateList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import survey.SurveyRecordViewHolder
import survey.UnratedViewHolder

/** Adapter shared by several lists; viewType selects the item model, the layout and the view holder. */
class MultiTypeListAdapter private constructor(
    val viewType: Int,
    val context: Context,
    var items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so rows appear only after addChildren and a notify call from the caller.
     */
    constructor(context: Context, viewType: Int) : this(viewType, context, emptyList())

    /**
     * Types 1 and 6 keep the given context, and every other type stores its application context,
     * which getColor, getString and the inflaters below then use.
     */
    constructor(context: Context, items: List<Any>, viewType: Int) : this(
        viewType,
        if (viewType == 1 || viewType == 6) context
        else context.applicationContext,
        items
    )

    /**
     * Shortcut for the streamer list: viewType 2, with the caller's context kept as is.
     */
    constructor(context: Context, streamerList: ArrayList<Any>) : this(
        2, context, streamerList
    )

    /**
     * Every branch returns items.size, so the count is the list length whatever the type.
     */
    override fun getItemCount(): Int = when (viewType) {
        0 -> items.size
        1 -> items.size
        2 -> items.size
        3 -> items.size
        4 -> items.size
        5 -> items.size
        else -> items.size
    }

    /**
     * Each step reads items[position] again and casts it to the model for this viewType, so a
     * mismatched model fails at the first cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val vh = holder as FeedbackViewHolder
                // This text is provisional, because the source check further down overwrites or
                // hides the same view.
                vh.appNameView.setText((items[position] as ItemFeedback).source)
                val content = (items[position] as ItemFeedback).content
                vh.contentView.setText(content)
                val status = (items[position] as ItemFeedback).status
                val statusView = vh.statusView
                // Statuses 0 and 1 share the good colour with different strings, and 2 uses black.
                // Any other value blanks the text and leaves the colour the recycled view already
                // had.
                val statusText: String = when (status) {
                    0 -> {
                        statusView.setTextColor(context.getColor(R.color.status_chart_good))
                        context.getString(R.string.feedback_status_0)
                    }
                    1 -> {
                        statusView.setTextColor(context.getColor(R.color.status_chart_good))
                        context.getString(R.string.feedback_status_1)
                    }
                    2 -> {
                        statusView.setTextColor(context.getColor(android.R.color.black))
                        context.getString(R.string.feedback_status_2)
                    }
                    else -> ""
                }
                statusView.setText(statusText)
                val typeName = ChatUtils.getFeedbackTypeName((items[position] as ItemFeedback).type, context)
                vh.typeView.setText(typeName)
                val source = (items[position] as ItemFeedback).source
                val appNameView = vh.appNameView
                // The source comes first, wrapped in the mini_app_name_format string, and then the
                // reported nickname. A null or whitespace-only source falls through to the
                // nickname, and with both blank the view is hidden.
                if (source != null && !source.isBlank()) {
                    val fmt = context.getString(R.string.mini_app_name_format)
                    appNameView.setText(String.format(fmt, (items[position] as ItemFeedback).source))
                    appNameView.setVisibility(View.VISIBLE)
                } else if (!(items[position] as ItemFeedback).reportedNickname.isBlank()) {
                    appNameView.setText((items[position] as ItemFeedback).reportedNickname)
                    appNameView.setVisibility(View.VISIBLE)
                } else {
                    appNameView.setVisibility(View.GONE)
                }
                val isRead = (items[position] as ItemFeedback).isRead
                val unreadView = vh.unreadView
                // The unread dot shows only for status 2 entries not yet read, and INVISIBLE keeps
                // its space so the row does not shift.
                if (!isRead && (items[position] as ItemFeedback).status == 2) {
                    unreadView.setVisibility(View.VISIBLE)
                } else {
                    unreadView.setVisibility(View.INVISIBLE)
                }
                val timeText = ChatUtils.formatDateTime((items[position] as ItemFeedback).createdTime)
                vh.timeView.setText(timeText)
            }
            1 -> {
                val vh = holder as StreamerSectionHolder
                val item = items[position] as LiveStreamHistory
                val binding = vh.binding
                // The dispatcher gets code 29, the history item and this adapter, and handles the
                // tap.
                binding.root.setOnClickListener(
                    ClickDispatcher(29, item, this)
                )
                binding.avatarView.setImageURI(item.thumb)
                // The title goes into timeText and the formatted finish time into nameText.
                binding.timeText.setText(item.title)
                // finishTime counts seconds, and multiplying by 1000L makes the product a Long in
                // milliseconds, e.g. 1700000000 becomes 1700000000000.
                val date = Date(item.finishTime * 1000L)
                // A new formatter is built on every bind, using the device's default locale and
                // time zone.
                val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                binding.nameText.setText(fmt.format(date))
            }
            2 -> {
                val vh = holder as ProgramItemHolder
                val item = items[position] as LiveStreamerDetail
                val binding = vh.binding
                // Code 0 is for taps on the whole row and code 1 for taps on the avatar, and both
                // listeners get the adapter and the item.
                binding.root.setOnClickListener(
                    StreamerClickListener(this, item, 0)
                )
                binding.avatarImage.setOnClickListener(
                    StreamerClickListener(this, item, 1)
                )
                binding.avatarImage.setImageURI(ChatUtils.normalizeUrl(item.icon))
                binding.nameView.setText(item.nickname)
                val liveStatus = item.streamHostInfo.liveStatus
                val rootLayout = binding.rootLayout
                val cardView = binding.cardView
                // liveStatus 0 gives a white card and hides rootLayout, while 1 gives a blue card,
                // shows rootLayout and loads the launcher drawable into coverImage. Any other
                // value changes neither, so a recycled view keeps the previous row's card state.
                if (liveStatus == 0) {
                    val cardColor = Color.WHITE
                    cardView.setCardBackgroundColor(cardColor)
                    rootLayout.setVisibility(View.INVISIBLE)
                } else if (item.streamHostInfo.liveStatus == 1) {
                    cardView.setCardBackgroundColor(
                        context.getColor(R.color.stripe_blue)
                    )
                    rootLayout.setVisibility(View.VISIBLE)
                    val builder = Fresco.newDraweeControllerBuilder()
                    builder.setUri(UriUtil.getUriForResourceId(R.drawable.ic_launcher_foreground))
                    // Autoplay lets an animated image at that resource start by itself once
                    // loaded.
                    builder.setAutoPlayAnimations(true)
                    val controller = builder.build()
                    binding.coverImage.setController(controller)
                }
            }
            3 -> {
                val vh = holder as ProgramCardHolder
                val item = items[position] as LiveStreamProgram
                val binding = vh.binding
                binding.root.setOnClickListener(
                    ProgramClickListener(this, item, 0)
                )
                // Status 1 makes the card blue and any other status white, and the same status
                // also picks the button style below.
                val cardColor = if (item.status == 1) {
                    context.getColor(R.color.stripe_blue)
                } else {
                    context.getColor(android.R.color.white)
                }
                binding.cardView.setCardBackgroundColor(cardColor)
                val avatarUrl = ChatUtils.normalizeUrl(item.icon)
                val avatarView = binding.avatarView
                avatarView.setImageURI(avatarUrl)
                avatarView.setOnClickListener(ProgramClickListener(this, item, 1))
                binding.dateView.setText(item.nickname)
                binding.titleView.setText(item.title)
                // startTime is turned into milliseconds as a Long before it is formatted, just as
                // in type 1.
                val timeText = ChatUtils.formatTime(item.startTime * 1000L)
                binding.subtitleView.setText(timeText)
                // The label is always the BlockChain program type's name, whatever the item holds.
                val typeName = context.getString(LiveProgramType.BlockChain.typeNameRes)
                binding.authorView.setText(typeName)
                val bodyView = binding.bodyView
                // Status 0 gives the live button and 1 the preview button, both with text colour
                // -1, which is opaque white as an ARGB int. Any other value gives the watch-now
                // style with iOS-blue text.
                when (item.status) {
                    0 -> {
                        bodyView.setBackgroundResource(R.drawable.broadcast_btn)
                        bodyView.setText(context.getString(R.string.hi_watch_live))
                        bodyView.setTextColor(-1)
                    }
                    1 -> {
                        bodyView.setBackgroundResource(R.drawable.preview_btn_2)
                        bodyView.setText(context.getString(R.string.hi_watch_preview))
                        bodyView.setTextColor(-1)
                    }
                    else -> {
                        bodyView.setBackgroundResource(R.drawable.preview_bg_2)
                        bodyView.setText(context.getString(R.string.hi_watch_now))
                        bodyView.setTextColor(context.getColor(R.color.iosBlue))
                    }
                }
            }
            4 -> {
                val vh = holder as SurveyRecordViewHolder
                vh.nameText.setText((items[position] as RateList).ratingMember.nickname)
                val icon = (items[position] as RateList).ratingMember.icon
                val cardView = vh.cardView
                val avatarView = vh.avatarView
                // A null or blank icon swaps the image for a letter badge. The badge is coloured
                // by ChatUtils.stringToColor of the nickname, whose result must be a string that
                // Color.parseColor accepts, or it throws IllegalArgumentException.
                if (icon == null || icon.isBlank()) {
                    cardView.setVisibility(View.VISIBLE)
                    avatarView.setVisibility(View.GONE)
                    // codePointAt keeps a surrogate pair such as an emoji whole. An empty nickname
                    // gives no letter.
                    val char = if ((items[position] as RateList).ratingMember.nickname.isEmpty()) "" else String(Character.toChars((items[position] as RateList).ratingMember.nickname.codePointAt(0)))
                    val firstNameText = vh.firstNameText
                    firstNameText.setText(char)
                    val colorString = ChatUtils.stringToColor((items[position] as RateList).ratingMember.nickname)
                    val colorInt = Color.parseColor(colorString)
                    firstNameText.setBackgroundColor(colorInt)
                } else {
                    cardView.setVisibility(View.GONE)
                    avatarView.setVisibility(View.VISIBLE)
                    val avatarUrl = ChatUtils.normalizeUrl((items[position] as RateList).ratingMember.icon)
                    avatarView.setImageURI(avatarUrl)
                }
                // ratingTime and rating are nullable, and when either is null its view keeps
                // whatever the recycled row showed before.
                val ratingTime = (items[position] as RateList).ratingTime
                if (ratingTime != null) {
                    val text = ChatUtils.formatFullDateTime(ratingTime.toLong())
                    vh.dateText.setText(text)
                }
                val rating = (items[position] as RateList).rating
                if (rating != null) {
                    // The rating bar takes a float, so a rating of 4 is set as 4.0f.
                    val ratingFloat = rating.toFloat()
                    vh.ratingBar.setRating(ratingFloat)
                }
            }
            5 -> {
                // Unrated survey row, using the same avatar-or-letter logic as type 4.
                val vh = holder as UnratedViewHolder
                vh.nameText.setText((items[position] as RateList).ratingMember.nickname)
                val icon = (items[position] as RateList).ratingMember.icon
                val cardView = vh.cardView
                val avatarView = vh.avatarView
                if (icon == null || icon.isBlank()) {
                    cardView.setVisibility(View.VISIBLE)
                    avatarView.setVisibility(View.GONE)
                    // Same letter badge as type 4, so an empty nickname gives no letter here too.
                    val char = if ((items[position] as RateList).ratingMember.nickname.isEmpty()) "" else String(Character.toChars((items[position] as RateList).ratingMember.nickname.codePointAt(0)))
                    val firstNameText = vh.firstNameText
                    firstNameText.setText(char)
                    val colorString = ChatUtils.stringToColor((items[position] as RateList).ratingMember.nickname)
                    val colorInt = Color.parseColor(colorString)
                    firstNameText.setBackgroundColor(colorInt)
                } else {
                    cardView.setVisibility(View.GONE)
                    avatarView.setVisibility(View.VISIBLE)
                    val avatarUrl = ChatUtils.normalizeUrl((items[position] as RateList).ratingMember.icon)
                    avatarView.setImageURI(avatarUrl)
                }
                // Unrated rows show createTime in place of ratingTime and set no rating.
                val text = ChatUtils.formatFullDateTime((items[position] as RateList).createTime.toLong())
                vh.dateText.setText(text)
            }
            else -> {
                // Every viewType outside 0 to 5 lands here and expects ContactItem models.
                val vh = holder as ShareContactViewHolder
                val icon = (items[position] as ContactItem).icon
                if (icon == null || icon.isBlank()) {
                    vh.cardView.setVisibility(View.VISIBLE)
                    vh.avatarView.setVisibility(View.GONE)
                    // The first code point of the contact name is used; an empty name gives no letter.
                    val char = if ((items[position] as ContactItem).name.isEmpty()) "" else String(Character.toChars((items[position] as ContactItem).name.codePointAt(0)))
                    val firstNameView = vh.firstNameView
                    firstNameView.setText(char)
                    val colorString = ChatUtils.stringToColor((items[position] as ContactItem).name)
                    val colorInt = Color.parseColor(colorString)
                    firstNameView.setBackgroundColor(colorInt)
                } else {
                    vh.cardView.setVisibility(View.GONE)
                    vh.avatarView.setVisibility(View.VISIBLE)
                    val avatarUrl = ChatUtils.normalizeUrl((items[position] as ContactItem).icon)
                    vh.avatarView.setImageURI(avatarUrl)
                }
                vh.nameView.setText((items[position] as ContactItem).name)
                // A badge icon shows only for customer-service contacts.
                val isCustomerService = (items[position] as ContactItem).isCustomerService
                val iconView = vh.iconView
                if (isCustomerService) {
                    iconView.setVisibility(View.VISIBLE)
                } else {
                    iconView.setVisibility(View.GONE)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The adapter's own field decides the holder, and the viewType parameter is unused.
        // getItemViewType is not overridden, so that parameter would be 0 for every row anyway.
        return when (this.viewType) {
            0 -> {
                // Only type 0 inflates from the parent's context, while the other types use the
                // stored context.
                val root = LayoutInflater.from(parent.context).inflate(R.layout.program_textview, parent, false)
                FeedbackViewHolder(this, root)
            }
            1 -> {
                val inflater = LayoutInflater.from(context)
                // Data binding inflation yields the generated binding, which the holder exposes
                // and onBindViewHolder reads through vh.binding.
                val dbl = DataBindingUtil.inflate<AvatarItemBinding>(
                    inflater, R.layout.item_live_history, parent, false
                )
                StreamerSectionHolder(dbl)
            }
            2 -> {
                val inflater = LayoutInflater.from(context)
                val dbl = DataBindingUtil.inflate<ProfileCardBindingBase>(
                    inflater, R.layout.item_live_streamer, parent, false
                )
                ProgramItemHolder(dbl)
            }
            3 -> {
                val inflater = LayoutInflater.from(context)
                val dbl = DataBindingUtil.inflate<TextCardBindingBase>(
                    inflater, R.layout.item_live_schedule, parent, false
                )
                ProgramCardHolder(dbl)
            }
            4 -> {
                // Types 4 and 5 inflate the same layout and differ only in their holder class.
                val root = AppUtils.inflateView(
                    context, R.layout.profile_ammount_layout, parent, false,
                )
                SurveyRecordViewHolder(root)
            }
            5 -> {
                val root = AppUtils.inflateView(
                    context, R.layout.profile_ammount_layout, parent, false,
                )
                UnratedViewHolder(root)
            }
            else -> {
                // The contact holder also gets this adapter, like the feedback holder.
                val root = AppUtils.inflateView(
                    context, R.layout.layout_avatar, parent, false,
                )
                ShareContactViewHolder(this, root)
            }
        }
    }

    /** Replaces the shown rows with the given list (the survey lists hand in a fresh copy on each load). */
    fun addChildren(children: List<Any>) {
        // Only the reference changes, so the RecyclerView redraws only after the caller notifies
        // the adapter.
        items = children
    }
}

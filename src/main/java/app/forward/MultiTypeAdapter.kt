/*
 * A single RecyclerView adapter serves many unrelated lists: the integer mode picked by the
 * constructor decides row count, layout, holder and binding in every override. The three untyped
 * fields context, data and owner are reused differently per mode. In some modes data holds the
 * Context while context holds the rows or a view model, and owner may hold the host screen, a
 * TypedArray, the selected program type, a weak reference or the video engine. Each constructor
 * and each switch must therefore agree on where every value lives. Several binds also call back
 * into their host to load the next page once the bound position reaches a page boundary.
 */
package app.forward

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.background.ModelPrivateChatBG
import com.py.hichat.chat.voip.ActivityZegoGroup
import com.py.hichat.chat.voip.GroupVideoUser
import com.py.hichat.contacts.group.ActivityGroupStreamSetting
import com.py.hichat.models.AlbumItem
import com.py.hichat.models.ContactItem
import com.py.hichat.models.LeagueMatchData
import com.py.hichat.models.LiveDataItem
import com.py.hichat.models.LiveProgramType
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.RecommendGroupDataItem
import com.py.hichat.models.SchedulesList
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.websocket.enum_.EnumChatType
import com.py.hichat.websocket.response.RecentChatItem
import app.chat.tasks.AssistantListFragment
import app.chat.tasks.LeagueListFragment
import app.chat.tasks.SearchGameFragment
import app.databinding.ItemProgramTypeBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.AppUtils as ChatAppUtils
import app.util5.MessageUtils
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.facebook.drawee.backends.pipeline.Fresco
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.live.SearchGameDialogFragment
import app.livehome.ProgramListViewModel
import app.background.ui.BackgroundListFragment
import app.background.holder.BackgroundHolder
import app.chat.background.ChatBgPickerDialog
import app.chat.background.ChatBgViewHolder
import app.chat.album.AlbumHolder
import app.chat.album.AlbumVideoLoader
import app.chat.history.MatchItemViewHolder
import app.chat.history.MatchViewHolder
import app.chat.history.GroupSelectViewHolder
import app.chat.history.ChatViewHolder
import app.chat.RecommendGroupDialog
import app.audio.ChatHelper
import app.click.ClickDispatcher
import app.click.ProgramTypeHolder
import app.contact.list.StreamViewHolder
import app.contact.list.ItemClickListener
import app.contact.list.GameViewHolder
import app.upload.UploadConfig
import app.voip.group.ParticipantViewHolder
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode selector, set once by the private constructor that every public constructor delegates
     * to; getItemCount, onCreateViewHolder and onBindViewHolder all branch on it and cast the
     * shared fields to match.
     */
    val type : Int
    /**
     * Despite its name, this holds the Context only in modes 1, 3, 7, 9, 10, 11 and 13. It holds
     * the stream list in the group-stream mode, the ProgramListViewModel in mode 6, the
     * BackgroundListFragment in mode 8, the recommended-group list in mode 12, and an empty
     * ArrayList in mode 0.
     */
    var context : Any? = null
    /**
     * Row list in most modes, cast to the item type of the mode at each use; in modes 6, 8, 12 and
     * the group-stream mode it holds the Context instead, and onCreateViewHolder reads the
     * inflater's Context from it there.
     */
    var data : Any? = null
    /** The rows under the name the click dispatchers read them by (each casts to its item type). */
    val list: Any? get() = data
    /**
     * Per-mode extra: the host fragment, dialog or activity in modes 0, 3, 7, 9, 10, 11 and 13;
     * the video engine in mode 1 (stored at view creation); the highlighted LiveProgramType in
     * mode 6; a TypedArray in mode 8; and a WeakReference to the dialog in mode 12.
     */
    var owner : Any? = null
    /**
     * Only records the mode; the delegating constructor fills the shared fields afterwards, so
     * they stay null until then.
     */
    private constructor(type: Int){
        this.type = type
    }
    /**
     * Mode 0, forwarding to contacts: rows are ContactItem values and owner is the fragment.
     * onCreateViewHolder builds its inflater from the fragment's context, so context holds only an
     * empty list here.
     */
    constructor(liveData : ArrayList<Any>, owner : ForwardContactsFragment) : this(0) {
        this.data = liveData
        this.owner = owner
        context = arrayListOf<Any>()
    }
    /**
     * Mode 1, group video participants: rows are GroupVideoUser values and context must be an
     * ActivityZegoGroup, because the bind casts it to one; owner stays null until the first
     * onCreateViewHolder stores the engine.
     */
    constructor(context: Context, data : ArrayList<Any>) : this(1) {
        this.context = context
        this.data = data
    }
    /**
     * Mode 6, program type picker: the rows are the LiveProgramType constants themselves rather
     * than a list, the Context goes into data, and owner starts at All so that entry is
     * highlighted first.
     */
    constructor(context: Context, viewModel: ProgramListViewModel) : this(6) {
        this.data = context
        this.context = viewModel
        this.owner = LiveProgramType.All
    }
    /**
     * Mode 3, game search results: rows are SchedulesList values, and the dialog fragment in owner
     * is called back to load the next page.
     */
    constructor(context: Context, data : ArrayList<Any>, owner: SearchGameDialogFragment) : this(3) {
        this.context = context
        this.data = data
        this.owner = owner
    }
    /**
     * A caller-chosen mode. For 7 the Context must be an ActivityPictureList, and the album rows
     * start as an empty list. Any other value takes the else branch, where the Context must be an
     * ActivityGroupStreamSetting or the cast throws ClassCastException. There the stream rows in
     * context start as an immutable empty list, so rows only appear once that field is replaced.
     */
    constructor(context: Context, type: Int) : this(type) {
        when (type) {
            7 -> {
                this.context = context
                this.data = ArrayList<Any>()
                this.owner = context as ActivityPictureList
            }
            else -> {
                this.data = context
                this.context = emptyList<LiveDataItem>()
                this.owner = context as ActivityGroupStreamSetting
            }
        }
    }
    /**
     * Mode 8, background picker: owner gets a TypedArray read from an array resource. getItemCount
     * returns a fixed 10 rows whatever the array length, and each bind reads one resource id from
     * it by position.
     */
    constructor(context: Context, owner: BackgroundListFragment) : this(8) {
        this.data = context
        this.context = owner
        this.owner = context.resources.obtainTypedArray(2130903042)
    }
    /**
     * Mode 9, recent chats: rows are RecentChatItem values bound by ChatViewHolder.
     */
    constructor(context: Context, data: ArrayList<Any>, owner: AssistantListFragment) : this(9){
        this.context = context
        this.data = data
        this.owner = owner
    }
    /**
     * Mode 10, league matches: rows are LeagueMatchData values bound by MatchItemViewHolder, with
     * a nested room list per match.
     */
    constructor(context: Context, data: ArrayList<Any>, owner : LeagueListFragment) : this(10) {
        this.context = context
        this.data = data
        this.owner = owner
    }
    /**
     * Mode 11, searched matches: the same LeagueMatchData rows as mode 10, but bound by
     * MatchViewHolder with a weekday header and a different click code.
     */
    constructor(context: Context, data: ArrayList<Any>, owner : SearchGameFragment) : this(11) {
        this.context = context
        this.data = data
        this.owner = owner
    }
    /**
     * Mode 13, chat background picker: rows are ModelPrivateChatBG values, and the else branch of
     * onCreateViewHolder builds their ChatBgViewHolder.
     */
    constructor(context: Context, owner: ChatBgPickerDialog,  data: ArrayList<Any>) : this(13) {
        this.context = context
        this.owner = owner
        this.data = data
    }
    /**
     * Mode 12, recommended groups: the Context goes into data, the group list into context, and
     * the dialog is held through a WeakReference, so this adapter does not by itself keep the
     * dialog reachable.
     */
    constructor(context: Context, data : MutableList<*>, owner : RecommendGroupDialog) : this(12) {
        this.data = context
        this.context = data
        this.owner = WeakReference(owner)
    }


    /**
     * Row count per mode: modes 2 and 12 count the list in context, mode 6 counts the enum
     * constants, mode 8 is always 10, and mode 5 returns 0 when data is null. Every other mode
     * casts data to ArrayList, so data must hold a list in those modes.
     */
    override fun getItemCount(): Int {
        return when(type){
            2, 12 -> {
                (context as List<*>).size
            }
            5 -> {
                (data as List<*>?)?.size ?: 0
            }
            6 -> {
                LiveProgramType.values().size
            }
            8 -> {
                10
            }
            else -> {
                (data as ArrayList<*>).size
            }
        }
    }

    /**
     * Every mode falls through to the default view type, so each adapter instance produces one
     * kind of holder, chosen in onCreateViewHolder by mode alone.
     */
    override fun getItemViewType(position: Int): Int {
        return when(type){
            else -> super.getItemViewType(position)
        }
    }

    /**
     * The mode picks the layout and holder. Modes 10 and 11 inflate the same layout into different
     * holder classes. The Context comes from data in modes 2, 6, 8 and 12, from the fragment in
     * mode 0, and from context otherwise.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(type){
            0 -> {
                val layoutInflater = LayoutInflater.from((owner as ForwardContactsFragment).requireContext())
                val itemView = layoutInflater.inflate(2131558682, parent, false)
                ContactViewHolder(this, itemView)
            }
            1 -> {
                // The engine is stored in owner each time a holder is created. The mode 1 bind
                // casts owner to a nullable engine and uses a safe call, so when no engine is
                // returned here, preview and playback are skipped.
                owner = ZegoExpressEngine.getEngine()
                val itemView =
                    AppUtils.inflateView(context as Context, 2131558691, parent, false)
                ParticipantViewHolder(this, itemView)
            }
            2 -> {
                val itemView =
                    AppUtils.inflateView(data as Context, 2131558722, parent, false)
                StreamViewHolder(this, itemView)
            }
            3 -> {
                val itemView =
                    AppUtils.inflateView(context as Context, 2131558699, parent, false)
                GameViewHolder(this, itemView)
            }
            6 -> {
                val layoutInflater = LayoutInflater.from(data as Context)
                // Mode 6 uses data binding: ProgramTypeHolder wraps the generated binding, and the
                // bind reaches the label and card through binding.
                val binding : ItemProgramTypeBinding = DataBindingUtil.inflate(layoutInflater, 2131558717, parent, false)
                ProgramTypeHolder(binding)
            }
            7 -> {
                val itemView : View = AppUtils.inflateView(context as Context, 2131558713, parent, false)
                AlbumHolder(this, itemView)
            }
            8 -> {
                val itemView : View = AppUtils.inflateView(data as Context, 2131558671, parent, false)
                BackgroundHolder(this, itemView)
            }
            9 -> {
                val itemView : View = AppUtils.inflateView(context as Context, 2131558718, parent, false)
                ChatViewHolder(this, itemView)
            }
            10 -> {
                val itemView : View = AppUtils.inflateView(context as Context, 2131558697, parent, false)
                MatchItemViewHolder(itemView)
            }
            11 -> {
                val itemView : View = AppUtils.inflateView(context as Context, 2131558697, parent, false)
                MatchViewHolder(itemView)
            }
            12 -> {
                val itemView : View = AppUtils.inflateView(data as Context, 2131558725, parent, false)
                GroupSelectViewHolder(this, itemView)
            }
            else -> {
                val itemView : View = AppUtils.inflateView(context as Context, 2131558716, parent, false)
                ChatBgViewHolder(this, itemView)
            }
        }
    }

    /**
     * Each branch first casts the holder to the class its mode created, then resets every view it
     * might change. Holders are recycled, so a state set for one row would otherwise show up on a
     * later row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            // The selected background gets a highlight drawable; resource 0 removes the
            // background, so a recycled holder drops an earlier highlight.
            13 -> {
                holder as ChatBgViewHolder
                holder.picView.setImageResource((data!! as ArrayList<ModelPrivateChatBG>)[position].resourceId)
                if ((data!! as ArrayList<ModelPrivateChatBG>)[position].isSelected) {
                    holder.backgroundLayout.setBackgroundResource(2131231133)
                } else holder.backgroundLayout.setBackgroundResource(0)
            }
            // isStreaming drives both the frame and the live badge. A non-blank icon shows the
            // image avatar; otherwise a letter card is drawn from the group name.
            12 -> {
                holder as GroupSelectViewHolder
                if ((context as List<RecommendGroupDataItem>)[position].isStreaming) {
                    holder.frameBg.visibility = View.VISIBLE
                } else {
                    holder.frameBg.visibility = View.GONE
                }

                if ((context as List<RecommendGroupDataItem>)[position].isStreaming) {
                    holder.liveLayout.visibility = View.VISIBLE
                } else holder.liveLayout.visibility = View.GONE

                val img = (context as List<RecommendGroupDataItem>)[position].icon
                if (img != null && !img.isBlank()) {
                    holder.cardView.visibility = View.GONE
                    holder.avatarView.visibility = View.VISIBLE
                    // ChatUtils.normalizeUrl converts the stored icon value before it is handed to
                    // the drawee view.
                    holder.avatarView.setImageURI(ChatUtils.normalizeUrl((context as List<RecommendGroupDataItem>)[position].icon))
                } else {
                    holder.cardView.visibility = View.VISIBLE
                    holder.avatarView.visibility = View.GONE
                    with(ChatUtils) { holder.nameText.setAvatarText((context as List<RecommendGroupDataItem>)[position].groupName) }
                }

                holder.groupNameText.text = (context as List<RecommendGroupDataItem>)[position].groupName
                // isDefault drives both the checkbox and the selected state of the name text, so
                // the two always agree for a row.
                holder.selectedCheckBox.setChecked((context as List<RecommendGroupDataItem>)[position].isDefault)

                holder.groupNameText.isSelected = (context as List<RecommendGroupDataItem>)[position].isDefault
            }
            11 -> {
                holder as MatchViewHolder
                // startTime is multiplied by 1000 before formatting, so it is stored in seconds
                // and formatTime receives milliseconds; for example, 90 becomes 90000.
                holder.timeText.text = ChatUtils.formatTime((data!! as ArrayList<LeagueMatchData>)[position].startTime * 1000)
                holder.nameText.text = (data!! as ArrayList<LeagueMatchData>)[position].competition
                holder.homeTeamNameText.text = (data!! as ArrayList<LeagueMatchData>)[position].homeTeam.name
                val homeLogo = (data!! as ArrayList<LeagueMatchData>)[position].homeTeam.logo
                // The team logo loads asynchronously with a placeholder while loading, no error
                // drawable and a circle crop; the request targets the view, so a late result lands
                // on whichever row the holder shows by then.
                holder.homeTeamIcon.context.imageLoader.enqueue(
                    ImageRequest.Builder(holder.homeTeamIcon.context).data(homeLogo).target(holder.homeTeamIcon)
                        .placeholder(2131231189).error(null as Drawable?).transformations(CircleCropTransformation()).build()
                )
                holder.awayTeamNameText.text = (data!! as ArrayList<LeagueMatchData>)[position].awayTeam.name
                val awayLogo = (data!! as ArrayList<LeagueMatchData>)[position].awayTeam.logo
                holder.awayTeamIcon.context.imageLoader.enqueue(
                    ImageRequest.Builder(holder.awayTeamIcon.context).data(awayLogo).target(holder.awayTeamIcon)
                        .placeholder(2131231189).error(null as Drawable?).transformations(CircleCropTransformation()).build()
                )
                // Only rows flagged isFirstItem show the weekday header, which groups the
                // following matches under one day; other rows hide it.
                if ((data!! as ArrayList<LeagueMatchData>)[position].isFirstItem) {
                    holder.shortDateText.text = ChatUtils.formatWeekday((data!! as ArrayList<LeagueMatchData>)[position].startTime * 1000)
                    holder.shortDateText.visibility = View.VISIBLE
                } else {
                    holder.shortDateText.visibility = View.GONE
                }

                // The nested room views are rebuilt from scratch on every bind. Without clearing
                // first, rooms from an earlier bind of this recycled holder would pile up.
                holder.roomListLayout.removeAllViews()
                if ((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList.isNotEmpty()) {
                    for (itemRoom in 0 until (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList.size) {
                        val view = View.inflate(context as Context, 2131558702, null)
                        val roomLayout = view.findViewById<LinearLayout>(2131362703)
                        // The listener gets the outer position, the room index and a source code:
                        // 3 here, 2 in mode 10 and 1 in mode 3, so one listener class can serve
                        // all three lists.
                        roomLayout.setOnClickListener(ItemClickListener(this, position, itemRoom, 3))
                        val iconImg = view.findViewById<SimpleDraweeView>(2131363166)
                        val cardView = view.findViewById<CardView>(2131361956)
                        val first = view.findViewById<TextView>(2131363549)
                        val img = (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].icon
                        // A non-blank icon shows the image. Otherwise a letter card shows the
                        // first character of groupName, or of groupId when the name is blank, on a
                        // background color derived from that same string.
                        if (img != null && !img.isBlank()) {
                            cardView.visibility = View.GONE
                            iconImg.setImageURI(ChatUtils.normalizeUrl((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].icon))
                            iconImg.visibility = View.VISIBLE
                        } else {
                            iconImg.visibility = View.GONE
                            cardView.visibility = View.VISIBLE
                            if (!(data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName.isBlank()) {
                                // codePointAt plus Character.toChars keeps a surrogate pair
                                // together, so a name starting with an emoji shows the whole emoji
                                // rather than half of it; for example, "Ålands" gives "Å".
                                first.text = String(Character.toChars((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName.codePointAt(0)))
                                first.setBackgroundColor(
                                    Color.parseColor(
                                        ChatUtils.stringToColor(
                                            (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName
                                        )
                                    )
                                )
                            } else {
                                first.text = String(Character.toChars((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupId.codePointAt(0)))
                                first.setBackgroundColor(
                                    Color.parseColor(
                                        ChatUtils.stringToColor(
                                            (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupId
                                        )
                                    )
                                )
                            }
                        }
                        val nameText = view.findViewById<TextView>(2131363605)
                        // The name text is set even when the letter card fell back to groupId, so
                        // a blank group name leaves the label empty beside the id letter.
                        nameText.text = (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName

                        holder.roomListLayout.addView(view)
                    }
                }
            }
            10 -> {
                // Mode 10 binds the same match fields as mode 11 but has no weekday header and
                // passes click code 2 for its rooms.
                holder as MatchItemViewHolder
                holder.timeText.text = ChatUtils.formatTime((data!! as ArrayList<LeagueMatchData>)[position].startTime * 1000)
                holder.nameText.text = (data!! as ArrayList<LeagueMatchData>)[position].competition
                holder.homeTeamText.text = (data!! as ArrayList<LeagueMatchData>)[position].homeTeam.name
                val homeLogo = (data!! as ArrayList<LeagueMatchData>)[position].homeTeam.logo
                holder.homeTeamImage.context.imageLoader.enqueue(
                    ImageRequest.Builder(holder.homeTeamImage.context).data(homeLogo).target(holder.homeTeamImage)
                        .placeholder(2131231189).error(null as Drawable?).transformations(CircleCropTransformation()).build()
                )
                holder.awayTeamText.text = (data!! as ArrayList<LeagueMatchData>)[position].awayTeam.name
                val awayLogo = (data!! as ArrayList<LeagueMatchData>)[position].awayTeam.logo
                holder.awayTeamImage.context.imageLoader.enqueue(
                    ImageRequest.Builder(holder.awayTeamImage.context).data(awayLogo).target(holder.awayTeamImage)
                        .placeholder(2131231189).error(null as Drawable?).transformations(CircleCropTransformation()).build()
                )
                // The nested room views are cleared before rebuilding, for the same recycling
                // reason as in mode 11.
                holder.roomList.removeAllViews()
                if ((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList.isNotEmpty()) {
                    for (itemRoom in 0 until (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList.size) {
                        val view = View.inflate(context as Context, 2131558702, null)
                        val roomLayout = view.findViewById<LinearLayout>(2131362703)
                        roomLayout.setOnClickListener(ItemClickListener(this, position, itemRoom, 2))
                        val iconImg = view.findViewById<SimpleDraweeView>(2131363166)
                        val cardView = view.findViewById<CardView>(2131361956)
                        val first = view.findViewById<TextView>(2131363549)
                        val img = (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].icon
                        if (img != null && !img.isBlank()) {
                            cardView.visibility = View.GONE
                            iconImg.setImageURI(ChatUtils.normalizeUrl((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].icon))
                            iconImg.visibility = View.VISIBLE
                        } else {
                            iconImg.visibility = View.GONE
                            cardView.visibility = View.VISIBLE
                            if (!(data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName.isBlank()) {
                                first.text = String(Character.toChars((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName.codePointAt(0)))
                                first.setBackgroundColor(
                                    Color.parseColor(
                                        ChatUtils.stringToColor(
                                            (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName
                                        )
                                    )
                                )
                            } else {
                                first.text = String(Character.toChars((data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupId.codePointAt(0)))
                                first.setBackgroundColor(
                                    Color.parseColor(
                                        ChatUtils.stringToColor(
                                            (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupId
                                        )
                                    )
                                )
                            }
                        }
                        val nameText = view.findViewById<TextView>(2131363605)
                        nameText.text = (data!! as ArrayList<LeagueMatchData>)[position].marketGroupList[itemRoom].groupName

                        holder.roomList.addView(view)
                    }
                }
            }
            // Recent chats: a row whose peer is the logged-in member is shown with a fixed label
            // and placeholder avatar; other rows show icon or letter, online state and service
            // badge, then the shared preview, badge and pin logic below.
            9 -> {
                holder as ChatViewHolder
                val ctx = context as Context
                // Every "u" in toChatId is removed before comparing with the member id; for
                // example, "u123" becomes "123" and matches member id "123".
                if ((data!! as ArrayList<RecentChatItem>)[position].toChatId.replace("u","") == LoginInfoData.memberId)
                {
                    (data!! as ArrayList<RecentChatItem>)[position].name = ctx.getString(2131952202)
                    holder.nameText.setText(2131952202)
                    holder.container.visibility = View.GONE
                    // placeholder layer of the avatar
                    holder.picture.hierarchy.setPlaceholderImage(holder.picture.resources.getDrawable(2131231446, null))
                    holder.picture.setImageURI("")

                    holder.statusIcon.visibility = View.GONE
                    holder.serviceIcon.visibility = View.GONE
                    holder.online.visibility = View.GONE
                } else {
                    holder.nameText.text = (data!! as ArrayList<RecentChatItem>)[position].name
                    val img = (data!! as ArrayList<RecentChatItem>)[position].icon
                    if (img != null && !img.isBlank()) {
                        holder.container.visibility = View.GONE
                        holder.picture.setImageURI(ChatUtils.normalizeUrl((data!! as ArrayList<RecentChatItem>)[position].icon))
                    } else {
                        // With no icon, a non-blank name gets a letter avatar; a blank name hides
                        // the letter card and falls back to the placeholder avatar image.
                        if (!(data!! as ArrayList<RecentChatItem>)[position].name.isBlank()) {
                            holder.container.visibility = View.VISIBLE
                            // If taking the first character or parsing the derived color throws,
                            // the failure is caught and the letter is cleared instead of crashing
                            // the bind.
                            runCatching {
                                holder.nameFirst.text = String(Character.toChars((data!! as ArrayList<RecentChatItem>)[position].name.codePointAt(0)))
                                holder.nameFirst.setBackgroundColor(Color.parseColor(ChatUtils.stringToColor((data!! as ArrayList<RecentChatItem>)[position].name)))
                            }.onFailure {
                                holder.nameFirst.text = ""
                            }
                        } else {
                            holder.container.visibility = View.GONE
                            holder.picture.hierarchy.setPlaceholderImage(holder.picture.resources.getDrawable(2131231446, null))
                            holder.picture.setImageURI("")
                        }
                    }

                    // Only promoters show the online label, whose text and color switch between
                    // the online and offline variants.
                    if ((data!! as ArrayList<RecentChatItem>)[position].isPromoter) {
                        if ((data!! as ArrayList<RecentChatItem>)[position].isOnline) {
                            holder.online.setText(2131952513)
                            holder.online.setTextColor(ctx.getColor(2131099780))
                        } else {
                            holder.online.setTextColor(ctx.getColor(2131099738))
                            holder.online.setText(2131952511)
                        }
                        holder.online.visibility = View.VISIBLE
                    } else holder.online.visibility = View.GONE

                    if ((data!! as ArrayList<RecentChatItem>)[position].isCustomerService) {
                        holder.serviceIcon.visibility = View.VISIBLE
                    } else holder.serviceIcon.visibility = View.GONE
                }
                // A missing lastChat hides the time and clears the preview. When lastChat is
                // present, the time is made visible and its text comes from lastChatHistory below.
                if ((data!! as ArrayList<RecentChatItem>)[position].lastChat == null) {
                    holder.time.visibility = View.GONE
                    holder.preview.text = ""
                } else {
                    holder.time.visibility = View.VISIBLE
                }

                // The preview is chosen by chatType in an if chain. Media, card and pin messages
                // use an own-message string when the sender result matches the member id, and
                // otherwise a format string filled with the chat name. Call records use fixed
                // strings, three special types use fixed labels, and anything else shows the
                // decrypted text.
                val last = (data!! as ArrayList<RecentChatItem>)[position].lastChatHistory
                if (last != null) {
                    holder.time.text = ChatUtils.formatChatTime(last.sendTimestamp)
                    val chatType = last.chatType
                    if (chatType == EnumChatType.SRV_USER_AUDIO.type) {
                        // ChatHelper.formatLastSenderName with "u" and "" gives the value compared
                        // with LoginInfoData.memberId; a match picks the variant for a message the
                        // user sent.
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951733)
                        else {
                            holder.preview.text = String.format(ctx.getString(2131951727), (data!! as ArrayList<RecentChatItem>)[position].name)
                        }
                    } else if (chatType == EnumChatType.SRV_USER_FILE.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951730)
                        else {
                            holder.preview.text = String.format(ctx.getString(2131951721), (data!! as ArrayList<RecentChatItem>)[position].name)
                        }
                    } else if (chatType == EnumChatType.SRV_USER_IMAGE.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951731)
                        else {
                            holder.preview.text = String.format(ctx.getString(2131951723), (data!! as ArrayList<RecentChatItem>)[position].name)
                        }
                    } else if (chatType == EnumChatType.SRV_USER_VIDEO.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951732)
                        else {
                            holder.preview.text = String.format(ctx.getString(2131951725), (data!! as ArrayList<RecentChatItem>)[position].name)
                        }
                    } else if (chatType == EnumChatType.SRV_CONTACT_CARD.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951729)
                        else {
                            holder.preview.text = String.format(ctx.getString(2131951720), (data!! as ArrayList<RecentChatItem>)[position].name)
                        }
                    } else if (chatType == EnumChatType.SRV_CHAT_PIN.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131952542)
                        else {
                            holder.preview.text = String.format(ctx.getString(2131952536), (data!! as ArrayList<RecentChatItem>)[position].name)
                        }
                    } else if (chatType == EnumChatType.SRV_CALL_NO_RESPONSE_HISTORY.type) {
                        // The three cancelled or unanswered call types share one string for the
                        // incoming side and differ only in the own-side wording.
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951696)
                        else {
                            holder.preview.setText(2131951694)
                        }
                    } else if (chatType == EnumChatType.SRV_CALL_CANCEL_HISTORY.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951693)
                        else {
                            holder.preview.setText(2131951694)
                        }
                    } else if (chatType == EnumChatType.SRV_VIDEO_CANCEL_HISTORY.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951692)
                        else {
                            holder.preview.setText(2131951694)
                        }
                    } else if (chatType == EnumChatType.SRV_CALL_HISTORY.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951691)
                        else {
                            holder.preview.setText(2131951689)
                        }
                    } else if (chatType == EnumChatType.SRV_VIDEO_HISTORY.type) {
                        if (ChatHelper.formatLastSenderName(last, "u", "") == LoginInfoData.memberId) holder.preview.setText(2131951690)
                        else {
                            holder.preview.setText(2131951688)
                        }
                    } else if (chatType == EnumChatType.SRV_USER_GROUP_INVITATION_LINK.type) {
                        // Invitation links, forwards and anti-scam notices show the same label
                        // whoever sent them.
                        holder.preview.setText(2131952344)
                    } else if (chatType == EnumChatType.SRV_USER_MESSAGE_FORWARD.type) {
                        holder.preview.setText(2131952087)
                    } else if (chatType == EnumChatType.SRV_USER_ANTI_SCAM.type) {
                        holder.preview.setText(2131951794)
                    } else {
                        // Any chat type not matched above is treated as text and shown after
                        // ChatAppUtils.decrypt of the stored message.
                        holder.preview.text = ChatAppUtils.decrypt(last.chat.text)
                    }
                }

                // INVISIBLE keeps the badge's space in the layout. The pin icon is hidden entirely
                // while the row is unread; otherwise it is visible for pinned rows and invisible
                // for the rest.
                holder.unreadCount.visibility = if ((data!! as ArrayList<RecentChatItem>)[position].unread) View.VISIBLE else View.INVISIBLE
                if ((data!! as ArrayList<RecentChatItem>)[position].unread) {
                    holder.pinned.visibility = View.GONE
                } else {
                    holder.pinned.visibility = if ((data!! as ArrayList<RecentChatItem>)[position].isPin) View.VISIBLE else View.INVISIBLE
                }
                // Pinned rows get a distinct background drawable; the explicit white reset clears
                // that drawable from a recycled holder.
                if ((data!! as ArrayList<RecentChatItem>)[position].isPin) holder.root.background = ctx.getDrawable(2131231090)
                else holder.root.setBackgroundColor(ctx.getColor(android.R.color.white))

                val setting = (data!! as ArrayList<RecentChatItem>)[position].setting
                if (setting != null) {
                    // The bell shows only when a setting exists and its prompt flag is false; a
                    // row with no setting hides it.
                    holder.bellIcon.visibility = if (setting.prompt) View.GONE else View.VISIBLE
                } else holder.bellIcon.visibility = View.GONE

                if ((data!! as ArrayList<RecentChatItem>)[position].isCertified) holder.certifiedIcon.visibility = View.VISIBLE
                else holder.certifiedIcon.visibility = View.GONE

                if ((data!! as ArrayList<RecentChatItem>)[position].isPromoter) holder.assistantIcon.visibility = View.VISIBLE
                else holder.assistantIcon.visibility = View.GONE
            }
            // getResourceId returns the given default when the array entry at this position holds
            // no resource reference.
            8 -> {
                holder as BackgroundHolder
                holder.background.setBackgroundResource((owner as TypedArray).getResourceId(position, 2131231041))
            }
            // Album grid: the loading overlay is hidden first. Image entries decrypt their stored
            // text into a URL for MessageUtils to load, and video entries are handed to
            // AlbumVideoLoader inside a coroutine on the main dispatcher.
            7 -> {
                holder as AlbumHolder
                holder.loadingLayout.visibility = View.GONE
                val list = data as ArrayList<AlbumItem>
                val chatType = list[position].chatType
                if (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type) {
                    holder.playIcon.visibility = View.GONE
                    val url = ChatAppUtils.decrypt(list[position].text)
                    MessageUtils.loadAlbumImage(holder.imageView, url, holder.progressView, holder.loadingLayout)
                } else if (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) {
                    MainScope().launch { AlbumVideoLoader(holder, this@MultiTypeAdapter, position).load() }
                }
                // load the next page
                if ((position + 1) % 300 == 0) {
                    val activity = owner as ActivityPictureList
                    if (!activity.hasMore && !activity.isFinishing && !activity.loading) {
                        activity.page++
                        activity.loading = true
                        if (activity.isGroup) {
                            activity.mViewModelAlbum.loadGroupAlbum(activity.page, activity.contactId)
                        } else {
                            // The third argument is true only when contactId equals "u0"; group
                            // albums use a separate loader call without it.
                            activity.mViewModelAlbum.loadUserAlbum(activity.page, activity.contactId, activity.contactId == "u0")
                        }
                    }
                }
            }
            // One row per LiveProgramType constant in declaration order. The constant is stored on
            // the holder so it can be read from there on click, and the row matching owner gets
            // the selected card color.
            6 -> {
                val programType = LiveProgramType.values()[position]
                val programHolder = holder as ProgramTypeHolder
                programHolder.programType = programType
                val ctx = data as Context
                programHolder.binding.labelView.text = ctx.getString(programType.typeNameRes)
                programHolder.binding.cardView.setCardBackgroundColor(
                    if ((owner as LiveProgramType?) == programType) ctx.getColor(2131099753)
                    else ctx.getColor(2131099757)
                )
                // Click code 0 routes the tap through ClickDispatcher, which receives this adapter
                // and the holder.
                programHolder.binding.root.setOnClickListener(ClickDispatcher(0, this, holder))
            }
            // Game search results: match time, teams and logos, a status label, a live type label,
            // and a nested streamer list rebuilt on each bind.
            3 -> {
                holder as GameViewHolder
                val list = data as ArrayList<SchedulesList>
                holder.timeText.text = ChatUtils.formatTime(list[position].startTime * 1000)
                holder.nameText.text = list[position].competition
                holder.homeTeamText.text = list[position].homeTeam.name
                holder.homeTeamImage.setImageURI(list[position].homeTeam.logo)
                holder.awayTeamText.text = list[position].awayTeam.name
                holder.awayTeamImage.setImageURI(list[position].awayTeam.logo)
                val liveStatus = list[position].liveStatus
                val ctx = context as Context
                val status = holder.statusText
                // Status 1 gets its own label. Status 0 splits on isReserved into two labels.
                // Other status values clear the label.
                if (liveStatus != 0) {
                    if (liveStatus == 1) {
                        status.setText(2131952147)
                        status.setTextColor(ctx.getColor(2131099779))
                        status.background = ctx.getDrawable(2131231102)
                    } else {
                        status.text = ""
                        status.background = null
                    }
                } else if (list[position].isReserved) {
                    status.setText(2131952265)
                    status.setTextColor(ctx.getColor(2131099737))
                    status.background = ctx.getDrawable(2131231104)
                } else {
                    status.setText(2131952264)
                    status.setTextColor(ctx.getColor(android.R.color.white))
                    status.background = ctx.getDrawable(2131231103)
                }
                val liveTypeText = holder.liveTypeText
                // A blank liveType hides the label. "0", "1" and "3" each set an icon and text.
                // Any other non-blank value, "2" included, shows the label with no icon and empty
                // text.
                if (list[position].liveType.isBlank()) {
                    liveTypeText.visibility = View.GONE
                } else {
                    when (list[position].liveType) {
                        "0" -> {
                            liveTypeText.setCompoundDrawablesWithIntrinsicBounds(2131231371, 0, 0, 0)
                            liveTypeText.setText(2131952261)
                        }
                        "1" -> {
                            liveTypeText.setCompoundDrawablesWithIntrinsicBounds(2131230980, 0, 0, 0)
                            liveTypeText.setText(2131952256)
                        }
                        "3" -> {
                            liveTypeText.setCompoundDrawablesWithIntrinsicBounds(2131231273, 0, 0, 0)
                            liveTypeText.setText(2131952259)
                        }
                        else -> {
                            liveTypeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            liveTypeText.text = ""
                        }
                    }
                    liveTypeText.visibility = View.VISIBLE
                }
                // Streamer views are cleared and rebuilt only when the list is non-empty; an empty
                // list just hides the layout, so its stale children are not visible.
                if (list[position].liveList.isEmpty()) {
                    holder.streamerLayout.visibility = View.GONE
                } else {
                    holder.streamerList.removeAllViews()
                    for (index in 0 until list[position].liveList.size) {
                        val view = View.inflate(ctx, 2131558702, null)
                        view.findViewById<LinearLayout>(2131362703)
                            .setOnClickListener(ItemClickListener(this, position, index, 1))
                        view.findViewById<SimpleDraweeView>(2131363166)
                            .setImageURI(list[position].liveList[index].avatar)
                        view.findViewById<TextView>(2131363605).text = list[position].liveList[index].nickname
                        holder.streamerList.addView(view)
                    }
                    holder.streamerLayout.visibility = View.VISIBLE
                }
                // load the next page
                if ((position + 1) % 10 == 0) {
                    val fragment = owner as SearchGameDialogFragment
                    val binding = fragment.binding
                    fragment.loadGames(binding.queryEdit.text.toString().trim())
                }
            }
            0 -> {
                holder as ContactViewHolder
                // Every ".0" in the contact id is removed before the self check; for example,
                // "123.0" becomes "123".
                val id: String = (data!! as ArrayList<ContactItem>)[position].contactId.replace(".0", "")
                // The logged-in member's own entry gets the placeholder avatar and a fixed label,
                // and the label is written back into the item's name, as in mode 9.
                if (AppUtils.isSameMemberId(LoginInfoData, "u", "", id)
                ) {
                    holder.cardView.visibility = View.GONE
                    val profilePicture: SimpleDraweeView = holder.avatar
                    profilePicture.setVisibility(View.VISIBLE)
                    profilePicture.setImageURI("")
                    // placeholder layer of the avatar
                    profilePicture.hierarchy.setPlaceholderImage(profilePicture.resources.getDrawable(2131231446, null))
                    (data!! as ArrayList<ContactItem>)[position].name = (owner as ForwardContactsFragment).requireContext().getString(2131952202)
                    holder.contactName.setText(2131952202)
                } else {
                    val img = (data!! as ArrayList<ContactItem>)[position].icon
                    // A non-blank icon shows the avatar image. Otherwise the letter card shows the
                    // first character of the name, or nothing for an empty name, on a background
                    // color derived from the name.
                    if (img != null && !img.isBlank()) {
                        holder.cardView.visibility = View.GONE
                        holder.avatar.visibility = View.VISIBLE
                        holder.avatar.setImageURI(ChatUtils.normalizeUrl((data!! as ArrayList<ContactItem>)[position].icon))
                    } else {
                        holder.cardView.visibility = View.VISIBLE
                        holder.avatar.visibility = View.GONE
                        val contactName = (data!! as ArrayList<ContactItem>)[position].name
                        holder.nameFirst.text = if (contactName.isEmpty()) "" else String(Character.toChars(contactName.codePointAt(0)))
                        holder.nameFirst.setBackgroundColor(
                            Color.parseColor(
                                ChatUtils.stringToColor(
                                    (data!! as ArrayList<ContactItem>)[position].name
                                )
                            )
                        )
                    }
                    holder.contactName.text = (data!! as ArrayList<ContactItem>)[position].name
                }
                // The checkbox mirrors the item's selected flag on each bind, so a recycled holder
                // never keeps another contact's check.
                holder.selectBox.isChecked = (data!! as ArrayList<ContactItem>)[position].selected
                // At every 150th position (149, 299, ...), the fragment is asked to search again
                // with an empty query, with no guard in this adapter.
                if ((position + 1) % 150 == 0) {
                    (owner as ForwardContactsFragment).searchContacts("")
                }
            }
            // Video participants: position 0 is treated as the local user and gets the camera
            // preview; other positions play their remote stream. With the camera off, the video
            // view is hidden, and the avatar, default face or anonymous face is chosen by who is
            // viewing.
            1 -> {
                holder as ParticipantViewHolder
                val context : ActivityZegoGroup = context as ActivityZegoGroup
                if ((data!! as ArrayList<GroupVideoUser>)[position].mIsCameraMute) {
                    holder.videoView.visibility = View.GONE
                    val defaultFaceView = holder.defaultFaceView
                    val anonymousView = holder.anonyFaceView
                    val avatarView: SimpleDraweeView = holder.avatarView
                    if (position == 0) {
                        val img = (data!! as ArrayList<GroupVideoUser>)[position].icon
                        if (img.length > 0) {
                            anonymousView.visibility = View.GONE
                            defaultFaceView.visibility = View.GONE
                            avatarView.setImageURI(ChatUtils.normalizeUrl((data!! as ArrayList<GroupVideoUser>)[position].icon))
                            avatarView.visibility = View.VISIBLE
                        } else {
                            avatarView.setImageURI("")
                            avatarView.visibility = View.GONE
                            anonymousView.visibility = View.GONE
                            defaultFaceView.visibility = View.VISIBLE
                        }
                    } else {
                        // For other participants, the photo or default face is shown only when the
                        // activity's canManageMembers is true; otherwise the anonymous face hides
                        // who they are.
                        if (context.canManageMembers()) {
                            val img = (data!! as ArrayList<GroupVideoUser>)[position].icon
                            if (img.isNotEmpty()) {
                                anonymousView.visibility = View.GONE
                                avatarView.setImageURI(ChatUtils.normalizeUrl((data!! as ArrayList<GroupVideoUser>)[position].icon))
                                avatarView.visibility = View.VISIBLE
                                defaultFaceView.visibility = View.GONE
                            } else {
                                avatarView.setImageURI("")
                                avatarView.visibility = View.GONE
                                anonymousView.visibility = View.GONE
                                defaultFaceView.visibility = View.VISIBLE
                            }
                        } else {
                            avatarView.visibility = View.GONE
                            defaultFaceView.visibility = View.GONE
                            anonymousView.visibility = View.VISIBLE
                        }
                    }
                } else holder.videoView.visibility = View.VISIBLE
                if (position == 0) {
                    val previewView = ZegoCanvas(holder.videoView)
                    previewView.viewMode = ZegoViewMode.ASPECT_FILL
                    (owner as ZegoExpressEngine?)?.startPreview(previewView)

                    // On the local row, the kick icon shows the viewer's own role: one image for
                    // admin, another for manager, and hidden otherwise.
                    if (context.mMemberItem.isAdmin) {
                        holder.kickView.setImageResource(2131231431)
                        holder.kickView.visibility = View.VISIBLE
                    } else if (context.mMemberItem.isManager) {
                        holder.kickView.setImageResource(2131231565)
                        holder.kickView.visibility = View.VISIBLE
                    } else holder.kickView.visibility = View.GONE
                    if (ProfileMyData.isCustomerService) {
                        holder.serviceView.visibility = View.VISIBLE
                    } else holder.serviceView.visibility = View.GONE
                } else {
                    if ((data!! as ArrayList<GroupVideoUser>)[position].mIsCustomerService) {
                        holder.serviceView.visibility = View.VISIBLE
                    } else holder.serviceView.visibility = View.GONE
                    // && binds tighter than ||, so this reads: admin, or manager with non-null
                    // authority where either the member authority or the group authority allows
                    // startGroupCall. When true, an admin viewer sees one icon on every row, and
                    // others see an icon by the target's role.
                    if (context.mMemberItem.isAdmin || context.mMemberItem.isManager
                        && context.mMemberItem.authority != null &&
                        (context.mMemberItem.authority!!.startGroupCall
                                || context.mModelGroupAuth.startGroupCall)
                    ) {
                        holder.kickView.visibility = View.VISIBLE
                        if (context.mMemberItem.isAdmin)
                            holder.kickView.setImageResource(2131231448)
                        else if ((data!! as ArrayList<GroupVideoUser>)[position].mIsAdmin) {
                            holder.kickView.setImageResource(2131231431)
                        } else if ((data!! as ArrayList<GroupVideoUser>)[position].mIsManager) {
                            holder.kickView.setImageResource(2131231565)
                        } else {
                            holder.kickView.setImageResource(2131231448)
                        }
                    } else if ((data!! as ArrayList<GroupVideoUser>)[position].mIsAdmin) {
                        holder.kickView.setImageResource(2131231431)
                        holder.kickView.visibility = View.VISIBLE
                    } else if ((data!! as ArrayList<GroupVideoUser>)[position].mIsManager) {
                        holder.kickView.setImageResource(2131231565)
                        holder.kickView.visibility = View.VISIBLE
                    } else holder.kickView.visibility = View.GONE

                    val videoView = holder.videoView
                    val streamId = (data!! as ArrayList<GroupVideoUser>)[position].streamId
                    // Remote playback starts only for a non-empty streamId, and the id is logged
                    // at error level each time a stream starts.
                    if (streamId.length > 0) {
                        val previewView = ZegoCanvas(videoView)
                        previewView.viewMode = ZegoViewMode.ASPECT_FILL
                        (owner as ZegoExpressEngine?)?.startPlayingStream(
                            (data!! as ArrayList<GroupVideoUser>)[position].streamId, previewView
                        )
                        Log.e("[position].streamId", (data!! as ArrayList<GroupVideoUser>)[position].streamId)
                    }
                }
                // Name and mic icon are set for every position, local row included, with one image
                // for muted and another for live.
                holder.nameView.setText((data!! as ArrayList<GroupVideoUser>)[position].name)
                if ((data!! as ArrayList<GroupVideoUser>)[position].mIsMicMute) {
                    holder.micView.setImageResource(2131231454)
                } else holder.micView.setImageResource(2131231455)
            }
            else -> {
                // Stream rows in the group-stream mode: the title is split at each single
                // whitespace character, the first piece goes to the subtitle and the second to the
                // name, and the thumbnail is shown through a Fresco controller.
                holder as StreamViewHolder
                // getItemCount already returns 0 for an empty list, so this guard only matters
                // when the list shrinks without the adapter being notified.
                if ((context as List<LiveDataItem>).isNotEmpty()) {
                    val rawTitle: CharSequence = (context as List<LiveDataItem>)[position].title
                    val regex = "\\s"
                    val nativePattern: Pattern = Pattern.compile(regex)
                    val input: CharSequence = rawTitle
                    val matcher: Matcher = nativePattern.matcher(input)
                    val title: List<String>
                    // This split keeps empty pieces, unlike Kotlin's default behavior for trailing
                    // ones. "Match Host" gives ["Match", "Host"]; "A  B" gives ["A", "", "B"], so
                    // the name is cleared. A title with no whitespace gives a single piece and an
                    // empty name.
                    if (!matcher.find()) {
                        title = java.util.Collections.singletonList(input.toString())
                    } else {
                        val result = ArrayList<String>(10)
                        var matchStart = 0
                        do {
                            result.add(input.subSequence(matchStart, matcher.start()).toString())
                            matchStart = matcher.end()
                        } while (matcher.find())
                        result.add(input.subSequence(matchStart, input.length).toString())
                        title = result
                    }

                    if (title.isNotEmpty()) {
                        holder.subtitle.text = title[0]
                        if (title.size > 1) {
                            holder.name.text = title[1]
                        } else {
                            holder.name.text = ""
                        }
                    } else {
                        holder.subtitle.text = ""
                        holder.name.text = ""
                    }
                    // A new controller is built on each bind, with animation autoplay on so
                    // animated thumbnails play once loaded.
                    val request = Fresco.newDraweeControllerBuilder()
                    request.setUri((context as List<LiveDataItem>)[position].thumb)
                    request.setAutoPlayAnimations(true)
                    val controller = request.build()
                    holder.picture.controller = controller
                    val selected = (context as List<LiveDataItem>)[position].isSelected
                    // The root's selected state follows the item, so any selector drawable on it
                    // shows the chosen stream.
                    holder.root.isSelected = selected
                }
            }
        }
    }

    /**
     * Every mode passes through to the default attach handling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when(type){
            else -> super.onViewAttachedToWindow(holder)
        }
    }

    /**
     * Every mode passes through to the default detach handling; streams started in mode 1 are not
     * stopped here.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when(type){
            else -> super.onViewDetachedFromWindow(holder)
        }
    }
}

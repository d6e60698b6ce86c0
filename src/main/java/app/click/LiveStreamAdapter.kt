/*
 * Builds the live stream screen as one RecyclerView list of mixed rows. Callers assign the four
 * section lists, then call rebuildItems to flatten them into items. getItemViewType picks a row
 * type from each entry, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it. The streamer and banner sections each stay a whole List inside a single row and are
 * handed to nested adapters on bind. Click handling is delegated to listener objects that hold
 * this adapter for its context and shared smooth scroller.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.task.ClickHandler
import app.chatmessage.ChatMessageHelper
import app.databinding.BannerBindingBase
import app.databinding.ConstraintBase
import app.databinding.ContainerBinding
import app.databinding.ItemUserCardBinding
import app.databinding.TabContainerBinding
import app.lambdas.DispatchLambda
import app.util.TaskDispatcher
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.LiveStreamEmpty
import com.py.hichat.models.LiveStreamItem
import com.py.hichat.models.LiveStreamMore
import com.py.hichat.models.LiveStreamerDetail
import com.youth.banner.indicator.CircleIndicator
import feedback.MultiTypeListAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.common.util.UriUtil
import com.google.android.material.divider.MaterialDividerItemDecoration

class LiveStreamAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
   /**
    * Flattened rows: each entry is a whole section List, a single item, or a LiveStreamEmpty or
    * LiveStreamMore marker.
    */
   val items = ArrayList<Any>()
   /**
    * Assigning these four lists changes nothing on screen until rebuildItems runs.
    */
   var moreItems: List<Any> = emptyList()
   var liveItems: List<Any> = emptyList()
   var streamerSection: List<Any> = emptyList()
   var bannerSection: List<Any> = emptyList()
   /**
    * Built on first arrow click and shared by both arrows, which cast it to SlowSmoothScroller;
    * NONE mode does no locking, so only one thread may read it.
    */
   val smoothScroller = lazy(LazyThreadSafetyMode.NONE, DispatchLambda(17, this))
   
   /**
    * Example: 3 streamers, no banners, 2 live items and 4 more items give 1 + 2 + 1 + 4 = 8 rows;
    * empty sections get no row.
    */
   fun rebuildItems() {
      items.clear()
      if (!this.streamerSection.isEmpty()) {
         items.add(this.streamerSection)
      }
      if (!this.bannerSection.isEmpty()) {
         items.add(this.bannerSection)
      }
      if (this.liveItems.isEmpty()) {
         items.add(LiveStreamEmpty.INSTANCE)
      } else {
         items.addAll(this.liveItems)
      }
      // The header row is added even when moreItems is empty.
      this.items.add(LiveStreamMore.INSTANCE)
      items.addAll(this.moreItems)
      // Every row is rebound, since no per-row change is reported.
      notifyDataSetChanged()
   }
   
   override fun getItemCount(): Int {
      return items.size
   }
   
   /**
    * Types: 1 strip, 2 card, 3 header, 4 banner, 5 empty. A List row is typed by the class of
    * firstOrNull's result. Non-list rows of unknown class fall to 1.
    */
   override fun getItemViewType(position: Int): Int {
      val item = items.get(position)
      return if (item is List<*>) {
         // rebuildItems adds no empty section lists, so only the first element decides; a list of
         // any other objects gets type 3 and binds as a MoreHolder.
         val list = (items.get(position) as List<*>).firstOrNull()
         if (list is LiveStreamBanner) {
            4
         } else if (list is LiveStreamerDetail) {
            1
         } else {
            3
         }
      } else if (item is LiveStreamItem) {
         2
      } else if (item is LiveStreamMore) {
         3
      } else if (item is LiveStreamEmpty) {
         5
      } else {
         1
      }
   }
   
   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      if (holder is StreamerListHolder) {
         // Each element is cast, so any element that is not a LiveStreamerDetail throws
         // ClassCastException.
         val source = this.items.get(position) as List<*>
         val list = ArrayList<Any>()
         for (i in source) {
            list.add(i as LiveStreamerDetail)
         }
         // A new nested adapter replaces the previous one on every bind.
         holder.binding.listView.adapter = MultiTypeListAdapter(context, list)
         
      } else if (holder is LiveStreamItemHolder) {
         val item = items.get(position) as LiveStreamItem
         
         holder.binding.run {
            // The card click uses action 0 and the avatar action 1; liveListType 2 later replaces
            // the avatar listener.
            root.setOnClickListener(LiveStreamItemClickListener(adapter= this@LiveStreamAdapter, item=item, action=0))
            val simpleDraweeView = holder.binding.avatarImage
            simpleDraweeView.setImageURI(android.net.Uri.parse(item.avatar))
            simpleDraweeView.setOnClickListener(LiveStreamItemClickListener(adapter= this@LiveStreamAdapter, item=item,action=1))
            // The title goes into timeText; streamerName carries the nickname and is hidden when
            // it is null or blank.
            timeText.text=item.title
            val liveBadgeText = streamerName
            liveBadgeText.visibility = if (!item.userNickname.isNullOrBlank()) View.VISIBLE else View.GONE
            liveBadgeText.text=item.userNickname
            thumbImage.setImageURI(item.thumb)
   
            // Only tradeStatus 1 shows contentLayout; any other value hides it.
            if (item.tradeStatus == 1) {
               contentLayout.visibility = View.VISIBLE
            } else {
               contentLayout.visibility = View.GONE
            }
            val liveListType = item.liveListType
            val liveStreamingAnimation = hotIcon
            val recordIndicator = recordTag
            val liveStreamingTag = liveStreamingTag
            val startTimeText: TextView = estimateTime
            val viewersCount: TextView = audienceCount
            // Each branch sets all five indicator views, so a recycled card never keeps the
            // previous item's badges. Type 2 shows the record tag, type 3 the live tag, any other
            // value the start time.
            if (liveListType != 2) {
               if (liveListType != 3) {
                  startTimeText.visibility = View.VISIBLE
                  // startTime is in seconds and is multiplied by 1000 for Date; the pattern shows
                  // month, day, hour and minute in the default locale, without a year.
                  val startTime = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(item.startTime * 1000))
                  startTimeText.text=startTime
                  liveStreamingTag.visibility = View.GONE
                  recordIndicator.visibility = View.GONE
                  viewersCount.visibility = View.GONE
                  liveStreamingAnimation.visibility = View.GONE
               } else {
                  startTimeText.visibility = View.GONE
                  liveStreamingTag.visibility = View.VISIBLE
                  // A new controller that autoplays an animated resource is built on each bind and
                  // set on photoImage.
                  val draweeController = Fresco.newDraweeControllerBuilder().apply {
                     setUri(UriUtil.getUriForResourceId(2131231656))
                     setAutoPlayAnimations(true)
                  }.build()
                  photoImage.setController(draweeController)
                  recordIndicator.visibility = View.GONE
                  viewersCount.visibility = View.VISIBLE
                  viewersCount.text=item.heat.toString()
                  liveStreamingAnimation.visibility = View.VISIBLE
               }
            } else {
               startTimeText.visibility = View.GONE
               liveStreamingTag.visibility = View.GONE
               recordIndicator.visibility = View.VISIBLE
               viewersCount.visibility = View.VISIBLE
               viewersCount.text=item.heat.toString()
               liveStreamingAnimation.visibility = View.VISIBLE
               // Overrides the action 1 listener set above, so the avatar opens the video instead
               // of the streamer home.
               simpleDraweeView.setOnClickListener(LiveStreamItemClickListener(adapter= this@LiveStreamAdapter, item=item, action=2))
            }
         }
      } else if (holder is BannerHolder) {
         // The typed copy picks LiveBannerAdapter's List constructor, giving mode 0 and
         // BannerImageHolder pages; a non-LiveStreamBanner element throws here.
         val list = ArrayList<LiveStreamBanner>()
         for (element in this.items[position] as List<*>) {
            list.add(element as LiveStreamBanner)
         }
         // A new LiveBannerAdapter and indicator are set on every bind; the radius reuses the page
         // corner dimension and the gallery spacing the streamer divider's inset.
         holder.binding.mBanner
            .addBannerLifecycleObserver(holder.binding.lifecycleOwner)
            .setAdapter(LiveBannerAdapter(list))
            .setBannerRound2(holder.binding.root.context.resources.getDimensionPixelSize(2131165369).toFloat())
            .setBannerGalleryEffect(0, holder.binding.root.context.resources.getDimensionPixelSize(2131165434), 1.0F)
            .setIndicator(CircleIndicator(this.context))
            .setOnBannerListener(TaskDispatcher(10, this@LiveStreamAdapter))
      } else if (holder is MoreHolder) {
         holder.binding.root.setOnClickListener(ClickHandler(1, this))
      } else if (holder is EmptyViewHolder) {
         // Forced visible because this row exists only when liveItems is empty.
         holder.binding.emptyView.visibility = View.VISIBLE
      }
   }
   
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return if (viewType != 1) {
         if (viewType != 2) {
            if (viewType != 3) {
               if (viewType != 4) {
                  if (viewType != 5) {
                     // A type outside 1 to 5 also gets a StreamerListHolder here, but without the
                     // layout manager, divider and arrow listeners that only type 1 sets up.
                     val streamerBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), 2131558723, parent, false) as TabContainerBinding
                     StreamerListHolder(streamerBinding)
                  } else {
                     val emptyBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), 2131558780, parent, false) as ConstraintBase
                     EmptyViewHolder(emptyBinding)
                  }
               } else {
                  val bannerBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), 2131558698, parent, false) as BannerBindingBase
                  BannerHolder(bannerBinding)
               }
            } else {
               val moreBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), 2131558707, parent, false) as ContainerBinding
               MoreHolder(moreBinding)
            }
         } else {
            val liveBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), 2131558724, parent, false) as ItemUserCardBinding
            LiveStreamItemHolder(liveBinding)
         }
      } else {
         val streamerListBinding: TabContainerBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(this.context), 2131558723, parent, false) as TabContainerBinding
         // Both arrow listeners receive this manager and read its visible positions to pick a
         // scroll target.
         val streamerListLayoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
         streamerListBinding.listView.layoutManager = streamerListLayoutManager
         // The start inset comes from a dimension resource, the end inset is 0, and colour 0 is
         // fully transparent, so the divider draws nothing visible.
         MaterialDividerItemDecoration(this.context, 0).apply {
            dividerInsetStart = this@LiveStreamAdapter.context.resources.getDimensionPixelSize(2131165434)
            dividerInsetEnd = 0
            dividerColor = 0
         }.let {
            streamerListBinding.listView.addItemDecoration(it)
         }
         streamerListBinding.leftContainer.setOnClickListener(ScrollArrowClickListener(streamerListLayoutManager, this, 0))
         streamerListBinding.rightContainer.setOnClickListener(ScrollArrowClickListener(streamerListLayoutManager, this, 1))
         StreamerListHolder(streamerListBinding)
      }
   }
}

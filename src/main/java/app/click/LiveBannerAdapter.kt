/*
 * Feeds pages to a banner view from a list of either live stream banners or stuff list entries.
 * The constructor chosen at compile time fixes mode. onCreateHolder and onBindView both branch on
 * that same value, so the holder created always matches the casts made while binding.
 */
package app.click

import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.chat.history.ImageViewHolder
import app.util5.MediaHelperHolder
import com.py.hichat.models.LiveStreamBanner
import com.py.hichat.models.StuffList
import com.youth.banner.adapter.BannerAdapter
import org.json.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Banner adapter; [mode] 0 shows live stream banners, any other value shows stuff list images.
 */
class LiveBannerAdapter : BannerAdapter<Any, RecyclerView.ViewHolder> {
   /**
    * Set only by the constructors: a List<Any> argument gives 0 and one statically typed
    * ArrayList<Any> gives 1. Overloads are resolved by static type, so an ArrayList held in a List
    * variable, or an ArrayList<LiveStreamBanner>, still yields 0.
    */
   val mode: Int
   
   constructor(datas: List<Any>) : super(datas) {
      mode = 0
   }
   
   constructor(data: ArrayList<Any>) : super(data) {
      mode = 1
   }
   
   override fun onBindView(holder: RecyclerView.ViewHolder, data: Any, position: Int, size: Int) {
      if (mode == 0) {
         val bannerHolder = holder as BannerImageHolder
         val bean = data as LiveStreamBanner
         // The corner radius uses the same dimension resource that LiveStreamAdapter passes to
         // setBannerRound2, so page and banner corners match.
         Glide.with(bannerHolder.itemView).load(bean.img).apply(
            RequestOptions().transform(RoundedCorners(bannerHolder.itemView.context.resources.getDimensionPixelSize(2131165369)))).into(bannerHolder.imageView)
      } else {
         val imageHolder = holder as ImageViewHolder
         val stuffList = data as StuffList
         if (!stuffList.data.isNullOrBlank()) {
            // Malformed JSON, a missing bgColor key or an unparseable colour all throw. The
            // throwable becomes a failed Result and the image below still loads.
            try {
               // The background is changed only when bgColor is non-blank; a null or blank data
               // string skips parsing entirely.
               val bgColor = JSONObject(stuffList.data).getString("bgColor")
               if (!bgColor.isNullOrBlank()) {
                  imageHolder.itemView.setBackgroundColor(Color.parseColor(bgColor))
               }
            } catch (th: Throwable) {
               Result.failure<Unit>(th)
            }
         }
         // The image loads whether or not the colour step ran or failed; only the background
         // depends on data.
         Glide.with(imageHolder.itemView).load(MediaHelperHolder.helper.normalizeUrl(stuffList.locationH5)).into(imageHolder.imageView)
      }
   }
   
   override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      if (mode == 0) {
         val imageView = ImageView(parent.context)
         // Both sizes are -1, MATCH_PARENT, so each page fills the banner; mode 0 crops with
         // CENTER_CROP, while the other mode fits the whole image with FIT_CENTER.
         imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
         imageView.scaleType = ImageView.ScaleType.CENTER_CROP
         return BannerImageHolder(imageView)
      }
      val fitImageView = ImageView(parent.context)
      fitImageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
      fitImageView.scaleType = ImageView.ScaleType.FIT_CENTER
      return ImageViewHolder(fitImageView)
   }
}

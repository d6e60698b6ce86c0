/*
 * Shows an album grid of chat images and videos inside ActivityPictureList; the constructor's
 * context must be that activity, or the cast throws at construction. Image rows decrypt the item's
 * text into a link and load it with Glide. Video rows first check on the IO dispatcher whether the
 * decrypted file still exists, then show the duration and the first-screen frame, or switch to the
 * failure view. Glide's listener toggles between the success and failure views, and tapping a
 * picture opens the viewer through toShowPicture with the activity's contact fields. Every video
 * check runs in one MainScope whose children are cancelled when the adapter is detached.
 */
package com.py.hichat.pictures.adapters

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.py.hichat.chat.adapters.toShowPicture
import com.py.hichat.models.AlbumItem
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.util.UtilAES
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.enum_.EnumChatType
import com.qy.hailiao.R
import com.skydoves.transformationlayout.TransformationLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureListRecyclerViewAdapter(internal val context: Context) :
    RecyclerView.Adapter<PictureListRecyclerViewAdapter.ItemViewHolder>() {
    internal var mList: List<AlbumItem> = listOf()
    var activity: ActivityPictureList = context as ActivityPictureList
    /**
     * Main-dispatcher scope, so each check's result updates views on the main thread.
     */
    private val scope = MainScope()

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val transformationLayout = itemView.findViewById<TransformationLayout>(R.id.transformationLayout)
        val rlSuccess = itemView.findViewById<RelativeLayout>(R.id.rlSuccess)
        val imgPic = itemView.findViewById<ImageView>(R.id.imgPic)
        val rlVideoMsg = itemView.findViewById<RelativeLayout>(R.id.rlVideoMsg)
        val tvVideoTime = itemView.findViewById<TextView>(R.id.tvVideoTime)
        val llFailure = itemView.findViewById<LinearLayout>(R.id.llFailure)
        // The check started by this holder's last bind, kept so that a rebind can cancel it before
        // its result lands on a view now showing another item.
        var videoJob: Job? = null

        init {
            // The failure view offers no retry and only shows the expired-link message.
            llFailure.setOnClickListener {
                activity.showMsg(context.getString(R.string.file_link_expired))
            }

            imgPic.setOnClickListener {
                val pos = bindingAdapterPosition
                // NO_POSITION occurs while the holder is unbound or its item is being removed, and
                // indexing mList with -1 would throw.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.e("imgPic",  UtilAES.decrypt( mList[pos].text))
                // Contact id, display name and group flag come from the hosting activity, and the
                // historyId and position identify the tapped item.
                activity.toShowPicture(activity.mContactId,
                    mList[pos].historyId, transformationLayout,pos,activity.mDisplayName,activity.mIsGroup)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Holders are recycled, so state left by a previous item is cleared first: the failure
        // view is hidden and any pending video check is stopped.
        holder.llFailure.visibility= View.GONE
        holder.videoJob?.cancel()
        val type = mList[position].chatType
        // Only the two image types and the two video types fill the row; any other chatType gets
        // only the reset above.
        if (type == EnumChatType.SRV_USER_IMAGE.type || type == EnumChatType.SRV_GROUP_IMAGE.type) {
            holder.rlVideoMsg.visibility = View.GONE
            loadImage(context,UtilAES.decrypt(mList[position].text),holder.imgPic,holder.rlSuccess,holder.llFailure)
        } else if (type == EnumChatType.SRV_USER_VIDEO.type || type == EnumChatType.SRV_GROUP_VIDEO.type) {
            // The item is captured before launching, so the coroutine keeps using it even if mList
            // is replaced before it resumes.
            val item = mList[position]
            holder.videoJob = scope.launch {
                // Check on the IO dispatcher whether the video file still exists
                val fileExists = withContext(Dispatchers.IO) {
                    UtilTools.isFileExists(UtilTools.replaceHost(UtilAES.decrypt(item.text)))
                }
                if (fileExists){
                    holder.rlVideoMsg.visibility = View.VISIBLE
                    // formatElapsedTime gives MM:SS below an hour, for example 75 seconds becomes
                    // 01:15.
                    holder.tvVideoTime.text = DateUtils.formatElapsedTime(item.videoSeconds)
                    // For videos, the thumbnail comes from firstScreen rather than from the
                    // decrypted text link.
                    loadImage(context,item.firstScreen,holder.imgPic,holder.rlSuccess,holder.llFailure)
                }else{
                    holder.rlSuccess.visibility= View.GONE
                    holder.llFailure.visibility= View.VISIBLE
                }
            }

        }

    }

    /**
     * Returning false from both callbacks leaves Glide to set the resource or error on imageView
     * itself, while the callbacks only switch between successView and failView.
     */
    internal fun loadImage(context: Context, link:String,imageView: ImageView,successView: View,failView: View){
        // Glide.with on a destroyed activity throws, so no load is started once the activity is
        // finishing or destroyed.
        if (isValidContextForGlide(context)) {
            Glide.with(context)
                .load(UtilTools.replaceHost(link))
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        successView.visibility= View.GONE
                        failView.visibility= View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        successView.visibility= View.VISIBLE
                        failView.visibility= View.GONE
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
        }

    }
    /**
     * A null context fails the check, while a context that is not an Activity always passes.
     */
    private fun isValidContextForGlide(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return false
            }
        }
        return true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels pending file checks so that none updates views after the RecyclerView releases
        // the adapter; cancelChildren leaves the scope itself active for a later attach.
        scope.coroutineContext.cancelChildren()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setList(list: ArrayList<AlbumItem>) {
        // The list is held by reference, and every row is rebound after the swap.
        mList = list
        notifyDataSetChanged()
    }

}

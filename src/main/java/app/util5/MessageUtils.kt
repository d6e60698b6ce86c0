/*
 * Loads chat album pictures with Glide and swaps a success view and a failure view by the
 * request's outcome. Each result sets both views, so whichever was shown before is hidden.
 */
package app.util5

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Picture loading for the chat album grid. */
object MessageUtils {

    /**
     * Loads link (with ChatUtils.normalizeUrl applied) into imageView. successView shows once the
     * picture is there, failView when it cannot be loaded.
     */
    fun loadAlbumImage(imageView: ImageView, link: String, successView: View, failView: View) {
        // Glide.with(imageView) ties the request to the lifecycle of the view's host.
        // DiskCacheStrategy.ALL keeps both the fetched and the resized data on disk.
        Glide.with(imageView)
            .load(ChatUtils.normalizeUrl(link))
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    successView.visibility = View.GONE
                    failView.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its usual failure handling on the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    successView.visibility = View.VISIBLE
                    failView.visibility = View.GONE
                    // Returning false lets Glide still put the drawable into imageView.
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)
    }
}

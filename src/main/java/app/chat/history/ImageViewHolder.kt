/*
 * A RecyclerView view holder whose entire row view is a single ImageView.
 */
package app.chat.history

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

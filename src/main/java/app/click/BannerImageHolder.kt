/*
 * Wraps a bare ImageView as one banner page in mode 0.
 */
package app.click

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BannerImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

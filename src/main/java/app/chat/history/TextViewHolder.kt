/*
 * RecyclerView holder whose whole item view is a single TextView.
 */
package app.chat.history

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused", "GrazieInspection")
class TextViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

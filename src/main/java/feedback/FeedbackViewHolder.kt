/*
 * Looks up a list row's six text views once at construction so binding code can fill them
 * directly. Taps on the row's root layout go to a ClickDispatcher that receives this holder and
 * the adapter.
 */
package feedback

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.forward.ClickDispatcher
import com.py.hichat.R

class FeedbackViewHolder(
    adapter: MultiTypeListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val appNameView: TextView = itemView.findViewById(R.id.tvAppName)
    val typeView: TextView = itemView.findViewById(R.id.tvType)
    val contentView: TextView = itemView.findViewById(R.id.tvContent)
    val timeView: TextView = itemView.findViewById(R.id.tvTime)
    val statusView: TextView = itemView.findViewById(R.id.tvStatus)
    val unreadView: TextView = itemView.findViewById(R.id.tvUnRead)

    init {
        val rootView = itemView.findViewById<LinearLayout>(R.id.llRoot)
        // Only the llRoot layout gets the listener, so taps on the rest of itemView are not
        // handled here.
        val onClickListener = ClickDispatcher(27, this, adapter)
        rootView.setOnClickListener(onClickListener)
    }
}

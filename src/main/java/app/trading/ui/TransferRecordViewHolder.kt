/*
 * Holds one transfer record row's text views, each looked up once when the holder is built, so
 * binding code avoids repeated findViewById calls. walletRecordChangeAmount is another name for
 * valueText, not a separate view.
 */
package app.trading.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.R

class TransferRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.titleText)
    val subtitleText: TextView = itemView.findViewById(R.id.subtitleText)
    val valueText: TextView = itemView.findViewById(R.id.valueText)
    /** The record's change amount, shown in valueText. */
    val walletRecordChangeAmount: TextView get() = valueText
    val labelText: TextView = itemView.findViewById(R.id.labelText)
    val dateText: TextView = itemView.findViewById(R.id.dateText)
}

/*
 * Shows deposit records in a RecyclerView, one base constraint row per record, with its symbol,
 * signed amount and creation time. The adapter works on the list it was given, in place, and
 * exposes that same list through items.
 */
package app.chat.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.R
import com.py.hichat.models.DataExchangesDeposit
import app.databinding.ConstraintItemBaseBinding
import java.util.Locale

class DepositAdapter(private val mList: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ConstraintItemBaseBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.constraint_item_base,
            parent,
            false
        )
        return DepositViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume that every entry is a DataExchangesDeposit and every holder is a
        // DepositViewHolder, so any other entry throws ClassCastException.
        val holderData = holder as DepositViewHolder
        val item = mList[position] as DataExchangesDeposit

        holderData.binding.textFirst.text = item.symbol
        val amount = item.amount
        // Puts a plus sign before the amount and the localized text after it: an amount of 25
        // gives "+25 " followed by that string's text.
        holderData.binding.textSecond.text = String.format(
            Locale.getDefault(),
            "+%s " + holderData.binding.root.context.getString(R.string.a10024),
            amount
        )

        // The amount is always drawn in the user_online colour.
        val colorAccent = holderData.binding.root.context.getColor(R.color.user_online)
        holderData.binding.textSecond.setTextColor(colorAccent)

        holderData.binding.textThird.text = item.createdAt
    }

    /** The rows; the spot list's loader (DepositListLoadTask) replaces and appends them. */
    val items: ArrayList<Any> get() = mList
}

/*
 * Binds ContactItem entries into rows showing an avatar or an initial, a customer-service badge,
 * the name and a selection checkbox. Selection lives in each item's selected field. A row tap
 * flips the checkbox, reports the item and its new state through the fragment's mListener, then
 * stores that state on the item. setIsEdit and clearSelected reset flags and redraw every row.
 */
package com.py.hichat.settings.mute

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class MuteContactListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>,
    val fragment: FragmentMuteContact
) : RecyclerView.Adapter<MuteContactListRecyclerViewAdapter.ItemViewHolder>() {

    private var mIsEdit = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        val strIconUrl = mList[position].icon
        // Without an icon URL, the coloured card with the first character replaces the image view.
        if (strIconUrl.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE

            // Taking the whole first code point keeps a surrogate pair intact; for "😀Bob" both
            // UTF-16 units of the emoji are shown. An empty name throws here.
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mList[position].name)))
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            // The icon URL passes through UtilTools.replaceHost before it is loaded.
            holder.sdvPic.setImageURI(
                UtilTools.replaceHost(mList[position].icon)
            )
        }

        if (mList[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        } else {
            holder.imgService.visibility = View.GONE
        }

        holder.tvContactName.text = mList[position].name
        // Holders are recycled, so the checked state is always restored from the item rather than
        // left from the last bind.
        holder.cbIsSelected.isChecked = mList[position].selected
        holder.cbIsSelected.visibility = if (mIsEdit) View.VISIBLE else View.GONE
    }


    override fun getItemCount(): Int {
        return mList.size
    }

    fun setIsEdit(isEdit: Boolean) {
        mIsEdit = isEdit
        // Leaving edit mode clears every selection. clearSelected already notifies, so the adapter
        // refreshes twice here.
        if (!isEdit) {
            clearSelected()
        }
        notifyDataSetChanged()
    }

    fun clearSelected() {
        for (i in mList.indices) {
            mList[i].selected = false
        }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {

            llRoot.setOnClickListener {

                // The position is NO_POSITION while the item is being removed or before layout,
                // and indexing mList with it would fail.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {

                    // The checkbox is flipped first, so isChecked below already holds the new
                    // state.
                    cbIsSelected.setChecked(!cbIsSelected.isChecked, true)

                    // A detached fragment has a null mListener; the tap then only updates the
                    // item's own flag.
                    fragment.mListener?.setSelectedItem(
                        this@MuteContactListRecyclerViewAdapter.mList[bindingAdapterPosition],
                        cbIsSelected.isChecked
                    )
                    this@MuteContactListRecyclerViewAdapter.mList[bindingAdapterPosition].selected =
                        cbIsSelected.isChecked
                }
            }

            // Only row taps toggle the checkbox, which keeps the item flag and the listener in
            // step.
            cbIsSelected.isClickable = false
        }
    }
}

/*
 * Shows a list of groups as rows with an icon or a coloured first-character badge, the group name
 * with its member count, and a checkbox shown only in edit mode. Selection lives in each
 * GroupItem's selected flag inside the shared list, which this adapter changes directly. A row tap
 * flips the checkbox, reports the item and new state to the fragment's mListener, then stores that
 * state on the item. setIsEdit and clearSelected reset the flags and redraw every row.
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
import com.py.hichat.models.GroupItem
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class MuteGroupListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<GroupItem>,
    val fragment: FragmentMuteGroup
) :
    RecyclerView.Adapter<MuteGroupListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Read only in onBindViewHolder to show or hide each row's checkbox; changed through
     * setIsEdit.
     */
    private var mIsEdit = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_group_invite, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null or blank icon falls back to the letter badge instead of loading an image.
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // Taking the whole first code point keeps a surrogate-pair character, such as an
            // emoji, in one piece instead of half of it.
            holder.tvNameFirst
                .text = String(Character.toChars(mList[position].groupName.codePointAt(0)))
            // The colour string comes from the group name, so the same name always gets the same
            // badge colour.
            holder.tvNameFirst
                .setBackgroundColor(
                    Color.parseColor(
                        UtilTools.getNameColor(
                            mList[position].groupName
                        )
                    )
                )
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }

        // Dropping ".0" turns a count such as "12.0" into "12".
        holder.tvContactName.text =
            String.format(context.getString(R.string.group_anonymous_manager_nickname_format),
                mList[position].groupName,
                mList[position].memberCount?.replace(".0",""))
        // Set on every bind so a recycled view never keeps the previous row's check state.
        holder.cbIsSelected.isChecked = mList[position].selected
        holder.cbIsSelected.visibility = if (mIsEdit) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setIsEdit(isEdit: Boolean, ) {
        mIsEdit = isEdit
        // Leaving edit mode clears every selection; entering it keeps existing flags.
        if (!isEdit) {
            for (i in 0 until mList.size) {
                mList[i].selected = false
            }
        }
        notifyDataSetChanged()
    }
fun clearSelected(){
    for (i in 0 until mList.size) {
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
                // Skips taps while the row has no adapter position, such as during removal.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    cbIsSelected.setChecked(!cbIsSelected.isChecked, true)
                    // The listener is called before the flag below is written, so the item it
                    // receives still holds its old selected value.
                    fragment.mListener?.setSelectedItem(
                        mList[bindingAdapterPosition],
                        cbIsSelected.isChecked
                    )
                    mList[bindingAdapterPosition].selected = cbIsSelected.isChecked
                }
            }

            // With the checkbox not clickable, every tap goes through the row listener, the only
            // path that keeps the model in sync.
            cbIsSelected.setClickable(false)
        }
    }
}

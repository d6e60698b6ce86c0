/*
 * Binds blocked contacts from mItemGroup into rows that show either an avatar image or a coloured
 * first character, plus the name and a checkbox that appears only in edit mode. In edit mode,
 * tapping a row toggles its checkbox, reports the block id to the activity through
 * setBlockSelected, and stores the new state in the item's isSelected. setEditMode switches the
 * mode and rebinds every row, so the checkboxes show or hide together.
 */
package com.py.hichat.settings.block.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.BlockItem
import com.py.hichat.settings.block.ActivityBlockList
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class BlockListRecyclerViewAdapter  (private val context: Context,
                                     private val mItemGroup: List<BlockItem>,
                                     val activity: ActivityBlockList
) :
    RecyclerView.Adapter<BlockListRecyclerViewAdapter.ItemViewHolder>() {
    var mIsEditMode = false

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)



        init {

            // The checkbox ignores taps itself, so every toggle goes through the row listener,
            // which keeps the checkbox, the item flag and the activity in step.
            cbIsSelected.isClickable = false
            llRoot.setOnClickListener {
                if (mIsEditMode) {
                    Log.e("click", mItemGroup[bindingAdapterPosition]!!.blockId)

                    if (cbIsSelected.isChecked) {
                        cbIsSelected.setChecked(false, true)
                        // The block id is sent without ".0", so an id stored as "42.0" is reported
                        // as "42".
                        activity.setBlockSelected(mItemGroup[bindingAdapterPosition]!!.blockId.replace(".0",""), false)


                    } else {
                        cbIsSelected.setChecked(true, true)
                        activity.setBlockSelected(mItemGroup[bindingAdapterPosition]!!.blockId.replace(".0",""), true)
                    }

                    // Storing the state on the item lets onBindViewHolder restore the right
                    // checkmark when this view is recycled for another position.
                    mItemGroup[bindingAdapterPosition].isSelected = cbIsSelected.isChecked
                }
            }
        }



    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_invite, parent, false))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // With a null or blank icon, the card shows the name's first code point instead of the
        // image. Using the code point keeps an emoji or other surrogate pair whole rather than
        // cutting it in half, and the card's colour comes from the name.
        if (mItemGroup[position]!!.icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.tvNameFirst.text = String(Character.toChars(mItemGroup[position]!!.name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(Color.parseColor(UtilTools.getNameColor(mItemGroup[position]!!.name)))
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mItemGroup[position]!!.icon!!))
        }

        if (mIsEditMode) {
            holder.cbIsSelected.visibility = View.VISIBLE
        } else {
            holder.cbIsSelected.visibility = View.GONE
        }

        holder.tvContactName.text = mItemGroup[position]!!.name
        holder.cbIsSelected.isChecked = mItemGroup[position].isSelected
    }

    /**
     * Visibility of the checkboxes is set only in onBindViewHolder, so every row has to be rebound
     * for a mode change to show.
     */
    fun setEditMode(editMode: Boolean) {
        mIsEditMode = editMode
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItemGroup.size
    }
}

/*
 * Lists group managers for FragmentCreateGroupManager and sends row taps back to it. The adapter
 * edits the caller's mList in place. setOriList fills the mOriList snapshot, searchContact filters
 * that snapshot into mList, and restoreList copies it back, each then redrawing everything.
 * Tapping the avatar or name opens the manager's permission screen, and the remove icon asks for
 * confirmation before calling delManagerAPI. Call setOriList first, or searching and restoring
 * will empty the list.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.chat.group.FragmentCreateGroupManager
import com.py.hichat.models.ContactItem
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView

class CreateGroupManagerListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>,
    val fragment: FragmentCreateGroupManager
) : RecyclerView.Adapter<CreateGroupManagerListRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Full list kept aside for filtering; it stays empty until setOriList is called.
     */
    private val mOriList: ArrayList<ContactItem> = arrayListOf()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)

        private val imgRemoveManager: ImageView = itemView.findViewById(R.id.imgRemoveManager)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            sdvPic.setOnClickListener {
                // Every ".0" is removed only for logging, e.g. "123.0" becomes "123"; the fragment
                // gets the item unchanged.
                Log.e("memberId", mList[bindingAdapterPosition].memberId.replace(".0", ""))
                fragment.toPermissionFragment(mList[bindingAdapterPosition])
            }
            tvContactName.setOnClickListener {
                Log.e("memberId", mList[bindingAdapterPosition].memberId.replace(".0", ""))
                fragment.toPermissionFragment(mList[bindingAdapterPosition])
            }
            imgRemoveManager.setOnClickListener {
                Log.e("memberId", mList[bindingAdapterPosition].memberId.replace(".0", ""))
                val item = mList[bindingAdapterPosition]
                val builder = WarningDialogFragment.Builder(fragment.requireActivity())
                builder.setType(WarningDialogFragment.Type.WARNING)
                builder.setContent(
                    String.format(
                        context.getString(R.string.group_set_manager_remove_format),
                        mList[bindingAdapterPosition].name
                    )
                )
                builder.setNegativeButton(R.string.common_cancel, null)
                // The item is taken when the icon is tapped, before the dialog is shown.
                builder.setPositiveButton(R.string.common_ok) {
                    // The server call uses contactId, not the memberId logged above, with every
                    // ".0" removed the same way.
                    fragment.delManagerAPI(item.contactId.replace(".0", ""))
                }
                builder.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_group_manager_remove, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        // With no usable icon URL, the row shows a coloured card with the name's first character
        // instead of the image.
        if (mList[position].icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].name.codePointAt(0)))
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(
                        mList[position].name
                    )
                )
            )
        } else {
            // Each branch sets both views because holders are recycled, so a reused row would
            // otherwise show the wrong one.
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }

        holder.tvContactName.text = mList[position].name

        // Set either way so a recycled row never keeps the previous badge.
        if (mList[position].isCustomerService) {
            holder.imgService.visibility = View.VISIBLE
        } else {
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Copies the elements into the snapshot, so later edits to the passed list don't change it;
     * nothing is redrawn here.
     */
    fun setOriList(mList: ArrayList<ContactItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Rebuilds mList from the snapshot rather than the current list, so each query starts from all
     * managers; the match is case-insensitive, e.g. "ann" keeps "Joanna", and an empty query keeps
     * everyone.
     */
    fun searchContact(text: String) {
        val list: ArrayList<ContactItem> = arrayListOf()
        for (i in 0 until mOriList.size) {
            if (mOriList[i].name.lowercase().contains(text.lowercase())) {
                list.add(mOriList[i])
            }
        }
        Log.e("searchContact", list.size.toString())
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}

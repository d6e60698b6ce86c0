/*
 * Lists a group's current managers in a RecyclerView and lets the user open a manager's
 * permissions or remove that manager through FragmentGroupManager. The adapter shows the caller's
 * mList and changes it in place, while mOriList keeps a separate copy of the full set that
 * setOriList must fill before searchContact or restoreList is used. Both of those rebuild mList
 * from the copy and redraw every row. Removing a manager first shows a warning dialog, and
 * delManagerAPI runs only after the user confirms with OK.
 */
package com.py.hichat.contacts.group.permission.adapters

import android.annotation.SuppressLint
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
import com.py.hichat.contacts.group.permission.FragmentGroupManager
import com.py.hichat.models.GroupMemberItem
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import com.vanniktech.emoji.EmojiTextView
import java.util.Locale

/**
 * mList belongs to the caller; search and restore clear and refill this same ArrayList rather than
 * a copy.
 */
class GroupManagerListRecyclerViewAdapter(private val context: Context,
                                        private val mList: ArrayList<GroupMemberItem>,
                                        val fragment: FragmentGroupManager) :

    RecyclerView.Adapter<GroupManagerListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Unfiltered managers; the list is separate, but its items are shared with mList.
     */
    private val mOriList = ArrayList<GroupMemberItem>()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        private val imgRemoveManager: ImageView = itemView.findViewById(R.id.imgRemoveManager)
        val imgService: ImageView = itemView.findViewById(R.id.imgService)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val tvNameFirst: EmojiTextView = itemView.findViewById(R.id.tvNameFirst)

        init {
            // Tapping either the avatar image or the name opens toPermissionFragment for this
            // row's member; the letter tile in cardView has no listener here.
            sdvPic.setOnClickListener {
                Log.e("memberId",mList[bindingAdapterPosition].memberId.replace(".0", ""))
                fragment.toPermissionFragment(mList[bindingAdapterPosition])
            }
            tvContactName.setOnClickListener {
                Log.e("memberId",mList[bindingAdapterPosition].memberId.replace(".0", ""))
                fragment.toPermissionFragment(mList[bindingAdapterPosition])
            }
            // Builds a warning dialog on the fragment's activity whose text fills
            // group_set_manager_remove_format with the member's displayName; Cancel is given no
            // listener.
            imgRemoveManager.setOnClickListener {
                Log.e("memberId",mList[bindingAdapterPosition].memberId.replace(".0", ""))
                val builder = WarningDialogFragment.Builder(fragment.requireActivity())
                builder.setType(WarningDialogFragment.Type.WARNING)
                builder.setContent(String.format(
                         context.getString(R.string.group_set_manager_remove_format),
                        mList[bindingAdapterPosition].displayName
                    ))
                builder.setNegativeButton(R.string.common_cancel, null)
                // On OK, the member id with ".0" removed, e.g. "12.0" becoming "12", is sent to
                // delManagerAPI; the row's position is read again at that moment, not when the
                // icon was tapped.
                builder.setPositiveButton(R.string.common_ok) { _ ->
                        fragment.delManagerAPI(mList[bindingAdapterPosition].memberId.replace(".0", ""))
                    }
                builder.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(context)
        // Uses the item_group_manager_remove layout, which holds the remove icon looked up in
        // ItemViewHolder.
        val view: View = inflater.inflate(R.layout.item_group_manager_remove, parent, false)
        return ItemViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val icon = mList[position].icon
        // A null or blank icon shows the coloured letter tile and hides sdvPic; any other value
        // hides the tile and loads the image.
        if (icon.isNullOrBlank()) {
            holder.cardView.visibility = View.VISIBLE
            holder.sdvPic.visibility = View.GONE
            // codePointAt(0) needs a non-empty name, and taking a whole code point keeps a
            // character outside the basic plane, such as an emoji, intact.
            holder.tvNameFirst.text =
                String(Character.toChars(mList[position].name.codePointAt(0)))
            // The background comes from the colour string that getNameColor returns for the name,
            // and Color.parseColor throws if that string is not a colour it can parse.
            holder.tvNameFirst.setBackgroundColor(
                Color.parseColor(
                    UtilTools.getNameColor(
                        mList[position].name
                    )
                )
            )
        } else {
            holder.cardView.visibility = View.GONE
            holder.sdvPic.visibility = View.VISIBLE
            // The URL from replaceHost is loaded by Fresco's SimpleDraweeView.
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        }
        holder.tvContactName.text = mList[position].displayName
        // The service badge is set in both branches, so a recycled row never keeps a badge from an
        // earlier member.
        if (mList[position].isCustomerService){
            holder.imgService.visibility = View.VISIBLE
        }else{
            holder.imgService.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return this.mList.size
    }

    /**
     * Replaces any earlier contents of the saved copy; nothing is redrawn until restoreList or
     * searchContact runs.
     */
    fun setOriList(mList: ArrayList<GroupMemberItem>){
        this.mOriList.clear()
        this.mOriList.addAll(mList)
        Log.e("setOriList",this.mOriList.size.toString())
    }

    /**
     * Undoes a search by refilling mList with every saved manager.
     */
    fun restoreList(){
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()

    }

    /**
     * Keeps only managers whose displayName contains the text, ignoring case under Locale.ROOT;
     * for example "li" matches "Lily" and "ALI", and an empty text keeps all of them.
     */
    fun searchContact(text:String){
        val mSearchList = ArrayList<GroupMemberItem>()
        for (i in 0 until mOriList.size){
            if (mOriList[i].displayName.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))){
                mSearchList.add(mOriList[i])
            }
        }

        Log.e("searchContact",mSearchList.size.toString())

        mList.clear()
        mList.addAll(mSearchList)
        notifyDataSetChanged()
    }
}

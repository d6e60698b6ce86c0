/*
 * Lists contacts as rows with an avatar, a name and a check box. Tapping a row flips its selection
 * and reports it to the FragmentAddExceptionContact. mList is the displayed list, and it is the
 * caller's own ArrayList, changed in place. mOriList holds the full set given to setOriList.
 * searchContact filters that set into mList, and restoreList copies it back. Call setOriList
 * before either of them, or both will empty the display.
 */
package com.py.hichat.settings.notify.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.py.hichat.custom_view.SmoothCheckBox
import com.py.hichat.models.ContactItem
import com.py.hichat.settings.notify.FragmentAddExceptionContact
import com.py.hichat.util.UtilTools
import com.qy.hailiao.R
import java.util.Locale

class ContactListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ContactItem>,
    val fragmentAdd: FragmentAddExceptionContact
) :
    RecyclerView.Adapter<ContactListRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Holds the unfiltered contacts. Selection changes are mirrored here by contactId so they
     * survive search and restore.
     */
    private val mOriList: ArrayList<ContactItem> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(
                context
            ).inflate(R.layout.item_group_invite, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null icon still gets an image URI set, so a recycled row does not keep the previous
        // contact's picture.
        if (mList[position].icon != null) {
            holder.sdvPic.setImageURI(UtilTools.replaceHost(mList[position].icon))
        } else {
            holder.sdvPic.setImageURI("")
        }
        holder.tvContactName.text = mList[position].name
        // The check state is set again from the model on each bind because view holders are reused
        // across rows.
        holder.cbIsSelected.isChecked = mList[position].selected
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val llRoot: LinearLayout = itemView.findViewById(R.id.llRoot)
        val tvContactName: TextView = itemView.findViewById(R.id.tvContactName)
        val sdvPic: SimpleDraweeView = itemView.findViewById(R.id.sdvPic)
        val cbIsSelected: SmoothCheckBox = itemView.findViewById(R.id.cbIsSelected)

        init {
            llRoot.setOnClickListener {
                // Inverts the box and tells the fragment whether this contact is now selected or
                // deselected.
                if (cbIsSelected.isChecked) {
                    cbIsSelected.setChecked(false, true)
                    fragmentAdd.setSelectedList(mList[bindingAdapterPosition], false)
                } else {
                    cbIsSelected.setChecked(true, true)
                    fragmentAdd.setSelectedList(mList[bindingAdapterPosition], true)
                }
                // Writes the new state to the displayed item and to the matching item in the full
                // list, so filtering or restoring keeps it.
                mList[bindingAdapterPosition].selected = cbIsSelected.isChecked
                setOriSelected(mList[bindingAdapterPosition].contactId, cbIsSelected.isChecked)
            }
            // The box ignores direct taps, so selection only changes through the row click above.
            cbIsSelected.setClickable(false)
        }
    }

    fun setOriList(mList: ArrayList<ContactItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", "${mOriList.size}")
    }

    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    fun searchContact(text: String) {
        val tempList = ArrayList<ContactItem>()
        // Matches a case-insensitive substring using Locale.ROOT. For example, "an" matches
        // "Anna". An empty text matches every contact.
        for (i in 0 until mOriList.size) {
            if (mOriList[i].name.lowercase(Locale.ROOT)
                    .contains(text.lowercase(Locale.ROOT))
            ) {
                tempList.add(mOriList[i])
            }
        }
        Log.e("searchContact", "${tempList.size}")
        mList.clear()
        mList.addAll(tempList)
        notifyDataSetChanged()
    }

    /**
     * Stops at the first item with this contactId. If no item has that id, nothing changes.
     */
    fun setOriSelected(contactId: String, selected: Boolean) {
        for (i in 0 until mOriList.size) {
            if (mOriList[i].contactId == contactId) {
                mOriList[i].selected = selected
                break
            }
        }
    }
}

/*
 * Lists a group's disabled words for FragmentCreateGroupWords and lets the user remove one after a
 * warning dialog. As with the manager list, the caller's mList is edited in place. setOriList
 * stores the full snapshot in mOriList, searchWord filters that snapshot into mList, and
 * restoreList puts it back, each refreshing the whole list. setOriList has to be called before
 * filtering or restoring.
 */
package com.py.hichat.chat.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.chat.group.FragmentCreateGroupWords
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R

class CreateGroupWordListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<String>,
    val fragment: FragmentCreateGroupWords
) : RecyclerView.Adapter<CreateGroupWordListRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Unfiltered words; empty until setOriList runs, in which case restoreList clears the list.
     */
    private val mOriList: ArrayList<String> = arrayListOf()

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGroupWord: TextView = itemView.findViewById(R.id.tvGroupWord)

        private val imgRemoveWord: ImageView = itemView.findViewById(R.id.imgRemoveWord)

        init {

            imgRemoveWord.setOnClickListener {
                val position = bindingAdapterPosition
                // A tap during a layout change or after the row is removed gives NO_POSITION (-1),
                // which would otherwise throw when indexing mList.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val word = mList[position]
                val builder = WarningDialogFragment.Builder(fragment.requireActivity())
                builder.setType(WarningDialogFragment.Type.WARNING)
                builder.setContent(R.string.group_set_word_remove_msg)
                builder.setNegativeButton(R.string.common_cancel, null)
                builder.setPositiveButton(R.string.common_ok) {
                    // The word is read when the remove icon is tapped, so it is the row the user
                    // chose even if the list changes while the dialog is open.
                    fragment.delGroupDisableWord(word)
                }
                builder.show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_group_word, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvGroupWord.text = mList[position]
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Copies the words, so later changes to the passed list don't reach the snapshot; no redraw
     * happens here.
     */
    fun setOriList(mList: ArrayList<String>) {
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
     * Case-insensitive substring match against the snapshot, e.g. "Spa" keeps "spam"; an empty
     * text keeps every word.
     */
    fun searchWord(text: String) {
        val list: ArrayList<String> = arrayListOf()
        for (i in 0 until mOriList.size) {
            if (mOriList[i].lowercase().contains(text.lowercase())) {
                list.add(mOriList[i])
            }
        }
        Log.e("searchWord", list.size.toString())
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

}

/*
 * Lists a group's blocked words, with a search filter and a remove button on each row. It uses the
 * same two-list scheme as the member adapter. mList is displayed and edited in place, mOriList is
 * the snapshot set by setOriList, searchWord filters from it and restoreList copies it back.
 * Removing a word opens a confirmation dialog, and only on OK passes the word's id and text to the
 * fragment. The adapter's own lists are not changed here.
 */
package com.py.hichat.contacts.group.permission.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.contacts.group.permission.FragmentGroupWords
import com.py.hichat.models.ModelGroupWords
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R
import java.util.Locale

class GroupWordListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<ModelGroupWords>,
    val fragment: FragmentGroupWords
) :
    RecyclerView.Adapter<GroupWordListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Stays empty until setOriList is called, and then searchWord and restoreList clear the
     * display.
     */
    private val mOriList = ArrayList<ModelGroupWords>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_group_word, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tvGroupWord.text = mList[position].word
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOriList(mList: ArrayList<ModelGroupWords>) {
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
     * Matches the search text as a case-insensitive substring of the word, using Locale.ROOT. For
     * example, "Spa" matches "spam" and "SPAM". Empty text keeps every word.
     */
    fun searchWord(text: String) {
        val list: ArrayList<ModelGroupWords> = ArrayList()
        for (i in mOriList.indices) {
            if (mOriList[i].word.lowercase(Locale.ROOT)
                    .contains(text.lowercase(Locale.ROOT))
            ) {
                list.add(mOriList[i])
            }
        }
        Log.e("searchContact", list.size.toString())
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGroupWord: TextView = itemView.findViewById(R.id.tvGroupWord)
        private val imgRemoveWord: ImageView = itemView.findViewById(R.id.imgRemoveWord)

        init {
            imgRemoveWord.setOnClickListener {
                val builder = WarningDialogFragment.Builder(
                    fragment.requireActivity()
                )
                builder.setType(WarningDialogFragment.Type.WARNING)
                builder.setContent(R.string.group_set_word_remove_msg)
                builder.setNegativeButton(R.string.common_cancel, null)
                // bindingAdapterPosition is read when OK is tapped, not when the remove icon was
                // pressed, so it refers to the row's position in mList at that moment.
                builder.setPositiveButton(R.string.common_ok) { _ ->
                    fragment.delGroupDisableWord(
                        mList[bindingAdapterPosition].id,
                        mList[bindingAdapterPosition].word
                    )
                }
                builder.show()
            }
        }
    }


}

/*
 * Shows country code and name rows in a RecyclerView and sends a tapped row to the fragment's
 * setSelectedModel. mList is the displayed list. It is the caller's own ArrayList, so filtering
 * changes that list in place. mOriList keeps a full copy that search and restore read from.
 * setOriList must run before searchContact or restoreList, or both will leave the list empty.
 */
package com.py.hichat.login.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.py.hichat.login.BottomFragmentCountryCode
import com.py.hichat.models.CountryItem
import com.qy.hailiao.R

import java.util.Locale

class CountryListRecyclerViewAdapter(
    private val context: Context,
    private val mList: ArrayList<CountryItem>,
    private val fragment: BottomFragmentCountryCode
) : RecyclerView.Adapter<CountryListRecyclerViewAdapter.ItemViewHolder>() {
    /**
     * Full unfiltered copy of the entries. It starts empty and is filled only by setOriList.
     */
    private val mOriList = ArrayList<CountryItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holderView = LayoutInflater.from(context)
            .inflate(R.layout.item_country_code, parent, false)
        return ItemViewHolder(holderView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // An entry whose code is "other" shows a blank code field but still shows its name.
        if (mList[position].countryCode == "other") {
            holder.tvCountryCode.text = ""
        } else {
            holder.tvCountryCode.text = mList[position].countryCode
        }
        holder.tvCountryName.text = mList[position].countryName
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Copies the items rather than keeping the reference, so later changes to the passed list do
     * not affect the saved copy. The parameter hides the mList field.
     */
    fun setOriList(mList: ArrayList<CountryItem>) {
        mOriList.clear()
        mOriList.addAll(mList)
        Log.e("setOriList", mOriList.size.toString())
    }

    /**
     * Puts the full saved list back on screen.
     */
    fun restoreList() {
        mList.clear()
        mList.addAll(mOriList)
        notifyDataSetChanged()
    }

    /**
     * Matches case-insensitively by lowercasing with Locale.ROOT. An empty text matches every
     * entry, because contains("") is true.
     */
    fun searchContact(text: String) {
        val finalList: MutableList<CountryItem> = ArrayList()
        val searchTitle = text.lowercase(Locale.ROOT)
        for (i in mOriList.indices) {
            if (mOriList[i].countryCode.lowercase(Locale.ROOT).contains(searchTitle)
                || mOriList[i].countryName.lowercase(Locale.ROOT).contains(searchTitle)
            ) {
                // Leaving "other" out here stops it from being added twice, because the check
                // below adds it whether or not it matched. It keeps its original position in the
                // results.
                if (mOriList[i].countryCode.lowercase(Locale.ROOT) != "other") {
                    finalList.add(mOriList[i])
                }
            }
            // the "other" entry is always kept in the results
            if (mOriList[i].countryCode.lowercase(Locale.ROOT) == "other") {
                finalList.add(mOriList[i])
            }
        }
        Log.e("searchContact", finalList.size.toString())
        mList.clear()
        mList.addAll(finalList)
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rlRoot: RelativeLayout
        val tvCountryCode: TextView
        val tvCountryName: TextView

        init {
            rlRoot = itemView.findViewById(R.id.rlRoot)
            tvCountryCode = itemView.findViewById(R.id.tvCountryCode)
            tvCountryName = itemView.findViewById(R.id.tvCountryName)

            rlRoot.setOnClickListener {
                // bindingAdapterPosition is -1 when the holder is not bound to an item, so this
                // check avoids an invalid index.
                if (bindingAdapterPosition > -1) {
                    Log.e("click", mList[bindingAdapterPosition].countryName)
                    fragment.setSelectedModel(mList[bindingAdapterPosition])
                }
            }

        }
    }
}

/*
 * Serves a ViewPager2 from a caller-filled list of fragment instances, with a parallel list of
 * titles that addFrag, clear and removeFragment keep index-aligned. Page ids are each instance's
 * identity hash, and containsItem matches against those ids so FragmentStateAdapter can tell which
 * pages still exist after a removal.
 */
package com.py.hichat.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(mFragmentList[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mFragmentList.any { System.identityHashCode(it).toLong() == itemId }
    }

    fun addFrag(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    fun clear() {
        mFragmentList.clear()
        mFragmentTitleList.clear()
    }

    /**
     * Only this mutation calls a notify method; addFrag and clear leave notifying the pager to the
     * caller.
     */
    fun removeFragment(position: Int){
        mFragmentList.removeAt(position)
        mFragmentTitleList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getTitle(position: Int): String {
        return mFragmentTitleList[position]
    }
}

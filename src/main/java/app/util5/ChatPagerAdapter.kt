/*
 * Feeds ViewPager2 with fragments and titles registered in pairs by addFragment. Both lists grow
 * together, so position n maps to the nth fragment and its title, and the page count is the size
 * of the fragment list.
 */
package app.util5

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.call.BaseChatFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ChatPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    val mFragmentList = ArrayList<Any>()
    val mFragmentTitleList = ArrayList<Any>()

    fun addFragment(fragment: BaseChatFragment, title: String) {
        this.mFragmentList.add(fragment)
        this.mFragmentTitleList.add(title)
    }

    fun getPageTitle(position: Int): String {
        return this.mFragmentTitleList.get(position) as String
    }

    public override fun createFragment(position: Int): Fragment {
        // Returns the instance stored by addFragment rather than building one.
        return this.mFragmentList.get(position) as Fragment
    }

    override fun getItemCount(): Int {
        return this.mFragmentList.size
    }
}

package app.util5

import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.call.BaseChatFragment
import S0.C_2
import S0.X_2

class ChatPagerAdapter(manager: X_2, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * addFragment fills both lists together, so one position indexes the same page in each.
     */
    val mFragmentList = ArrayList<Any>()
    val mFragmentTitleList = ArrayList<Any>()

    fun addFragment(fragment: BaseChatFragment, title: String) {
        this.mFragmentList.add(fragment)
        this.mFragmentTitleList.add(title)
    }

    fun getPageTitle(position: Int): String {
        return this.mFragmentTitleList.get(position) as String
    }

    /**
     * Returns the stored instance rather than building a new fragment.
     */
    public override fun createFragment(position: Int): C_2 {
        return this.mFragmentList.get(position) as C_2
    }

    override fun getItemCount(): Int {
        return this.mFragmentList.size
    }
}

/*
 * Hosts a two-tab ViewPager2 for a group's trader lobby, with the trader list first and the user's
 * own trades second, joined to a TabLayout. onCreate must read groupId from the intent before the
 * trader-list fragment is first created, because its lazy initialiser copies groupId into the
 * fragment's arguments. When the group id is not blank, it builds a JSON request for the first
 * page of five entries and passes it to loadTrader in lifecycleScope.
 */
package com.py.hichat.chat.group

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.chat.tasks.GroupHistoryFragment
import app.chat.tasks.loadTrader
import app.chat.tasks.TraderLobbyPageListener
import app.chat.tasks.TraderLobbyTabListener
import app.chat.tasks.LobbyActionProvider
import app.chat.tasks.TradeTabsFragment
import app.databinding.TradeTabsBinding
import app.forward.ScreenClickDispatcher
import app.util5.ChatPagerAdapter
import app.util5.ChatUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.py.hichat.R
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import app.chat.tasks.ActionLambda
import app.databinding.btnDeposit
import app.databinding.contentPager
import app.databinding.subtitleText
import app.databinding.tabStrip
import com.py.hichat.models.ModelTraderInfo
import org.json.JSONObject

class ActivityTraderLobby : BaseActivity() {
    lateinit var mBinding: TradeTabsBinding
    lateinit var mViewPager2Adapter: ChatPagerAdapter

    @get:JvmName("getTraderListFragmentLazy")
    val traderListFragment: Lazy<GroupHistoryFragment> = lazy {
        GroupHistoryFragment()
            .apply { arguments = bundleOf("group_id" to this@ActivityTraderLobby.groupId) }
    }
    @get:JvmName("getMyTradeFragmentLazy")
    val myTradeFragment: Lazy<TradeTabsFragment> = lazy {
        TradeTabsFragment()
    }

    /**
     * Registered as a property initialiser so it exists before the activity starts, which the
     * result API requires.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        TraderLobbyTabListener(this)
    )

    var groupId = ""
    var rechargeLink = ""

    companion object{
        const val defaultTabIndex = 0
    }

    /** Copy trading with the group's bound trader opens its copy-trading mini app. */
    fun authorizeCopyTrade(info: ModelTraderInfo) {
        ActionLambda(0, info, this).invoke()
    }

    /**
     * Both getters force the lazy creation; later calls return the same fragment instance.
     */
    fun getMyTradeFragment(): TradeTabsFragment = myTradeFragment.value
    fun getTraderListFragment(): GroupHistoryFragment = traderListFragment.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       intent.extras?.let {
            groupId = it.getString("groupId") ?: ""
            rechargeLink = it.getString("arg_recharge_link") ?: ""
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_trader_lobby)
        mBinding.subtitleText.text = getString(R.string.title_hichat_exchange)

        //Setup Viewpager
        mViewPager2Adapter = ChatPagerAdapter(supportFragmentManager, lifecycle)
        mBinding.contentPager.adapter = mViewPager2Adapter
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        mBinding.contentPager.offscreenPageLimit = 2

        // Attached before any fragment is added; with the mediator's default auto-refresh, the
        // notifyDataSetChanged after the two additions rebuilds the tabs.
        TabLayoutMediator(mBinding.tabStrip, mBinding.contentPager,
            TraderLobbyTabListener(this)
        ).attach()

        // The order of addition sets the positions: 0 is the trader list, 1 is my trade.
        mViewPager2Adapter.addFragment(getTraderListFragment(), (getString(R.string.trader_lobby_trader_list)))
        mViewPager2Adapter.addFragment(getMyTradeFragment(), (getString(R.string.trader_lobby_my_trade)))
        mViewPager2Adapter.notifyDataSetChanged()

        mBinding.contentPager.registerOnPageChangeCallback(
            TraderLobbyPageListener(this)
        )

        mBinding.logoImage.setOnClickListener(
            ScreenClickDispatcher(3, this)
                )
        mBinding.btnDeposit.apply {
            // The deposit button goes through the debounced setter, so rapid repeated taps are not
            // each handled.
            ChatUtils.setDebouncedClickListener(
                this,
                LobbyActionProvider(this@ActivityTraderLobby, 1)
            )
        }
        //Load Data
        if (!groupId.isBlank()) {
            val jo = JSONObject()
            jo.put("groupId", groupId)
            jo.put("pageSize", 5)
            jo.put("pageNum", 1)
            val x = jo.toString()

            // lifecycleScope cancels the load when the activity is destroyed.
            lifecycleScope.launch {
                loadTrader(x)
            }
        }
    }

}

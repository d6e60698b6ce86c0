package app.databinding

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout

/*
 * The trader lobby (ActivityTraderLobby, activity_trader_lobby, bound by TradeOrdersBinding) reads
 * its views under these names: the page title, the deposit button, the tab strip and its pager,
 * and the included card of the group's bound trader (item_trader_order, ChartBase).
 */

val TradeTabsBinding.subtitleText: TextView get() = quoteText
val TradeTabsBinding.btnDeposit: TextView get() = titleText
val TradeTabsBinding.tabStrip: TabLayout get() = tabLayout2
val TradeTabsBinding.contentPager: ViewPager2 get() = viewPager
val TradeTabsBinding.vBindTraderOrder: ChartBase get() = includedTrade

/* The bound trader's card: its whole row, the avatar and the trader's name. */
val ChartBase.container: View get() = root
val ChartBase.ivAvatar: SimpleDraweeView get() = imageButton
val ChartBase.tvName: TextView get() = textView6

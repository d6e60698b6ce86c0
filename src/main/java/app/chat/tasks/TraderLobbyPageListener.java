package app.chat.tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.py.hichat.chat.group.ActivityTraderLobby;

/**
 * Reacts to page changes in the trader lobby pager.
 */
public final class TraderLobbyPageListener extends ViewPager2.OnPageChangeCallback {
    public final ActivityTraderLobby lobby;


    public TraderLobbyPageListener(ActivityTraderLobby traderLobby) {
        this.lobby = traderLobby;
    }

    /**
     * Page 0 loads page 1 of the trader list fragment, and page 1 calls reset(null) on the trade
     * fragment. Each acts only when that fragment is added. Other positions do nothing.
     */
    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        ActivityTraderLobby traderLobby = this.lobby;
        if (position != 0) {
            if (position == 1) {
                int tabIndex = ActivityTraderLobby.defaultTabIndex;
                if (traderLobby.getMyTradeFragment().isAdded()) {
                    traderLobby.getMyTradeFragment().reset(null);
                    return;
                }
                return;
            }
            return;
        }
        int tabIndex = ActivityTraderLobby.defaultTabIndex;
        if (traderLobby.getTraderListFragment().isAdded()) {
            traderLobby.getTraderListFragment().requestPage(1);
        }
    }
}

/*
 * Holds the apps screen's eighteen views as final fields, each assigned once from the argument of
 * the same name. They are four icons, seven LinearLayout sections and headers, three
 * RelativeLayouts and four text views. FragmentAppsBindingImpl fills them by casting slots of its
 * bindings array in this constructor's parameter order. Reordering the parameters here needs the
 * same change there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of chat_settings: the favourites, recent apps and mini programs sections with their
 * headers and empty texts.
 */
public abstract class FragmentAppsBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final ImageView favoritesIcon;
    public final ImageView recentIcon;
    public final ImageView miniProgramsIcon;
    public final LinearLayout layoutFavorites;
    public final LinearLayout layoutFavoritesHeader;
    public final LinearLayout layoutFavoritesList;
    public final LinearLayout layoutMiniPrograms;
    public final LinearLayout layoutMiniProgramsHeader;
    public final LinearLayout layoutRecentApps;
    public final LinearLayout layoutRecentHeader;
    /**
     * The Impl supplies these three from slots 18, 4 and 12.
     */
    public final RelativeLayout titleLayout;
    public final RelativeLayout searchLayout;
    public final RelativeLayout contentLayout;
    public final TextView txtEdit;
    public final TextView txtFavoritesEmpty;
    public final TextView txtMiniProgramsEmpty;
    public final TextView txtRecentEmpty;

    /**
     * Within each type group, only position decides which view lands in which field, since
     * same-typed arguments swap without a compile error. For example, the fifth argument becomes
     * layoutFavorites, which the Impl takes from slot 9.
     */
    public FragmentAppsBinding(Object bindingComponent, View root, ImageView btnBack, ImageView favoritesIcon, ImageView recentIcon, ImageView miniProgramsIcon, LinearLayout layoutFavorites, LinearLayout layoutFavoritesHeader, LinearLayout layoutFavoritesList, LinearLayout layoutMiniPrograms, LinearLayout layoutMiniProgramsHeader, LinearLayout layoutRecentApps, LinearLayout layoutRecentHeader, RelativeLayout titleLayout, RelativeLayout searchLayout, RelativeLayout contentLayout, TextView txtEdit, TextView txtFavoritesEmpty, TextView txtMiniProgramsEmpty, TextView txtRecentEmpty) {
        // The 0 tells the base class that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.favoritesIcon = favoritesIcon;
        this.recentIcon = recentIcon;
        this.miniProgramsIcon = miniProgramsIcon;
        this.layoutFavorites = layoutFavorites;
        this.layoutFavoritesHeader = layoutFavoritesHeader;
        this.layoutFavoritesList = layoutFavoritesList;
        this.layoutMiniPrograms = layoutMiniPrograms;
        this.layoutMiniProgramsHeader = layoutMiniProgramsHeader;
        this.layoutRecentApps = layoutRecentApps;
        this.layoutRecentHeader = layoutRecentHeader;
        this.titleLayout = titleLayout;
        this.searchLayout = searchLayout;
        this.contentLayout = contentLayout;
        this.txtEdit = txtEdit;
        this.txtFavoritesEmpty = txtFavoritesEmpty;
        this.txtMiniProgramsEmpty = txtMiniProgramsEmpty;
        this.txtRecentEmpty = txtRecentEmpty;
    }
}

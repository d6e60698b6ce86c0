package app.live

import app.databinding.EmptyListBinding
import app.databinding.FilterPanelBinding
import app.databinding.SearchFormBindingBase

/*
 * The group live screens' names for their layouts' views: the search input of the game list
 * (FilterPanelBinding) and of the game search dialog (SearchFormBindingBase), and the reserved
 * list's list, day tabs and loading bar (EmptyListBinding).
 */
internal val FilterPanelBinding.etSearchGame get() = searchField
internal val SearchFormBindingBase.etSearchGame get() = queryEdit
internal val EmptyListBinding.listView get() = recyclerView
internal val EmptyListBinding.tabStrip get() = tabLayout
internal val EmptyListBinding.loadingBar get() = progressBar
/* The group live setting screen's reserve label (ImageTextItemBase), shown over the game list only. */
internal val app.databinding.ImageTextItemBase.labelView get() = textView

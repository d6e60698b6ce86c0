package app.miniapp

import app.databinding.FragmentFoundBinding
import app.util2.AppUtils

/*
 * The wallet tab's names for the views of its layout (fragment_found, bound as FragmentFoundBinding):
 * the mini-app header, the balance card, receive, transfer and the balance toggle.
 */
internal val FragmentFoundBinding.headerButton get() = overlayLayout
internal val FragmentFoundBinding.balanceButton get() = contentRoot
internal val FragmentFoundBinding.depositButton get() = headerRow
internal val FragmentFoundBinding.withdrawButton get() = bodyRow
internal val FragmentFoundBinding.recordButton get() = avatarImage

/** Converts a JSON answer to T, as AppUtils.parseJson does. */
internal inline fun <reified T> AppUtils.parse(json: String?): T = parseJson(T::class.java, json)

/*
 * The mini-app detail sheet's names for the views of fragment_bottom_app_functions (ThreeColumnBase):
 * the link label, the favourite, shortcut and feedback rows, and the copy and reload icons.
 */
internal val app.databinding.ThreeColumnBase.labelView get() = textView
internal val app.databinding.ThreeColumnBase.rowOne get() = chatsLayout
internal val app.databinding.ThreeColumnBase.rowTwo get() = circulosDropdown
internal val app.databinding.ThreeColumnBase.rowThree get() = familiasLayout
internal val app.databinding.ThreeColumnBase.iconOne get() = imageView
internal val app.databinding.ThreeColumnBase.iconTwo get() = imageView2

/*
 * The mini-app list's section names for the views of fragment_apps (FragmentAppsBinding): the
 * edit label, and the favourite, recent and mini-program (popular) sections with their arrows.
 */
internal val app.databinding.FragmentAppsBinding.tvEdit get() = txtEdit
internal val app.databinding.FragmentAppsBinding.llFavoriteRoot get() = layoutFavorites
internal val app.databinding.FragmentAppsBinding.imgMyAppsArrow get() = favoritesIcon
internal val app.databinding.FragmentAppsBinding.llRecentAppsRoot get() = layoutRecentApps
internal val app.databinding.FragmentAppsBinding.imgRecentAppsArrow get() = recentIcon
internal val app.databinding.FragmentAppsBinding.llHotAppsRoot get() = layoutMiniPrograms
internal val app.databinding.FragmentAppsBinding.imgHotArrow get() = miniProgramsIcon

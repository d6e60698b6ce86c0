package app.chat.tasks

import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GridFormBinding
import com.google.android.material.tabs.TabLayout

/*
 * The views of fragment_live_schedule (bound by GridFormBinding) under the names that
 * LeagueListFragment and its listeners and loaders read. The binding's views, in layout order:
 * the chip row, the filter icon, the date tabs, the match block (search field, search button,
 * match list), the empty text, then the league panel (an overlay holding a "whole" chip and four
 * rows, each a row with its league grid).
 */

val GridFormBinding.rowFifth: LinearLayout get() = layoutSym12
val GridFormBinding.iconImage: View get() = imageView
val GridFormBinding.tabBar: TabLayout get() = tabs
val GridFormBinding.rowSixth: LinearLayout get() = layoutSym20
val GridFormBinding.etSearchGame: EditText get() = editText
val GridFormBinding.inputField: EditText get() = editText
val GridFormBinding.footerText: TextView get() = textView8
val GridFormBinding.listView: RecyclerView get() = recentEmojiList
val GridFormBinding.titleText: TextView get() = favEmojiText
val GridFormBinding.headerLayout: RelativeLayout get() = rootViewEmojiPicker
val GridFormBinding.rowSeventh: LinearLayout get() = layoutSym21
val GridFormBinding.captionText: TextView get() = textView2
val GridFormBinding.rowFirst: LinearLayout get() = layoutSym11
val GridFormBinding.gridTop: GridLayout get() = emojiGridSymbol
val GridFormBinding.rowSecond: LinearLayout get() = layoutSym01
val GridFormBinding.gridMiddle: GridLayout get() = emojiGridBuddhist
val GridFormBinding.rowThird: LinearLayout get() = layoutSym00
val GridFormBinding.gridBottom: GridLayout get() = emojiGrid
val GridFormBinding.rowFourth: LinearLayout get() = layoutSym10
val GridFormBinding.gridExtra: GridLayout get() = emojiGridComm

/*
 * Routes single-argument callbacks for many screens through one class. The constructor fixes an
 * integer kind and a target object. invoke casts the target to the class that kind expects, casts
 * the argument the same way, and updates that target's views, adapters or fields. Most branches
 * return Unit; kind 9 returns a string, kind 17 returns whatever the wrapped zero-argument
 * function returns, and kind 19 returns a substring. Any kind not listed, such as 6 or 13, falls
 * to the wallet branch. A kind paired with the wrong target or argument type throws at the cast.
 */
package app.forward

import app.chat.tasks.DateFilterDialog
import app.chat.tasks.ListFilterFragment
import app.chat.tasks.TradeTabsFragment
import app.chat.util.ChatUiUtils
import app.contacts.ContactTabsFragment
import app.contacts.GroupListFragment
import app.editor.ImageEditorDialog
import app.emoji.PageChangeListener
import app.miniapp.WalletFragment
import app.stranger.StrangerFragment
import survey.SurveyRecordFragment
import survey.UnratedListFragment
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.guest.ActivityGuestEntrance
import com.py.hichat.live.NewLiveScheduleActivity
import com.py.hichat.models.DataContractFilter
import com.py.hichat.models.GroupItem
import com.py.hichat.models.AlbumItem
import com.py.hichat.models.ModelAlbum
import com.py.hichat.models.ModelRateList
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.isHqjNormalUser
import com.py.hichat.pictures.ActivityPictureList
import com.py.hichat.pictures.ActivityShowPicture
import com.py.hichat.service_survey.ActivityServiceSurveyRecord
import com.py.hichat.wallet.ActivityWalletTransfer
import com.py.hichat.wallet.model.DataWalletQrcode
import com.py.hichat.wallet.model.ModelWalletInfo
import kotlin.jvm.internal.Lambda
import java.util.Locale
import java.util.Timer
import android.content.Context
import android.util.Log
import android.view.View

/** Single-argument callbacks; [kind] selects the callback and [target] is the object it acts on. */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Exactly one branch runs per call. Each branch reaches its target only through a cast, so the
     * caller must pair each kind with an instance of the expected class and an argument of the
     * expected type.
     */
    override fun invoke(text: Any?): Any? {
        val self = target
        when (kind) {
            0 -> {
                self as ForwardContactsFragment
                val query = text as String?
                self.searchTimer?.cancel()
                // Cancelling the previous timer before creating a new one debounces typing: only a
                // query left unchanged for 500 ms reaches DelayedTextTask. Typing three letters
                // 200 ms apart schedules three tasks, but the first two are cancelled.
                self.searchTimer = Timer()
                self.searchTimer?.schedule(DelayedTextTask(self, query, 0), 500)
                return Unit
            }
            1 -> {
                self as ForwardGroupsFragment
                val query = text as String?
                if (query != null && !query.isBlank()) {
                    // Locale.ROOT keeps lowercasing independent of the device language, so the
                    // case-insensitive substring match behaves the same everywhere; the query "ab"
                    // keeps a group named "Lab Team".
                    val locale = Locale.ROOT
                    val groupsAdapter = self.groupsAdapter
                    val filterByGroupName = ArrayList<GroupItem>()
                    // Matches go into a new list so self.groups stays the full source, which the
                    // blank-query branch restores from.
                    for (groupItem in self.groups) {
                        val item = groupItem as GroupItem
                        if (item.groupName.lowercase(locale).contains(query.lowercase(locale))) {
                            filterByGroupName.add(item)
                        }
                    }
                    // The adapter's own list is cleared and refilled in place rather than
                    // replaced, and then notifyDataSetChanged redraws every row.
                    val groupListAdapter = self.groupsAdapter
                    val items = filterByGroupName
                    (groupListAdapter.items as ArrayList<GroupItem>).clear()
                    (groupListAdapter.items as ArrayList<GroupItem>).addAll(items)
                    groupListAdapter.notifyDataSetChanged()
                } else {
                    val groupsAdapter = self.groupsAdapter
                    // A null or blank query copies every stored group back, which undoes any
                    // earlier filter.
                    val items = self.groups.toList()
                    (groupsAdapter.items as ArrayList<GroupItem>).clear()
                    (groupsAdapter.items as ArrayList<GroupItem>).addAll(items)
                    groupsAdapter.notifyDataSetChanged()
                }
                return Unit
            }
            2 -> {
                val url = text as String
                ChatUiUtils.launchGroupAction(self as ActivityGroupChatPage, "assets", url)
                return Unit
            }
            3 -> {
                val coin = text as String
                val dateFilterDialog = self as DateFilterDialog
                // The same value drives both the visible hint and the coinType field, which keeps
                // the two in step.
                dateFilterDialog.mBinding.hintText2.text = coin
                dateFilterDialog.coinType = coin
                return Unit
            }
            4 -> {
                val filter = text as DataContractFilter
                self as TradeTabsFragment
                // The filter is saved on the tab host even when the current page is not a
                // ListFilterFragment. A page that is one also receives the filter and reloads
                // starting at page 1.
                self.filter = filter
                val fragment = self.currentFragment
                if (fragment is ListFilterFragment) {
                    fragment.filter = filter
                    fragment.loadPage(1)
                }
                return Unit
            }
            5 -> {
                val qrcode = text as DataWalletQrcode
                self as ActivityWalletTransfer
                with(self.mBinding) {
                    firstInput.setText(qrcode.account)
                    // Only a code whose type is 1 leaves both inputs editable. Any other type
                    // fills in the account and locks both fields.
                    if (qrcode.type != 1) {
                        secondInput.isEnabled = false
                        firstInput.isEnabled = false
                    }
                }
                return Unit
            }
            7 -> {
                self as ContactTabsFragment
                val list = text as ArrayList<*>?
                if (self.isAdded) {
                    val tabLayout = self.binding.tabLayout
                    // With fewer than three tabs, a page is added only when the list is non-empty
                    // and the member-type check fails. With three or more tabs, the page at index
                    // 2 is removed when the list is empty; otherwise its badge is refreshed.
                    if (tabLayout.getTabCount() < 3) {
                        if (list!!.isNotEmpty() && !isHqjNormalUser(ProfileMyData.memberType)) {
                            val viewPagerAdapter = self.viewPagerAdapter
                            val strangerFragment = StrangerFragment()
                            val string = self.getString(R.string.maybe_know_title)
                            viewPagerAdapter.addFragment(strangerFragment, string)
                            self.viewPagerAdapter.notifyDataSetChanged()
                            // The new page sits at index 2, so its tab gets a red badge showing
                            // the list size capped at 999; a list of 1500 shows 999.
                            val tabAt = self.binding.tabLayout.getTabAt(2)
                            if (tabAt != null) {
                                tabAt.orCreateBadge
                                tabAt.badge?.clearNumber()
                                tabAt.badge?.clearText()
                                tabAt.badge?.isVisible = true
                                tabAt.badge?.backgroundColor = self.requireContext().getColor(R.color.redTips)
                                tabAt.badge?.number = if (list.size <= 999) list.size else 999
                            }
                        }
                    } else {
                        if (list!!.isEmpty()) {
                            // The fragment list and the title list are trimmed at the same index
                            // so they stay aligned. The pager then moves to page 0 so it does not
                            // rest on the removed page.
                            self.viewPagerAdapter.mFragmentList.removeAt(2)
                            self.viewPagerAdapter.mFragmentTitleList.removeAt(2)
                            self.viewPagerAdapter.notifyItemRemoved(2)
                            self.viewPagerAdapter.notifyDataSetChanged()
                            self.binding.pager.currentItem = 0
                        } else {
                            // The badge is cleared and set again on each call, so the number shown
                            // follows the latest list size.
                            val tabAt = self.binding.tabLayout.getTabAt(2)
                            if (tabAt != null) {
                                tabAt.orCreateBadge
                                tabAt.badge?.clearNumber()
                                tabAt.badge?.clearText()
                                tabAt.badge?.isVisible = true
                                tabAt.badge?.backgroundColor = self.requireContext().getColor(R.color.redTips)
                                tabAt.badge?.number = if (list.size <= 999) list.size else 999
                            }
                        }
                    }
                }
                return Unit
            }
            8 -> {
                self as GroupListFragment
                val text = text as String?
                Log.e("text", text)
                // Non-blank text is handed to the adapter's filterGroups. Null or blank text
                // refills list from a copy of originalList.
                if (text != null && !text.isBlank()) {
                    val groupAdapter = self.groupAdapter
                    groupAdapter.filterGroups(text)
                } else {
                    val groupAdapter = self.groupAdapter
                    val items = groupAdapter.originalList.toList()
                    groupAdapter.list.clear()
                    groupAdapter.list.addAll(items)
                    groupAdapter.notifyDataSetChanged()
                }
                return Unit
            }
            9 -> {
                // This is an identity check, not equality. When the element is the target
                // collection itself, a placeholder string is returned instead of calling toString
                // on it, which avoids recursing into the collection's own string form.
                return if (text === self) "(this Collection)" else text.toString()
            }
            12 -> {
                // true shows the guest screen's loading indicator and false hides it; a null
                // argument throws at the Boolean cast.
                if (text as Boolean) (self as ActivityGuestEntrance).showLoading() else (self as ActivityGuestEntrance).dismissLoading()
                return Unit
            }
            14 -> {
                val items = text as List<*>
                self as NewLiveScheduleActivity
                val calendarEmptyViewBinding = self.binding.includedEmptyView
                // The empty-state view is visible exactly when the list is empty, and the adapter
                // then takes the list as it is.
                calendarEmptyViewBinding.root.visibility =
                    if (items.isNotEmpty()) View.GONE else View.VISIBLE
                val calendarAdapter = self.calendarAdapter
                calendarAdapter.items = items as List<Any>
                calendarAdapter.notifyDataSetChanged()
                return Unit
            }
            15 -> {
                // The isFinishing check skips updates for an activity that is closing, and a null
                // album is ignored.
                if (!(self as ActivityPictureList).isFinishing) {
                    val album = text as ModelAlbum?
                    if (album != null) {
                        // hasMore becomes false once the current page equals totalPage: page 3 of
                        // 3 sets it false, and page 2 of 3 sets it true. Items are appended, not
                        // replaced, and loading is cleared only when a non-null album arrives.
                        self.hasMore = !(album.data.totalPage != self.page)
                        (self.mPictureListRecyclerViewAdapter.data as ArrayList<Any>).addAll(album.data.list)
                        self.mPictureListRecyclerViewAdapter.notifyDataSetChanged()
                        self.loading = false
                    }
                }
                return Unit
            }
            16 -> {
                if (!(self as ActivityShowPicture).isFinishing) {
                    val album = text as ModelAlbum?
                    if (album != null) {
                        // After appending, the pager jumps without animation to the first picture
                        // whose historyId matches the activity's historyId. If none matches, the
                        // position stays where it was.
                        self.pictures.addAll(album.data.list)
                        self.mPicPagerAdapter.notifyDataSetChanged()
                        for (index in 0 until self.pictures.size) {
                            if ((self.pictures[index] as AlbumItem).historyId == self.historyId) {
                                self.mBinding.viewPager.setCurrentItem(index, false)
                                break
                            }
                        }
                        self.mBinding.viewPager.addOnPageChangeListener(PageChangeListener(1, self))
                    }
                }
                return Unit
            }
            17 -> {
                // Runs the wrapped zero-argument function and passes its result back; the argument
                // is ignored.
                return (self as kotlin.jvm.functions.Function0<*>)()
            }
            19 -> {
                // The argument must be an IntRange, and substring includes both ends, so 0..2 on
                // "hello" gives "hel".
                val substring = (self as CharSequence).substring(text as IntRange)
                return substring
            }
            20 -> {
                val rateList = text as ModelRateList?
                if (rateList != null) {
                    self as SurveyRecordFragment
                    val recordAdapter = self.mSurveyRecordRecyclerViewAdapter
                    // The adapter's items are replaced by the rating details. The host's header is
                    // filled only when a listener is set, and that listener is cast to
                    // ActivityServiceSurveyRecord.
                    recordAdapter.items = rateList.data.ratingDetails.list
                    recordAdapter.notifyDataSetChanged()
                    val listener = self.listener
                    if (listener != null) {
                        val size = rateList.data.ratingDetails.list.size
                        val ratingAverage = rateList.data.ratingAverage
                        val record = listener as ActivityServiceSurveyRecord
                        val string = record.getString(R.string.service_survey_record_count)
                        // The count is formatted into the string resource as text. A null average
                        // leaves the title and rating bar unchanged.
                        record.mBinding.subtitleTextView.text = String.format(string, size.toString())
                        if (ratingAverage != null) {
                            record.mBinding.titleTextView.text = ratingAverage
                            // The rating bar gets the average rounded down, while the title keeps
                            // the full text; an average of "4.7" shows 4 stars.
                            record.mBinding.ratingBar.rating = Math.floor(ratingAverage.toDouble()).toFloat()
                        }
                    }
                }
                return Unit
            }
            21 -> {
                val rateList = text as ModelRateList?
                if (rateList != null) {
                    val unratedAdapter = (self as UnratedListFragment).mUnratedListRecyclerViewAdapter
                    // This replaces the list the same way as the recorded list, with no header
                    // update; a null result leaves the list unchanged.
                    unratedAdapter.items = rateList.data.ratingDetails.list
                    unratedAdapter.notifyDataSetChanged()
                }
                return Unit
            }
            23 -> {
                // Only non-null values are forwarded to the wrapped function, so a null argument
                // is dropped.
                if (text != null) (self as Function1<Any?, Any?>).invoke(text)
                return Unit
            }
            25 -> {
                val path = text as String
                val fileBrowserFragment = self as ImageEditorDialog
                // The new path is reported before the dialog closes, and saving is reset so
                // another save can start.
                fileBrowserFragment.callback?.updateCurrentPath(path)
                fileBrowserFragment.dismissSafely()
                self.saving = false
                self.dismissSafely()
                return Unit
            }
            26 -> {
                val path = text as String
                val frag = self as ImageEditorDialog
                frag.callback?.updateCurrentPath(path)
                // Unlike kind 25, this branch re-enables the confirm button and leaves saving as
                // it is; binding must be non-null here.
                frag.binding!!.confirmButton.isEnabled = true
                frag.dismissSafely()
                return Unit
            }
            27 -> {
                // Reloads the web view only on true; false does nothing.
                if (text as Boolean) (self as ActivityAppsDetail).binding.webView.reload()
                return Unit
            }
            else -> {
                val aBool = text as Boolean?
                self as WalletFragment
                // Nothing changes until the view model holds wallet info.
                val model: ModelWalletInfo? = self.viewModel.walletInfo.value
                if (model != null) {
                    val info: ModelWalletInfo = model
                    val wfBinding = self.binding
                    // true shows the logo, the footer row and the available amount. false masks
                    // the amount with asterisks and hides the footer with INVISIBLE, so its space
                    // in the layout is kept.
                    if (aBool!!) {
                        wfBinding.avatarImage.setImageResource(R.drawable.coin_usdblogo)
                        wfBinding.footerRow.visibility= View.VISIBLE
                        wfBinding.titleText.text = info.availableAmount.toString()
                    } else {
                        wfBinding.avatarImage.setImageResource(R.drawable.coin_usdbhs)
                        wfBinding.footerRow.visibility= View.INVISIBLE
                        wfBinding.titleText.text = "******"
                    }
                }
                return Unit
            }
        }
    }
}

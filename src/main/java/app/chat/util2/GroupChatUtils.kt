/*
 * Fills the group chat page's header area from JSON cached in page.mMMKV under keys made of a
 * prefix plus page.groupId, parsing each entry with Gson and writing the result into page.binding
 * views. loadGroupInfo stores the parsed group model in page.searchGroupModel before calling
 * loadGroupBanners, which reads that model's miniProgram to decide whether the mini-program image
 * comes back when no top banner is shown. loadPinList replaces the contents of page.pinnedHistory
 * and then calls refreshPinView, which renders only the first entry of that list. Longer-running
 * work is launched on page.lifecycleScope, so it is cancelled when the page's lifecycle ends and
 * the launching method returns at once.
 */
package app.chat.util2

import app.databinding.*
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.history.GuestRecordBannerAdapter
import app.chat.tasks.ActionLambda
import app.chat.tasks.AdBannerClickAction
import app.chat.tasks.GroupActionClickListener
import app.chat.tasks.GroupChatClickListener2
import app.chat.tasks.GroupLinkRecorder
import app.chat.tasks.GroupPinFetchJob
import app.chat.tasks.handlePinResult
import app.chat.tasks.openGroupPageSuspend
import app.chat.tasks.loadBanners
import app.chat.tasks.PinRemoveCoroutine
import app.chatmessage.ChatMessageHelper
import app.click.LiveBannerAdapter
import app.util5.AppUtils
import app.util5.ChatUtils
import app.util5.DebouncedClickListener
import app.util5.AppUtils.decrypt
import app.util5.ChatUtils.loadImage
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.models.FinalList
import com.py.hichat.models.ModelGetBannerList
import com.py.hichat.models.ModelGetGroupByLink
import com.py.hichat.models.ModelObdeLor
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.ModelSearchGroup
import com.py.hichat.models.Photo
import com.py.hichat.models.PlatformCode
import com.py.hichat.models.ProfileMyData
import com.py.hichat.models.getPlatformCode
import com.py.hichat.models.isChinaUser
import com.py.hichat.util.UtilSavedSettings
import com.py.hichat.websocket.enum_.EnumChatType
import com.youth.banner.indicator.CircleIndicator
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.chat.tasks.GroupBannerClickListener

/**
 * GroupChatUtils – helpers for the group chat page, plus media, color and parsing utilities.
 */
abstract class GroupChatUtils {


    companion object {

        /**
         * Launches [PinRemoveCoroutine] for the given history id
         */
        @JvmStatic
        fun fetchPinHistory(page: ActivityGroupChatPage, historyId: String) {
            // The PinRemoveCoroutine object is passed straight in as the coroutine body, so it
            // must implement the suspend block type that launch expects; the leading null goes to
            // its constructor unchanged.
            page.lifecycleScope.launch(
                block = PinRemoveCoroutine(
                    null,
                    page,
                    historyId
                )
            )
        }

        /**
         * Launches [GroupPinFetchJob] for the page
         */
        @JvmStatic
        fun loadGroupData(page: ActivityGroupChatPage) {
            // GroupPinFetchJob(page) is evaluated inside the launched coroutine, so loadGroupData
            // returns without waiting for it.
            page.lifecycleScope.launch { GroupPinFetchJob(page) }
        }

        /**
         * Launches [HandlePinResultCoroutine] for the given history id
         */
        @JvmStatic
        fun fetchPinHistoryDetail(page: ActivityGroupChatPage, historyId: String) {
            // Returns at once; handlePinResult runs on the page's lifecycle scope and stops if the
            // page is destroyed.
            page.lifecycleScope.launch { handlePinResult(page, historyId) }
        }

        /**
         * Shows the first pinned message in the pin bar
         */
        @JvmStatic
        fun refreshPinView(page: ActivityGroupChatPage) {
            // An empty pin list hides the whole pin bar and skips everything else; otherwise the
            // bar is shown and only index 0 is rendered, however many pins there are.
            if (page.pinnedHistory.isEmpty()) {
                page.binding.layoutPin.visibility = android.view.View.GONE
                return
            }
            page.binding.layoutPin.visibility = android.view.View.VISIBLE
            val firstPin = page.pinnedHistory[0]
            // Each branch sets the visibility of both the image and the text view, so nothing is
            // left over from an earlier pin of another type; for a chat type not listed here, both
            // views keep their previous state.
            when (firstPin.chat.chatType) {
                EnumChatType.SRV_GROUP_AUDIO.type, EnumChatType.SRV_USER_AUDIO.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.GONE
                    page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                    // Audio pins show a fixed string resource rather than any message content.
                    page.binding.tvPinMsg.setText(R.string.audio_file2)
                }

                EnumChatType.SRV_GROUP_IMAGE.type, EnumChatType.SRV_USER_IMAGE.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.visibility = android.view.View.GONE
                    // For image pins the URL is kept in the text field and goes through decrypt
                    // before loading.
                    page.binding.sdvPinImage.loadImage(decrypt(firstPin.chat.text))
                }

                EnumChatType.SRV_GROUP_VIDEO.type, EnumChatType.SRV_USER_VIDEO.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.visibility = android.view.View.GONE
                    // Video pins show the firstScreen field as the preview, without passing it
                    // through decrypt.
                    page.binding.sdvPinImage.loadImage(firstPin.chat.firstScreen)
                }

                EnumChatType.SRV_GROUP_SEND.type, EnumChatType.SRV_USER_SEND.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.GONE
                    page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.setText(decrypt(firstPin.chat.text))
                }

                EnumChatType.SRV_GROUP_FILE.type, EnumChatType.SRV_USER_FILE.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.GONE
                    page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                    // The shown name is the last path segment of the normalized URL, for example a
                    // URL ending in /docs/report.pdf shows report.pdf; a URL with no path segment
                    // makes getLastPathSegment return null and leaves the text view blank.
                    val url = ChatUtils.normalizeUrl(decrypt(firstPin.chat.text))
                    val fileName = Uri.parse(url).getLastPathSegment()
                    page.binding.tvPinMsg.setText(fileName)
                }

                EnumChatType.SRV_OFFICIAL_POST_SEND.type, EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type, EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type, EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type, EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {
                    // Official post pins carry JSON in the text field; runCatching turns a failure
                    // in decrypt or in Gson parsing into null.
                    val obdeLor: ModelObdeLor? = runCatching { Gson().fromJson(
                        decrypt(firstPin.chat.text), ModelObdeLor::class.java
                    ) }.getOrNull()
                    // On a null result the method returns early, so the bar stays visible while
                    // the image and text views keep whatever the previous pin left in them.
                    if (obdeLor == null) {
                        return
                    }
                    page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                    // Only this branch shows the image and the text together, with the post image
                    // beside its title.
                    page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                    page.binding.sdvPinImage.loadImage(obdeLor.image.url)
                    page.binding.tvPinMsg.setText(obdeLor.title)
                }

                EnumChatType.SRV_USER_SEND_V2.type, EnumChatType.CLI_USER_SEND_V2.type, EnumChatType.SRV_GROUP_SEND_V2.type, EnumChatType.CLI_GROUP_SEND_V2.type -> {
                    // V2 messages are parsed by ChatMessageHelper; text messages are rendered
                    // through setChatText, and other messages fall through to the photo, document
                    // and empty cases below.
                    val chatModel = ChatMessageHelper.parseChatV2Model(firstPin.chat.text)
                    if (chatModel.isText) {
                        page.binding.sdvPinImage.visibility = android.view.View.GONE
                        page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                        ChatMessageHelper.setChatText(page.binding.tvPinMsg, false, chatModel, true)
                    } else {
                        // A V2 message counts as having a photo when it has a single photo or a
                        // non-empty multi-photo list.
                        val hasPhoto =
                            chatModel.photo != null || !chatModel.multiPhoto?.photoList.isNullOrEmpty()
                        if (hasPhoto) {
                            page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                            page.binding.tvPinMsg.visibility = android.view.View.GONE
                            // A single photo takes priority over the first entry of the
                            // multi-photo list.
                            val photo: Photo? = chatModel.photo
                                ?: chatModel.multiPhoto?.photoList?.firstOrNull()
                            if (photo != null) {
                                page.binding.sdvPinImage.loadImage(photo.fileUrl)
                            }
                        } else if (chatModel.document != null) {
                            page.binding.sdvPinImage.visibility = android.view.View.GONE
                            page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                            page.binding.tvPinMsg.setText(chatModel.document?.fileName)
                        } else {
                            page.binding.sdvPinImage.visibility = android.view.View.GONE
                            page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                            page.binding.tvPinMsg.setText("")
                        }
                    }
                }
            }
        }

        /**
         * Loads the cached group info and updates the header views
         */
        @JvmStatic
        fun loadGroupInfo(page: ActivityGroupChatPage, isFirst: Boolean) {
            // The key is "group_info_g" followed by the group id, e.g. id 42 gives
            // "group_info_g42"; when the entry is missing or empty, no header view is touched.
            val cached = page.mMMKV.decodeString("group_info_g" + page.groupId)
            if (cached != null && !cached.isEmpty()) {
                val searchGroup =
                    Gson().fromJson(cached, ModelSearchGroup::class.java)
                // searchGroupModel is assigned before loadGroupBanners runs, because that method
                // reads its miniProgram field.
                page.searchGroupModel = searchGroup
                if (searchGroup != null) {
                    page.lastInput = searchGroup.groupLink
                    loadGroupBanners(page, searchGroup.groupLink)
                    // The stream icon shows only for a streamable group that is not a major
                    // promote group.
                    page.binding.imgStream.visibility =
                        if (searchGroup.isStreamable && !searchGroup.isMajorPromoteGroup) android.view.View.VISIBLE else android.view.View.GONE
                    page.binding.imgStream.setOnClickListener(
                        GroupChatClickListener2(
                            page,
                            11
                        )
                    )
                    // The prompt layout is hidden when setting.prompt is true and shown when it is
                    // false.
                    page.binding.layoutPrompt.visibility =
                        if (searchGroup.setting.prompt) android.view.View.GONE else android.view.View.VISIBLE
                    page.binding.imgCertified.visibility =
                        if (searchGroup.isCertified) android.view.View.VISIBLE else android.view.View.GONE

                    // When miniProgram is present this branch sets no visibility, so the
                    // visibility chosen by loadGroupBanners above stays in force (hidden if a top
                    // banner is showing); when it is absent the image is hidden here.
                    if (searchGroup.miniProgram != null) {
                        page.binding.sdvMiniProgram
                            .loadImage(ChatUtils.normalizeUrl(searchGroup.miniProgram!!.image))
                        page.binding.sdvMiniProgram.setOnClickListener(
                            GroupActionClickListener(
                                page,
                                searchGroup,
                                0
                            )
                        )
                    } else {
                        page.binding.sdvMiniProgram.visibility = android.view.View.GONE
                    }
                    // For major promote groups openGroupPageSuspend is launched, and
                    // GroupLinkRecorder is launched as well, but only when isChinaUser is false.
                    if (searchGroup.isMajorPromoteGroup) {

                        page.lifecycleScope.launch { openGroupPageSuspend(page) }

                        // The link is read into a local before the launch, so the coroutine uses
                        // the value from this call.
                        val link = searchGroup.groupLink
                        if (!isChinaUser) {

                            page.lifecycleScope.launch { GroupLinkRecorder(page, link) }

                        }
                    }
                    // loadBanners runs only when isFirst is false; the cached banners were already
                    // applied by loadGroupBanners above in either case.
                    if (!isFirst) {
                        page.lifecycleScope.launch { loadBanners(page, searchGroup.groupLink) }
                    }
                    setOnClickDebounced(
                        page.binding.imgHeart,
                        ActionLambda(
                            1,
                            page,
                            searchGroup
                        )
                    )
                    // The inform icon shows only when the member's platform code is not HQJ and
                    // the group is a major promote group.
                    page.binding.sdvInform.visibility =
                        if (getPlatformCode(ProfileMyData.memberType) != PlatformCode.HQJ && searchGroup.isMajorPromoteGroup) android.view.View.VISIBLE else android.view.View.GONE
                    val trader = searchGroup.traderInfo
                    // Without trader info the trader views are left untouched.
                    if (trader != null) {
                        page.binding.sdvTraderAvatar.setImageURI(trader.exchangeTraderAvatarUrl)
                        page.binding.tvTraderName.text = trader.exchangeTraderName
                        // roiMonthly is scaled by 100 and formatted with a forced sign and two
                        // decimals, e.g. 0.1234 gives "+12.34%" and -0.05 gives "-5.00%"; the
                        // default locale decides the decimal separator, so some locales show
                        // "+12,34%".
                        val percent = trader.roiMonthly * 100.0
                        page.binding.tvTraderRoi.text = String.format(
                            Locale.getDefault(),
                            "%+.2f%%",
                            percent
                        )
                        // Zero counts as a gain: "+0.00%" is colored green_1.
                        if (percent >= 0.0) page.binding.tvTraderRoi.setTextColor(
                            page.getColor(
                                R.color.green_1
                            )
                        )
                        else page.binding.tvTraderRoi.setTextColor(
                            page.getColor(
                                R.color.red_1
                            )
                        )
                        page.binding.layoutTrader.setOnClickListener(
                            GroupActionClickListener(
                                page,
                                searchGroup,
                                1
                            )
                        )
                    }
                }
            }
        }

        /**
         * Shows the cached guest records banner
         */
        @JvmStatic
        fun loadGuestRecords(page: ActivityGroupChatPage) {
            // When isChinaUser is true, the guest record banner is never set up.
            if (isChinaUser) return
            val cached = page.mMMKV.decodeString("group_guest_record_g" + page.groupId)
            // A missing or empty cache entry leaves the guest banner exactly as it was.
            if (!cached.isNullOrEmpty()) {
                val data =
                    Gson().fromJson(cached, ModelGetGroupByLink::class.java)
                page.binding.bannerGuestRecord.visibility = android.view.View.VISIBLE
                // addBannerLifecycleObserver(page) links the banner to the page's lifecycle; the
                // adapter gets a new mutable list built from the parsed guest records.
                page.binding.bannerGuestRecord.addBannerLifecycleObserver(page)
                    .setAdapter(GuestRecordBannerAdapter(page, data.data.guestRecords.toMutableList()))
            }
        }

        /**
         * Shows the cached group banners
         */
        @JvmStatic
        fun loadGroupBanners(page: ActivityGroupChatPage, link: String) {
            // When isChinaUser is true, the banner views are not touched at all.
            if (isChinaUser) return
            val cached = page.mMMKV.decodeString("group_banner_list_g" + page.groupId)
            // A missing entry returns with no view changes, while an empty string (below) hides
            // both banner areas; this separates "never cached" from "cached with nothing".
            if (cached == null) return
            if (cached.length <= 0) {
                page.binding.layoutBanner01.visibility = android.view.View.GONE
                page.binding.layoutBanner0203.visibility = android.view.View.GONE
                // With no banners, the mini-program image is shown again only if the stored group
                // model has one, which relies on loadGroupInfo setting searchGroupModel first.
                if (page.searchGroupModel?.miniProgram != null) page.binding.sdvMiniProgram.visibility =
                    android.view.View.VISIBLE
                return
            }
            val modelBannerResp =
                Gson().fromJson(cached, ModelGetBannerList::class.java)
            if (modelBannerResp.data.isEmpty()) {
                page.binding.layoutBanner01.visibility = android.view.View.GONE
                page.binding.layoutBanner0203.visibility = android.view.View.GONE
                if (page.searchGroupModel?.miniProgram != null) page.binding.sdvMiniProgram.visibility =
                    android.view.View.VISIBLE
                return
            }
            // Items are sorted by branch into three lists, and branches other than 1, 2 and 3 are
            // ignored; only items whose lang equals UtilSavedSettings.language2 are kept, e.g. a
            // branch 2 entry with "en" and "zh" items and language2 "en" adds one item to
            // ad02List.
            val viewData = FinalList()
            for (i in 0 until modelBannerResp.data.size) {
                when (modelBannerResp.data[i].branch) {
                    1 -> viewData.ad01List.addAll(
                        modelBannerResp.data[i]
                            .stuffList
                            .filter { it.lang == UtilSavedSettings.language2 }
                    )

                    2 -> viewData.ad02List.addAll(
                        modelBannerResp.data[i]
                            .stuffList
                            .filter { it.lang == UtilSavedSettings.language2 }
                    )

                    3 -> viewData.ad03List.addAll(
                        modelBannerResp.data[i]
                            .stuffList
                            .filter { it.lang == UtilSavedSettings.language2 }
                    )
                }
            }
            // The top banner and the mini-program image never show together: showing the banner
            // hides the image, and hiding it restores the image when a mini-program exists.
            if (viewData.ad01List.isNotEmpty()) {
                page.binding.sdvMiniProgram.visibility = android.view.View.GONE
                page.binding.layoutBanner01.visibility = android.view.View.VISIBLE
                page.binding.banner01.addBannerLifecycleObserver(page)
                    .setAdapter(LiveBannerAdapter(viewData.ad01List))
                    .setIndicator(CircleIndicator(page))
                    .setOnBannerListener(GroupBannerClickListener(page, link))
            } else {
                page.binding.layoutBanner01.visibility = android.view.View.GONE
                if (page.searchGroupModel?.miniProgram != null) page.binding.sdvMiniProgram.visibility =
                    android.view.View.VISIBLE

            }

            // The 02/03 container is hidden only when both lists are empty; inside it, each slot
            // is shown or hidden on its own and displays only the locationH5 image of its first
            // item.
            if (viewData.ad02List.isEmpty() && viewData.ad03List.isEmpty()) {
                page.binding.layoutBanner0203.visibility = android.view.View.GONE
            } else {
                page.binding.layoutBanner0203.visibility = android.view.View.VISIBLE
                if (viewData.ad02List.isNotEmpty()) {
                    page.binding.sdvBanner02.visibility = android.view.View.VISIBLE
                    page.binding.sdvBanner02.setImageURI(ChatUtils.normalizeUrl(viewData.ad02List[0].locationH5))
                    // Both slots share the same viewData and link; AdBannerClickAction gets 0 for
                    // slot 02 and 1 for slot 03.
                    setOnClickDebounced(
                        page.binding.sdvBanner02,
                        AdBannerClickAction(
                            viewData,
                            page,
                            link,
                            0
                        )
                    )
                } else {
                    page.binding.sdvBanner02.visibility = android.view.View.GONE
                }
                if (viewData.ad03List.isNotEmpty()) {
                    page.binding.sdvBanner03.visibility = android.view.View.VISIBLE
                    page.binding.sdvBanner03.setImageURI(ChatUtils.normalizeUrl(viewData.ad03List[0].locationH5))
                    setOnClickDebounced(
                        page.binding.sdvBanner03,
                        AdBannerClickAction(
                            viewData,
                            page,
                            link,
                            1
                        )
                    )
                } else {
                    page.binding.sdvBanner03.visibility = android.view.View.GONE
                }
            }
        }

        /**
         * Loads the cached pin list and refreshes the pin view
         */
        @JvmStatic
        fun loadPinList(page: ActivityGroupChatPage) {
            // When the cached pin list is missing or empty, pinnedHistory and the pin bar are left
            // unchanged.
            var jsonData = page.mMMKV
                .decodeString("group_pin_list_g" + page.groupId)
            if(!jsonData.isNullOrEmpty()){
                val beanResponse: ResponseBean =
                    Gson().fromJson(jsonData, ResponseBean::class.java)
                // The response's data field is turned back into JSON and parsed a second time as
                // Array<ModelPinHistory> to get typed elements.
                jsonData = Gson().toJson(beanResponse.data)
                val modelHistory =
                    Gson().fromJson(jsonData, Array<ModelPinHistory>::class.java)
                val modellist = modelHistory.toMutableList()
                val list = page.pinnedHistory
                // The existing list is cleared and refilled in place, so every holder of
                // page.pinnedHistory sees the new pins; refreshPinView then renders the first one.
                list.clear()
                list.addAll(modellist)
                refreshPinView(page)
            }

        }

        /**
         * Builds a multipart form-data part
         */
        @JvmStatic
        fun createFormDataPart(name: String, filename: String?, body: RequestBody): MultipartBody.Part =
            MultipartBody.Part.createFormData(name, filename, body)
    }
}

/** Clicks on view within 500 ms of the last one are dropped (ChatUtils' debounced listener). */
private fun setOnClickDebounced(view: android.view.View, action: () -> Any?) =
    view.setOnClickListener(DebouncedClickListener(500L) { action() })

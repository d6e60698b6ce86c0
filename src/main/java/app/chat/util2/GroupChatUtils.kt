package app.chat.util2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.chat.history.GuestRecordBannerAdapter
import app.chat.tasks.ActionLambda
import app.chat.tasks.AdBannerClickAction
import app.chat.tasks.GroupActionClickListener
import app.chat.tasks.GroupBannerLoader
import app.chat.tasks.GroupChatClickListener2
import app.chat.tasks.GroupLinkRecorder
import app.chat.tasks.GroupPinFetchJob
import app.chat.tasks.HandlePinResultCoroutine
import app.chat.tasks.OpenGroupPageSuspend
import app.chat.tasks.PinRemoveCoroutine
import app.chatmessage.ChatMessageHelper
import app.click.LiveBannerAdapter
import app.misc.ResultCallback
import app.util5.AppUtils
import app.util5.decrypt
import app.util5.displayImage
import app.util5.loadImage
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.launch
import lambdas.MergedLambda
import sorting.MergedComparator

/**
 * GroupChatUtils – helpers for the group chat page, plus media, color and parsing utilities.
 */
abstract class GroupChatUtils {
    abstract fun onFailure(t: Throwable)
    abstract fun onResult(resultData: ResultCallback?)


    companion object {

        /**
         * Launches [PinRemoveCoroutine] for the given history id
         */
        @JvmStatic
        fun fetchPinHistory(page: ActivityGroupChatPage, historyId: String) {
            // Jobs run in the page's lifecycleScope, so they are cancelled when the page is
            // destroyed.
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
            page.lifecycleScope.launch { GroupPinFetchJob(page) }
        }

        /**
         * Launches [HandlePinResultCoroutine] for the given history id
         */
        @JvmStatic
        fun fetchPinHistoryDetail(page: ActivityGroupChatPage, historyId: String) {
            page.lifecycleScope.launch { handlePinResult(page, historyId) }
        }

        /**
         * Shows the first pinned message in the pin bar
         */
        @JvmStatic
        fun refreshPinView(page: ActivityGroupChatPage) {
            // Only the first pinned item is shown. An empty list hides the whole pin bar.
            if (page.pinnedHistory.isEmpty()) {
                page.binding.layoutPin.visibility = android.view.View.GONE
                return
            }
            page.binding.layoutPin.visibility = android.view.View.VISIBLE
            val firstPin = page.pinnedHistory[0]
            when (firstPin.chat.chatType) {
                EnumChatType.SRV_GROUP_AUDIO.type, EnumChatType.SRV_USER_AUDIO.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.GONE
                    page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.setText(R.string.audio_file2)
                }

                EnumChatType.SRV_GROUP_IMAGE.type, EnumChatType.SRV_USER_IMAGE.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.visibility = android.view.View.GONE
                    page.binding.sdvPinImage.loadImage(decrypt(firstPin.chat.text))
                }

                EnumChatType.SRV_GROUP_VIDEO.type, EnumChatType.SRV_USER_VIDEO.type -> {
                    page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.visibility = android.view.View.GONE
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
                    val url = AppUtils.normalizeUrl(decrypt(firstPin.chat.text))
                    // Only the last path segment of the file URL, the file name, is shown.
                    val fileName = Uri.parse(url).getLastPathSegment()
                    page.binding.tvPinMsg.setText(fileName)
                }

                EnumChatType.SRV_OFFICIAL_POST_SEND.type, EnumChatType.CLI_USER_OFFICIAL_POST_FORWARD.type, EnumChatType.SRV_USER_OFFICIAL_POST_FORWARD.type, EnumChatType.CLI_GROUP_OFFICIAL_POST_FORWARD.type, EnumChatType.SRV_GROUP_OFFICIAL_POST_FORWARD.type -> {
                    val obdeLor: ModelObdeLor? = com.bumptech.glide.d_2.x(
                        decrypt(firstPin.chat.text)
                    )
                    // If the post cannot be parsed, the pin bar stays visible and its image and
                    // text keep whatever they showed before.
                    if (obdeLor == null) {
                        return
                    }
                    page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                    page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                    page.binding.sdvPinImage.loadImage(obdeLor.image.url)
                    page.binding.tvPinMsg.setText(obdeLor.title)
                }

                EnumChatType.SRV_USER_SEND_V2.type, EnumChatType.CLI_USER_SEND_V2.type, EnumChatType.SRV_GROUP_SEND_V2.type, EnumChatType.CLI_GROUP_SEND_V2.type -> {
                    val chatModel = ChatMessageHelper.parseChatV2Model(firstPin.chat.text)
                    if (chatModel.isText) {
                        page.binding.sdvPinImage.visibility = android.view.View.GONE
                        page.binding.tvPinMsg.visibility = android.view.View.VISIBLE
                        ChatMessageHelper.setChatText(page.binding.tvPinMsg, false, chatModel, true)
                    } else {
                        val hasPhoto =
                            chatModel.photo != null || !chatModel.multiPhoto?.photoList.isNullOrEmpty()
                        if (hasPhoto) {
                            page.binding.sdvPinImage.visibility = android.view.View.VISIBLE
                            page.binding.tvPinMsg.visibility = android.view.View.GONE
                            // A single photo is used before the first photo of multiPhoto.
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
            val cached = page.mMMKV.decodeString("group_info_g" + page.groupId)
            // With no cached group info, nothing on the page is changed, and searchGroupModel
            // keeps its old value.
            if (cached != null && !cached.isEmpty()) {
                val searchGroup =
                    Gson().fromJson(cached, ModelSearchGroup::class.java)
                // searchGroupModel must be set before loadGroupBanners runs, because that method
                // reads its miniProgram to decide whether to show sdvMiniProgram.
                page.searchGroupModel = searchGroup
                if (searchGroup != null) {
                    page.groupName = searchGroup.groupLink
                    loadGroupBanners(page, searchGroup.groupLink)
                    page.binding.imgStream.visibility =
                        if (searchGroup.isStreamable && !searchGroup.isMajorPromoteGroup) android.view.View.VISIBLE else android.view.View.GONE
                    page.binding.imgStream.setOnClickListener(
                        GroupChatClickListener2(
                            page,
                            11
                        )
                    )
                    // The prompt layout is shown only while setting.prompt is false.
                    page.binding.layoutPrompt.visibility =
                        if (searchGroup.setting.prompt) android.view.View.GONE else android.view.View.VISIBLE
                    page.binding.imgCertified.visibility =
                        if (searchGroup.isCertified) android.view.View.VISIBLE else android.view.View.GONE

                    if (searchGroup.miniProgram != null) {
                        // This branch does not change the visibility of sdvMiniProgram;
                        // loadGroupBanners, called above, has already hidden or shown it depending
                        // on banner 01.
                        page.binding.sdvMiniProgram
                            .displayImage(AppUtils.normalizeUrl(searchGroup.miniProgram!!.image))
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
                    if (searchGroup.isMajorPromoteGroup) {

                        page.lifecycleScope.launch { openGroupPageSuspend(page) }

                        val link = searchGroup.groupLink
                        // The link is recorded only for users outside China, but
                        // OpenGroupPageSuspend runs for every major promote group.
                        if (!isChinaUser) {

                            page.lifecycleScope.launch { GroupLinkRecorder(page, link) }

                        }
                    }
                    // The banner loader is launched only on later calls. On the first call, only
                    // the cached banners from loadGroupBanners are shown.
                    if (!isFirst) {
                        page.lifecycleScope.launch { loadBanners(page, searchGroup.groupLink) }
                    }
                    AppUtils.setOnClickDebounced(
                        page.binding.imgHeart,
                        ActionLambda(
                            1,
                            page,
                            searchGroup
                        )
                    )
                    // Shown only for major promote groups, and never when the member's platform
                    // code is HQJ.
                    page.binding.sdvInform.visibility =
                        if (getPlatformCode(ProfileMyData.memberType) != PlatformCode.HQJ && searchGroup.isMajorPromoteGroup) android.view.View.VISIBLE else android.view.View.GONE
                    val trader = searchGroup.traderInfo
                    if (trader != null) {
                        page.binding.sdvTraderAvatar.setImageURI(trader.exchangeTraderAvatarUrl)
                        page.binding.tvTraderName.text = trader.exchangeTraderName
                        val percent = trader.roiMonthly * 100.0
                        // %+ always prints a sign. Example: roiMonthly 0.1234 gives "+12.34%". The
                        // decimal separator follows the default locale.
                        page.binding.tvTraderRoi.text = String.format(
                            Locale.getDefault(),
                            "%+.2f%%",
                            percent
                        )
                        // Zero counts as a gain and is shown in green.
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
            // Guest records are never shown to China users; loadGroupBanners has the same rule.
            if (isChinaUser) return
            val cached = page.mMMKV.decodeString("group_guest_record_g" + page.groupId)
            if (!cached.isNullOrEmpty()) {
                val data =
                    Gson().fromJson(cached, ModelGetGroupByLink::class.java)
                page.binding.bannerGuestRecord.visibility = android.view.View.VISIBLE
                page.binding.bannerGuestRecord.addBannerLifecycleObserver(page)
                    .setAdapter(GuestRecordBannerAdapter(page, data.data.guestRecords))
            }
        }

        /**
         * Shows the cached group banners
         */
        @JvmStatic
        fun loadGroupBanners(page: ActivityGroupChatPage, link: String) {
            if (isChinaUser) return
            val cached = page.mMMKV.decodeString("group_banner_list_g" + page.groupId)
            // A null cache returns without touching any view, while an empty string hides both
            // banner layouts. Callers rely on this difference.
            if (cached == null) return
            if (cached.length <= 0) {
                page.binding.layoutBanner01.visibility = android.view.View.GONE
                page.binding.layoutBanner0203.visibility = android.view.View.GONE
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
            val viewData = FinalList()
            for (i in 0 until modelBannerResp.data.size) {
                // Only branches 1, 2 and 3 are used, and any other branch is ignored. Items are
                // kept only when their lang matches the current language.
                when (modelBannerResp.data[i].branch) {
                    1 -> viewData.ad01List.addAll(
                        modelBannerResp.data[i]
                            .stuffList
                            .filter { it.lang == UtilSavedSettings.getLanguage2() }
                    )

                    2 -> viewData.ad02List.addAll(
                        modelBannerResp.data[i]
                            .stuffList
                            .filter { it.lang == UtilSavedSettings.getLanguage2() }
                    )

                    3 -> viewData.ad03List.addAll(
                        modelBannerResp.data[i]
                            .stuffList
                            .filter { it.lang == UtilSavedSettings.getLanguage2() }
                    )
                }
            }
            // Banner 01 and the mini-program image share one spot: when there are 01 items the
            // mini program is hidden.
            if (viewData.ad01List.isNotEmpty()) {
                page.binding.sdvMiniProgram.visibility = android.view.View.GONE
                page.binding.layoutBanner01.visibility = android.view.View.VISIBLE
                page.binding.banner01.addBannerLifecycleObserver(page)
                    .setAdapter(LiveBannerAdapter(viewData.ad01List))
                    .setIndicator(CircleIndicator(page))
                    .setOnBannerListener(MergedLambda(5, page, link))
            } else {
                page.binding.layoutBanner01.visibility = android.view.View.GONE
                if (page.searchGroupModel?.miniProgram != null) page.binding.sdvMiniProgram.visibility =
                    android.view.View.VISIBLE

            }

            if (viewData.ad02List.isEmpty() && viewData.ad03List.isEmpty()) {
                page.binding.layoutBanner0203.visibility = android.view.View.GONE
            } else {
                page.binding.layoutBanner0203.visibility = android.view.View.VISIBLE
                if (viewData.ad02List.isNotEmpty()) {
                    page.binding.sdvBanner02.visibility = android.view.View.VISIBLE
                    // Banners 02 and 03 show only the first matching item; the 0 and 1 passed to
                    // AdBannerClickAction tell the two apart.
                    page.binding.sdvBanner02.setImageURI(AppUtils.normalizeUrl(viewData.ad02List[0].locationH5))
                    AppUtils.setOnClickDebounced(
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
                    page.binding.sdvBanner03.setImageURI(AppUtils.normalizeUrl(viewData.ad03List[0].locationH5))
                    AppUtils.setOnClickDebounced(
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
            var jsonData = page.mMMKV
                .decodeString("group_pin_list_g" + page.groupId)
            if(!jsonData.isNullOrEmpty()){
                val beanResponse: ResponseBean =
                    Gson().fromJson(jsonData, ResponseBean::class.java)
                // data is written back to JSON and parsed again, so it can be read as an
                // Array<ModelPinHistory>.
                jsonData = Gson().toJson(beanResponse.data)
                val modelHistory =
                    Gson().fromJson(jsonData, Array<ModelPinHistory>::class.java)
                val modellist = modelHistory.toMutableList()
                // The pinned list is cleared and refilled in place, so holders of
                // page.pinnedHistory see the new items. With no cached data, the list and pin view
                // are left unchanged.
                val list = page.pinnedHistory
                list.clear()
                list.addAll(modellist)
                refreshPinView(page)
            }

        }

        /**
         * Wraps the source into a holder of kind 2
         */
        @JvmStatic
        fun wrapSource(source: A9.h_2?): A9.g_2 {
            val wrapper = A9.g_2(2)
            wrapper.b = source
            return wrapper
        }

        /**
         * Appends the element, through the transform when one is given
         */
        @JvmStatic
        fun appendValue(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                builder.append(transform(element))
            } else if (element == null || element is CharSequence) {
                // A null element is appended by StringBuilder as the text "null".
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString())
            }
        }

        /**
         * Maps the view's alpha and visibility to a state
         */
        @JvmStatic
        fun stateOfView(view: View): S0.t0 {
            // A visible view with alpha 0 counts as INVISIBLE. A visibility value other than the
            // three View constants throws.
            if (view.alpha == 0f && view.visibility == View.VISIBLE) {
                return S0.t0.INVISIBLE
            }
            return when (val visibility = view.visibility) {
                View.VISIBLE -> S0.t0.VISIBLE
                View.INVISIBLE -> S0.t0.INVISIBLE
                View.GONE -> S0.t0.GONE
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }

        /**
         * Picks an image sample size from the width and height
         */
        @JvmStatic
        fun computeSampleSize(width: Int, height: Int): Int {
            var evenWidth = width
            var evenHeight = height
            // Odd sizes are rounded up to even before the ratio is taken. Example: 3000x4000 gives
            // scale 0.75 and a long side of 4000 (below 4990), so 2 is returned.
            if (evenWidth % 2 == 1) {
                evenWidth++
            }
            if (evenHeight % 2 == 1) {
                evenHeight++
            }
            val longSide = Math.max(evenWidth, evenHeight)
            val scale = Math.min(evenWidth, evenHeight).toFloat() / longSide
            // Near-square to 16:9 images are sampled by the long side alone: below 1664 gives 1,
            // below 4990 gives 2, 4991 to 10239 gives 4, and larger sizes give longSide / 1280.
            if (scale <= 1.0f && scale > 0.5625) {
                if (longSide < 1664) {
                    return 1
                }
                if (longSide < 4990) {
                    return 2
                }
                if (longSide > 4990 && longSide < 10240) {
                    return 4
                }
                return longSide / 1280
            }
            val ratio = scale.toDouble()
            // Exactly 16:9 (for example 1080x1920, scale 0.5625) lands here: 1920 / 1280 = 1. The
            // result is raised to at least 1.
            if (ratio <= 0.5625 && ratio > 0.5) {
                val size = longSide / 1280
                return if (size != 0) size else 1
            }
            // Long strips divide the long side by 1280 / ratio. Example: 500x3000 has ratio about
            // 0.1667, so ceil(3000 / 7680) = 1.
            return Math.ceil(longSide / (1280.0 / ratio)).toInt()
        }

        /**
         * Builds a set component holding the given name and version
         */
        @JvmStatic
        fun createVersionComponent(name: String?, version: String?): M7.c_2 {
            val libraryVersion = F8.a_2(name, version)
            val builder = M7.c_2.b(F8.a_2::class.java)
            builder.c = 1
            builder.g = M7.a_2(libraryVersion)
            return builder.b()
        }

        /**
         * Builds a multipart form-data part
         */
        @JvmStatic
        fun createFormDataPart(name: String, filename: String?, body: F.g_2): sd.w_2 {
            val disposition = StringBuilder()
            disposition.append("form-data; name=")
            B5.a_2.b(name, disposition)
            if (filename != null) {
                disposition.append("; filename=")
                B5.a_2.b(filename, disposition)
            }
            val headerBuilder = A6.c_2(1)
            headerBuilder.b("Content-Disposition", disposition.toString())
            val headers = headerBuilder.c()
            // The part headers must not hold Content-Type or Content-Length; require throws
            // IllegalArgumentException if they do.
            require(headers.b("Content-Type") == null) { "Unexpected header: Content-Type" }
            require(headers.b("Content-Length") == null) { "Unexpected header: Content-Length" }
            return sd.w_2(headers, body)
        }

        /**
         * Builds a set component whose version is read from a Context
         */
        @JvmStatic
        fun createContextVersionComponent(name: String?, extractor: A1.o_2?): M7.c_2 {
            val builder = M7.c_2.b(F8.a_2::class.java)
            builder.c = 1
            builder.a(M7.k.b(Context::class.java))
            builder.g = MergedLambda(6, name, extractor)
            return builder.b()
        }

        /**
         * Resolves a color attribute for the view
         */
        @JvmStatic
        fun resolveColor(view: View, attr: Int): Int {
            val context = view.context
            val value = android.support.v4.media.b_2.w(attr, view.javaClass.canonicalName, view.context)
            val resourceId = value.resourceId
            // When the attribute points to a resource, that color is resolved through the context;
            // otherwise the raw data value is the color itself.
            return if (resourceId != 0) context.getColor(resourceId) else value.data
        }

        /**
         * Reads the emoji size attribute, defaulting to the font height
         */
        @JvmStatic
        fun initEmojiSize(view: TextView, attrs: AttributeSet?, styleable: IntArray): Float {
            if (!view.isInEditMode) {
                Jb.e_2.b()
            }
            val fontMetrics = view.paint.fontMetrics
            // The ascent is negative, so this is the full font height. Example: ascent -28 and
            // descent 7 give 35 px.
            var emojiSize = fontMetrics.descent - fontMetrics.ascent
            if (attrs != null) {
                val array = view.context.obtainStyledAttributes(attrs, styleable)
                try {
                    // Only index 0 of the styleable array is read, and the font height is kept
                    // when that attribute is absent. The array is recycled even if reading throws.
                    emojiSize = array.getDimension(0, emojiSize)
                } finally {
                    array.recycle()
                }
            }
            // sets the same text again so it is processed anew
            view.text = view.text
            return emojiSize
        }

        /**
         * True when the color's relative luminance is above 0.5
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                val cache = p0.a_2.a
                var xyz = cache.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                var linearRed = red / 255.0
                // Each channel is converted from sRGB to linear light. Values below 0.04045 use
                // the straight 1/12.92 part of the curve, and higher values use the 2.4 power
                // part.
                linearRed = if (linearRed < 0.04045) linearRed / 12.92 else Math.pow((linearRed + 0.055) / 1.055, 2.4)
                var linearGreen = green / 255.0
                linearGreen = if (linearGreen < 0.04045) linearGreen / 12.92 else Math.pow((linearGreen + 0.055) / 1.055, 2.4)
                var linearBlue = blue / 255.0
                linearBlue = if (linearBlue < 0.04045) linearBlue / 12.92 else Math.pow((linearBlue + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
                xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
                xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
                // Only the Y (luminance) row decides the result. White gives Y = 100 and returns
                // true; mid grey 128 gives about 21.6 and returns false. Alpha is ignored, and
                // color 0 always returns false.
                if (xyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Draws the overlay color, with its alpha scaled, over the background color
         */
        @JvmStatic
        fun layerColors(background: Int, alphaFraction: Float, overlay: Int): Int {
            // The overlay's own alpha is scaled before layering. Example: alpha 255 with
            // alphaFraction 0.5 rounds to 128.
            return p0.a_2.b(p0.a_2.d(overlay, Math.round(Color.alpha(overlay) * alphaFraction)), background)
        }

        /**
         * Lists the media files of a folder that match the selection config
         */
        @JvmStatic
        fun loadMediaFiles(context: Context, folderPath: String?): ArrayList<fa.a_2>? {
            // A null or empty path gives null, a missing folder or a failed listFiles gives an
            // empty list, so callers must handle both null and empty.
            if (TextUtils.isEmpty(folderPath)) {
                return null
            }
            val mediaList = ArrayList<fa.a_2>()
            val folder = File(folderPath!!)
            if (folder.exists()) {
                val files = folder.listFiles(ja.c_2()) ?: return mediaList
                val config = ba.b_2.C().E()
                val digest: MessageDigest? = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                    null
                }
                for (file in files) {
                    val mimeType = F.g_2.s(file.absolutePath)
                    val chooseMode = config.a
                    // Modes 1 and 2 keep only their own kind, mode 3 keeps only B.d_2.n types, and
                    // any other mode keeps every file.
                    val modeMatches = when (chooseMode) {
                        1 -> B.d_2.r(mimeType)
                        2 -> B.d_2.s(mimeType)
                        else -> chooseMode != 3 || B.d_2.n(mimeType)
                    }
                    if (!modeMatches) {
                        continue
                    }
                    val queryList = config.x
                    // A null or empty config.x lets every MIME type through; otherwise only listed
                    // types pass. Types accepted by B.d_2.p are always dropped.
                    if ((queryList == null || queryList.size <= 0 || config.x.contains(mimeType)) && !B.d_2.p(mimeType)) {
                        val absolutePath = file.absolutePath
                        val size = file.length()
                        // Empty files (length 0) are never listed.
                        if (size > 0L) {
                            val id: Long
                            if (digest != null) {
                                // digest() resets the MessageDigest, so the one instance can be
                                // reused for every file. The id is the low 64 bits of the MD5 of
                                // the path, so the same path always gives the same id.
                                digest.update(absolutePath.toByteArray())
                                id = BigInteger(1, digest.digest()).toLong()
                            } else {
                                // Without MD5 the id falls back to the modification time in
                                // seconds, so two files changed in the same second get the same
                                // id.
                                id = file.lastModified() / 1000L
                            }
                            val bucketId = Ud.h_2.I(folder.name.hashCode())
                            val dateAdded = file.lastModified() / 1000L
                            val width: Int
                            val height: Int
                            val duration: Long
                            if (B.d_2.s(mimeType)) {
                                val info = F.g_2.v(context, absolutePath)
                                width = info.a
                                height = info.b
                                duration = info.c
                            } else if (B.d_2.n(mimeType)) {
                                val info = F.g_2.q(context, absolutePath)
                                width = info.a
                                height = info.b
                                duration = info.c
                            } else {
                                val info = F.g_2.r(context, absolutePath)
                                width = info.a
                                height = info.b
                                duration = 0L
                            }
                            // Files of the B.d_2.s or B.d_2.n kinds are kept only with a non-zero
                            // duration; every other kind is kept whatever its duration.
                            if (!B.d_2.s(mimeType) && !B.d_2.n(mimeType) || duration != 0L) {
                                val media = fa.a_2()
                                media.D = -1L
                                media.a = id
                                media.b = absolutePath
                                media.c = absolutePath
                                media.B = file.name
                                media.C = folder.name
                                media.j = duration
                                media.p = config.a
                                media.o = mimeType
                                media.s = width
                                media.t = height
                                media.z = size
                                media.D = bucketId
                                media.E = dateAdded
                                media.i = if (I2.y_2.o()) absolutePath else null
                                mediaList.add(media)
                            }
                        }
                    }
                }
            }
            return mediaList
        }

        /**
         * Builds a folder entry from the sorted media files of a folder
         */
        @JvmStatic
        fun loadMediaFolder(context: Context, folderPath: String?): fa.b_2? {
            val mediaList = loadMediaFiles(context, folderPath)
            if (mediaList == null || mediaList.size <= 0) {
                return null
            }
            // After sorting, the first file supplies the folder's name, cover path, MIME type and
            // bucket id. An empty or null list gives null.
            Collections.sort(mediaList, MergedComparator(12))
            val first = mediaList[0]
            val mediaFolder = fa.b_2()
            mediaFolder.b = first.C
            mediaFolder.c = first.b
            mediaFolder.d = first.o
            mediaFolder.a = first.D
            mediaFolder.e = mediaList.size
            mediaFolder.g = mediaList
            return mediaFolder
        }

        /**
         * Returns the cached ratio for x:y reduced by their greatest common divisor
         */
        @JvmStatic
        fun aspectRatioOf(x: Int, y: Int): y9.a_2 {
            var divisor = x
            var rest = y
            // Euclid's algorithm leaves the greatest common divisor in divisor. Example: 1920 and
            // 1080 give 120, so the key is "16:9". If x and y are both 0, divisor stays 0 and the
            // divisions below throw ArithmeticException.
            while (rest != 0) {
                val next = divisor % rest
                divisor = rest
                rest = next
            }
            val ratioX = x / divisor
            val ratioY = y / divisor
            val key = "$ratioX:$ratioY"
            // Ratios are shared through y9.a_2.c, so equal reduced ratios return the same
            // instance.
            val cache = y9.a_2.c
            var ratio = cache[key] as y9.a_2?
            if (ratio == null) {
                ratio = y9.a_2(ratioX, ratioY)
                cache[key] = ratio
            }
            return ratio
        }

        /**
         * Walks up the parent chain when there is no hint; nothing is read from the parents
         */
        @JvmStatic
        fun scanHintParents(connection: InputConnection?, info: EditorInfo, view: View) {
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * Parses an "x:y" string into a ratio
         */
        @JvmStatic
        fun parseAspectRatio(string: String): y9.a_2 {
            // Trailing empty parts are dropped, so "16:" gives one part and throws, and "4:3:2"
            // has three parts and throws. A part that is not an integer makes Integer.valueOf
            // throw NumberFormatException.
            val parts = string.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size != 2) {
                throw NumberFormatException("Illegal AspectRatio string. Must be x:y")
            }
            val x = Integer.valueOf(parts[0])
            val y = Integer.valueOf(parts[1])
            return aspectRatioOf(x, y)
        }

        /**
         * Reads the orientation tag from TIFF data of the given length
         */
        @JvmStatic
        fun readTiffOrientation(stream: InputStream, length: Int): Int {
            var orientation = 0
            var remaining: Int
            var littleEndian: Boolean
            var offset: Int
            if (length > 8) {
                val header = I2.y_2.q(stream, 4, false)
                // The 4-byte header is read big-endian whatever the byte order, so a little-endian
                // ("II") file matches 0x49492A00 and a big-endian ("MM") file matches 0x4D4D002A;
                // all later reads use the byte order found here.
                if (header == 0x49492A00 || header == 0x4D4D002A) {
                    littleEndian = header == 0x49492A00
                    offset = I2.y_2.q(stream, 4, littleEndian)
                    remaining = length - 8
                    // The first IFD offset counts from the start of the TIFF data, so it must be
                    // at least 8 (the header size) and must not point past the remaining length;
                    // otherwise nothing is read and 0 is returned.
                    if (offset < 8 || offset - 8 > remaining) {
                        C4.a_2.a(GroupChatUtils::class.java, "Invalid offset")
                        remaining = 0
                    }
                } else {
                    C4.a_2.a(GroupChatUtils::class.java, "Invalid TIFF header")
                    remaining = 0
                    littleEndian = false
                    offset = 0
                }
            } else {
                remaining = 0
                littleEndian = false
                offset = 0
            }
            val toSkip = offset - 8
            if (remaining != 0 && toSkip <= remaining) {
                stream.skip(toSkip.toLong())
                var left = remaining - toSkip
                var afterTag = 0
                // 14 bytes is the 2-byte entry count plus one 12-byte entry; each loop step needs
                // a whole entry (tag 2, type 2, count 4, value 4).
                if (left >= 14) {
                    var entries = I2.y_2.q(stream, 2, littleEndian)
                    left -= 2
                    while (entries-- > 0 && left >= 12) {
                        val tag = I2.y_2.q(stream, 2, littleEndian)
                        // 274 is the orientation tag
                        if (tag == 274) {
                            afterTag = left - 2
                            break
                        }
                        // The tag has been read, so the other 10 bytes of the 12-byte entry are
                        // skipped.
                        stream.skip(10L)
                        left -= 12
                    }
                }
                // After the orientation tag, at least 10 bytes must remain; type 3 (SHORT) with
                // count 1 is required, and only then are the 2 value bytes read as the
                // orientation. Any other shape returns 0.
                if (afterTag >= 10 && I2.y_2.q(stream, 2, littleEndian) == 3 && I2.y_2.q(stream, 4, littleEndian) == 1) {
                    orientation = I2.y_2.q(stream, 2, littleEndian)
                }
            }
            return orientation
        }

        /**
         * Reads the EXIF orientation of an image and returns it in degrees
         */
        @JvmStatic
        fun readOrientationDegrees(context: Context, path: String): Int {
            var stream: InputStream? = null
            try {
                val exif: Q0.g_2 = if (B.d_2.l(path)) {
                    stream = android.support.v4.media.b_2.o(context, Uri.parse(path))
                    Q0.g_2(stream)
                } else {
                    Q0.g_2(path)
                }
                // Only EXIF orientations 3, 6 and 8 are mapped. All other values, and any
                // exception while reading, give 0 degrees.
                return when (exif.d(1, "Orientation")) {
                    3 -> 180
                    6 -> 90
                    8 -> 270
                    else -> 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return 0
            } finally {
                // The stream opened for the Uri path is closed here on every exit path. For file
                // paths it stays null.
                F5.a_2.f(stream)
            }
        }

        /**
         * Writes the bitmap as JPEG into the stream and closes it
         */
        @JvmStatic
        fun saveBitmap(bitmap: Bitmap, stream: FileOutputStream) {
            var buffer: ByteArrayOutputStream? = null
            try {
                buffer = ByteArrayOutputStream()
                // JPEG quality is fixed at 60. Exceptions are printed and swallowed, and the
                // stream is closed in every case.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                stream.write(buffer.toByteArray())
                stream.flush()
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                F5.a_2.f(stream)
                F5.a_2.f(buffer)
            }
        }
    }
}

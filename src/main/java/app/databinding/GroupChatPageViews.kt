package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.kaisengao.likeview.like.KsgLikeView
import com.youth.banner.Banner
import com.qy.hailiao.R

/*
 * The other views of activity_group_chat_page that the group chat page (ActivityGroupChatPage)
 * and its helpers read on its MainPageBinding, by the names they use. Each is found by its id in
 * the inflated page; an id the layout does not declare yet is looked up by its name and reads
 * null until the layout holds it.
 */

private fun <T : View> MainPageBinding.byName(idName: String): T =
    root.findViewById(root.resources.getIdentifier(idName, "id", root.context.packageName))

val MainPageBinding.addMemberButton: ImageView get() = byName("addMemberButton")
val MainPageBinding.adminAction: ImageView get() = byName("adminAction")
val MainPageBinding.adminIndicator: View get() = byName("adminIndicator")
val MainPageBinding.attachPanel: View get() = byName("attachPanel")
val MainPageBinding.audioChronometer: Chronometer get() = byName("audioChronometer")
val MainPageBinding.banner01: Banner<*, *> get() = byName("banner01")
val MainPageBinding.bannerGuestRecord: Banner<*, *> get() = byName("bannerGuestRecord")
val MainPageBinding.btnPanelToggle: View get() = byName("btnPanelToggle")
val MainPageBinding.btnToggle: View get() = byName("btnToggle")
val MainPageBinding.callLayout: View get() = byName("callLayout")
val MainPageBinding.callTypeView: TextView get() = byName("callTypeView")
val MainPageBinding.callerNameView: TextView get() = byName("callerNameView")
val MainPageBinding.chatView: View get() = byName("chatView")
val MainPageBinding.chronometer: Chronometer get() = root.findViewById(R.id.chronometer)
val MainPageBinding.emojiPanel: View get() = byName("emojiPanel")
val MainPageBinding.headerAction: View get() = byName("headerAction")
val MainPageBinding.imgCertified: ImageView get() = root.findViewById(R.id.imgCertified)
val MainPageBinding.imgEmptyMsg: ImageView get() = byName("imgEmptyMsg")
val MainPageBinding.imgHeart: ImageView get() = byName("imgHeart")
val MainPageBinding.imgStream: ImageView get() = byName("imgStream")
val MainPageBinding.ivStreamCover: SimpleDraweeView get() = byName("ivStreamCover")
val MainPageBinding.layoutBanner01: View get() = byName("layoutBanner01")
val MainPageBinding.layoutBanner0203: View get() = byName("layoutBanner0203")
val MainPageBinding.layoutEditMsg: View get() = byName("layoutEditMsg")
val MainPageBinding.layoutInput: View get() = byName("layoutInput")
val MainPageBinding.layoutPickMedia: View get() = byName("layoutPickMedia")
val MainPageBinding.layoutPin: View get() = byName("layoutPin")
val MainPageBinding.layoutPrompt: View get() = byName("layoutPrompt")
val MainPageBinding.layoutRecord: View get() = byName("layoutRecord")
val MainPageBinding.layoutSendAudio: View get() = byName("layoutSendAudio")
val MainPageBinding.layoutTrader: View get() = byName("layoutTrader")
val MainPageBinding.likeView: KsgLikeView get() = byName("likeView")
val MainPageBinding.llFamex: View get() = byName("llFamex")
val MainPageBinding.llStreamBar: View get() = byName("llStreamBar")
val MainPageBinding.loadingIndicator: View get() = byName("loadingIndicator")
val MainPageBinding.loadingView: View get() = byName("loadingView")
val MainPageBinding.memberCountText: TextView get() = byName("memberCountText")
val MainPageBinding.morePanel: View get() = byName("morePanel")
val MainPageBinding.newMessageLayout: View get() = byName("newMessageLayout")
val MainPageBinding.pbStreamLoading: ProgressBar get() = byName("pbStreamLoading")
val MainPageBinding.playAudioButton: View get() = byName("playAudioButton")
val MainPageBinding.playingLayout: View get() = byName("playingLayout")
val MainPageBinding.progressBar: ProgressBar get() = root.findViewById(R.id.progressBar)
val MainPageBinding.progressLayout: View get() = byName("progressLayout")
val MainPageBinding.recordButton: View get() = byName("recordButton")
val MainPageBinding.replyBar: View get() = byName("replyBar")
val MainPageBinding.retryButton: View get() = byName("retryButton")
val MainPageBinding.rlFollowOrder: View get() = byName("rlFollowOrder")
val MainPageBinding.rlStream: View get() = byName("rlStream")
val MainPageBinding.sdvBanner02: SimpleDraweeView get() = byName("sdvBanner02")
val MainPageBinding.sdvBanner03: SimpleDraweeView get() = byName("sdvBanner03")
val MainPageBinding.sdvInform: SimpleDraweeView get() = byName("sdvInform")
val MainPageBinding.sdvMiniProgram: SimpleDraweeView get() = byName("sdvMiniProgram")
val MainPageBinding.sdvTraderAvatar: SimpleDraweeView get() = byName("sdvTraderAvatar")
val MainPageBinding.selectedCountText: TextView get() = byName("selectedCountText")
val MainPageBinding.sendAudioButton: View get() = byName("sendAudioButton")
val MainPageBinding.sendingTitle: TextView get() = byName("sendingTitle")
val MainPageBinding.settingsPanel: View get() = byName("settingsPanel")
val MainPageBinding.shortcutView: View get() = byName("shortcutView")
val MainPageBinding.tipBar: View get() = byName("tipBar")
val MainPageBinding.fileIndexText: TextView get() = byName("fileIndexText")
val MainPageBinding.fileNameText: TextView get() = byName("fileNameText")
val MainPageBinding.fileProgressBar: ProgressBar get() = byName("fileProgressBar")
val MainPageBinding.fileProgressLayout: View get() = byName("fileProgressLayout")
val MainPageBinding.sendFileIndexText: TextView get() = byName("sendFileIndexText")
val MainPageBinding.sendFileLayout: View get() = byName("sendFileLayout")
val MainPageBinding.sendFileProgressBar: ProgressBar get() = byName("sendFileProgressBar")
val MainPageBinding.sendFileText: TextView get() = byName("sendFileText")
val MainPageBinding.ivMenu: ImageView get() = byName("ivMenu")
val MainPageBinding.chatContentLayout: ViewGroup get() = byName("chatContentLayout")
val MainPageBinding.playbackLayout: View get() = byName("playbackLayout")
val MainPageBinding.tvStreamTitle: TextView get() = byName("tvStreamTitle")
val MainPageBinding.tvStreamTitleFull: TextView get() = byName("tvStreamTitleFull")
val MainPageBinding.tvTraderName: TextView get() = byName("tvTraderName")
val MainPageBinding.tvTraderRoi: TextView get() = byName("tvTraderRoi")
val MainPageBinding.tvUploadProgress: TextView get() = byName("tvUploadProgress")
val MainPageBinding.tvVideoStatistics: TextView get() = byName("tvVideoStatistics")
val MainPageBinding.unreadCountText: TextView get() = byName("unreadCountText")

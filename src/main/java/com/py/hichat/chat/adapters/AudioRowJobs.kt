package com.py.hichat.chat.adapters

import com.facebook.drawee.controller.ControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.py.hichat.models.ModelPinHistory
import com.py.hichat.models.PinHistoryChat
import com.py.hichat.util.UtilTools
import com.py.hichat.websocket.response.Chat
import com.py.hichat.websocket.response.HistoryItem
import kotlin.jvm.internal.Ref

/*
 * The message rows start their voice-message and preview jobs under the names below; each hands
 * on to the row's own job in this package (BindDataAudio, PlayItemSentAudio, BindAudioState,
 * ReceivedAudioPlayLambda, PinMsgSentAudio, bindPinAudioState, ...). The rows pass the clip length
 * they start from as a plain Long; the jobs keep it in a Ref.LongRef.
 */

private fun lengthOf(audioLength: Long) = Ref.LongRef().apply { element = audioLength }

// GroupChatMsgRecyclerViewAdapter

suspend fun audioBindJob(
    item: HistoryItem,
    startTime: Long,
    viewHolderType: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder,
    adapter: GroupChatMsgRecyclerViewAdapter
) = bindDataAudio(item, lengthOf(startTime), viewHolderType, adapter)

suspend fun audioBindJob(
    item: HistoryItem,
    startTime: Long,
    viewHolderType: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: GroupChatMsgRecyclerViewAdapter
) = viewHolderType.bindAudio(item, lengthOf(startTime), viewHolderType, adapter)

suspend fun audioClickJob(
    adapter: GroupChatMsgRecyclerViewAdapter,
    viewHolderType: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder
) = playItemSentAudio(adapter, viewHolderType)

suspend fun audioClickJob(
    adapter: GroupChatMsgRecyclerViewAdapter,
    viewHolderType: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder
) = viewHolderType.playAudio(adapter)

/** The sender's name and avatar of a received row. */
suspend fun audioNameJob(
    item: HistoryItem,
    viewHolderType: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: GroupChatMsgRecyclerViewAdapter
) = bindContactInfo(item, viewHolderType, adapter)

fun videoControllerListener(holder: GroupChatMsgRecyclerViewAdapter.ItemSentViewHolder) =
    SentPreviewLoadListener(holder)

fun videoControllerListener(holder: GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder) =
    PreviewLoadListener(holder)

// GroupStreamChatMsgRecyclerViewAdapter

suspend fun ItemSentAudioBind(
    item: HistoryItem,
    audioLength: Long,
    holder: GroupStreamChatMsgRecyclerViewAdapter.ItemSentViewHolder,
    adapter: GroupStreamChatMsgRecyclerViewAdapter
) = adapter.bindAudioState(item, lengthOf(audioLength), holder, adapter)

suspend fun ItemSentAudioClick(
    adapter: GroupStreamChatMsgRecyclerViewAdapter,
    holder: GroupStreamChatMsgRecyclerViewAdapter.ItemSentViewHolder
) = adapter.playSentAudio(holder)

suspend fun ItemReceivedAudioBind(
    item: HistoryItem,
    audioLength: Long,
    holder: GroupStreamChatMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: GroupStreamChatMsgRecyclerViewAdapter
) = ItemReceivedBindDataLambda(item, lengthOf(audioLength), holder, adapter).invoke()

suspend fun ItemReceivedAudioClick(
    adapter: GroupStreamChatMsgRecyclerViewAdapter,
    holder: GroupStreamChatMsgRecyclerViewAdapter.ItemReceivedViewHolder
) = ReceivedAudioPlayLambda(adapter, holder).invoke()

// PinMsgRecyclerViewAdapter

suspend fun audioSentBlock(
    item: ModelPinHistory,
    audioDuration: Long,
    holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder,
    adapter: PinMsgRecyclerViewAdapter
) = adapter.bindSentAudio(item, lengthOf(audioDuration), holder)

suspend fun audioSentClickBlock(adapter: PinMsgRecyclerViewAdapter, holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder) =
    adapter.playSentAudio(holder)

suspend fun audioReceivedBlock(
    item: ModelPinHistory,
    audioDuration: Long,
    holder: PinMsgRecyclerViewAdapter.ItemReceivedViewHolder,
    adapter: PinMsgRecyclerViewAdapter
) = adapter.bindPinAudioState(item, lengthOf(audioDuration), holder, adapter)

suspend fun audioReceivedClickBlock(adapter: PinMsgRecyclerViewAdapter, holder: PinMsgRecyclerViewAdapter.ItemReceivedViewHolder) =
    adapter.handlePinAudioClick(holder)

/** Marks a video preview that failed to load, on either row of a pinned message. */
class VideoPreviewListener(listener: ControllerListener<ImageInfo>) : ControllerListener<ImageInfo> by listener {
    constructor(holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder) : this(SentVideoControllerListener(holder))
    constructor(holder: PinMsgRecyclerViewAdapter.ItemReceivedViewHolder) : this(PinImageLoadListener(holder))
}

/** The sent row's file check (isSentAudioFileExists), under the name bindSentAudio calls. */
internal fun PinMsgRecyclerViewAdapter.checkFileExist(item: ModelPinHistory) = isSentAudioFileExists(item)

/** Measures the clip (updateSentAudioDuration) and hands its length back in millSecond. */
internal suspend fun PinMsgRecyclerViewAdapter.loadAudioDuration(
    millSecond: Ref.LongRef,
    item: ModelPinHistory,
    holder: PinMsgRecyclerViewAdapter.ItemSentViewHolder
) {
    updateSentAudioDuration(item, holder)
    millSecond.element = item.chat.audioDuration
}

// ChatMsgRecyclerViewAdapter

/** The sent voice row's file check and length lookup, as SentAudioBinding calls them. */
object ChatMsgFileService {
    fun fileExist(item: HistoryItem) = isAudioFileExists(item)

    suspend fun fetchAudioDuration(
        millSecond: Ref.LongRef,
        item: HistoryItem,
        holder: ChatMsgRecyclerViewAdapter.ItemSentViewHolder
    ) = loadAudioDuration(millSecond, item, holder)
}

// The messages' fields, in the accessor form the jobs call them by.

fun Chat.setAudioDuration(duration: Long) {
    audioDuration = duration
}

fun PinHistoryChat.getText(): String = text
fun PinHistoryChat.getAudioDuration(): Long = audioDuration
fun PinHistoryChat.setAudioDuration(duration: Long) {
    audioDuration = duration
}

fun ModelPinHistory.isPlayingAudio(): Boolean? = isPlayingAudio
fun ModelPinHistory.setPlayingAudio(playing: Boolean) {
    isPlayingAudio = playing
}

/** replaceHost and setFrescoController with their argument named url, as the group rows pass it. */
fun UtilTools.Companion.replaceHost(url: String?): String = replaceHost(link = url)
fun UtilTools.Companion.setFrescoController(url: String) = setFrescoController(link = url)

/** The received group row's avatar card and initial, through the holder's getters. */
val GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder.cardView get() = getCardView()
val GroupChatMsgRecyclerViewAdapter.ItemReceivedViewHolder.tvNameFirst get() = getTvNameFirst()

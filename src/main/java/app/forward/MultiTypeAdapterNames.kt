package app.forward

import app.chat.history.ChatViewHolder
import app.chat.history.GroupSelectViewHolder
import app.contact.list.GameViewHolder

/*
 * The row holders MultiTypeAdapter creates, under the names its binders read them by; each name is
 * the holder's view of the same role.
 */

// Type 9 (assistant chats)
val ChatViewHolder.nameText get() = name
val ChatViewHolder.container get() = cardView
val ChatViewHolder.statusIcon get() = onlineIcon

// Type 12 (recommended groups): the letter-avatar card
val GroupSelectViewHolder.cardView get() = avatarBg

// Type 3 (game search)
val GameViewHolder.timeText get() = gameTimeView
val GameViewHolder.nameText get() = gameNameView
val GameViewHolder.homeTeamText get() = homeTeamNameView
val GameViewHolder.homeTeamImage get() = homeTeamLogo
val GameViewHolder.awayTeamText get() = awayTeamNameView
val GameViewHolder.awayTeamImage get() = awayTeamLogo
val GameViewHolder.statusText get() = liveStatusView
val GameViewHolder.liveTypeText get() = typeView
val GameViewHolder.streamerLayout get() = livingRoomsLayout
val GameViewHolder.streamerList get() = roomListLayout

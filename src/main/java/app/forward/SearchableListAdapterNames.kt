package app.forward

import android.os.CountDownTimer
import app.chat.history.GroupViewHolder
import app.chat.history.WordViewHolder
import app.contact.list.ContactCheckViewHolder
import app.contact.list.ContactPickerViewHolder
import app.contact.list.ContactSelectViewHolder
import app.contact.list.ContactStatusViewHolder
import app.contact.list.ContactViewHolder as StrangerViewHolder
import app.voip.group.InviteViewHolder
import app.audio.ContactViewHolder as SelectContactViewHolder

/*
 * The row holders SearchableListAdapter creates, under the names its binders read them by; each name
 * is the holder's view of the same role (letterLayout is the letter-avatar card, letterText its
 * letter, avatar the picture, name the title).
 */

// Kind 5 (contact list)
val ContactStatusViewHolder.letterLayout get() = cardView
val ContactStatusViewHolder.avatar get() = contactImage
val ContactStatusViewHolder.letterText get() = firstLetterView
val ContactStatusViewHolder.name get() = nameView
val ContactStatusViewHolder.status get() = onlineStatusView

// Kind 4 (choose the new admin)
val ContactPickerViewHolder.letterLayout get() = cardView
val ContactPickerViewHolder.avatar get() = avatarView
val ContactPickerViewHolder.letterText get() = firstLetterView
val ContactPickerViewHolder.name get() = nameView

// Kind 6 (add members)
val ContactCheckViewHolder.letterLayout get() = cardView
val ContactCheckViewHolder.avatar get() = avatarView
val ContactCheckViewHolder.letterText get() = firstLetterView
val ContactCheckViewHolder.name get() = nameView

// Kind 7 (remove members)
val ContactSelectViewHolder.letterLayout get() = cardView
val ContactSelectViewHolder.avatar get() = avatarView
val ContactSelectViewHolder.letterText get() = firstLetterView
val ContactSelectViewHolder.name get() = nameView

// Kind 8 (strangers)
val StrangerViewHolder.letterLayout get() = cardView
val StrangerViewHolder.avatar get() = avatarView
val StrangerViewHolder.letterText get() = firstLetterView
val StrangerViewHolder.name get() = nameView

// Kind 17 (broadcast contact selection)
val SelectContactViewHolder.letterLayout get() = cardView
val SelectContactViewHolder.avatar get() = iv_head_pic
val SelectContactViewHolder.letterText get() = tv_firstName
val SelectContactViewHolder.name get() = tv_name
val SelectContactViewHolder.checkBox get() = cb_select
val SelectContactViewHolder.serviceIcon get() = iv_service

// Kind 2 (group call members)
val InviteViewHolder.avatar get() = avatarView
val InviteViewHolder.name get() = nameView
val InviteViewHolder.inviteButton get() = inviteView
val InviteViewHolder.micIcon get() = micView
val InviteViewHolder.serviceIcon get() = serviceView
var InviteViewHolder.inviteTimer: CountDownTimer?
    get() = timer
    set(value) { timer = value }

// Kind 23 (group list)
val GroupViewHolder.letterLayout get() = cardView
val GroupViewHolder.avatar get() = avatarView
val GroupViewHolder.letterText get() = firstNameView
val GroupViewHolder.name get() = nameView
val GroupViewHolder.certifiedIcon get() = certifiedView
val GroupViewHolder.inviteLayout get() = actionLayout
val GroupViewHolder.inviteText get() = inviteNameView
val GroupViewHolder.liveIcon get() = liveLayout

// Kind 20 (words being created)
val WordViewHolder.word get() = wordText

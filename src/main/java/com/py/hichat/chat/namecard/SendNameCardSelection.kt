package com.py.hichat.chat.namecard

import com.py.hichat.models.ContactItem

/** The contact picked in the list is the one whose card the screen sends. */
fun ActivitySendNameCard.setSelectedContact(item: ContactItem) {
    contact = item
}

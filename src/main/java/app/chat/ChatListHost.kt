package app.chat

/**
 * Host of the group chat list (MainActivity): whether it was opened after leaving a group, and
 * clearing that flag once the list has shown it.
 */
interface ChatListHost {
    fun isDismissGroup(): Boolean
    fun resetDismissGroup()
}

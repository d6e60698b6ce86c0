package app.chat

/**
 * Host of the contacts tab of the recent chats (RecentChatsFragment); the fragment only checks
 * that its activity is one.
 */
interface FragmentInteractionListener2

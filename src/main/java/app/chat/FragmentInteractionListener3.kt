package app.chat

/**
 * Host of the groups tab of the recent chats (ChatListFragment); the fragment keeps it while
 * attached.
 */
interface FragmentInteractionListener3

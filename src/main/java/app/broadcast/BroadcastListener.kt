package app.broadcast

/**
 * Host of ContactSelectFragment (the broadcast screen).
 */
interface BroadcastListener

package app.util5

/**
 * The contact list page while it is shown: WebSocketManager keeps it as its contactCallback.
 */
interface ContactSocketCallback

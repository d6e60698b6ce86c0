package app.chat.tasks

/**
 * Host of the assistant chat (AssistantChatFragment): the group chat page that opens it. The
 * fragment only checks its host for this type when it attaches.
 */
interface AssistantChatHost

package app.contacts

/**
 * Host of EditContactNameFragment (the remark-name editor).
 */
interface ContactNameListener

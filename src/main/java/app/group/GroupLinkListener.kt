package app.group

/** The host of GroupLinkFragment (ActivityGroupInfo). */
interface GroupLinkListener

package mute

/** Marks the host of MuteContactFragment (ActivityMute). */
interface BroadcastListener

/** Marks the host of MuteGroupFragment (ActivityMute). */
interface MuteSelectionCallback

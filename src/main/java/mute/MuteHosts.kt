package mute

/** Marks the host of MuteContactFragment (ActivityMute). */
interface MuteContactHost

/** Marks the host of MuteGroupFragment (ActivityMute). */
interface MuteGroupHost

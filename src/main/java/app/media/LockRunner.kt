package app.media

/**
 * Holds a player lock (app.misc.WakeLockHolder or WifiLockHolder) whose updates GroupPageUpdater
 * kinds 1 and 2 run off the caller's thread.
 */
class LockRunner(val lockManager: Any)

package touch

/**
 * The tap state a view keeps for ChatTouchListener's mode 1: the time of the last tap released on it and whether it
 * is pressed; a tap within 300 ms of the last keeps it pressed.
 */
class TouchTimer {
    @JvmField var lastTapTime = 0L
    @JvmField var pressed = false

    /** Starts the count over: no tap before the next one. */
    fun reset() {
        lastTapTime = 0L
    }
}

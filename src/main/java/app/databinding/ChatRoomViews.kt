package app.databinding

import android.view.View

/*
 * The chat page's rows that ChatTouchListener (voice recording) names, on the page's ChatRoomBinding.
 */

/** The input row (the binding's rlInputBlock slot), hidden while a recording is made. */
val ChatRoomBinding.inputRow: View get() = relativeLayout6

/** The record panel with its chronometer (the binding's rlRecordingBlock slot). */
val ChatRoomBinding.recordRow: View get() = relativeLayout10

/** The record button (the binding's imgStartRecord slot), which gives way to the delete button once recorded. */
val ChatRoomBinding.sendIcon: View get() = imageView25

package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom-sheet dialogs (country picker, register method, edit name): the sheets set
 * their own style in onCreate and expand themselves from onCreateDialog's BottomSheetDialog.
 */
open class BaseDialogFragment : BottomSheetDialogFragment() {
    /**
     * Closes the sheet; an exception while dismissing (state already saved) is printed, not
     * thrown (ScreenClickDispatcher's close buttons).
     */
    fun dismissSafely() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom-sheet dialogs (country picker, register method, edit name): the sheets set
 * their own style in onCreate and expand themselves from onCreateDialog's BottomSheetDialog.
 */
open class BaseDialogFragment : BottomSheetDialogFragment()

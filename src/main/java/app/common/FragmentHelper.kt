package app.common

import androidx.fragment.app.Fragment

/**
 * Hands a dialog the fragment that opened it, so the dialog can show its result there after it
 * has been dismissed.
 */
class FragmentHelper(val fragment: Fragment)

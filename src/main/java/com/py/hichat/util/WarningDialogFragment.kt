package com.py.hichat.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util5.CustomDialogFragment
import app.util5.DialogBuilder

/**
 * The older screens' name for the warning dialog (layout fragment_warning): it is
 * [CustomDialogFragment], filled from a [DialogBuilder] that [Builder] sets up.
 */
class WarningDialogFragment(builder: DialogBuilder) : CustomDialogFragment(builder) {

    /** The dialog's look; ordinal + 1 is the DialogBuilder iconType the current screens give the same dialogs. */
    enum class Type { WARNING, SUCCESS, ERROR, LOADING }

    class Builder(activity: FragmentActivity) {
        private val builder = DialogBuilder(activity)

        fun setCancelable(cancelable: Boolean) = apply { builder.cancelable = cancelable }

        fun setType(type: Type) = apply { builder.iconType = type.ordinal + 1 }

        fun setContent(content: CharSequence) = apply { builder.title = content }

        fun setContent(content: Int) = apply { builder.setTitle(content) }

        fun setSubContent(subContent: CharSequence) = apply { builder.message = subContent }

        fun setPositiveButton(text: Int, listener: View.OnClickListener?) =
            apply { builder.setPositiveButton(text, listener) }

        fun setNegativeButton(text: Int, listener: View.OnClickListener?) =
            apply { builder.setNegativeButton(text, listener) }

        fun create() = WarningDialogFragment(builder)

        fun show() = create().show(builder.activity.supportFragmentManager, "WarningDialogFragment")
    }
}

package com.py.hichat.util

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util5.CustomDialogFragment
import app.util5.DialogBuilder

/**
 * The older screens' name for the warning dialog (layout fragment_warning): it is
 * [CustomDialogFragment], filled from a [DialogBuilder] that [Builder] sets up (none when the system
 * recreates it, which closes it).
 */
class WarningDialogFragment(builder: DialogBuilder? = null) : CustomDialogFragment(builder) {

    /** The dialog's look; ordinal + 1 is the DialogBuilder iconType the current screens give the same dialogs. */
    enum class Type { WARNING, SUCCESS, ERROR, LOADING }

    class Builder(activity: FragmentActivity) {
        private val builder = DialogBuilder(activity)

        var isCancelable: Boolean
            get() = builder.cancelable
            @JvmName("setCancelableValue") set(value) { builder.cancelable = value }

        var type: Type
            get() = Type.entries[builder.iconType - 1]
            @JvmName("setTypeValue") set(value) { builder.iconType = value.ordinal + 1 }

        var content: CharSequence?
            get() = builder.title
            @JvmName("setContentValue") set(value) { builder.title = value }

        fun setCancelable(cancelable: Boolean) = apply { isCancelable = cancelable }

        fun setType(type: Type) = apply { this.type = type }

        fun setContent(content: CharSequence) = apply { this.content = content }

        fun setContent(content: Int) = apply { builder.setTitle(content) }

        fun setSubContent(subContent: CharSequence) = apply { builder.message = subContent }

        fun setPositiveButton(text: Int, positiveOnClick: ((View) -> Unit)?) =
            apply { builder.setPositiveButton(text, positiveOnClick?.let { View.OnClickListener(it) }) }

        fun setNegativeButton(text: Int, negativeOnClick: ((View) -> Unit)?) =
            apply { builder.setNegativeButton(text, negativeOnClick?.let { View.OnClickListener(it) }) }

        fun create() = WarningDialogFragment(builder)

        fun show() = create().show(builder.activity.supportFragmentManager, "WarningDialogFragment")
    }
}

/*
 * Input filter that removes every character ChatUiUtils.isBlankChar flags and keeps the rest. It
 * walks the whole source sequence, ignores start, end and dest, and always returns a new String,
 * so even unchanged input is replaced by a copy.
 */
package app.profile

import android.text.InputFilter
import android.text.Spanned
import app.chat.util.ChatUiUtils

class CharFilter constructor() : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        var source: CharSequence = source
        val checkSource: String = source.toString()
        val filteredStringBuilder = StringBuilder()
        for (i in 0 until checkSource.length) {
            val currentChar: Char = checkSource.get(i)
            if (!ChatUiUtils.isBlankChar(currentChar)) {
                filteredStringBuilder.append(currentChar)
            }
        }
        source = filteredStringBuilder.toString()
        return source
    }
}

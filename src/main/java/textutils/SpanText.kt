package textutils

import android.text.Spanned

/** True where [span] starts at [start] of this text, so a leading-margin span draws only on its first line. */
fun CharSequence.isStartOfLine(span: Any, start: Int): Boolean = this is Spanned && getSpanStart(span) == start

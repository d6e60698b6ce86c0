/*
 * Represents a duration packed into one Long: the high bits hold a signed count and the lowest bit
 * picks its unit, so raw 5 means 2 ms and raw 4 means 2 ns. Long.MAX_VALUE and Long.MIN_VALUE + 3
 * are reserved for positive and negative infinity, and the extension helpers recognize these
 * values and saturate on them. toString decodes the raw value into day, hour, minute and second
 * parts through convertTo and formats the sub-second part with appendFraction.
 */
package time

import strings.StringUtils

@JvmInline
value class TimeSpan(val rawValue: Long) : Comparable<TimeSpan> {
    companion object {
        val zero: Int = 0
        val infinite: TimeSpan = TimeSpan(Long.MAX_VALUE)
        val negativeInfinite: TimeSpan = TimeSpan(Long.MIN_VALUE + 3)
    }

    override operator fun compareTo(other: TimeSpan): Int {
        val thisRawValue = this.rawValue
        val otherRawValue = other.rawValue
        // Same sign but different units: the unit bit decides the order
        return if (thisRawValue xor otherRawValue >= 0 && ((thisRawValue xor otherRawValue).toInt() and 1) != 0) {
            val diff = (thisRawValue.toInt() and 1) - (otherRawValue.toInt() and 1)
            if (thisRawValue < 0) -diff else diff
        } else {
            this.rawValue.compareTo(other.rawValue)
        }
    }

    override fun toString(): String {
        var value = this.rawValue
        return when (value) {
            0L -> "0s"
            Long.MAX_VALUE -> "Infinity"
            Long.MIN_VALUE + 3 -> "-Infinity"
            else -> {

                val isnegative = value < 0L

                val b = StringBuilder().apply {
                    if(isnegative) append('-')
                }
                if (value < 0L) {
                    // Negate the magnitude and keep the unit bit
                    value = (value.toInt() and 1) + (-(value shr 1) shl 1)
                }
                val d = value.convertTo(TimeUnit2.DAYS)
                val h = if (value.isInfinite()) 0 else (value.convertTo(TimeUnit2.HOURS) % 24).toInt()
                val m = if (value.isInfinite()) 0 else (value.convertTo(TimeUnit2.MINUTES) % 60).toInt()
                val s = if (value.isInfinite()) 0 else (value.convertTo(TimeUnit2.SECONDS) % 60).toInt()
                val ns =
                    if (value.isInfinite()) 0 else (if (value and 1L == 1L) (value shr 1) % 1000 * 1_000_000 else (value shr 1) % 1_000_000_000).toInt()
                val dpos = d != 0L
                val hpos = h != 0
                val mpos = m != 0
                val sfpos = s != 0 || ns != 0
                var j = 0
                if (dpos) b.append(d).append('d').also {
                    j++
                }
                // Hours print when nonzero, or as 0h between days and a later nonzero part, so no
                // gap inside the output is left out; minutes follow the same rule.
                if (hpos || dpos && (mpos || sfpos)) b.also {
                    if (j++ > 0) it.append(' ')
                }.append(h).append('h')
                if (mpos || sfpos && (hpos || dpos)) b.also {
                    if (j++ > 0) it.append(' ')
                }.append(m).append('m')
                if (sfpos) b.also {
                    if (j++ > 0) it.append(' ')
                }.apply {
                    when {
                        // Any larger part forces whole seconds with up to nine fraction digits;
                        // when the sub-second value stands alone, its size picks ms, us or ns.
                        s != 0 || dpos || hpos || mpos ->
                            appendFraction(s, ns, 9, "s")
                        ns >= 1_000_000 ->
                            appendFraction(ns / 1_000_000, ns % 1_000_000, 6, "ms")
                        ns >= 1_000 ->
                            appendFraction(ns / 1_000, ns % 1_000, 3, "us")
                        else ->
                            append(ns).append("ns")
                    }
                }
                // More than one part is wrapped in brackets after the sign, so a negative 90
                // minutes prints as -(1h 30m), while a negative 2 ms prints as -2ms.
                if (isnegative && j.let { it > 1 }) b.insert(1, '(').append(')')
                return b.toString()
            }
        }
    }
}

/**
 * True only for the two sentinel raw values that the companion uses for the infinities.
 */
fun Long.isInfinite() = this == Long.MAX_VALUE || this == Long.MIN_VALUE + 3

// The low bit of the raw value selects the unit: set for milliseconds, clear for nanoseconds
fun Long.convertTo(unit: TimeUnit2): Long {
    // The infinity sentinels map to Long.MAX_VALUE and Long.MIN_VALUE in every unit instead of
    // being shifted and converted.
    return if (this == Long.MAX_VALUE) Long.MAX_VALUE
    else if(this == Long.MIN_VALUE + 3) Long.MIN_VALUE
    else {
        val value = this shr 1
        val from = if (this and 1L == 0L) TimeUnit2.NANOSECONDS else TimeUnit2.MILLISECONDS
        unit.jvmUnit.convert(value, from.jvmUnit)
    }
}

fun StringBuilder.appendFraction(intPart: Int, fractionalPart: Int, fractionalSize: Int, unitSuffix: String) {
    append(intPart)
    if (fractionalPart != 0) {
        append('.')
        val result = StringUtils.padStart(fractionalSize, fractionalPart.toString())
        // The fraction is padded to fractionalSize characters and its trailing zeros are stripped.
        // If three or more digits remain, the kept length is rounded up to a multiple of three, so
        // with size 9, 500_000_000 prints .5 while 123_400_000 keeps six digits and prints
        // .123400.
        var endIndex = result.length
        while (endIndex > 0 && result[endIndex - 1] == '0') endIndex--
        when {
            endIndex < 3            -> append(result, 0, endIndex)
            else                    -> append(result, 0, (endIndex + 2) / 3 * 3)
        }
    }
    append(unitSuffix)
}

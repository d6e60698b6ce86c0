package app.util

import android.os.Bundle
import androidx.core.os.bundleOf
import app.util.pair.ExtraPair

/** Builds the extras Bundle of a screen from its key-value pairs. */
object BundleUtils {
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmName("toBundleOf")
    fun toBundle(pairs: Array<out Pair<String, Any?>>): Bundle = bundleOf(*pairs)

    fun toBundle(vararg pairs: ExtraPair<String, Any?>): Bundle = bundleOf(*pairs.map { it.first to it.second }.toTypedArray())
}

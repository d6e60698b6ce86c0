package bundle

import android.os.Bundle
import app.util.pair.ExtraPair

/** Builds the extras of a screen from the app's key/value pairs. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: ExtraPair<String, Any?>): Bundle =
        androidx.core.os.bundleOf(*pairs.map { Pair(it.first, it.second) }.toTypedArray())
}

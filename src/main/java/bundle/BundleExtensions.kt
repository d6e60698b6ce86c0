package bundle

import android.os.Bundle
import app.util.BundleUtils

/** A screen's extras from its key-value pairs, as app.util.BundleUtils.toBundle builds them. */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle = BundleUtils.toBundle(this)

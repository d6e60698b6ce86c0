/*
 * Reports Android version facts: a base level that stays 0, and whether the device runs API 35 or
 * an API 34 preview at or past the Vanilla Ice Cream codename. Its init block calls
 * SdkExtensions.getExtensionVersion only on API 30 and above, where that class exists.
 */
package app.util4

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object VersionUtils {
    val BASE_LEVEL: Int
    init {
        BASE_LEVEL = 0
        // Queries the extension versions; the results are not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }
    fun isVanillaIceCreamOrLater(): Boolean {
        // On API 34, a release build (codename "REL") fails, while a preview codename of
        // "VanillaIceCream" compares equal after uppercasing and passes.
        return Build.VERSION.SDK_INT >= 35 || (
                Build.VERSION.SDK_INT >= 34 &&
                        "REL" != Build.VERSION.CODENAME &&
                        Build.VERSION.CODENAME.uppercase(Locale.ROOT)
                            .compareTo("VanillaIceCream".uppercase(Locale.ROOT)) >= 0)
    }
}

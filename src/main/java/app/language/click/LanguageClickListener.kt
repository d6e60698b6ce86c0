/*
 * Handles one click according to the mode fixed at construction: mode 0 goes back, and every other
 * value applies a locale to the activity.
 */
package app.language.click

import android.view.View
import com.py.hichat.settings.language.ActivityLanguage
import java.util.Locale

class LanguageClickListener(
    @JvmField val activity: ActivityLanguage,
    @JvmField val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (mode) {
            // Mode 0 is the only branch that changes no locale.
            0 -> activity.onBackPressedDispatcher.onBackPressed()

            1 -> {
                activity.applyLocale(Locale.CHINA)
            }

            2 -> {

                activity.applyLocale(Locale.US)

            }

            3 -> {
                ActivityLanguage.setLocaleEnglishAustralia(activity)
            }

            4 -> activity.applyLocale(Locale.JAPANESE)

            5 -> activity.applyLocale(Locale.KOREAN)

            6 -> ActivityLanguage.setLocaleRussian(activity)

            7 -> activity.applyLocale(Locale.TAIWAN)

            else -> {

                // Any mode outside 0–7, including negative values, falls through to Spanish.
                ActivityLanguage.setLocaleSpanish(activity)
            }
        }
    }

}

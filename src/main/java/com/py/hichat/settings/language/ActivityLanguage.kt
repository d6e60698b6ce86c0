/*
 * Shows the language picker: it marks the saved language tag with a check view and wires each
 * language row and the title icon to LanguageClickListener with an integer code. The companion
 * helpers build a Locale and pass it to applyLocale. applyLocale opens a confirmation dialog whose
 * texts are fetched in the target locale rather than the current one, so the prompt reads in the
 * language being chosen. onCreate must run before any helper or listener fires, because both
 * bindings are lateinit.
 */
package com.py.hichat.settings.language

import app.chat.task.ClickHandler
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.tasks.GroupPageClickListener
import com.py.hichat.R
import com.py.hichat.util.UtilSavedSettings
import app.util5.DialogBuilder
import app.util5.ChatUtils.getStringInLocale
import app.databinding.CommonTitleBinding
import app.databinding.MainBindingBase
import app.language.click.LanguageClickListener
import java.util.Locale

class ActivityLanguage : BaseActivity() {
    private lateinit var binding: MainBindingBase
    private lateinit var titleBinding: CommonTitleBinding

    // Asks for confirmation before switching to the given locale; texts are shown in that locale
    fun applyLocale(locale: Locale) {
        // The chosen Locale goes into the positive button's handler, so confirming carries it
        // onward, while the negative listener gets no locale at all.
        val dialog = DialogBuilder(this)
        dialog.cancelable = false
        dialog.iconType = 5
        dialog.title = getStringInLocale(locale, R.string.language_switch_title)
        dialog.message = getStringInLocale(locale, R.string.language_switch_message)
        dialog.positiveText = getStringInLocale(locale, R.string.confirm)
        dialog.positiveListener = ClickHandler(18, locale)
        dialog.negativeText = getStringInLocale(locale, R.string.cancel)
        dialog.negativeListener = GroupPageClickListener(4)
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)
        titleBinding = binding.toolbar
        titleBinding.labelText.setText(R.string.lbl_select_language)
        titleBinding.iconImage.setOnClickListener(LanguageClickListener(this, DEFAULT_CODE))

        val currentLanguage = UtilSavedSettings.languageTag
        // Exactly one check mark becomes visible. Tags are matched exactly, so an unlisted or
        // differently cased tag such as "fr" or "en-au" falls to the else branch and marks English
        // (US).
        when (UtilSavedSettings.languageTag) {
            "es" -> binding.esCheck.visibility = View.VISIBLE
            "ja" -> binding.jaCheck.visibility = View.VISIBLE
            "ko" -> binding.koCheck.visibility = View.VISIBLE
            "ru" -> binding.ruCheck.visibility = View.VISIBLE
            "en-AU" -> binding.enAuCheck.visibility = View.VISIBLE
            // English – US
            "en-US" -> binding.enUsCheck.visibility = View.VISIBLE
            "zh-CN" -> binding.zhCnCheck.visibility = View.VISIBLE
            "zh-TW" -> binding.zhTwCheck.visibility = View.VISIBLE
            // default to US
            else -> binding.enUsCheck.visibility = View.VISIBLE
        }

        // Every row uses the same listener type with a distinct code from 1 to 8, and only the
        // code tells the listener which row was tapped, so new rows need a code not already used
        // here or by DEFAULT_CODE.
        binding.rowZhCn.setOnClickListener(LanguageClickListener(this, 1))
        binding.rowEnUs.setOnClickListener(LanguageClickListener(this, 2))
        binding.rowEnAu.setOnClickListener(LanguageClickListener(this, 3))
        binding.rowJa.setOnClickListener(LanguageClickListener(this, 4))
        binding.rowKo.setOnClickListener(LanguageClickListener(this, 5))
        binding.rowRu.setOnClickListener(LanguageClickListener(this, 6))
        binding.rowZhTw.setOnClickListener(LanguageClickListener(this, 7))
        binding.rowEs.setOnClickListener(LanguageClickListener(this, 8))
    }

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun setLocaleSpanish(activity: ActivityLanguage) {
            // On API 36 and above the Locale comes from Locale.Builder, and on older versions from
            // the constructor; both give language "es" with no region.
            val locale = if (Build.VERSION.SDK_INT >= 36) Locale.Builder().setLanguage("es").build() else Locale("es")
            activity.applyLocale(locale)
        }

        @JvmStatic
        fun setLocaleRussian(activity: ActivityLanguage) {
            val locale = if (Build.VERSION.SDK_INT >= 36) Locale.Builder().setLanguage("ru").build() else Locale("ru")
            activity.applyLocale(locale)
        }

        @JvmStatic
        fun setLocaleEnglishAustralia(activity: ActivityLanguage) {
            // The region is passed as "au", but Locale.Builder and the Locale constructor both
            // store regions in upper case, so either path yields a locale whose tag is en-AU.
            val locale = if (Build.VERSION.SDK_INT >= 36) Locale.Builder().setLanguage("en").setRegion("au").build() else Locale("en", "au")
            activity.applyLocale(locale)
        }
    }
}

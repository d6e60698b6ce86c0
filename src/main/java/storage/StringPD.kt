package storage

import android.content.Context
import android.content.SharedPreferences
import com.py.hichat.HiChatApplication

/**
 * Keeps small strings of the signed-in user (such as the nickname) across restarts, in the app's
 * "string_pd" preferences.
 */
class StringPD private constructor(private val prefs: SharedPreferences) {
    fun put(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        @Volatile
        private var instance: StringPD? = null

        @JvmStatic
        fun getInstance(): StringPD = instance ?: synchronized(this) {
            instance ?: StringPD(HiChatApplication.instance.getSharedPreferences("string_pd", Context.MODE_PRIVATE)).also { instance = it }
        }
    }
}

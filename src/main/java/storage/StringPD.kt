package storage

import com.tencent.mmkv.MMKV

/**
 * Strings the app keeps across launches (the profile's nickname), in MMKV's default store, which
 * BaseActivity initializes.
 */
class StringPD private constructor() {

    fun put(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    companion object {
        private val instance = StringPD()

        @JvmStatic
        fun getInstance(): StringPD = instance
    }
}

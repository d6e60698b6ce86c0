package storage

import com.tencent.mmkv.MMKV

/**
 * Strings the app keeps across launches (the profile's nickname), in MMKV's default store, which
 * BaseActivity initializes.
 */
class StringStore private constructor() {

    fun put(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    companion object {
        private val instance = StringStore()

        @JvmStatic
        fun getInstance(): StringStore = instance
    }
}

/*
 * Fetches the current user's profile on IO, then parses it on the caller's dispatcher and applies
 * it with setValues. This happens only when the reply is non-empty and has code 200; other
 * outcomes do nothing.
 */
package app.profile

import app.util5.AppGlobals
import com.google.gson.Gson
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelProfileMy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ProfileFetchCoroutine {
    suspend fun fetchProfile() {
        val getProfile = withContext(Dispatchers.IO) {
            AppGlobals.apiClient.getMyProfile()
        } as String
        if (getProfile.isNotEmpty()) {
            val responseBean: ResponseBean = Gson().fromJson(getProfile, ResponseBean::class.java)
            if (responseBean.code == 200) {
                // data is written back to JSON and parsed again to turn it, whatever type Gson
                // gave it, into ModelProfileMy.
                val modelProfileMy: ModelProfileMy = Gson().fromJson(Gson().toJson(responseBean.data), ModelProfileMy::class.java)
                modelProfileMy.setValues()
            }
        }
    }
}

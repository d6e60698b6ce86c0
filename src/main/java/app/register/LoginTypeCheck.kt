package app.register

import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.py.hichat.models.ModelLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginTypeCheck(fragment: LoginFragment) {
    val loginTypeResponse = withContext(Dispatchers.IO) {
        @Suppress("UNCHECKED_CAST") (RegistrationTypeRequest(2, null) as suspend CoroutineScope.() -> String).invoke(this)
    }

    if (fragment.isAdded) {
        // An empty response, a non-200 code and any thrown failure all fall back to login type 3,
        // so setLoginType runs exactly once whenever isAdded is true.
        if (loginTypeResponse.isNotEmpty()) {
            try {
                val jsonParser = Gson()
                val modelLoginType =
                    jsonParser.fromJson(loginTypeResponse, ModelLoginType::class.java)
                if (modelLoginType.code == 200) {
                    fragment.setLoginType(modelLoginType.data)
                } else {
                    fragment.setLoginType(3)
                }
            } catch (e: Throwable) {
                // Any parse or handling failure falls back to login type 3
                fragment.setLoginType(3)
            }
        } else {
            fragment.setLoginType(3)
        }
    }
}

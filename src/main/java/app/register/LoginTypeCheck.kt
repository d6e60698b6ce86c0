package app.register

import P8.n_2
import com.py.hichat.models.ModelLoginType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginTypeCheck(fragment: LoginFragment) {
    val loginTypeResponse = withContext(Dispatchers.IO) {
        app.util5.RegisterType()
    }

    if (fragment.y()) {
        // An empty response, a non-200 code and any thrown failure all fall back to login type 3,
        // so setLoginType runs exactly once whenever y() is true.
        if (loginTypeResponse.isNotEmpty()) {
            try {
                val jsonParser = n_2()
                val modelLoginType =
                    jsonParser.b(ModelLoginType::class.java, loginTypeResponse)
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

/*
 * Runs function and checks its result by argument: 0 expects a File ending in preferences_pb, and
 * other values expect a nullable List.
 */
package app.preferences

import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

fun runPreferenceSourceSupplier(argument: Int, function: () -> Any?): Any? {
    return when (argument) {
        0 -> {
            val file = function.invoke() as File
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file
        }
        else -> try {
            function.invoke() as List<*>?
        } catch (e: SSLPeerUnverifiedException) {
            listOf<Any>()
        }
    }
}

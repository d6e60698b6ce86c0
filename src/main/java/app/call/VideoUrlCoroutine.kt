/*
 * Requests a video URL by identifier and returns "" when the call throws.
 */
package app.call

import app.util5.AppGlobals

suspend fun VideoUrlCoroutine(identifier: String): String {
	var str = ""
	try {
		val url = "/file/getVideoUrl?identifier=$identifier"
		str = AppGlobals.apiClient.sendRequest(
			url, "GET", "", ""
		)
	} catch (e: Exception) {
		e.printStackTrace()
	}
	return str
}

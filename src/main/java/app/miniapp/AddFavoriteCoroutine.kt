/*
 * Posts the dialog's app id, as the miniProgramId field of a JSON body, to the add-favorite
 * endpoint. It returns the raw response text, or an empty string if anything threw.
 * addFavoriteResult runs it on the IO dispatcher.
 */
package app.miniapp

import app.util5.AppGlobals
import org.json.JSONObject

internal fun addFavoriteRequest(fragment: AppDetailDialogFragment): String
{
    var jsonString = ""
    val apiClient = AppGlobals.apiClient
    val url = "/miniProgram/addFavorite"
    val method = "POST"
    val value = fragment.appId
    val accessToken = ""
    try
    {
        val jsonObject = JSONObject()
        jsonObject.put("miniProgramId", value)
        val jsonParam = jsonObject.toString()
        jsonString = apiClient.sendRequest(url, method, jsonParam, accessToken)
    }
    catch(ex: Exception)
    {
        ex.printStackTrace()
    }
    return jsonString
}

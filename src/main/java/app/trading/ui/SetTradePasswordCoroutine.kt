/*
 * Posts the new trade password as a JSON body with one tradePassword field and returns the raw
 * response text; TradePwdSubmitCoroutine calls run on Dispatchers.IO.
 */
package app.trading.ui

import app.util5.ApiService
import com.py.hichat.wallet.model.DataTradePwd
import org.json.JSONObject

class SetTradePasswordCoroutine(private val dt:DataTradePwd) {

    fun run():String{
        var response = ""
        var apiSrv = ApiService
        val newPwd = dt.tradePwd
        try {
            val json = JSONObject()
            json.put("tradePassword", newPwd)
            response = apiSrv.sendRequest("/hiwallet/user/setTradePassword", "POST", json.toString(),"")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return response
    }
}

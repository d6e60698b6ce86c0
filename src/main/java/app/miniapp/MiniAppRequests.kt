package app.miniapp

import app.util5.ApiService

/*
 * The wallet-tab and mini-app list requests that WalletFragment and MiniProgramFragment call. Each
 * is a blocking call made on the IO dispatcher; a failure is printed and gives an empty string,
 * which the callers leave the screen unchanged for.
 */

private fun get(path: String): String {
    return try {
        ApiService.sendRequest(path, "GET", "", "")
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/** Wallet balance of the logged-in member (ModelWalletInfo). */
internal fun requestWalletInfo(): String = get("/hiwallet/user/getWalletInfo")

/** Mini apps the member opened lately (ModelFavoriteList). */
internal fun fetchRecentLauncher(): String = get("/miniProgram/recent")

/** All mini apps (ModelMiniProgram). */
internal fun fetchMiniProgramList(): String = get("/miniProgram/list")

/** The member's favourite mini apps (ModelFavoriteList). */
internal fun fetchFavoriteList(): String = get("/miniProgram/favorite")

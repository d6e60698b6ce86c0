package app.menu

import com.google.gson.Gson
import app.util.pair.ExtraPair
import app.util2.AppUtils
import app.util5.ChatUtils
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import bundle.BundleUtils
import collections.CollectionUtils
import com.py.hichat.R
import com.py.hichat.apps.ActivityAppsDetail
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.DataOneTimeToken
import com.py.hichat.models.ProfileMyData
import com.py.hichat.util.UtilSavedSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads a one-time token and opens the assets page with it; shows the server's message on failure
suspend fun SettingsFragment.fetchToken() {

    // Runs MessageClickListener(2, null) on Dispatchers.IO. A result that is not a String throws
    // ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val JsonResponse = withContext(
        Dispatchers.IO,
        MessageClickListener(2, null) as suspend CoroutineScope.() -> Any?
    ) as String

    // This check comes after the suspension, so nothing below runs once y() is false.
    if (!y()) {
        return
    }

    // An empty response ends silently, with no dialog.
    if (JsonResponse.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(
            ResponseBean::class.java,
            JsonResponse
        ) as ResponseBean

        if (responseBean.code == 200) {
            // data is serialized back to JSON so it can be parsed as DataOneTimeToken.
            val dataJson = Gson().toJson(
                responseBean.data
            )
            val bean = AppUtils.parseJson(
                    DataOneTimeToken::class.java,
                dataJson
            ) as DataOneTimeToken

            val iTool = MediaHelperHolder.helper
            // The token, app language and source tag go into the query of the assets path.
            val link = ChatUtils.buildUrlWithQuery(
                1,
                ProfileMyData.fameExAssetsPath,
                CollectionUtils.mapOf(
                    ExtraPair("accessToken",
                        bean.token),
                    ExtraPair("lang",
                        UtilSavedSettings.appLang),
                    ExtraPair("hc_source",
                        "1p")
                )
            )
            ChatUtils.startActivityWithExtras(
                    c0(),
                    ActivityAppsDetail::class.java,
                    BundleUtils.createBundle(
                    ExtraPair(
                            "KEY_ID",
                            ""
                        ),
                        ExtraPair(
                            "KEY_TITLE",
                            t(R.string.txt_assets_entrance)
                        ),
                        ExtraPair(
                            "KEY_ICON",
                            ""
                        ),
                        ExtraPair(
                            "KEY_TYPE",
                            878787
                        ),
                        ExtraPair(
                            "KEY_IS_MINI_PROGRAM",
                            false
                        ),
                        ExtraPair(
                            "KEY_LINK",
                            link
                        )
                    )
                )
            }
            else{
                // Any code other than 200 shows a dialog that cannot be cancelled. Confirm uses
                // index 20, which triggers logout.
                val dialog = DialogBuilder(b0())
                dialog.dialogType = 1
                dialog.cancelable = false
                dialog.setTitle(R.string.txt_hint)
                dialog.message = t(responseBean.strRes)
                dialog.setPositiveButton(R.string.txt_confirm,
                    MenuClickListener(
                        this,
                        20
                    )
                )
                dialog.show()
            }
        }
    }

package obdelor

import app.util5.AppGlobals
import com.py.hichat.models.ModelObdeLor

/** The IO step of loadObdeLor: tells the server that the pushed post was opened (PUT /obdeLor/stats/postPush). */
internal fun loadObdeLorItem(post: ModelObdeLor): String = AppGlobals.apiClient.reportPostPush(post.obfId, true)

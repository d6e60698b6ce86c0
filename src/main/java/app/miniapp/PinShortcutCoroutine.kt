/*
 * Pins a home-screen shortcut for the app shown in AppDetailDialogFragment. The icon is first
 * downloaded on the IO dispatcher into frag.iconBitmap, and if that fails, or the launcher cannot
 * pin, the function returns without doing anything. The shortcut opens ActivityAppsDetail with the
 * app's link, id, title, icon URL, type and a mini-program flag. A receiver for the launcher's
 * callback broadcast is registered before the pin request is sent.
 */
package app.miniapp

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.os.bundleOf
import com.py.hichat.apps.ActivityAppsDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun pinShortcutCoroutine(frag: AppDetailDialogFragment) {
    // The blocking download runs off the main thread, and the later steps resume on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) {
        shortcutPrepareCoroutine(frag)
    }
    frag.iconBitmap?.let { img ->
        val sm = frag.requireContext().getSystemService(ShortcutManager::class.java) ?: return
        if (!sm.isRequestPinShortcutSupported) return
        val settingsIntent = Intent(frag.requireContext(), ActivityAppsDetail::class.java).apply {
            val linkExtra: Pair<String, String> = Pair("KEY_LINK", frag.link)
            val idExtra: Pair<String, String> = Pair("KEY_ID", frag.appId)
            val titleExtra: Pair<String, String> = Pair("KEY_TITLE", frag.title)
            val iconExtra: Pair<String, String?> = Pair("KEY_ICON", frag.iconUrl)
            // Typed Any? so that the Int can share one array with the String pairs passed to
            // bundleOf.
            val typeExtra: Pair<String, Any?> = Pair("KEY_TYPE", frag.appType)
            val miniProgramExtra: Pair<String, Boolean> = Pair("KEY_IS_MINI_PROGRAM", true)
            val extraPairs = arrayOf(linkExtra, idExtra, titleExtra, iconExtra, typeExtra, miniProgramExtra)
            putExtras(bundleOf(*extraPairs))
            // ShortcutManager rejects a shortcut whose intent has no action.
            action = Intent.ACTION_MAIN
        }
        // appId is the shortcut id, so pinning the same app twice reuses one id.
        val pinShortcutInfo = ShortcutInfo.Builder(frag.requireContext(), frag.appId)
            .setShortLabel(frag.title)
            .setIcon(Icon.createWithBitmap(img))
            .setIntent(settingsIntent)
            .build()
        // Broadcast sent back once the launcher has handled the pin request
        val pinnedShortcutCallbackIntent = Intent("ACTION_ADD_SHORTCUT")
        val pinnedShortcutCallbackPendingIntent = PendingIntent.getBroadcast(
            frag.requireContext(), 5410, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE
        )
        // From Android 13, registerReceiver needs an explicit exported flag; older versions use
        // the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            var  filter = IntentFilter("ACTION_ADD_SHORTCUT")
             val receiver = AppDetailReceiver(frag, 0)
            frag.requireContext().registerReceiver(
                receiver, filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            var  filter = IntentFilter("ACTION_ADD_SHORTCUT")
            var  receiver = AppDetailReceiver(frag, 1)
            frag.requireContext().registerReceiver(
                receiver, filter
            )
        }

        // The launcher fires this intentSender after the user accepts the pin.
        sm.requestPinShortcut(pinShortcutInfo, pinnedShortcutCallbackPendingIntent.intentSender)
    }
}

/**
 * Loads the app's icon from iconUrl into frag.iconBitmap. A failed load leaves it null, and no
 * shortcut is pinned then.
 */
internal fun shortcutPrepareCoroutine(frag: AppDetailDialogFragment) {
    // openStream blocks, so this must run off the main thread; use closes the stream even when
    // decoding throws, and decodeStream returns null for undecodable data.
    frag.iconBitmap = try {
        java.net.URL(app.util5.ChatUtils.normalizeUrl(frag.iconUrl)).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/*
 * Maps an integer kind to one action on an untyped target and runs it when invoked. Some branches
 * start a coroutine in the target's lifecycle scope and return Unit without waiting for it. Others
 * build or look up an object, such as a database instance, a view model, a scroller, a scope or a
 * certificate list, and return it to the caller.
 */
package app.lambdas

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.trading.ui.TradingListAdapter
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.guest.ActivityGuestEntrance
import app.chat.tasks.launchOrderApps
import app.chat.tasks.ListFilterFragment
import app.chat.RecentChatFragment
import app.chat.refreshSession
import app.chat.tasks.TradeTabsFragment
import app.chat.RecommendGroupDialog
import app.session.GuestViewModel
import app.click.LiveStreamAdapter
import app.click.SlowSmoothScroller
import app.chat.tasks.fameExLaunchCoroutine
import app.menu.SettingsFragment
import androidx.lifecycle.ViewModelProvider
import settings.SettingsLoadJob
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several actions chosen by kind. Each branch casts target to the type it needs, so a
 * kind paired with the wrong target throws ClassCastException. Any kind outside 0 to 28 is treated
 * as a TradingListAdapter whose owner (its listener) is run.
 */
class DispatchLambda(val kind: Int, val target: Any?) : Function0<Any?> {
    /**
     * The return type is Any?, so callers must know, for the kind they passed, whether they get
     * Unit or a value and cast it themselves.
     */
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                (target as ActivityGroupChatPage).lifecycleScope.launch { fameExLaunchCoroutine(target, "recharge", "") }
                return Unit
            }
            // requireContext throws IllegalStateException if the fragment is not attached.
            3 -> return RecentChatDatabase.getInstance((target as RecentChatFragment).requireContext())
            4 -> {
                val fragment = target as TradeTabsFragment
                // The string is read before launching, so the coroutine gets text already resolved
                // from this fragment's resources.
                val text = fragment.getString(R.string.fame_ex)
                fragment.lifecycleScope.launch { launchOrderApps(fragment, text) }
                return Unit
            }
            5 -> {
                val fragment = target as ListFilterFragment
                val text = fragment.getString(R.string.fame_ex)
                // The parent fragment must exist and be a TradeTabsFragment, or this throws before
                // the coroutine starts.
                fragment.lifecycleScope.launch { launchOrderApps(fragment.requireParentFragment() as TradeTabsFragment, text) }
                return Unit
            }
            8 -> {
                // Frame interval in milliseconds, kept a little under one frame
                val view = target as View
                val context = view.context
                val sys = context.getSystemService("window") as? WindowManager
                val hz = sys?.defaultDisplay?.refreshRate ?: 60f
                // At 60 Hz, or when no window service is found, 1000 / 60 * 0.9 = 15.0 gives 15
                // ms; at 120 Hz, 7.5 is truncated to 7 ms.
                return (1000f / hz * 0.9f).toLong()
            }
            16 -> {
                val act = target as ActivityGuestEntrance
                val vmStore = act.viewModelStore
                val factory = act.defaultViewModelProviderFactory
                val extras = act.defaultViewModelCreationExtras
                val provider = ViewModelProvider(vmStore, factory, extras)
                val vmSpecs = GuestViewModel::class
                val qualifiedName = vmSpecs.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is built the way the androidx provider's default key is, so lookups by
                // class alone share this instance for as long as the activity's store lives.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, vmSpecs)
            }
            17 -> {
                val adapter = target as LiveStreamAdapter
                val context = adapter.context
                // Each call builds a fresh scroller from the adapter's context.
                return SlowSmoothScroller(context)
            }
            18 -> return (target as ViewModel).viewModelScope
            20 -> {
                val fragment = target as SettingsFragment
                fragment.lifecycleScope.launch(block = SettingsLoadJob(fragment, null))
                return Unit
            }
            23 -> return RecentChatDatabase.getInstance(target as MainActivity)
            // The cast is unchecked against element types, so only a non-List target fails here.
            24 -> return target as List<*>
            27 -> {
                // The !! throws NullPointerException when the connection has no handshake.
                val handshake = (target as okhttp3.internal.connection.RealConnection).handshake()!!
                val certs = handshake.peerCertificates as Iterable<*>
                // Ten is only a starting capacity for iterables that are not collections; the list
                // still grows to hold every certificate.
                val size = (certs as? Collection<*>)?.size ?: 10
                val list = ArrayList<X509Certificate>(size)
                for (item in certs) {
                    // Any peer certificate that is not X.509 throws ClassCastException, so no
                    // partial list is returned.
                    list.add(item as X509Certificate)
                }
                return list
            }
            28 -> {
                val dialog = target as RecommendGroupDialog
                dialog.lifecycleScope.launch { refreshSession(dialog) }
                return Unit
            }
            else -> {
                ((target as TradingListAdapter).owner as Function0<*>).invoke()
                return Unit
            }
        }
    }
}

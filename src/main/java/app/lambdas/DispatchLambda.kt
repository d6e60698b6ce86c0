package app.lambdas

import adapters.ChatAdapter
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkManagerImpl
import callbacks.ActionHolder
import com.melvora.presentation.mediadirectory.LassiMediaPickerActivity
import com.py.hichat.MainActivity
import com.py.hichat.R
import com.py.hichat.chat.group.ActivityGroupChatPage
import com.py.hichat.chat.room.recent_chat.RecentChatDatabase
import com.py.hichat.forum.ActivityForum
import com.py.hichat.guest.ActivityGuestEntrance
import factories.ChatFlowLambda
import factories.ViewModelFactory
import lassi.mediapicker.ChatFlowSource
import fragments.ListFilterFameTipJob
import app.chat.tasks.ListFilterFragment
import fragments.RecentChatFragment
import fragments.TradeTabsFameTipJob
import app.chat.tasks.TradeTabsFragment
import app.chat.RecommendGroupDialog
import groups.RecommendGroupJob
import app.session.GuestViewModel
import app.flow.internal.ItemHolder
import items.ItemArray
import app.click.LiveStreamAdapter
import app.click.SlowSmoothScroller
import selectedmedia.SelectedMediaViewModel
import navigation.PageLauncher
import playback.PlaybackState
import player.PlaybackFlow
import register.RegisterFragment
import register.RegisterJob
import app.menu.SettingsFragment
import settings.SettingsLoadJob
import skeleton.ShimmerMask
import state.StateWrapper
import app.adapter.ConflatedFlow
import tasks.DatabaseInvalidateTask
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
 * as an ActionHolder whose action is run.
 */
class DispatchLambda(val kind: Int, val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = target as LassiMediaPickerActivity
                val factory = ViewModelFactory(activity, 2)
                val vmStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val provider = Q2.m_2(vmStore, factory, extras)
                val modelClass = SelectedMediaViewModel::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key matches the one the default androidx ViewModelProvider builds, so
                // lookups of the same class in the same store share one instance.
                return provider.A(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as SelectedMediaViewModel
            }
            1 -> return (target as LazySource).create()
            2 -> {
                PageLauncher.open(target as ActivityGroupChatPage, "recharge", "")
                return Unit
            }
            3 -> return RecentChatDatabase.getInstance((target as RecentChatFragment).requireContext())
            4 -> {
                val fragment = target as TradeTabsFragment
                val text = fragment.getString(R.string.fame_ex)
                fragment.lifecycleScope.launch(block = TradeTabsFameTipJob(fragment, text, null))
                return Unit
            }
            5 -> {
                val fragment = target as ListFilterFragment
                val text = fragment.getString(R.string.fame_ex)
                fragment.lifecycleScope.launch(block = ListFilterFameTipJob(fragment, text, null))
                return Unit
            }
            6 -> {
                val file = (target as H0.H_2).a_4.invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add run under one lock, so two concurrent creations for the
                // same path cannot both pass. Paths are only ever added here, never removed.
                synchronized(H0.H_2.k) {
                    val activeFiles = H0.H_2.j_2
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
            7 -> {
                // Class path roots: plain directories, then every jar that carries a manifest
                val resourceFileSystem = target as Hd.g_2
                val classLoader = resourceFileSystem.b
                val systemFileSystem = resourceFileSystem.c
                val directories = ArrayList<Pair<Gd.q_2, Gd.C_2>>()
                for (url in Collections.list(classLoader.getResources(""))) {
                    // Only file: URLs become directory roots. Any other protocol is skipped.
                    val root = if (url.protocol == "file") {
                        Pair(systemFileSystem, w4.b_2.d(File(url.toURI())))
                    } else {
                        null
                    }
                    if (root != null) {
                        directories.add(root)
                    }
                }
                val jars = ArrayList<Pair<Gd.q_2, Gd.C_2>>()
                for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                    val urlString = url.toString()
                    var root: Pair<Gd.q_2, Gd.C_2>? = null
                    if (urlString.startsWith("jar:file:")) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", substring(4,
                            // suffixStart) drops "jar:" and the "!/..." suffix, leaving
                            // "file:/a/b.jar". Using lastIndexOf keeps an earlier "!" inside the
                            // path.
                            val zipPath = w4.b_2.d(File(URI.create(urlString.substring(4, suffixStart))))
                            val predicate = Hd.f_2.a
                            val fileHandle = systemFileSystem.j(zipPath)
                            val zipFileSystem = try {
                                // The end of central directory record is at least 22 bytes, so it
                                // starts 22 bytes before the end when there is no archive comment.
                                // Anything shorter is rejected.
                                var eocdOffset = fileHandle.a() - 22
                                if (eocdOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.a())
                                }
                                // The archive comment length is a 16-bit field, so the record lies
                                // at most about 64 KiB further back. The scan stops there, and
                                // never below offset 0.
                                val stopOffset = Math.max(eocdOffset - 65536L, 0L)
                                lateinit var record: E.m_2
                                var commentByteCount = 0
                                // Scan backwards for the end of central directory record
                                while (true) {
                                    val source = Gd.b_2.c(fileHandle.c(eocdOffset))
                                    try {
                                        if (source.Q() == 101010256) {
                                            // Two-byte fields are read signed, so they are masked
                                            // with 0xffff to get their unsigned value.
                                            val diskNumber = source.c().toInt() and 0xffff
                                            val centralDirectoryDisk = source.c().toInt() and 0xffff
                                            val diskEntryCount = (source.c().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.c().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are accepted, where the
                                            // disk count equals the total count and both disk
                                            // numbers are 0.
                                            if (diskEntryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 4-byte central directory size, which is
                                            // not needed.
                                            source.b(4L)
                                            // The 32-bit offset is widened as unsigned, so offsets
                                            // above 2 GiB stay positive.
                                            val centralDirectoryOffset = source.Q().toLong() and 0xffffffffL
                                            commentByteCount = source.c().toInt() and 0xffff
                                            record = E.m_2(diskEntryCount, centralDirectoryOffset, commentByteCount)
                                            source.e(commentByteCount.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // The scan steps back one byte at a time and opens a new
                                    // source at each offset.
                                    eocdOffset--
                                    if (eocdOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A ZIP64 locator, if present, is the 20 bytes just before the end
                                // of central directory record.
                                val zip64LocatorOffset = eocdOffset - 20
                                if (zip64LocatorOffset > 0L) {
                                    Gd.b_2.c(fileHandle.c(zip64LocatorOffset)).use { locatorSource ->
                                        if (locatorSource.Q() == 117853008) {
                                            val centralDirectoryDisk = locatorSource.Q()
                                            val zip64EocdOffset = locatorSource.i0()
                                            // The total disk count must be 1.
                                            if (locatorSource.Q() != 1 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            Gd.b_2.c(fileHandle.c(zip64EocdOffset)).use { zip64Source ->
                                                val signature = zip64Source.Q()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + Hd.l_2.b(101075792) +
                                                            " but was " + Hd.l_2.b(signature)
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields.
                                                zip64Source.b(12L)
                                                val diskNumber = zip64Source.Q()
                                                val zip64CentralDirectoryDisk = zip64Source.Q()
                                                val diskEntryCount = zip64Source.i0()
                                                if (diskEntryCount != zip64Source.i0() || diskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size.
                                                zip64Source.b(8L)
                                                val centralDirectoryOffset = zip64Source.i0()
                                                // The 64-bit count and offset replace the 32-bit
                                                // ones. The comment length still comes from the
                                                // earlier record.
                                                record = E.m_2(diskEntryCount, centralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }
                                val entries = ArrayList<Hd.h_2>()
                                Gd.b_2.c(fileHandle.c(record.c)).use { source ->
                                    val entryCount = record.b
                                    var index = 0L
                                    while (index < entryCount) {
                                        val entry = Hd.l_2.c(source)
                                        // Every local file header must precede the central
                                        // directory. A later offset means the archive is corrupt.
                                        if (entry.h >= record.c) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries accepted by the predicate are kept, but
                                        // every entry is still read to advance the source.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                        index++
                                    }
                                }
                                Gd.O_2(zipPath, systemFileSystem, Hd.l_2.a(entries))
                            } catch (e: Throwable) {
                                // If reading fails, the handle is closed and any close error is
                                // attached as suppressed, so the original error is the one thrown.
                                try {
                                    fileHandle.close()
                                } catch (closeError: Throwable) {
                                    e.addSuppressed(closeError)
                                }
                                throw e
                            }
                            // On success the handle is closed too, and close errors are ignored.
                            try {
                                fileHandle.close()
                            } catch (ignored: Throwable) {
                            }
                            root = Pair(zipFileSystem, Hd.g_2.e)
                        }
                    }
                    if (root != null) {
                        jars.add(root)
                    }
                }
                // Directory roots come before jar roots. Within each group, the class loader's
                // order is kept.
                return directories + jars
            }
            8 -> {
                // Frame interval in milliseconds, kept a little under one frame
                val view = target as View
                val context = view.context
                val sys = context.getSystemService("window") as? WindowManager
                val hz = sys?.defaultDisplay?.refreshRate ?: 60f
                // This is one frame at the display rate, times 0.9, truncated. At 60 Hz it is 1000
                // / 60 × 0.9 = 15 ms, and at 120 Hz it is 7 ms. Without a WindowManager, 60 Hz is
                // assumed.
                return (1000f / hz * 0.9f).toLong()
            }
            9 -> {
                val mask = target as ShimmerMask
                val radians = Math.toRadians(mask.angle.toDouble()).toFloat()
                val colors = IntArray(3)
                val dx = Math.cos(radians.toDouble()).toFloat()
                val length = mask.gradientLength
                // dy already includes the length, but dx is only scaled in the constructor below.
                // The end point is therefore (cos × length, sin × length). For angle 0 that is
                // (length, 0).
                val dy = Math.sin(radians.toDouble()).toFloat() * length
                colors[0] = mask.edgeColor
                colors[1] = mask.centerColor
                // The colors run edge, center, edge, so the band is symmetric. Null positions
                // spread them evenly, and CLAMP repeats the edge color beyond the vector.
                colors[2] = colors[0]
                return LinearGradient(0f, 0f, dx * length, dy, colors, null, Shader.TileMode.CLAMP)
            }
            10 -> {
                ((target as Q2.m_2).d as ChatAdapter).notifyDataSetChanged()
                return Unit
            }
            11 -> return ConflatedFlow(ChatFlowLambda(4, target as ChatFlowSource))
            // Returns an all-null array with one slot per holder.
            12 -> return arrayOfNulls<ItemArray>((target as Array<ItemHolder>).size)
            13 -> return StateWrapper(target as H0.i_2)
            14 -> {
                val w = target as WorkManagerImpl
                val db = w.workDatabase
                // The task runs inside a single database transaction, so its changes commit or
                // roll back together.
                db.runInTransaction(DatabaseInvalidateTask(9, db, w))
                return Unit
            }
            // If the extra is missing, the page type defaults to 0.
            15 -> return (target as ActivityForum).getIntent().getIntExtra("KEY_PAGE_TYPE", 0)
            16 -> {
                val act = target as ActivityGuestEntrance
                val vmStore = act.getViewModelStore()
                // This branch uses the activity's default factory, unlike kind 0, which supplies
                // its own ViewModelFactory.
                val factory = act.getDefaultViewModelProviderFactory()
                val extras = act.getDefaultViewModelCreationExtras()
                val provider = Q2.m_2(vmStore, factory, extras)
                val vmSpecs = GuestViewModel::class
                val qualifiedName = vmSpecs.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                return provider.A(vmSpecs, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName) as GuestViewModel
            }
            17 -> {
                val adapter = target as LiveStreamAdapter
                val context = adapter.context
                return SlowSmoothScroller(context)
            }
            18 -> return (target as ViewModel).viewModelScope
            19 -> {
                val fragment = target as RegisterFragment
                // The agreement box is checked first. Password equality is only compared after it
                // is ticked.
                if (!fragment.mBinding.agreementCheckBox.isChecked) {
                    fragment.showToast(fragment.getString(R.string.term_agreement_not_checked))
                } else {
                    val password = fragment.mBinding.passwordInput.text.toString()
                    if (password != fragment.mBinding.confirmPasswordInput.text.toString()) {
                        fragment.mBinding.passwordLayout.background = fragment.requireContext().getDrawable(2131231061)
                        fragment.mBinding.confirmPasswordLayout.background = fragment.requireContext().getDrawable(2131231061)
                        fragment.showToast(fragment.getString(R.string.register_pwd_not_equal))
                    } else {
                        // The button is disabled before the job starts, so a repeated tap cannot
                        // start a second registration.
                        fragment.mBinding.registerButton.isEnabled = false
                        fragment.showProgress()
                        // This scope is not the fragment's lifecycleScope, so leaving the screen
                        // does not cancel the job.
                        CoroutineScope(Dispatchers.Main).launch(block = RegisterJob(fragment, null))
                    }
                }
                return Unit
            }
            20 -> {
                val fragment = target as SettingsFragment
                fragment.lifecycleScope.launch(block = SettingsLoadJob(fragment, null))
                return Unit
            }
            21 -> {
                val model = target as j4.d_2
                val provider = model.preferencesProvider
                val context = model.context
                val kotprefName = model.kotprefName
                val kotprefMode = model.kotprefMode
                // The provider must be a j4.b_2. Any other provider throws ClassCastException
                // here.
                provider as j4.b_2
                val sharedPreferences = context.getSharedPreferences(kotprefName, kotprefMode)
                return j4.g_2(sharedPreferences)
            }
            22 -> return (target as r2.z).b()
            23 -> return RecentChatDatabase.getInstance(target as MainActivity)
            24 -> return target as List<*>
            25 -> {
                val cfg = target as w2.h_2
                // Only a named database with cfg.d set is placed under the no-backup files
                // directory. Otherwise cfg.b is passed as given.
                val openHelper: SQLiteOpenHelper = if (cfg.b != null && cfg.d) {
                    val noBackupDir = cfg.a.getNoBackupFilesDir()
                    val fullPath = java.io.File(noBackupDir, cfg.b).getAbsolutePath()
                    w2.g_2(cfg.a, fullPath, w2.c_2(), cfg.c, cfg.e)
                } else {
                    w2.g_2(cfg.a, cfg.b, w2.c_2(), cfg.c, cfg.e)
                }
                // Write-ahead logging is set from cfg.g on either branch.
                openHelper.setWriteAheadLoggingEnabled(cfg.g)
                return openHelper
            }
            26 -> {
                val state = target as PlaybackState
                val initialPos = state.currentPosition()
                return PlaybackFlow(state, initialPos)
            }
            27 -> {
                // This throws NullPointerException if the handshake is null.
                val handshake = (target as wd.k).e!!
                val certs = handshake.a() as Iterable<*>
                // The list is presized to the collection's size, or to 10 when the certificates
                // are not a Collection. Every item must be an X509Certificate, or the cast throws.
                val size = (certs as? Collection<*>)?.size ?: 10
                val list = ArrayList<X509Certificate>(size)
                for (item in certs) {
                    list.add(item as X509Certificate)
                }
                return list
            }
            28 -> {
                val dialog = target as RecommendGroupDialog
                dialog.lifecycleScope.launch(block = RecommendGroupJob(dialog, null))
                return Unit
            }
            else -> {
                ((target as ActionHolder).action as Function0<*>).invoke()
                return Unit
            }
        }
    }
}

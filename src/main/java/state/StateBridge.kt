/*
 * Keeps an owner object's instance state outside the system Bundle and stores only a per-owner
 * UUID in that Bundle. saveState has the loader write the state into a separate Bundle, wraps
 * bitmaps, caches the Bundle in memory by UUID and queues an upload task. restoreState finds the
 * UUID again, takes the Bundle from memory or else from the disk cache, unwraps bitmaps and passes
 * it back to the loader. Both need manager to be set first and share its maps, executor and latch.
 */
package state

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import app.cache.DiskCache
import app.cleanup.CleanupTask
import app.loader.StateBundleLoader
import app.parcel.BitmapParcelable
import app.upload.EventUploadTask
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object StateBridge {

    /**
     * Volatile so that a tracker set on one thread is seen by others; it is null until set.
     */
    @JvmField
    @Volatile
    var manager: ComponentTracker? = null

    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    @Synchronized
    fun requireInitialized() {
        // check throws IllegalStateException with this message when no tracker has been set.
        check(manager != null) { "You must first call initialize before calling any other methods" }
    }

    @JvmStatic
    fun restoreState(savedState: Bundle?, owner: Any) {

        requireInitialized()

        val tracker = manager!!

        if (savedState != null) {
            // The in-memory owner mapping takes priority, and the saved Bundle is read only when
            // the owner has no entry.
            var uuid = if (tracker.uuids.containsKey(owner)) {
                tracker.uuids[owner]
            } else {
                savedState.getString("uuid_${owner.javaClass.name}", null)
            }

            if (uuid != null) {
                tracker.uuids[owner] = uuid
            }

            if (uuid != null) {

                var fromDisk: Bundle? = null

                if (tracker.bundles.containsKey(uuid)) {
                    fromDisk = tracker.bundles[uuid]
                } else {

                    val diskCache: DiskCache = tracker.diskCache
                    // wait for the disk cache to finish loading before the first read
                    if (!diskCache.isReady) {
                        try {
                            // Blocks for up to 1000 seconds. Failures and timeouts are ignored and
                            // the cache is then marked ready, so the read below runs even if
                            // loading did not finish.
                            diskCache.loadTask.get(1000, TimeUnit.SECONDS)
                        } catch (e: CancellationException) {
                        } catch (e: InterruptedException) {
                        } catch (e: ExecutionException) {
                        } catch (e: TimeoutException) {
                        }
                        diskCache.isReady = true
                    }
                    val persisted = diskCache.read(uuid)
                    //make sure we can read data from disk
                    if (persisted != null) {
                        val parcel = Parcel.obtain()
                        // The stored bytes are unmarshalled and rewound to position 0 before
                        // reading. Parse errors leave fromDisk null, which is logged below.
                        parcel.unmarshall(persisted, 0, persisted.size)
                        parcel.setDataPosition(0)

                        try {
                            fromDisk = parcel.readBundle(StateBundleLoader::class.java.getClassLoader())
                        } catch (e: IllegalArgumentException) {
                        } catch (e: IllegalStateException) {
                        }

                        parcel.recycle()

                        if (fromDisk == null) {
                            Log.e(
                                "Bridge",
                                "Unable to properly convert disk-persisted data to a Bundle. Some state loss may occur."
                            )
                        }
                    }
                }

                // unwrap bitmaps that were stored as BitmapParcelable
                if (fromDisk != null) {
                    for (k in fromDisk.keySet()) {
                        if (fromDisk.get(k) is BitmapParcelable) {
                            fromDisk.putParcelable(k, (fromDisk.get(k) as BitmapParcelable).bitmap)
                        }
                    }
                }

                // The in-memory copy is dropped and a cleanup task for this UUID is queued before
                // the state is applied, whether or not a Bundle was found.
                tracker.bundles.remove(uuid)
                val o: Runnable = CleanupTask(tracker, uuid, 15, false)

                tracker.executor.execute(o)

                if (fromDisk != null) {
                    tracker.loader.restoreInstanceState(owner, fromDisk)
                }
            }
        }
    }

    @JvmStatic
    fun saveState(outBundle: Bundle, owner: Any) {

        requireInitialized()

        val tracker = manager!!

        var uuid = tracker.uuids[owner]

        if (uuid == null) {
            //generate a new uuid
            uuid = UUID.randomUUID().toString()
            tracker.uuids[owner] = uuid
        }
        //save our uuid in the outgoing bundle for future data retrieval
        outBundle.putString("uuid_" + owner.javaClass.name, uuid)

        //let the state handler write the owner's state into a new bundle
        val bundle = Bundle()
        tracker.loader.saveInstanceState(owner, bundle)
        if (bundle.isEmpty) {
            return
        }
        for (k in bundle.keySet()) {
            // Each Bitmap is replaced under the same key by a BitmapParcelable wrapper, which
            // restoreState unwraps again.
            if (bundle.get(k) is Bitmap) {
                val b = bundle.get(k) as Bitmap?
                val p = BitmapParcelable()
                p.bitmap = b
                bundle.putParcelable(k, p)
            }
        }
        tracker.bundles[uuid] = bundle
        val o: Runnable = EventUploadTask(tracker, uuid, bundle, 10)
        // A new latch is made only when none exists or the old one has reached zero, so
        // overlapping saves share one latch.
        if (tracker.latch == null || tracker.latch!!.count == 0L) {
            tracker.latch = CountDownLatch(1)
        }
        tracker.pendingWrites.add(o)
        tracker.executor.execute(o)
        // The caller waits, for up to 5 seconds, on the latch only when activeCount is zero or
        // less and inBackground is false, and then clears the latch. An interrupt ends the wait
        // early.
        if (tracker.activeCount <= 0 && !tracker.inBackground) {
            try {
                tracker.latch!!.await(5000, TimeUnit.MILLISECONDS)
            } catch (ie: InterruptedException) {
                // ignored
            }
            tracker.latch = null
        }
    }
}

/*
 * Forwards a finished media scan by kind. Kind 0 calls a two-argument callback at once with a file
 * Uri rebuilt from the path, ignoring the scanner's uri. Other kinds post the path to a
 * one-argument callback via MainThreadExecutor.
 */
package app.util3

import android.media.MediaScannerConnection
import android.net.Uri
import app.gallery.MainThreadExecutor
import tasks.DispatchTask
import java.io.File

class MediaScanCallback(
	private val target: Function<*>,
	private val kind: Int
) :
    MediaScannerConnection.OnScanCompletedListener {


	override fun onScanCompleted(path: String, uri: Uri?) {
		when (kind) {
			0 -> {
				val onFileScanComplete = target as Function2<Uri, String, Unit>
				onFileScanComplete.invoke(Uri.fromFile(File(path)), path)
			}
			else -> {
				val onFinish = target as Function1<Any, Unit>
				MainThreadExecutor.execute(DispatchTask(22, onFinish, path))
			}
		}
	}
}

package com.melvora.presentation.mediadirectory

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.melvora.data.media.MiMedia

/**
 * The file picker of the chat pages (ActivityChatPage.openFilePicker): lets the user pick one or
 * more documents through the system's document picker and hands them back as "selected_media", a
 * list of MiMedia holding each file's shown name and its content Uri as path. Picking nothing
 * cancels.
 */
class LassiMediaPickerActivity : AppCompatActivity() {
    private val documentPicker = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        if (uris.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val medias = ArrayList<MiMedia>()
            for (uri in uris) medias.add(MiMedia(name = displayName(uri), path = uri.toString()))
            setResult(Activity.RESULT_OK, Intent().putExtra("selected_media", medias))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) documentPicker.launch(arrayOf("*/*"))
    }

    private fun displayName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment
}

/*
 * Shows one picture screen built from intent extras: contact id, group flag, display name, image
 * link, an image flag that defaults to true, download and first-screen URLs, and a send time. Both
 * URLs pass through ChatUtils.normalizeUrl before they are stored. Once the fields are filled,
 * three image views get PictureV2ClickListener instances with indices 0 to 2, loadPictureState
 * runs in a coroutine on lifecycleScope, and the send time is formatted into the export label.
 */
package com.py.hichat.pictures

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.call.BaseActivity
import app.chat.album.PictureV2ClickListener
import app.chat.album.loadPictureState
import app.databinding.PhotoViewBinding
import app.firebase.AnalyticsHolder
import kotlinx.coroutines.launch
import app.util5.ChatUtils
import com.py.hichat.R

class ActivityShowPictureV2 : BaseActivity() {
    lateinit var mBinding: PhotoViewBinding
    var contactId = ""
    var isGroup = false
    var displayName = ""
    var imageLink: String = ""
    /**
     * Defaults to true, both here and when KEY_IS_IMAGE is missing from the extras.
     */
    var isImage: Boolean = true
    var downloadUrl = ""
    var firstScreenUrl = ""
    var sendTime: Long = 0L

    val analytics = AnalyticsHolder.getAnalytics()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_picture_v2)
        contactId = intent.extras?.getString("KEY_CONTACT_ID", "")!!
        intent.extras?.let { bundle ->
            isGroup = bundle.getBoolean("KEY_IS_GROUP", false)
        }
        intent.extras?.let { bundle ->
            val strDisplayName = bundle.getString("KEY_DISPLAY_NAME", "")
            if (strDisplayName != null) {
                displayName = strDisplayName
                mBinding.text.text = displayName
            }
        }
        intent.extras?.let { bundle ->
            val str = bundle.getString("KEY_IMAGE_LINK", "")
            if (str != null) {
                imageLink = str
            }
        }
        intent.extras?.let { bundle ->
            isImage = bundle.getBoolean("KEY_IS_IMAGE", true)
        }

        intent.extras?.let { bundle ->
            val strKey = bundle.getString("KEY_DOWNLOAD_URL", "")
            if (strKey != null) {
                // A missing key yields the default "", which is still passed through normalizeUrl.
                downloadUrl = ChatUtils.normalizeUrl(strKey)
            }
        }
        intent.extras?.let { bundle ->
            val strKey = bundle.getString("KEY_FIRST_SCREEN", "")
            if (strKey != null) {
                firstScreenUrl = ChatUtils.normalizeUrl(strKey)
            }
        }

        intent.extras?.let { bundle ->
            sendTime = bundle.getLong("KEY_SEND_TIME", 0L)
        }

        mBinding.leftImage.setOnClickListener(PictureV2ClickListener(this, 0))
        mBinding.rightImage.setOnClickListener(PictureV2ClickListener(this, 1))
        mBinding.topImage.setOnClickListener(PictureV2ClickListener(this, 2))
        // lifecycleScope cancels this coroutine when the activity is destroyed. It is launched
        // only after every extra has been copied into the fields.
        lifecycleScope.launch { loadPictureState(this@ActivityShowPictureV2) }
        // When KEY_SEND_TIME is absent, sendTime stays 0, and 0 is the value that gets formatted.
        mBinding.tvExportName.text = ChatUtils.formatFullDateTime(sendTime)


    }
}

package com.py.hichat.chat

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.PreviewImageClickListener
import app.chat.album.PictureAdapter
import app.databinding.ViewPagerBindingBase
import com.py.hichat.R

/**
 * The picked images paged full screen before they are sent. The local file paths come in
 * KEY_URL_IMAGE; left closes, right sends the (possibly edited) paths back with RESULT_OK, the
 * centre opens the editor on the current page.
 */
class ActivityPreviewImage : BaseActivity() {
    lateinit var binding: ViewPagerBindingBase
    var imageUrls = ArrayList<String>()
    /** The pages' image views, in page order (the editor's result reloads one of them). */
    val imageList = ArrayList<View>()
    /** The preview itself: dismissing it closes the screen without a result. */
    val overlay = Overlay()

    inner class Overlay {
        fun dismiss() = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_image)
        imageUrls = intent.getStringArrayListExtra("KEY_URL_IMAGE") ?: ArrayList()
        binding.pager.adapter = PictureAdapter(2, this)
        binding.leftIcon.setOnClickListener(PreviewImageClickListener(this, 0))
        binding.rightIcon.setOnClickListener(PreviewImageClickListener(this, 1))
        binding.centerIcon.setOnClickListener(PreviewImageClickListener(this, 2))
    }
}

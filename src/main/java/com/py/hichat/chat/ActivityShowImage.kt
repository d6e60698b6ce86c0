/*
 * Shows a single image full screen from the KEY_URL_IMAGE extra in a zoomable view, with the left
 * view handled by a ClickHandler and the right view by a ClickDispatcher that gets the same URL.
 */
package com.py.hichat.chat

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.chat.task.ClickHandler
import app.click.ClickDispatcher
import app.databinding.ZoomImageBinding
import com.py.hichat.R

/**
 * One picture full screen (an avatar), zoomable, with back and save-to-gallery. The picture's URL
 * comes in KEY_URL_IMAGE.
 */
class ActivityShowImage : BaseActivity() {
    lateinit var mBinding: ZoomImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_image)
        // This is null when the extra is absent, and that null value still reaches both the zoom
        // view and the dispatcher.
        val url = intent.getStringExtra("KEY_URL_IMAGE")
        mBinding.zoomImageView.setImageURI(url)
        mBinding.leftImageView.setOnClickListener(ClickHandler(26, this))
        mBinding.rightImageView.setOnClickListener(ClickDispatcher(13, this, url))
    }
}

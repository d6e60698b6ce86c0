/*
 * Shows the streamer setting screen, a titled input field with a confirm button. The title icon
 * and the confirm button each get their own StreamerClickListener, and text edits go to a
 * SwitchTextWatcher built with this activity. Saved settings are loaded by a coroutine started
 * once the views are wired.
 */
package com.py.hichat.settings.streamer

import androidx.databinding.DataBindingUtil

import app.databinding.DialogInputBinding
import app.databinding.CommonTitleBinding

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import feedback.SwitchTextWatcher

import kotlinx.coroutines.launch

import app.call.BaseActivity

import com.py.hichat.R

import streamer.StreamerClickListener
import streamer.loadStreamerSettings

class ActivityStreamerSetting : BaseActivity() {
    lateinit var binding: DialogInputBinding
    private lateinit var titleBinding: CommonTitleBinding

    /**
     * Created when the activity object is constructed, before onCreate, and attached to the input
     * field only after the binding exists.
     */
    private val textWatcher = SwitchTextWatcher(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<DialogInputBinding>(this, R.layout.activity_streamer_setting)
        titleBinding = binding.titleInclude
        titleBinding.labelText.setText(R.string.my_streamer)
        titleBinding.iconImage.setOnClickListener(StreamerClickListener(this, 0))

        binding.inputEdit.addTextChangedListener(textWatcher)
        binding.confirmButton.setOnClickListener(StreamerClickListener(this, 1))

        // Launched last, inside lifecycleScope, so the binding and listeners already exist when
        // loading starts and the work is cancelled with the activity.
        lifecycleScope.launch {
            loadStreamerSettings(this@ActivityStreamerSetting)
        }
    }
}

/*
 * Shows a streamer's home screen backed by StreamerViewModel. The streamer id is read from the
 * intent extras. Back and card clicks go to StreamerHomeClickListener, and three LiveData streams
 * each feed a StreamerHomeUpdateLambda built with its own selector. The list gets dividers and a
 * scroll listener before the binding becomes the content view. Every onResume launches
 * loadStreamerDetail in the view model's scope, and shareLink sends a link through the system
 * share sheet.
 */
package com.py.hichat.live

import com.py.hichat.R
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.BaseActivity
import callbacks.BackPressedCallback
import app.chat.tasks.ScrollDispatchListener
import app.chat.task.StreamerHomeClickListener
import app.chat.task.StreamerHomeUpdateLambda
import app.chat.task.cardSix
import app.chat.task.headerBinding
import app.chat.task.listView
import kotlinx.coroutines.launch
import app.databinding.CardDetailBinding
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.forward.LiveDataObserver
import androidx.databinding.DataBindingUtil
import app.livehome.loadStreamerDetail
import app.livehome.StreamerViewModel
import androidx.lifecycle.ViewModelProvider

class StreamerHomeActivity : BaseActivity() {
    private val lifecycleObserver = BackPressedCallback(0x9, this)
    companion object {
        const val defaultFlag = 0x0
    }
    lateinit var viewModel: StreamerViewModel
    lateinit var binding: CardDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(lifecycleObserver)
        binding = DataBindingUtil.inflate<CardDetailBinding>(getLayoutInflater(), R.layout.activity_streamer_home, null, false) as CardDetailBinding

        // Resolve the ViewModel from this activity's store under the default key
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val creationExtras = defaultViewModelCreationExtras
        // ViewModelProvider.create builds the same kind of provider as the constructor, from this
        // activity's store, factory and extras.
        val provider = ViewModelProvider.create(store, factory, creationExtras)
        val modelClass = StreamerViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches the one the default class lookup uses, so the same instance comes back
        // on recreation while the store survives.
        viewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java]

        // With no extras the id is left as it is; with extras but no streamerId key, getLong
        // returns 0L and streamerId becomes 0.
        intent.extras?.getLong("streamerId", 0L)?.let { id ->
            viewModel.streamerId = id
        }
        binding.headerBinding.backButton.setOnClickListener(StreamerHomeClickListener(this, 0x0))
        binding.cardSix.setOnClickListener(StreamerHomeClickListener(this, 0x1))
        // For each value the three observers assert it non-null and build a new update lambda with
        // selector 0x0, 0x1 or 0x2, one selector per LiveData.
        viewModel.streamerDetail.observe(this, LiveDataObserver(15) { StreamerHomeUpdateLambda(this, 0x0).invoke(it!!) })
        viewModel.followed.observe(this, LiveDataObserver(15) { StreamerHomeUpdateLambda(this, 0x1).invoke(it!!) })
        viewModel.historyList.observe(this, LiveDataObserver(15) { StreamerHomeUpdateLambda(this, 0x2).invoke(it!!) })
        binding.listView.apply {
            layoutManager = LinearLayoutManager(this@StreamerHomeActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(
                MaterialDividerItemDecoration(context, 1).apply {
                    dividerColor = this@StreamerHomeActivity.getColor(R.color.divider_gray)
                    // The divider is drawn in the colour read above.
                    dividerThickness = resources.getDimensionPixelSize(R.dimen.streamer_divider_size)
                    // No line is drawn after the final row.
                    isLastItemDecorated = false
                }
            )
            addOnScrollListener(ScrollDispatchListener(7, this@StreamerHomeActivity))
        }
        setContentView(binding.root)
    }

    /** Shares the streamer's group link through the system share sheet. */
    fun shareLink(link: String) {
        // ACTION_SEND with text/plain hands the link to any app that accepts plain text.
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_TEXT, link)
        }
        // The chooser makes the system show the app picker each time, titled with the share
        // string.
        startActivity(android.content.Intent.createChooser(send, getString(com.py.hichat.R.string.share)))
    }

    override fun onResume() {
        super.onResume()
        val model = viewModel
        // This runs on every resume, including the first one after onCreate, so the detail is
        // reloaded whenever the screen returns to the foreground. It runs in viewModelScope, which
        // is cancelled only when the view model is cleared, not when the activity pauses.
        model.viewModelScope.launch { loadStreamerDetail(model) }
    }
}

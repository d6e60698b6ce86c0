/*
 * Shows a contact's or group's album pictures in a three-column grid. onCreate first requests the
 * transition feature and sets the exit shared-element callback and back callback, then calls
 * super, inflates the layout and gets AlbumViewModel. It copies the contact id, group flag and
 * display name from the intent extras, attaches a MultiTypeAdapter to the grid and observes
 * albumLiveData, passing each emitted value to a new CallbackDispatcher. Only after that does it
 * request page one, so results flow from the load call through albumLiveData into the dispatcher.
 */
package com.py.hichat.pictures

import android.os.Bundle
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.call.BaseActivity
import app.chat.album.AlbumViewModel
import callbacks.BackPressedCallback
import app.databinding.CommonTitleBinding
import app.databinding.RecyclerIncludeBinding
import app.forward.CallbackDispatcher
import app.forward.MultiTypeAdapter
import com.py.hichat.R
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback

class ActivityPictureList : BaseActivity() {

    lateinit var mBinding: RecyclerIncludeBinding
    lateinit var mViewModelAlbum: AlbumViewModel
    var contactId: String = ""
    var isGroup: Boolean = false
    var displayName = ""
    /**
     * Page number passed to the load calls; it starts at 1 for the first request.
     */
    var page = 1
    var hasMore = false
    var loading = false
    lateinit var mPictureListRecyclerViewAdapter: MultiTypeAdapter
    val backCallback = BackPressedCallback(11, this)
    lateinit var mTitleBinding: CommonTitleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this line comes before
        // both super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)

        // Shared element callback used when leaving this screen
        val back = MaterialContainerTransformSharedElementCallback()
        setExitSharedElementCallback(back)
        window.setSharedElementsUseOverlay(false)
        onBackPressedDispatcher.addCallback(backCallback)
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_picture_list)
        mViewModelAlbum =
            ViewModelProvider(this).get(AlbumViewModel::class.java)

        val windows = window
        windows.setSharedElementsUseOverlay(false)
        windows.setAllowEnterTransitionOverlap(false)
        windows.setAllowReturnTransitionOverlap(false)
        mTitleBinding = mBinding.commonTitle
        // The title icon goes through onBackPressedDispatcher, so it runs the same registered
        // callback as the system back action.
        mTitleBinding.iconImage.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            contactId = bundle.getString("KEY_CONTACT_ID", "")!!
            isGroup = bundle.getBoolean("KEY_IS_GROUP", false)
            val strDisplayName = bundle.getString("KEY_DISPLAY_NAME", "")
            if (strDisplayName != null) {
                displayName = strDisplayName
                mTitleBinding.labelText.text = displayName
            }
        }


        // Init grid
        mPictureListRecyclerViewAdapter = MultiTypeAdapter(this, 7)
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = mPictureListRecyclerViewAdapter

        // Observe pictures
        mViewModelAlbum.albumLiveData.observe(this) { CallbackDispatcher(15, this).invoke(it) }

        // With no contact id nothing is requested, and the grid stays empty.
        if (contactId.isNotEmpty()) {
            if (isGroup) {
                mViewModelAlbum.loadGroupAlbum(page, contactId)
            } else {
                // The third argument is true only when contactId is exactly "u0".
                mViewModelAlbum.loadUserAlbum(page, contactId, contactId == "u0")
            }
        }
    }
}

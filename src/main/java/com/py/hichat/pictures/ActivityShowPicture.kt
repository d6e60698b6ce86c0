/*
 * Shows a contact's or group's album in a view pager with a title and three image views. onCreate
 * inflates the layout, gets AlbumViewModel and copies the history id, contact id, group flag and
 * display name from the intent extras. It attaches a PictureAdapter to the pager, observes
 * albumLiveData by passing each value to a new CallbackDispatcher, and requests the first album
 * page. Each of the three image views gets a PictureClickListener that carries this activity and
 * its own index: 0, 1 or 2.
 */
package com.py.hichat.pictures

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.chat.album.AlbumViewModel
import app.chat.album.PictureAdapter
import app.chat.album.PictureClickListener
import app.call.BaseActivity
import app.databinding.ViewPagerBaseBinding
import app.firebase.AnalyticsHolder
import app.forward.CallbackDispatcher
import com.py.hichat.models.AlbumItem
import com.py.hichat.R

class ActivityShowPicture : BaseActivity() {
    var historyId: String = ""
    var contactId = ""
    var isGroup = false
    var displayName = ""
    /**
     * Untyped backing list. albumItems is the same object, so an item added under either name can
     * be seen under both.
     */
    val pictures = ArrayList<Any>()

    lateinit var mPicPagerAdapter: PictureAdapter
    lateinit var mViewModelAlbum: AlbumViewModel
    val analytics = AnalyticsHolder.getAnalytics()

    lateinit var mBinding: ViewPagerBaseBinding

    /** The album items the pager shows: the same list as [pictures], typed. */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val albumItems: ArrayList<AlbumItem> = pictures as ArrayList<AlbumItem>

    /** The screen's views, for the pager pages and the click handlers. */
    val binding: ViewPagerBaseBinding
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is assigned here, so reading binding before this point throws
        // UninitializedPropertyAccessException.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_show_picture)
        mViewModelAlbum = ViewModelProvider(this).get(AlbumViewModel::class.java)

        val extras = intent.extras
        if (extras != null) {
            val strKey = extras.getString("KEY_HISTORY_ID")
            if (strKey != null) {
                // historyId keeps its empty default when the extra is absent.
                historyId = strKey
            }
        }
        contactId = intent.extras?.getString("KEY_CONTACT_ID", "")!!

        intent.extras?.let { bundle ->
            bundle.getInt("KEY_CLICK_INDEX")
        }
        intent.extras?.let { bundle ->
            isGroup = bundle.getBoolean("KEY_IS_GROUP", false)
        }

        intent.extras?.let { bundle ->
            val strDisplayName = bundle.getString("KEY_DISPLAY_NAME", "")
            if (strDisplayName != null) {
                displayName = strDisplayName
                mBinding.titleText.text = displayName
            }
        }

        mPicPagerAdapter = PictureAdapter(0, this)
        // Set initial adapter
        mBinding.viewPager.adapter = mPicPagerAdapter


        mViewModelAlbum.albumLiveData.observe(this) { CallbackDispatcher(16, this).invoke(it) }
        // This always loads page 1, and a user album is loaded with false as the third argument.
        if (isGroup) {
            mViewModelAlbum.loadGroupAlbum(1, contactId)
        } else {
            mViewModelAlbum.loadUserAlbum(1, contactId, false)
        }


        // Set up shared element transition
        val window = window
        window.sharedElementsUseOverlay = false
        window.setAllowEnterTransitionOverlap(false)
        window.setAllowReturnTransitionOverlap(false)

        // The index given to each listener is its view's position: 0 for the first view, 1 for the
        // second, 2 for the third.
        mBinding.imageFirst.setOnClickListener(PictureClickListener(this, 0))
        mBinding.imageSecond.setOnClickListener(PictureClickListener(this, 1))
        mBinding.imageThird.setOnClickListener(PictureClickListener(this, 2))

    }


}

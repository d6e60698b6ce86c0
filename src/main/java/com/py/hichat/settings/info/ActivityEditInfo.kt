/*
 * Profile editing screen: it shows either the stored avatar image or a text avatar built from a
 * nickname, fills an editable nickname field, and routes taps on five views to
 * EditInfoClickListener actions 0 to 4. showOptionsDialog offers two photo sources through
 * PhotoSourceClickListener, and cropped images come back to ActionHandler through
 * pickImageLauncher. Open and close animations use TransitionUtils on API 34 and later and
 * overridePendingTransition below it.
 */
package com.py.hichat.settings.info

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.call.BaseActivity
import app.media.ActionHandler
import com.py.hichat.R
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.ProfileMyData
import com.canhub.cropper.CropImageContract
import app.databinding.EmojiPostBindingBase
import app.chat.tasks.PhotoSourceClickListener
import app.profile.EditInfoClickListener
import feedback.SwitchTextWatcher
import transitions.TransitionUtils
import app.util5.ChatUtils

class ActivityEditInfo : BaseActivity() {

    lateinit var mBinding : EmojiPostBindingBase

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val pickImageLauncher = registerForActivityResult(CropImageContract(), ActionHandler(5, this))
    val nicknameWatcher = SwitchTextWatcher(8, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 34) {
            TransitionUtils.applyOpenTransition(this@ActivityEditInfo)
        } else {
            this.overridePendingTransition(R.anim.activity_in, R.anim.remove)
        }
        mBinding = DataBindingUtil.setContentView(this@ActivityEditInfo, R.layout.activity_edit_info)
        mBinding.imageView.setOnClickListener(EditInfoClickListener(this, 0))
        // isBlank treats an icon made only of spaces as missing, while the nickname check below
        // uses isNotEmpty, so a profile nickname of one space still wins over the login nickname.
        if (ProfileMyData.icon.isBlank()) {
            mBinding.cardView.visibility = View.VISIBLE
            mBinding.avatarView.visibility = View.GONE
            if (ProfileMyData.nickname.isNotEmpty()) {
                with(ChatUtils) { mBinding.contentView.setAvatarText(ProfileMyData.nickname) }
            } else {
                // Fallback when the profile has neither an icon nor a nickname.
                with(ChatUtils) { mBinding.contentView.setAvatarText(LoginInfoData.nickname) }
            }
        } else {
            mBinding.cardView.visibility = View.GONE
            mBinding.avatarView.visibility = View.VISIBLE
            mBinding.avatarView.setImageURI(ChatUtils.normalizeUrl(ProfileMyData.icon))
        }
        // The watcher is attached before setText, so filling in the stored nickname passes through
        // it too.
        mBinding.editText.addTextChangedListener(nicknameWatcher)
        mBinding.editText.setText(ProfileMyData.nickname)
        // Puts the cursor after the text: a nickname "Amy" gives selection 3.
        mBinding.editText.setSelection(mBinding.editText.text.toString().length)
        mBinding.avatarView.setOnClickListener(EditInfoClickListener(this, 1))
        mBinding.thumbnailView.setOnClickListener(EditInfoClickListener(this, 2))
        mBinding.containerLayout.setOnClickListener(EditInfoClickListener(this, 3))
        mBinding.timeView.setOnClickListener(EditInfoClickListener(this, 4))
    }

    fun showOptionsDialog() {
        val builder = AlertDialog.Builder(this@ActivityEditInfo)
        // Not cancelable, so back and outside taps are ignored and the dialog closes only through
        // one of its two items.
        builder.setCancelable(false)
        builder.setTitle(resources.getText(R.string.upload_avatar))
        val items = arrayOf<CharSequence>(getString(R.string.text_0119), getString(R.string.textPhotoView))
        builder.setItems(items, PhotoSourceClickListener(5, this))
        builder.show()
    }

    override fun finish() {
        super.finish()
        // The exit animation is set right after super.finish so it applies to this closing
        // activity.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            TransitionUtils.applyCloseTransition(this@ActivityEditInfo)
        } else {
            this.overridePendingTransition(R.anim.remove, R.anim.activity_out)
        }
    }

}

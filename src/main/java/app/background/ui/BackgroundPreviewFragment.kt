/*
 * Previews the chat backgrounds one page at a time in a ViewPager, starting from the position
 * passed in the arguments. onCreate reads that position. onCreateView refills a fixed list of ten
 * drawable ids, shows the current index against the total, and attaches a pager adapter and a
 * page-change listener that both receive this fragment. It then moves the pager to the starting
 * page. The host is held as a listener from attach to detach and also has its title set.
 */
package app.background.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.chat.album.PictureAdapter
import app.chat.task.ClickHandler
import app.databinding.FragmentBackgroundPreviewBinding
import app.emoji.PageChangeListener
import com.py.hichat.R
import com.py.hichat.settings.background.ActivityBackground

class BackgroundPreviewFragment : BaseChatFragment() {
    lateinit var mBinding: FragmentBackgroundPreviewBinding
    var previewPosition: Int = 0
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BackgroundNavigationListener, otherwise attaching throws.
        if (context is BackgroundNavigationListener) {
            listener = context
        } else throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.arguments?.apply {
            // If the arguments or the key are missing, the position stays 0, the first background.
            previewPosition = getInt("ARG_PREVIEW_POSITION", 0)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        vg: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_background_preview, vg, false)
        listener?.let {
            val title = getString(R.string.preview_chat_background)
            // The hosting activity shows the title in its title bar
            (it as ActivityBackground).mTitleBinding.labelText.text = title
        }
        // Clearing first keeps the list at exactly ten entries if the view is created again for
        // this same fragment instance.
        drawableIds.clear()
        drawableIds.add(R.drawable.chat_background_01)
        drawableIds.add(R.drawable.chat_background_02)
        drawableIds.add(R.drawable.chat_background_03)
        drawableIds.add(R.drawable.chat_background_04)
        drawableIds.add(R.drawable.chat_background_05)
        drawableIds.add(R.drawable.chat_background_06)
        drawableIds.add(R.drawable.chat_background_07)
        drawableIds.add(R.drawable.chat_background_08)
        drawableIds.add(R.drawable.chat_background_09)
        drawableIds.add(R.drawable.chat_background_10)
        // The position is zero-based but the shown index is one-based. For example,
        // previewPosition 2 with ten ids passes "3" and "10" to the format string.
        mBinding.titleText.text =
            getString(R.string.chat_background_index_format).format(
                (previewPosition + 1).toString(),
                drawableIds.size.toString()
            )
        mBackgroundPagerAdapter = PictureAdapter(1, this)
        mBinding.viewPager.adapter = mBackgroundPagerAdapter
        // Keeps all ten pages alive off screen, so they are not rebuilt while the user pages back
        // and forth.
        mBinding.viewPager.offscreenPageLimit = drawableIds.size
        mBinding.viewPager.addOnPageChangeListener(PageChangeListener(2, this))
        Log.e("mPreviewPosition", "$previewPosition")
        // This is set after the adapter is attached, so the pager has pages to select.
        mBinding.viewPager.currentItem = previewPosition
        //init click listeners
        mBinding.subtitleText.setOnClickListener(ClickHandler(16, this))
        return mBinding.root
    }

    var listener: BackgroundNavigationListener? = null
    lateinit var mBackgroundPagerAdapter: PictureAdapter
    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached activity is no longer referenced.
        listener = null

    }

    /**
     * Filled in onCreateView, where its size gives both the total shown and the off-screen page
     * limit.
     */
    val drawableIds = ArrayList<Int>()

}

/*
 * Lets the user swipe through a fixed list of ten chat background drawables in a ViewPager and
 * save one. The flow runs newInstance to put the start position into the arguments, then onCreate
 * to read it back, then onCreateView to build the list, the pager and the page counter. The save
 * button writes the pager's current index to LoginInfoData.globalChatBackground, shows a message
 * and asks the host to finish. Because the stored value is an index, the order of mBackgroundList
 * defines which drawable each saved number means.
 */
package com.py.hichat.settings.background

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.py.hichat.base.BaseFragment
import com.py.hichat.models.LoginInfoData
import com.qy.hailiao.R
import com.qy.hailiao.databinding.FragmentBackgroundPreviewBinding

/**
 * Key shared by newInstance, which writes the position, and onCreate, which reads it.
 */
private const val ARG_PREVIEW_POSITION = "ARG_PREVIEW_POSITION"

class FragmentBackgroundPreview : BaseFragment() {
    private var mListener: OnFragmentInteractionListener? = null
    private lateinit var mBinding: FragmentBackgroundPreviewBinding
    private lateinit var mBackgroundPagerAdapter: BackgroundPagerAdapter;
    /**
     * Zero-based page index; it stays 0, the default background, when there are no arguments or
     * the key is absent.
     */
    private var mPreviewPosition = 0
    /**
     * Holds drawable resource ids in display order, and that order is what the saved index refers
     * to.
     */
    private var mBackgroundList = ArrayList<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mPreviewPosition = it.getInt(ARG_PREVIEW_POSITION, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentBackgroundPreviewBinding.inflate(inflater, container, false)
        mListener?.setTitle(getString(R.string.preview_chat_background))
        // The field outlives the view, so onCreateView can run again on the same instance;
        // clearing first keeps the list at ten entries instead of adding ten more.
        mBackgroundList.clear()
        mBackgroundList.add(R.drawable.bg_chat_default)
        mBackgroundList.add(R.drawable.bg_chat_01)
        mBackgroundList.add(R.drawable.bg_chat_02)
        mBackgroundList.add(R.drawable.bg_chat_03)
        mBackgroundList.add(R.drawable.bg_chat_04)
        mBackgroundList.add(R.drawable.bg_chat_05)
        mBackgroundList.add(R.drawable.bg_chat_06)
        mBackgroundList.add(R.drawable.bg_chat_07)
        mBackgroundList.add(R.drawable.bg_chat_08)
        mBackgroundList.add(R.drawable.bg_chat_09)
        // The label is one-based: a start position of 2 gives "3" out of "10", both passed as
        // strings to the format resource.
        mBinding.tvPageIndex.text = String.format(getString(R.string.chat_background_index_format), (mPreviewPosition + 1).toString(), mBackgroundList.size.toString())

        mBackgroundPagerAdapter = BackgroundPagerAdapter()
        mBinding.tabViewpager.adapter = mBackgroundPagerAdapter
        // A limit equal to the page count keeps all ten pages created at once after the pager lays
        // them out.
        mBinding.tabViewpager.offscreenPageLimit = mBackgroundList.size
        mBinding.tabViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Rewrites the counter while the pager moves, using the position the callback
                // reports.
                mBinding.tvPageIndex.text = String.format(getString(R.string.chat_background_index_format), (position + 1).toString(), mBackgroundList.size.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })

        Log.e("mPreviewPosition", mPreviewPosition.toString())
        // Set after the adapter is attached, so the pager has pages to move to.
        mBinding.tabViewpager.currentItem = mPreviewPosition
        mBinding.tvSaveBackground.setOnClickListener {
            Log.e("tvSaveBackground", mBinding.tabViewpager.currentItem.toString())
            // Stores the index and not the resource id: saving on the first page stores 0, which
            // this list maps to bg_chat_default.
            LoginInfoData.globalChatBackground = mBinding.tabViewpager.currentItem
            showMsg(getString(R.string.change_chat_background_done))
            mListener?.finish()
        }

        return mBinding.root
    }

    private inner class BackgroundPagerAdapter : PagerAdapter() {

        /**
         * The list is filled before the adapter is created, so the count is ten from the first
         * call.
         */
        override fun getCount(): Int {
            return mBackgroundList.size
        }

        /**
         * Each page is keyed by its own view, which instantiateItem returns.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Inflates a fresh page for each position, sets that position's drawable as the background
         * of the view with id root, adds the page to the pager and returns it as the key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.item_chat_background_preview, container, false)

            val imageView = view.findViewById<RelativeLayout>(R.id.root)
            imageView.setBackgroundResource(mBackgroundList[position])

            container.addView(view)

            return view
        }

        /**
         * Takes the page view that instantiateItem returned back out of the pager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as ConstraintLayout?)
        }
    }

    interface OnFragmentInteractionListener {
        fun setTitle(text: String)
        fun finish()
    }

    companion object {
        @JvmStatic
        fun newInstance(position: Int) : FragmentBackgroundPreview {
            val fragment = FragmentBackgroundPreview()
            val args = Bundle()
            args.putInt(ARG_PREVIEW_POSITION, position)
            fragment.arguments = args

            return fragment
        }
    }
}

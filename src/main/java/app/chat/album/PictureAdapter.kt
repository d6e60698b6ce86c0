/*
 * Builds ViewPager pages for three owners, chosen once by type: 0 shows album items of an
 * ActivityShowPicture, 1 shows background drawables of a BackgroundPreviewFragment, and any other
 * value shows local image files of an ActivityPreviewImage. getCount reads the size of that
 * owner's list, and every builder indexes the same list by position, so the list and the pager
 * must stay in step. Type 0 pages are added to the container first and filled later by a coroutine
 * that runs PictureTextCheck on the IO dispatcher and then shows the success or the failure
 * layout. For type 0, setPrimaryItem also writes the shown item's send time into the owner's
 * subtitle.
 */
package app.chat.album

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import app.background.ui.BackgroundPreviewFragment
import app.chat.tasks.SelectionClickListener
import app.helper.PictureTapListener
import app.util5.AppUtils
import app.util5.MediaHelperHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.py.hichat.R
import com.py.hichat.chat.ActivityPreviewImage
import com.py.hichat.pictures.ActivityShowPicture
import com.py.hichat.util.ZoomableDraweeView
import com.py.hichat.websocket.enum_.EnumChatType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

// type selects the owner: 0 ActivityShowPicture, 1 BackgroundPreviewFragment, otherwise ActivityPreviewImage
class PictureAdapter : PagerAdapter {

        private val type : Int
        /**
         * Held as Any and cast on each use to the class that type implies; a mismatched pair
         * throws ClassCastException on the first page.
         */
        private val owner : Any

    constructor (
        type: Int,
        owner: Any
    ) {
        this.type = type
        this.owner = owner
    }

    fun instantiateItemActivityPreviewImage(container: ViewGroup, position: Int): Any {
        val layoutInflater = (owner as ActivityPreviewImage).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.viewpager_item_picture, container, false)
        val playImage = view.findViewById<ImageView>(R.id.imgPlayButton)
        val imageView = view.findViewById<ZoomableDraweeView>(R.id.sdvPic)
        playImage.visibility = View.GONE
        val controllerBuilder = Fresco.newDraweeControllerBuilder()
        controllerBuilder.setUri(Uri.fromFile(File((owner as ActivityPreviewImage).imageUrls[position] as String)))
        controllerBuilder.setAutoPlayAnimations(true)
        imageView.controller = controllerBuilder.build()
        // One slot per page, so imageList[position] is this page's view; a slot of a page not yet
        // created holds another page's view until that page is created.
        val imageList = (owner as ActivityPreviewImage).imageList
        // With an empty imageList and position 2, the loop adds imageView three times to reach
        // size 3, and the next line sets index 2; with position 0 on a list of size 4 the loop
        // does nothing.
        while (imageList.size <= position) imageList.add(imageView)
        imageList[position] = imageView
        container.addView(view)
        return view
    }

    fun instantiateItemActivityShowPicture(container: ViewGroup, position: Int): Any {
        val layoutInflater = (owner as ActivityShowPicture).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.viewpager_item_picture, container, false)
        val successView = view.findViewById<RelativeLayout>(R.id.rlSuccess)
        val failureView = view.findViewById<LinearLayout>(R.id.llFailure)
        val playImage = view.findViewById<ImageView>(R.id.imgPlayButton)


        (owner as ActivityShowPicture).lifecycleScope.launch {

            // The check runs on Dispatchers.IO and its result is cast to Boolean. The rest of the
            // block resumes on lifecycleScope's main dispatcher, so it may touch views, and the
            // coroutine is cancelled when the activity is destroyed.
            val visible = withContext(Dispatchers.IO, PictureTextCheck((owner as ActivityShowPicture), position, null) as suspend CoroutineScope.() -> Any) as Boolean
            if(visible){
                successView.visibility = View.VISIBLE
                failureView.visibility = View.GONE

                val imageView = view.findViewById<ZoomableDraweeView>(R.id.sdvPic)
                imageView.setOnClickListener(
                    PictureTapListener(
                        (owner as ActivityShowPicture)
                    )
                )
                val chatType = (owner as ActivityShowPicture).albumItems[position].chatType

                val isImage =
                    (chatType == EnumChatType.SRV_USER_IMAGE.type || chatType == EnumChatType.SRV_GROUP_IMAGE.type)

                // Chat types that are neither image nor video keep the success layout visible but
                // load nothing into it.
                when {
                    (isImage) -> {
                        playImage.visibility = View.GONE
                        AppUtils.loadImageWithViews(
                            imageView,
                            AppUtils.decrypt((owner as ActivityShowPicture).albumItems[position].text),
                            successView,
                            failureView
                        )
                    }

                    (chatType == EnumChatType.SRV_USER_VIDEO.type || chatType == EnumChatType.SRV_GROUP_VIDEO.type) -> {
                        playImage.visibility = View.VISIBLE
                        // Only video pages get a play-button listener; the image branch hides the
                        // button without one.
                        playImage.setOnClickListener(
                            SelectionClickListener(position, 2, (owner as ActivityShowPicture))
                )
                        // Videos show their firstScreen image as a still in the zoomable view.
                        AppUtils.loadImage(imageView, (owner as ActivityShowPicture).albumItems[position].firstScreen)
                    }
                }
            } else{
                successView.visibility = View.GONE
                failureView.visibility = View.VISIBLE
            }
        }

        container.addView(view)
        return view
    }

    fun instantiateItemBackgroundPreviewFragment(container: ViewGroup, position: Int): Any {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // pager builds a page.
        val layoutInflater = (owner as BackgroundPreviewFragment).requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(R.layout.viewpage_item_background, container, false)
        val layout = view.findViewById<RelativeLayout>(R.id.root)
        layout.setBackgroundResource(((owner as BackgroundPreviewFragment).drawableIds.get(position)) as Int)
        container.addView(view)
        return view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (this.type) {
            0 -> instantiateItemActivityShowPicture(container, position)
            1 -> instantiateItemBackgroundPreviewFragment(container, position)
            else -> instantiateItemActivityPreviewImage(container, position)
        }
    }

    /**
     * instantiateItem returns the page's root view as its key, so a page matches when the view and
     * the key are that same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return when (this.type) {
            0 -> view == `object`
            1 -> view == `object`
            else -> view === `object`
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        when (this.type) {
            // Each branch casts the key to ConstraintLayout, so the root of each page layout must
            // be a ConstraintLayout or the cast throws.
            0 -> container.removeView(`object` as ConstraintLayout)
            1 -> container.removeView(`object` as ConstraintLayout)
            else -> {
                // The page's slot in imageList stays; it is overwritten when the page is created
                // again.
                container.removeView(`object` as ConstraintLayout)
            }
        }

    }

    override fun getCount(): Int {
        return when (this.type) {
            0 -> (owner as ActivityShowPicture).albumItems.size
            1 -> (owner as BackgroundPreviewFragment).drawableIds.size
            else -> (owner as ActivityPreviewImage).imageUrls.size
        }
    }

    /**
     * ViewPager calls this with the page now in front. For type 0 the subtitle then shows that
     * album item's sendTime, formatted by MediaHelperHolder.helper.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (this.type == 0) {
            val chateTime = MediaHelperHolder.helper.formatFullDateTime((owner as ActivityShowPicture).albumItems[position].sendTime)
            val subtitle = (owner as ActivityShowPicture).binding.subtitleText
            subtitle.text = chateTime
        }
    }

}

/*
 * Shows the about page. On attach it keeps the host as its FragmentInteractionListener. On view
 * creation it sets the host's title, inflates the layout and wires rows to AboutClickListener
 * kinds. It then builds the version label from a fixed version and an optional channel suffix read
 * from a bundled properties file. The update row is shown and made clickable only when
 * UtilSavedSettings.hasNewVersion is set.
 */
package app.settings.about

import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.databinding.RelativeInfoBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.py.hichat.R
import com.py.hichat.settings.about.ActivityAbout
import com.py.hichat.util.UtilSavedSettings
import java.util.Properties

class AboutFragment : BaseChatFragment() {

    var listener: FragmentInteractionListener? = null
        private set
    private lateinit var mBinding: RelativeInfoBinding


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface; otherwise attaching fails with a
        // RuntimeException.
        if (context is FragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {

        // This cast assumes the host is an ActivityAbout.
        listener?.let {
            (it as ActivityAbout).mTitleBinding.labelText.text =
                    getString(R.string.settings_about)
        }

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)!!

        // Kind 0 opens the terms screen with KEY_TERM 1, and kind 1 with KEY_TERM 2.
        mBinding.secondLayout.setOnClickListener(
            AboutClickListener(this, 0)
        )
        mBinding.firstLayout.setOnClickListener(
            AboutClickListener(this, 1)
        )

         val classLoader = javaClass.classLoader
         // This is null when the file is not on the classpath, which leaves the channel empty.
         val resource = classLoader?.getResourceAsStream("META-INF/groupLink.properties")
             var chanel = ""
            if (resource != null) {
                val properties = Properties()
                // use closes the stream even if load throws.
                resource.use { properties.load(it) }
                 // The channel suffix is the last key listed in the bundled properties
                 for (keyObj in properties.stringPropertyNames()) {
                    val key = keyObj as String
                    // Each key overwrites the previous one, so only the key the set yields last is
                    // kept, and property values are ignored.
                    chanel  = key
                }
             }
            // For example, channel "beta" gives "3.8.3a-beta", and a blank channel gives "3.8.3a".
            mBinding.secondLabel.text = "3.8.3a" +  if (chanel.isBlank()) "" else "-$chanel"


        if (UtilSavedSettings.hasNewVersion) {
            mBinding.imageView.visibility = View.VISIBLE
            mBinding.firstLabel.visibility = View.VISIBLE
            mBinding.thirdLayout.setOnClickListener(
                AboutClickListener(this, 2)
            )
        } else {
            // In this branch thirdLayout gets no click listener.
            mBinding.imageView.visibility = View.GONE
            mBinding.firstLabel.visibility = View.GONE
        }

        return mBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener makes the kind 0 and 1 clicks do nothing after detach.
        listener = null
    }

}

package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Root of the app's fragments (app.call.BaseChatFragment extends it). Screens build their view in
 * the two-argument onCreateView (the saved state is not read there); the framework's call is
 * handed on to it.
 */
open class ChatFragment : Fragment() {
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)
}

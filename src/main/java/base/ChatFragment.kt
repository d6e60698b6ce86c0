package base

import androidx.fragment.app.Fragment

/**
 * Root of the app's fragments (app.call.BaseChatFragment extends it).
 */
open class ChatFragment : Fragment()

/*
 * Lets the user edit a contact's nickname inside the contact-info activity. onCreate reads the
 * contact from the arguments. onCreateView retitles the host, calls updateBlockVisibility(false)
 * and fills the text field with the host's current contact name. The two buttons go through
 * ContactActionClickListener to save either the typed name or an empty one.
 */
package app.contacts

import com.google.android.material.transition.MaterialSharedAxis
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.call.BaseChatFragment
import app.databinding.EmojiEditBindingBase
import com.py.hichat.R
import com.py.hichat.contacts.ActivityContactInfo
import com.py.hichat.models.ContactItem

internal class EditContactNameFragment : BaseChatFragment() {

    internal var contact: ContactItem? = null
    internal lateinit var binding: EmojiEditBindingBase
    internal var listener: ContactNameListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ContactNameListener makes attach throw, and the casts in
        // onCreateView also require the host to be an ActivityContactInfo.
        if (context is ContactNameListener) {
            listener = context
        } else {
            throw RuntimeException("${requireContext()} must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val bundle = arguments!!
            // API 33 and later use the typed getSerializable. Older versions use the deprecated
            // call with a safe cast, so a value of the wrong type leaves contact null.
            contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("ARG_CONTACT", ContactItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                val serializable = bundle.getSerializable("ARG_CONTACT")
                serializable as? ContactItem
            }
        }
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (listener as ActivityContactInfo?)?.updateBlockVisibility(false)
        listener?.run {
            val name = getString(R.string.edit_nickname_title)
            (this as ActivityContactInfo).binding?.titleText?.text = name
        }

        binding = EmojiEditBindingBase.inflate(inflater, container, false)
        // The initial text comes from the host's contactItem, not from the argument contact, and
        // the !! throws if that name is null.
        binding.editText.setText(listener?.let { (it as ActivityContactInfo).contactItem?.name!! })
        // textView2 saves the edited text (action 0), and textView saves an empty name (action 1).
        binding.textView2.setOnClickListener(ContactActionClickListener(this, 0))
        binding.textView.setOnClickListener(ContactActionClickListener(this, 1))
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}

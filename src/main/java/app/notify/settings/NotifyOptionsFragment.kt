/*
 * Shows a notification option row inside ActivityNotifyV2. The host is kept as a
 * NotifyOptionsListener from attach to detach and has its title set when the view is created. The
 * SwitchRowBinding is then inflated from the fragment_notify_private layout, and its switch, row
 * and text get listeners.
 */
package app.notify.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.chat.task.ClickHandler
import app.chat.tasks.GroupPageClickListener
import app.databinding.SwitchRowBinding
import app.notify.listeners.SettingsCheckListener
import com.py.hichat.R
import com.py.hichat.settings.notify.ActivityNotifyV2

class NotifyOptionsFragment :BaseChatFragment(){
    var listener: NotifyOptionsListener? = null
    private var binding: SwitchRowBinding? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotifyOptionsListener) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        // The cast to ActivityNotifyV2 means a host that only implements NotifyOptionsListener
        // fails here with ClassCastException.
        listener?.let {
            val title = getString(R.string.notification_title)
            (it as ActivityNotifyV2).setTitleText(title)
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notify_private,container,false)

        binding!!.switchButton.setOnCheckedChangeListener(SettingsCheckListener(6))

        // ClickHandler gets code 24 and this fragment, while the text view's
        // GroupPageClickListener gets only code 6.
        binding!!.linearLayout.setOnClickListener(ClickHandler(24, this))

        binding!!.textView.setOnClickListener(GroupPageClickListener(6))

        return binding!!.root
    }
    override fun onDetach() {
        super.onDetach()
        // Clearing the host keeps the fragment from holding the activity after detach.
        listener = null
    }

}

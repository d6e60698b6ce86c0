/*
 * Shows a notification settings screen. It sets the host's title, inflates the layout and wires
 * its two switches and two clickable views to listeners built with fixed mode numbers.
 */
package app.notify.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.chat.tasks.GroupPageClickListener
import com.py.hichat.R
import com.py.hichat.settings.notify.ActivityNotifyV2
import app.databinding.SwitchPanelBaseBinding
import app.chat.task.ClickHandler
import app.notify.listeners.SettingsCheckListener

class NotifySettingsFragment : BaseChatFragment() {
    lateinit var binding: SwitchPanelBaseBinding
    var listener: FragmentHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host that is not a FragmentHost throws, so listener is set before onCreateView runs.
        if (context is FragmentHost) {
            listener = context
        } else {
            throw RuntimeException(requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The host is cast to ActivityNotifyV2, so a FragmentHost of another type throws
        // ClassCastException here.
        listener?.let {
            it as ActivityNotifyV2
            it.setTitleText(getString(R.string.notification_title))
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notify_group, container, false)

        binding.apply {
            primarySwitch.setOnCheckedChangeListener(SettingsCheckListener(2))
            secondarySwitch.setOnCheckedChangeListener(SettingsCheckListener(3))
            switchRow.setOnClickListener(ClickHandler(23, this@NotifySettingsFragment))
            labelText.setOnClickListener(GroupPageClickListener(5))
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that the fragment keeps no reference to a host it has left.
        listener = null
    }
}

/*
 * Shows the main notification settings screen inside ActivityNotifyV2. On attach it keeps the host
 * as a NotifyMainHost. On view creation it sets the host's title, inflates the layout, sets the
 * sound and vibrate switches from UtilSavedSettings, and wires the panels and switches to
 * listeners. The host reference lives only between onAttach and onDetach, and the fragment
 * lifecycle runs onCreateView inside that span.
 */
package app.notify.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.call.BaseChatFragment
import app.databinding.FragmentNotifyMainBinding
import app.notify.listeners.SettingsCheckListener
import com.py.hichat.R
import com.py.hichat.settings.notify.ActivityNotifyV2
import com.py.hichat.util.UtilSavedSettings

class NotifyMainFragment : BaseChatFragment() {
    var listener: NotifyMainHost? = null
    private var binding: FragmentNotifyMainBinding? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement NotifyMainHost throws at once.
        if (context is NotifyMainHost) {
            listener = context
        } else {
            throw RuntimeException( requireContext().toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The host is cast to ActivityNotifyV2, so any other host implementing
        // NotifyMainHost fails here with ClassCastException.
        listener?.let {
            val title = getString(R.string.notification_title)
            (it as ActivityNotifyV2).setTitleText(title)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notify_main,container,false)

        // Calls on a panel the binding holds as null are skipped. The right panel passes 0 and the
        // left panel passes 1 to NotifyMainClickListener, along with this fragment.
        binding!!.rightPanel?.setOnClickListener(NotifyMainClickListener(this,0))
        binding!!.leftPanel?.setOnClickListener(NotifyMainClickListener(this,1))

        // Switch states are set before the change listeners are attached below, so setting them
        // here does not fire SettingsCheckListener.
        binding!!.leftSwitch?.isChecked = UtilSavedSettings.isEnableSound
        binding!!.rightSwitch?.isChecked = UtilSavedSettings.isEnableVibrate

        binding!!.leftSwitch?.setOnCheckedChangeListener(SettingsCheckListener(4))
        binding!!.rightSwitch?.setOnCheckedChangeListener(SettingsCheckListener(5))

        return binding!!.root
    }


    override fun onDetach() {
        super.onDetach()
        // Dropping the host here means the fragment stops holding the activity once it is
        // detached.
        listener = null
    }

}

/*
 * Broadcast receiver tied to an app-detail dialog fragment. When a broadcast arrives it calls
 * showAppDialog for that fragment, whichever type value was given, but only while the fragment is
 * added.
 */
package app.miniapp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.miniapp.AppDetailDialogFragment.Companion.showAppDialog

internal class AppDetailReceiver(private val fragment: AppDetailDialogFragment, private val type: Int) : BroadcastReceiver()
{
    override fun onReceive(context: Context, intent: Intent)
    {
        when(type)
        {
            0 ->
            {
                if(fragment.isAdded)
                    showAppDialog(fragment)
            }
            else ->
            {
                if(fragment.isAdded)
                    showAppDialog(fragment)
            }
        }// end when
    }// end onReceive
}// end class AppDetailReceiver

/*
 * RecyclerView view holder that keeps a ProfileCardBindingBase for one profile-style card.
 */
package app.click

import app.databinding.ProfileCardBindingBase
import androidx.recyclerview.widget.RecyclerView

class ProgramItemHolder(val binding : ProfileCardBindingBase)
    : RecyclerView.ViewHolder(binding.root)

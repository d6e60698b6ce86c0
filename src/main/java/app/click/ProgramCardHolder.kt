/*
 * RecyclerView view holder that keeps a TextCardBindingBase for binding one text card.
 */
package app.click

import app.databinding.TextCardBindingBase
import androidx.recyclerview.widget.RecyclerView

class ProgramCardHolder(val binding : TextCardBindingBase)
    : RecyclerView.ViewHolder(binding.root)

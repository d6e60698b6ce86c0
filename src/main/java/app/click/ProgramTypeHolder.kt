/*
 * RecyclerView view holder for one program type item, pairing its binding with the type it shows.
 */
package app.click

import app.databinding.ItemProgramTypeBinding
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.models.LiveProgramType

class ProgramTypeHolder(val binding : ItemProgramTypeBinding)
    : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts as LiveProgramType.All and stays mutable, so a reused holder can take another
         * type.
         */
        var programType = LiveProgramType.All
    }

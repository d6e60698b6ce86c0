package app.click

import app.databinding.CardItemBinding3
import androidx.recyclerview.widget.RecyclerView
import com.py.hichat.models.LiveProgramType

class ProgramTypeHolder(val binding : CardItemBinding3)
    : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts as All until a bind assigns another type; reused holders keep their last value.
         */
        var programType = LiveProgramType.All
    }

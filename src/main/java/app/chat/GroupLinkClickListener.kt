/*
 * Handles the two buttons of GroupLinkDialogFragment, chosen by field. A value of 0 validates the
 * pasted group links and starts a check, and any other value dismisses the dialog.
 */
package app.chat

import com.py.hichat.R
import android.text.TextUtils
import android.util.Log
import android.view.View
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class GroupLinkClickListener(
    private val dialog: GroupLinkDialogFragment,
    private val field: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (field) {
            0 -> {
                val binding = dialog.binding
                if (binding.messageInput.text.toString().isNotEmpty()) {
                    Log.e("etGroupLink", binding.messageInput.text.toString())

                    // One link per line, with blank lines dropped. For example, "a\n\nb" yields
                    // two links, and input made only of newlines ends in the empty-list hint.
                    val arr = binding.messageInput.text.toString().split("\n")
                    Log.e("arr", arr.size.toString())

                    val list: MutableList<String> = ArrayList()
                    for (value in arr)
                        if (value.isNotEmpty()) list.add(value)

                    if (list.isEmpty()) {
                        binding.subtitleText.setText(R.string.hint_group_link)
                        binding.subtitleText.visibility = View.VISIBLE
                    } else if (list.size > 20) {
                        binding.subtitleText.setText(R.string.errMaxImage)
                        binding.subtitleText.visibility = View.VISIBLE
                    } else {
                        // The links reach GroupLinkCheckTask as one comma-joined string, such as
                        // "a,b". The check runs in the dialog's lifecycleScope, so it is cancelled
                        // with the dialog.
                        val text = TextUtils.join(",", list)
                        Log.e("text", TextUtils.join(",", list))
                        dialog.lifecycleScope.launch {
                            GroupLinkCheckTask(dialog, text).run()
                        }
                    }

                } else {
                    binding.subtitleText.setText(R.string.hint_group_link)
                    binding.subtitleText.visibility = View.VISIBLE
                }
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}

/*
 * Routes clicks on the block-list screen by the kind fixed at construction: 0 goes back, 1 and 2
 * enter and leave selection mode, 3 asks for confirmation, and any other value starts the
 * deletion. The confirm dialog's OK button is itself an instance with kind 4, which links the two
 * steps.
 */
package app.blocklist

import android.util.Log
import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.util5.DialogBuilder
import com.py.hichat.settings.block.ActivityBlockList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.py.hichat.R

class BlockListClickListener(
	private val activity: ActivityBlockList,
	private val kind: Int
) : View.OnClickListener {

	override fun onClick(v: View) {
		when (kind) {
			0 -> {
				activity.onBackPressedDispatcher.onBackPressed()
			}
			1 -> {
				// Selection mode swaps the header image for the subtitle and footer and turns on
				// adapter checkboxes; notifyDataSetChanged makes already bound rows redraw.
				activity.mBinding.secondImage.visibility = View.GONE
				activity.mBinding.subtitleText.visibility = View.VISIBLE
				activity.mBinding.footerText.visibility = View.VISIBLE
				activity.mBlockListRecyclerViewAdapter.let {
					it.showCheckBox = true
					it.notifyDataSetChanged()
				}
			}
			2 -> {
				activity.mBinding.secondImage.visibility = View.VISIBLE
				activity.mBinding.subtitleText.visibility = View.GONE
				activity.mBinding.footerText.visibility = View.GONE
				activity.mBlockListRecyclerViewAdapter.let {
					it.showCheckBox = false
					it.notifyDataSetChanged()
				}
			}
			3 -> {
				Log.e("mSelectedList", activity.selectedIds.size.toString())
				val dialogBuilder = DialogBuilder(activity).apply {

					iconType = 1
					setTitle(R.string.block_list_unblock_title)
					setNegativeButton(R.string.dialog_cancel, null)
					setPositiveButton(R.string.dialog_ok, BlockListClickListener(this@BlockListClickListener.activity, 4))
				}
				dialogBuilder.show()
			}
			else -> {
				// Loading is dismissed by BlockListClearCoroutine once the request returns;
				// launching on Main lets its UI updates run without a thread switch.
				activity.showLoading()
				CoroutineScope(Dispatchers.Main).launch {
					BlockListClearCoroutine(activity).run()
				}
			}
		}
	}
}

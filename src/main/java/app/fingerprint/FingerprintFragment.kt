/*
 * Shows a fingerprint prompt as an AlertDialog and keeps it in step with a FingerprintViewModel
 * scoped to the host activity. onCreate fetches that shared model, creates its error and status
 * LiveData if they are missing, observes both, and resolves two theme colors. onCreateDialog
 * builds the dialog from the model's prompt info and keeps the icon and status views for later
 * updates. onResume resets the model's UI state and pushes a starting state and description,
 * onPause drops everything queued on the main-thread handler, and cancelling the dialog writes
 * true into the model's cancel LiveData.
 */
package app.fingerprint

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.text.TextHelper

open class FingerprintFragment : DialogFragment() {

    /**
     * Bound to the main looper; onPause removes all of its pending callbacks and messages, so
     * nothing posted here runs while the fragment is paused.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Assigned only in onCreate and only when an activity is attached; onCreateDialog, onResume
     * and onCancel all read it.
     */
    lateinit var viewModel: FingerprintViewModel

    /**
     * Stays null until onCreateDialog finds it in the inflated layout.
     */
    @JvmField
    var iconView: ImageView? = null
    @JvmField
    var statusView: TextView? = null

    /**
     * Stays 0 until onCreate resolves it, and is also 0 when resolveThemeColor cannot reach a
     * context.
     */
    @JvmField
    var accentColor: Int = 0
    @JvmField
    var secondaryColor: Int = 0

    @JvmField
    val timeoutRunnable = TimeoutRunnable(16, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it).get(FingerprintViewModel::class.java)
            // The LiveData is created here if missing, so the non-null assertion on the next call
            // cannot fail; observing with the fragment as owner removes the observer when the
            // fragment is destroyed.
            if (viewModel.errorLiveData == null) {
                viewModel.errorLiveData = MutableLiveData()
            }
            viewModel.errorLiveData!!.observe(
                this,
                LiveDataObserver(this, 0)
            )
            if (viewModel.statusLiveData == null) {
                viewModel.statusLiveData = MutableLiveData()
            }
            viewModel.statusLiveData!!.observe(
                this,
                LiveDataObserver(this, 1)
            )
        }

        // Colors are resolved here because context and activity are attached by onCreate.
        accentColor = resolveThemeColor(GroupInfoListener.getPrimaryTextColorAttr())
        secondaryColor = resolveThemeColor(android.R.attr.textColorSecondary)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val promptInfo = viewModel.promptInfo

        dialogBuilder.setTitle(promptInfo?.title)

        val dialogLayout =
            LayoutInflater.from(dialogBuilder.context).inflate(2131558567, null)

        val subtitleView =
            dialogLayout.findViewById<TextView>(2131362213)
        subtitleView?.let {
            val subtitle = viewModel.promptInfo?.description
            // TextUtils.isEmpty is true for both null and "", so a missing description removes the
            // subtitle with GONE and leaves no blank space.
            if (TextUtils.isEmpty(subtitle)) {
                subtitleView.visibility = View.GONE
            } else {
                subtitleView.visibility = View.VISIBLE
                subtitleView.text = subtitle
            }
        }

        val descriptionView =
            dialogLayout.findViewById<TextView>(2131362210)
        descriptionView?.let {
            if (TextUtils.isEmpty(null)) {
                descriptionView.visibility = View.GONE
            } else {
                descriptionView.visibility = View.VISIBLE
                descriptionView.text = null
            }
        }

        iconView = dialogLayout.findViewById(2131362212)
        statusView = dialogLayout.findViewById(2131362211)

        // The label is the bundled string when TextHelper.usesDefaultText accepts the model's
        // negativeButtonMode; otherwise it is the model's fallbackText.
        val negativeButtonText: CharSequence? = if (TextHelper.usesDefaultText(viewModel.negativeButtonMode)) {
            getString(2131951800)
        } else {
            viewModel.fallbackText
        }

        dialogBuilder.setNegativeButton(negativeButtonText, NegativeButtonListener(this))

        dialogBuilder.setView(dialogLayout)

        val dialog = dialogBuilder.create()

        // Outside touches no longer dismiss the dialog; a back press can still cancel it and reach
        // onCancel.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        if (viewModel.cancelLiveData == null) {
            viewModel.cancelLiveData = MutableLiveData()
        }
        FingerprintViewModel.setLiveDataValue(viewModel.cancelLiveData, true)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()

        // uiState is reset to 0 before setState(1) and the description are pushed.
        viewModel.uiState = 0
        viewModel.setState(1)
        viewModel.setDescription(getString(2131952056))
    }

    /**
     * Looks up attr in the current theme, passes the resolved data to obtainStyledAttributes as
     * the style to read, and returns that attribute as a color, or 0 if it is absent. The
     * TypedArray is recycled before returning. With no context or activity it logs a warning and
     * returns 0.
     */
    fun resolveThemeColor(attr: Int): Int {
        val context = context
        val activity = activity
        if (context != null && activity != null) {
            val outValue = TypedValue()
            context.theme.resolveAttribute(attr, outValue, true)

            val typedArray = activity.obtainStyledAttributes(outValue.data, intArrayOf(attr))
            val color = typedArray.getColor(0, 0)
            typedArray.recycle()
            return color
        } else {
            Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.")
            return 0
        }
    }
}

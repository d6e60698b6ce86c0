/*
 * Abstract Fragment base that gives screens a set of shared UI helpers: a reusable loading dialog,
 * a one-off error dialog, toasts, a form fill check, a password visibility toggle, a popup menu
 * that opens the add-contact or create-group screen, and a permission check. The only state is the
 * loading dialog, which showLoading creates and disLoading dismisses, so disLoading has an effect
 * only after showLoading has run at least once.
 */
package com.py.hichat.base

import android.content.pm.PackageManager
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.py.hichat.chat.group.ActivityCreateGroup
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.util.UtilTools
import com.py.hichat.util.WarningDialogFragment
import com.qy.hailiao.R

abstract class BaseFragment : Fragment() {
    /**
     * Built lazily on the first showLoading call and reused after that, so repeated show and
     * dismiss cycles share one dialog instance.
     */
    private var loadingFragment: WarningDialogFragment? = null

    //loading
    fun showLoading() {
        if (loadingFragment == null) {
            val builder: WarningDialogFragment.Builder = WarningDialogFragment.Builder(
                requireActivity()
            )
            builder.setCancelable(true)
            builder.setType(WarningDialogFragment.Type.LOADING)
            loadingFragment = builder.create()
        }
        // Skipping the show while the dialog is already added keeps a second call from adding the
        // same fragment to the child manager twice.
        if (loadingFragment != null && !loadingFragment!!.isAdded) {
            loadingFragment?.show(childFragmentManager, "WarningDialogFragment")
        }
    }

    //disLoading
    fun disLoading() {
        try {
            if (loadingFragment != null) {
                // dismissAllowingStateLoss lets this run after the state has been saved; any
                // exception is caught and only its stack trace printed.
                loadingFragment!!.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //错误弹窗
    fun showErrDialog(msg: String) {
        // Each call builds and shows a new dialog, unlike the loading dialog, which is reused.
        val builder: WarningDialogFragment.Builder = WarningDialogFragment.Builder(
            requireActivity()
        )
        builder.setCancelable(true)
        builder.setType(WarningDialogFragment.Type.ERROR)
        builder.setContent(msg)
        builder.setPositiveButton(R.string.common_ok) { }
        builder.show()
    }

    //弹吐司
    fun showMsg(msg: String) {
        // A message equal to the localized err_system text is dropped, so generic system errors
        // raise no toast here.
        if (msg != getString(R.string.err_system)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    //弹吐司
    fun showMsgNotImple() {
        Toast.makeText(context, R.string.msg_not_implement, Toast.LENGTH_SHORT).show()
    }

    //判断是否全部填写
    fun isAllFilled(vararg strings: CharSequence): Boolean {
        // Stops at the first null or empty entry; for example ("a", "") gives false, and a call
        // with no arguments gives true.
        for (str in strings) {
            if (TextUtils.isEmpty(str)) {
                return false
            }
        }
        return true
    }

    //设置状态
    fun setEditTextState(editText: EditText, _isMasked: Boolean, imageView: ImageView) {
        if (_isMasked) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            imageView.setImageResource(R.drawable.ic_icon_eye_closed)
        } else {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            imageView.setImageResource(R.drawable.ic_icon_eye)
        }
        // Changing the input type can move the cursor, so it is set again after the last character
        // of the current text.
        editText.setSelection(editText.text.length)
    }

    //弹出添加页面
    fun showFunctionPopupWindow(rootView: View) {
        val popupView: View = View.inflate(context, R.layout.popup_window_add_function, null)
        // Focusable, so the popup takes focus and closes on outside touch or back; each option
        // opens its screen and then dismisses the popup, which drops down from rootView.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.elevation = 20f
        popupWindow.animationStyle = R.style.ShowUpAnimation_TR
        popupView.findViewById<TextView>(R.id.tvAddContact).setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityAddContact::class.java, null)
            popupWindow.dismiss()
        }
        popupView.findViewById<TextView>(R.id.tvCreateGroup).setOnClickListener {
            UtilTools.changeActivity(requireContext(), ActivityCreateGroup::class.java, null)
            popupWindow.dismiss()
        }
        popupWindow.showAsDropDown(rootView)
    }

    //判断权限
    fun needRequestPermission(permission: String): Boolean {
        // True means the permission is not yet granted and must be requested.
        return ContextCompat.checkSelfPermission(requireContext(),
            permission) != PackageManager.PERMISSION_GRANTED
    }
}

/*
 * Handles every click on a PinFragment, choosing the action by the fieldId it was built with. Ids
 * 0 to 2 flip one visibility flag on the owner and pass it, with an edit text and its icon, to
 * togglePasswordVisibility. Id 3 validates the three fields and posts an encrypted password
 * change, id 4 posts a forgot-password request, and any other id finishes the host activity. Both
 * requests run on Dispatchers.IO inside a new Main-dispatcher scope, with the owner's progress
 * dialog shown before the request and dismissed after it.
 */
package app.settings.pwd

import com.py.hichat.R
import android.view.View
import app.util5.ApiService
import app.util5.AppUtils
import app.util5.DialogBuilder
import app.util5.ChatUtils
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.BioLoginData
import com.py.hichat.models.LoginInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class PwdChangeClickListener(private val owner: PinFragment,private val fieldId: Int): View.OnClickListener {


    override fun onClick(view: View) {
        owner.apply {
            when(fieldId) {

                // editThird holds the current password, so its visibility follows oriVisible;
                // editSecond is the new password and editFirst the confirmation.
                0 -> {
                    oriVisible = !oriVisible
                    togglePasswordVisibility(mBinding.editThird, oriVisible, mBinding.imageThird)
                }

                1 -> {
                    newVisible = !newVisible
                    togglePasswordVisibility(mBinding.editSecond, newVisible, mBinding.imageSecond)
                }

                2 -> {
                    confirmVisible = !confirmVisible
                    togglePasswordVisibility(mBinding.editFirst, confirmVisible, mBinding.imageFirst)
                }


                3 -> {
                    // The checks run in order and stop at the first failure: new equals
                    // confirmation, then the current password is valid, then the new one is valid.
                    // Each failure paints the error drawable on a field container and shows a
                    // toast. The equality test uses untrimmed text, so "abc1 " and "abc1" count as
                    // different, while the validity tests trim first.
                    val newPassword = mBinding.editSecond.text.toString()
                    if(newPassword != mBinding.editFirst.text.toString()){
                        mBinding.layoutFirst.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        mBinding.layoutSecond.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        showToast(getString(R.string.register_pwd_not_equal))
                    }
                    else if(!(ChatUtils.isPasswordValid(mBinding.editThird.text.toString().trim()))){
                        mBinding.layoutThird.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        showToast(getString(R.string.err_pwd_format))
                    }
                    else if(!(ChatUtils.isPasswordValid(mBinding.editSecond.text.toString().trim()))){
                        mBinding.layoutFirst.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        showToast(getString(R.string.err_pwd_format))
                    }
                    else{
                        // The current password is sent untrimmed and the new one trimmed. The
                        // trimmed value is also the one later stored in BioLoginData.
                        val oriPwd = mBinding.editThird.text.toString()
                        val newPwd = mBinding.editSecond.text.toString().trim()
                        showProgressDialog()
                        // This scope is not tied to the fragment's lifecycle, so the request can
                        // finish after the fragment is gone; the isAdded checks below guard the UI
                        // work.
                        CoroutineScope(Dispatchers.Main).launch {
                            val jsonStr = withContext(Dispatchers.IO) {
                                // Any exception during encryption or the request leaves result
                                // empty, and the branch below then reports err_system.
                                var result = ""
                                try {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("oldPassword", AppUtils.encryptWithStaticKey(oriPwd))
                                    jsonObject.put("newPassword", AppUtils.encryptWithStaticKey(newPwd))
                                    jsonObject.put("version", "1")
                                    val jsonParam = jsonObject.toString()
                                    result = ApiService.sendRequest(
                                        "/sso/updatePasswordByPhone", "POST", jsonParam, "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                result
                            }
                            dismissDialog()

                            if(jsonStr.isNotEmpty()){
                                val resModel = app.util2.AppUtils.parseJson(ResponseBean::class.java, jsonStr) as ResponseBean
                                if(resModel.code == 200){

                                    // The saved bio-login password changes only when the bio
                                    // account is the originally logged-in account. This runs
                                    // before the isAdded check, so it is saved even if the screen
                                    // has already closed.
                                    if (BioLoginData.bioAccount == LoginInfoData.oriLoginAcc){
                                        BioLoginData.bioLoginPWD = newPwd
                                    }
                                    if (!isAdded) return@launch

                                    // show dialog
                                    val dialogBuilder = DialogBuilder(requireActivity())
                                    // The dialog cannot be dismissed by the user; confirming it
                                    // finishes the host activity.
                                    dialogBuilder.cancelable = false
                                    dialogBuilder.iconType = 2
                                    dialogBuilder.setTitle(R.string.change_login_pwd_done)

                                    dialogBuilder.setPositiveButton(R.string.confirm) {
                                        hostActivity?.finish()
                                    }
                                    dialogBuilder.show()
                                } else if(resModel.code == 401){
                                    hostActivity?.finish()
                                }
                                else if(isAdded){
                                    // For any other code, the message comes from the string
                                    // resource the response carries in strRes.
                                    showMessageDialog(getString(resModel.strRes))
                                }
                            }
                            else if(isAdded){
                                showMessageDialog(getString(R.string.err_system))
                            }
                        }
                    }
                }

                // Posts only a version field to Constant.forgetLoginPwdUrl. A 200 is confirmed
                // with a hint toast, and no field is read or changed.
                4 -> {
                    showProgressDialog()
                    CoroutineScope(Dispatchers.Main).launch {
                        val jsonStr = withContext(Dispatchers.IO) {
                            val jsonObject = JSONObject()
                            jsonObject.put("version", "1")
                            val jsonParam = jsonObject.toString()
                            ApiService.sendRequest(
                                Constant.forgetLoginPwdUrl, "POST", jsonParam, "")
                        }
                        dismissDialog()
                        // Unlike id 3, isAdded is checked once, before any outcome is handled, so
                        // even the 401 finish is skipped after the fragment detaches.
                        if (!isAdded) return@launch

                        if(jsonStr.isNotEmpty()){
                            val resModel = app.util2.AppUtils.parseJson(ResponseBean::class.java, jsonStr) as ResponseBean
                            if(resModel.code == 200){
                                showToast(getString(R.string.pwd_update_verify_hint))
                            } else if(resModel.code == 401){
                                hostActivity?.finish()
                            }
                            else{
                                showMessageDialog(getString(resModel.strRes))
                            }
                        }
                        else{
                            showMessageDialog(getString(R.string.err_system))
                        }
                    }

                }

                else ->{
                    hostActivity?.finish()
                }
            }
        }

    }

}

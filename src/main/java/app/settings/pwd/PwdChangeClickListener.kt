package app.settings.pwd

import android.view.View
import app.util5.ApiClient
import app.util5.DialogBuilder
import app.util5.MediaHelperHolder
import app.util5.encryptWithStaticKey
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

                0 -> {
                    oriVisible = !oriVisible
                    togglePasswordVisibility(mBinding.etPwdOri, oriVisible, mBinding.imgPwdOriEye)
                }

                1 -> {
                    newVisible = !newVisible
                    togglePasswordVisibility(mBinding.etPwdNew, newVisible, mBinding.imgPwdNewEye)
                }

                2 -> {
                    confirmVisible = !confirmVisible
                    togglePasswordVisibility(mBinding.etPWDConfirm, confirmVisible, mBinding.imgPwdConfirmEye)
                }


                3 -> {
                    val newPassword = mBinding.etPwdNew.text.toString()
                    if(newPassword != mBinding.etPWDConfirm.text.toString()){
                        mBinding.rlNewPwd.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        mBinding.rlNewPwdConfirm.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        showToast(getString(R.string.register_pwd_not_equal))
                    }
                    else if(!(MediaHelperHolder.getHelper()
                            .isLoginPasswordValid(mBinding.etPwdOri.text.toString().trim()))){
                        mBinding.rlOriPwd.background = requireContext().getDrawable(
                            R.drawable.background_radius_6dp_input_error)
                        showToast(getString(R.string.err_pwd_format))
                    }
                    else{
                        val oriPwd = mBinding.etPwdOri.text.toString()
                        val newPwd = mBinding.etPwdNew.text.toString().trim()
                        showProgressDialog()
                        CoroutineScope(Dispatchers.Main).launch {
                            val jsonStr = withContext(Dispatchers.IO) {
                                var result = ""
                                try {
                                    val jsonObject = JSONObject()
                                    jsonObject.put("oldPassword", oriPwd.encryptWithStaticKey())
                                    jsonObject.put("newPassword", newPwd.encryptWithStaticKey())
                                    jsonObject.put("version", "1")
                                    val jsonParam = jsonObject.toString()
                                    result = ApiClient.sendRequest(
                                        "/sso/updatePasswordByPhone", "POST", jsonParam, "")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                result
                            }
                            dismissDialog()

                            if(jsonStr.isNotEmpty()){
                                val resModel = jsonStr.parseJson<ResponseBean>(ResponseBean::class.java)
                                if(resModel.code == 200){

                                    if (BioLoginData.bioAccount == LoginInfoData.oriLoginAcc){
                                        BioLoginData.bioLoginPWD = newPwd
                                    }

                                    // show dialog
                                    val dialogBuilder = DialogBuilder(requireActivity())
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
                                else{
                                    showMessageDialog(getString(resModel.strRes))
                                }
                            }
                            else{
                                showMessageDialog(getString(R.string.err_system))
                            }
                        }
                    }
                }

                4 -> {
                    showProgressDialog()
                    CoroutineScope(Dispatchers.Main).launch {
                        val jsonStr = withContext(Dispatchers.IO) {
                            val jsonObject = JSONObject()
                            jsonObject.put("version", "1")
                            val jsonParam = jsonObject.toString()
                            ApiClient.sendRequest(
                                Constant.forgetLoginPwdUrl, "POST", jsonParam, "")
                        }
                        dismissDialog()

                        if(jsonStr.isNotEmpty()){
                            val resModel = jsonStr.parseJson<ResponseBean>(ResponseBean::class.java)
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

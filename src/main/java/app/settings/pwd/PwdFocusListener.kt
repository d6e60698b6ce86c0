package app.settings.pwd

import android.view.View
import app.util5.MediaHelperHolder

class PwdFocusListener(private val owner: PinFragment, private val fieldId: Int): View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        owner.apply {
            when(fieldId){
                0 -> {
                    if(!hasFocus){
                        MediaHelperHolder.getHelper().setInputBackgroundByLength(
                            requireContext(),mBinding.etPwdOri,mBinding.rlOriPwd)
                    }
                }
                1 -> {
                    if(!hasFocus){
                        MediaHelperHolder.getHelper().setInputBackgroundByLength(
                            requireContext(),mBinding.etPwdNew,mBinding.rlNewPwd)
                    }
                }
                else -> {
                    if(!hasFocus){
                        MediaHelperHolder.getHelper().setInputBackgroundByLength(
                            requireContext(),mBinding.etPWDConfirm,mBinding.rlNewPwdConfirm)
                    }
                }
            }
        }
    }
}

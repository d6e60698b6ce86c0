/*
 * When one of a PinFragment's password fields loses focus, this restyles its container through
 * ChatUtils.setInputBackgroundByLength; gaining focus does nothing. Id 0 pairs editThird with
 * layoutThird, id 1 pairs editSecond with layoutFirst, and any other id pairs editFirst with
 * layoutSecond. This is the same cross-pairing the click listener uses when the new password fails
 * validation.
 */
package app.settings.pwd

import android.view.View
import app.util5.ChatUtils

class PwdFocusListener(private val owner: PinFragment, private val fieldId: Int): View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        owner.apply {
            when(fieldId){
                0 -> {
                    if(!hasFocus){
                        ChatUtils.setInputBackgroundByLength(
                            requireContext(),mBinding.editThird,mBinding.layoutThird)
                    }
                }
                1 -> {
                    if(!hasFocus){
                        ChatUtils.setInputBackgroundByLength(
                            requireContext(),mBinding.editSecond,mBinding.layoutFirst)
                    }
                }
                else -> {
                    if(!hasFocus){
                        ChatUtils.setInputBackgroundByLength(
                            requireContext(),mBinding.editFirst,mBinding.layoutSecond)
                    }
                }
            }
        }
    }
}

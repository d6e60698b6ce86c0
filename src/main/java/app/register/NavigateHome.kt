package app.register

import P8.n_2
import app.register.ScreenCloser
import app.util.AppUtils
import com.py.hichat.MainActivity
import com.py.hichat.base.ResponseBean
import com.py.hichat.models.ModelProfileMy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NavigateHome(fragment: LoginFragment) {
    val responseString = withContext(Dispatchers.IO) {
        fragment.ProfileRequest()
    }

    // A failed or non-200 profile request does not block navigation; MainActivity opens
    // regardless, with whatever profile values were already set.
    if (responseString.isNotEmpty()) {
        val responseBean = AppUtils.parseJson(ResponseBean::class.java, responseString)
        if (responseBean.code == 200) {
            val responseData = n_2().g(responseBean.getData())
            val modelProfileMy = AppUtils.parseJson(ModelProfileMy::class.java, responseData)
            modelProfileMy.setValues()
        }
    }
    ScreenCloser.startActivityWithExtras(fragment.requireContext(), MainActivity::class.java, null)
    // There is no fragment.y() check here; the hosting activity is finished after MainActivity is
    // started.
    fragment.mActivity?.finish()
}

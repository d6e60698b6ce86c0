/*
 * Requests the available live types on the IO dispatcher and, if the fragment is still attached,
 * parses the response with Gson and stores it as the fragment's liveTypes. With code 200, each
 * reported liveType reveals its matching radio button, the group is shown, the first option is
 * checked and StreamTypeListener is installed. An empty type list hides the group instead. Code
 * 401 finishes the host activity, and other codes toast the model's message. An empty or
 * unparsable response toasts the generic system error.
 */
package app.live

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.py.hichat.R
import com.py.hichat.models.ModelLiveTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 라이브 유형 목록을 I/O 디스패처에서 받아와 유형별 라디오 버튼을 표시합니다.
 */
class LiveTypesLoader(
    private val fragment: LiveGameListFragment
) {

    suspend fun execute() {
        val json = withContext(Dispatchers.IO) { fetchLiveTypes() }
        if (!fragment.isAdded) return

        if (json.isNotEmpty()) {
            // Gson can either return null or throw JsonParseException, which also covers
            // JsonSyntaxException, and both cases end in the elvis block below.
            val types: ModelLiveTypes = try {
                Gson().fromJson(json, ModelLiveTypes::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: run {
                // An unreadable response is reported as a generic system error.
                fragment.showToast(fragment.getString(R.string.err_system))
                // Returning here leaves the fragment's previous liveTypes value in place.
                return
            }
            fragment.liveTypes = types
            when (types.code) {
                200 -> {
                    if (types.data.isEmpty()) {
                        fragment.binding.optionGroup.visibility = View.GONE
                    } else {
                        // Buttons are only made visible here, never hidden, and liveType values
                        // outside 0 to 5 are ignored. The mapping is not in order: type 2 drives
                        // optionRadioSix, while types 3, 4 and 5 drive Three, Four and Five.
                        for (i in types.data.indices) {
                            when (types.data[i].liveType) {
                                0 -> {
                                    Log.e("rbType1", "rbType1")
                                    fragment.binding.optionRadioOne.visibility = View.VISIBLE
                                }
                                1 -> {
                                    Log.e("rbType2", "rbType2")
                                    fragment.binding.optionRadioTwo.visibility = View.VISIBLE
                                }
                                3 -> {
                                    Log.e("rbType3", "rbType3")
                                    fragment.binding.optionRadioThree.visibility = View.VISIBLE
                                }
                                4 -> {
                                    Log.e("rbType4", "rbType4")
                                    fragment.binding.optionRadioFour.visibility = View.VISIBLE
                                }
                                5 -> {
                                    Log.e("rbType5", "rbType5")
                                    fragment.binding.optionRadioFive.visibility = View.VISIBLE
                                }
                                2 -> {
                                    Log.e("rbType6", "rbType6")
                                    fragment.binding.optionRadioSix.visibility = View.VISIBLE
                                }
                            }
                        }
                        fragment.binding.optionGroup.visibility = View.VISIBLE
                        // The first option is checked before the listener is attached, so this
                        // initial selection does not reach StreamTypeListener.
                        fragment.binding.optionRadioOne.isChecked = true
                        fragment.binding.optionGroup.setOnCheckedChangeListener(StreamTypeListener(fragment))
                    }
                }
                401 -> {
                    // 로그인되지 않은 상태이면 호스트 액티비티를 닫습니다.
                    fragment.activity?.finish()
                }
                else -> {
                    // Codes other than 200 and 401 show the model's own message resource.
                    val msg = fragment.getString(types.strRes)
                    fragment.showToast(msg)
                }
            }
        } else {
            // An empty response body is treated the same as an unreadable one.
            val msg = fragment.getString(R.string.err_system)
            fragment.showToast(msg)
        }
    }
}

/*
 * Reacts to values from the guest screen's event flows, with the mode chosen by the caller. Mode 0
 * ignores the value: on the first login event it swaps the live-home fragment into the content
 * area, hides the guest layout and, for a known member, starts square tracking. Mode 1 treats each
 * value as a string resource ID and shows that text in a message dialog.
 */
package app.guest.entrance

import android.view.View
import androidx.lifecycle.viewModelScope
import app.session.liveSquareTracker
import com.py.hichat.guest.ActivityGuestEntrance
import com.py.hichat.models.LoginInfoData
import com.py.hichat.models.MemberType
import com.py.hichat.models.ProfileMyData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * ActivityGuestEntrance 의 이벤트 flow 수집기.
 *
 * mode 0 = viewModel.loginEvent 수집: 프래그먼트를 붙이고 게스트 화면을 숨김
 * mode 1 = viewModel.messageEvent 수집: 문자열 리소스 메시지 표시
 */
class GuestStateCollector(
    private val activity: ActivityGuestEntrance,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // 프래그먼트가 아직 붙지 않았을 때만 처리
                if (!activity.adapterLazy.value.isAdded) {
                    // The isAdded check above keeps repeated login events from committing the
                    // shared fragment twice.
                    activity.supportFragmentManager.beginTransaction().apply {
                        replace(activity.binding.contentLayout.id, activity.adapterLazy.value)
                        // Lets the commit run even after state was saved, at the risk of the
                        // change being lost on restore.
                        commitAllowingStateLoss()
                    }
                    activity.guestDialog?.dismiss()
                    activity.binding.mainLayout.visibility = View.GONE
                    val viewModel = activity.viewModel
                    // 회원으로 로그인된 경우에만 실행
                    if (LoginInfoData.memberId.length > 0 &&
                        ProfileMyData.memberType != MemberType.Unknown.type
                    ) {
                        // Launched in the view model's scope rather than this collector's, so
                        // stopping the collection does not cancel the tracker.
                        viewModel.viewModelScope.launch {
                            liveSquareTracker()
                        }
                    }
                }
            }
            else -> {
                // A non-Number value throws ClassCastException here, and null throws
                // NullPointerException.
                val strRes = (value as Number).toInt()
                val string = activity.getString(strRes)
                activity.showMessageDialog(string)
            }
        }
    }
}

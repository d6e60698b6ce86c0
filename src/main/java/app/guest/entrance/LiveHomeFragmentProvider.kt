package app.guest.entrance

import app.chat.task.LiveHomeFragment

/**
 * LiveHomeFragment 의 공유 lazy 인스턴스(lazyValue)를 반환하는 초기화 함수.
 */
object LiveHomeFragmentProvider : () -> LiveHomeFragment {
    /**
     * Every call returns the same instance, created on first access.
     */
    override fun invoke(): LiveHomeFragment = LiveHomeFragment.Companion.lazyValue.value
}

/*
 * Creates a new LiveHomeFragment each time it is invoked.
 */
package app.chat.task

object HomeFragmentFactory : Function0<LiveHomeFragment> {
    override fun invoke(): LiveHomeFragment {
        return LiveHomeFragment()
    }
}

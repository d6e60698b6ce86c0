package app.main

import com.py.hichat.MainActivity

/**
 * After the people I may know were handed over: asks their list to reload when there are any.
 */
fun MainActivity.logoutHandler(size: Int) {
    viewModel.setReloadStrangerList(size > 0)
}

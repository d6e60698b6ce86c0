/*
 * Turns an inline keyboard button press into a zero-argument callback that starts buttonClick,
 * whose request runs on the IO dispatcher.
 */
package app.chat.render

import com.google.android.material.button.MaterialButton
import com.py.hichat.models.InlineKeyboardButton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Launches buttonClick(view, button, groupId, historyId) in a new coroutine scope.
 */
internal class ButtonClickLambda(
    private val view: MaterialButton,
    private val button: InlineKeyboardButton,
    private val groupId: String,
    private val historyId: String
) : () -> Unit {

    override fun invoke() {
        // Each call makes a separate main-dispatcher scope, so any error toast is shown on the
        // main thread.
        val scope = MainScope()
        scope.launch {
            buttonClick(view, button, groupId, historyId)
        }
    }
}

package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadGroupChatCoroutine(
    private val page: ActivityGroupChatPage
){
    suspend fun run(){
        // poll every 10 seconds until cancelled
        while (true){
            // admins and managers get a different refresh job than ordinary members
            if (!page.selfMember.isAdmin && !page.selfMember.isManager)
                // Launched in a separate MainScope and not awaited, so cancelling run() leaves
                // these jobs running and a slow one can overlap the next.
                MainScope().launch { syncGroupChatPage(page) }
            else
                MainScope().launch { GroupVideoStatsUpdater(page) }
            delay(10000)
        }
    }
}

package app.chat.tasks

import com.py.hichat.chat.group.ActivityGroupChatPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupVideoStatsPollTask(
    private val page: ActivityGroupChatPage
){
    suspend fun run(){
        // poll every 10 seconds until cancelled
        while (true){
            // admins and managers get a different refresh job than ordinary members
            if (!page.selfMember.isAdmin && !page.selfMember.isManager)
                // Run on the main thread and awaited, so cancelling run() also cancels
                // the current job and one finishes before the next starts.
                withContext(Dispatchers.Main) { updateGroupVideoStats(page) }
            else
                withContext(Dispatchers.Main) { GroupVideoStatsUpdater(page) }
            delay(10000)
        }
    }
}

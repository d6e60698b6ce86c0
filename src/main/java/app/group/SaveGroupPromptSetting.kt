/*
 * Sends the prompt switch's current checked state for this group, with ".0" removed from the id,
 * through setGroupPrompt.
 */
package app.group

import app.util5.ApiService
import app.util5.AppGlobals

class SaveGroupPromptSetting(val fragment: GroupInfoFragment) {

    suspend operator fun invoke() = with(fragment){


            val apiClient: ApiService = AppGlobals.apiClient

            val groupId=groupItem.groupId.replace(".0","")
            apiClient.setGroupPrompt(
                groupId = groupId,
                prompt = binding.switchView.isChecked
            )

    }
}

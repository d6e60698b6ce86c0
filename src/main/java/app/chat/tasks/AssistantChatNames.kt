package app.chat.tasks

import app.databinding.ChatInputBaseBinding

/*
 * The assistant chat's names for the upload row of its layout (ChatInputBaseBinding): the file
 * name, the "n of total" text, the progress bar and the row itself, which uploadFileAt hides when
 * the batch ends.
 */
val ChatInputBaseBinding.fileNameText get() = textThird
val ChatInputBaseBinding.fileIndexText get() = textFourth
val ChatInputBaseBinding.fileProgressBar get() = progressBar
val ChatInputBaseBinding.fileProgressLayout get() = layoutFirst

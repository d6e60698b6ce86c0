/*
 * Looks up a contact by email off the main thread and fills the add-contact screen with the
 * result. On code 200 with a parsable contact, it shows the name, an avatar or a coloured initial,
 * and a reply button for customer-service accounts, and it wires the title text to ClickDispatcher
 * with action 12. On code 200 without a contact, it shows the rating layout instead. Code 401
 * closes the activity, other codes show a message dialog, and an empty response shows a system
 * error toast.
 */
package app.contacts

import android.graphics.Color
import android.view.View
import app.audio.ChatHelper
import app.forward.ClickDispatcher
import app.util2.AppUtils
import app.util5.ChatUtils
import com.google.gson.Gson
import com.py.hichat.R
import com.py.hichat.base.ResponseBean
import com.py.hichat.contacts.ActivityAddContact
import com.py.hichat.models.ModelSearchContact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityAddContact.searchContactResult(
    email: String
) {

    val result = withContext(Dispatchers.IO) {
        searchContactByEmail(email)
    }

    // Once the activity is finishing, none of its views are touched.
    if (isFinishing) return

    if (!result.isNullOrEmpty()) {

        val bean = AppUtils.parseJson(ResponseBean::class.java, result)

        if (bean.code == 200) {

            // Re-serialize the generic data payload so it can be parsed as a contact
            val jsonObject = Gson().toJson(bean.data)

            val searchContact =
                AppUtils.parseJson(ModelSearchContact::class.java, jsonObject)

            // A null contact, for example when the data payload is null, falls through to the
            // no-result layout.
            if (searchContact != null) {

                binding?.apply {

                    actionLayout.visibility = View.VISIBLE
                    nameText.text = searchContact.name

                    ratingLayout.visibility = View.GONE

                    // A non-blank icon shows the image view. A null, empty or whitespace-only icon
                    // shows the card with an initial instead.
                    if (!searchContact.icon.isNullOrBlank()) {

                        cardView.visibility = View.GONE
                        avatarImage.visibility = View.VISIBLE

                        avatarImage?.setImageURI(
                            ChatUtils.normalizeUrl(
                                searchContact.icon
                            )
                        )

                    } else {

                        cardView.visibility = View.VISIBLE
                        avatarImage.visibility = View.GONE

                        descriptionText?.let {

                            // Uses the first code point, so a character outside the basic plane
                            // stays whole; an empty name gives no initial.
                            ChatHelper.setTextFromChars(
                                if (searchContact.name.isEmpty()) CharArray(0) else
                                Character.toChars(
                                    searchContact.name.codePointAt(0)
                                ),
                                it
                            )

                            // Color.parseColor throws IllegalArgumentException if the string it is
                            // given is not a valid colour.
                            it.setBackgroundColor(
                                Color.parseColor(
                                    ChatUtils.stringToColor(
                                        searchContact.name
                                    )
                                )
                            )
                        }
                    }

                    // The reply button is visible only for customer-service accounts.
                    replyButton.visibility =
                        if (searchContact.isCustomerService)
                            View.VISIBLE
                        else
                            View.GONE

                    // setOnClickListener replaces any earlier listener, so a tap always acts on
                    // the contact from the latest successful search.
                    titleText.setOnClickListener(
                        ClickDispatcher(12,this@searchContactResult, searchContact)
                    )

                    titleText.visibility = View.VISIBLE
                }

            } else {

                // Hides the action and title views so that a previous result cannot still be
                // tapped, and shows the rating layout.
                binding?.apply {
                    actionLayout.visibility = View.GONE
                    titleText.visibility = View.GONE
                    ratingLayout.visibility = View.VISIBLE
                }
            }

        } else if (bean.code == 401) {

            // A 401 closes the screen without showing any message.
            finish()

        } else {

            showMessageDialog(getString(bean.strRes))
        }

    } else {

        showToast(getString(R.string.err_system))
    }
}

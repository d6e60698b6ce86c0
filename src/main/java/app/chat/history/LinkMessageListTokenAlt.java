/*
 * Carries the ArrayList of ModelLinkMsgItem type so Gson can deserialize such lists.
 */
package app.chat.history;

import com.google.gson.reflect.TypeToken;
import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

public final class LinkMessageListTokenAlt extends TypeToken<ArrayList<ModelLinkMsgItem>> {}

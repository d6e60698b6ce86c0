/*
 * Gives Gson the full generic type ArrayList of ModelLinkMsgItem for parsing.
 */
package app.chat.history;

import com.google.gson.reflect.TypeToken;
import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

public final class LinkMessageListToken extends TypeToken<ArrayList<ModelLinkMsgItem>> {
}

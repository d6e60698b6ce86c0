/*
 * Holds the ArrayList of ModelLinkMsgItem type so Gson keeps the element type.
 */
package app.chat.history;

import com.google.gson.reflect.TypeToken;
import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

public final class LinkMessageListTokenHolder extends TypeToken<ArrayList<ModelLinkMsgItem>> {
}

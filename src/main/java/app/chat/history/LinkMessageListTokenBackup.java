/*
 * Captures ArrayList of ModelLinkMsgItem as a runtime Type for Gson conversion.
 */
package app.chat.history;

import com.google.gson.reflect.TypeToken;
import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

public final class LinkMessageListTokenBackup extends TypeToken<ArrayList<ModelLinkMsgItem>> {
}

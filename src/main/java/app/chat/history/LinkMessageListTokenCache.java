/*
 * Supplies Gson the generic list type ArrayList of ModelLinkMsgItem when reading JSON.
 */
package app.chat.history;

import com.google.gson.reflect.TypeToken;
import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

public final class LinkMessageListTokenCache extends TypeToken<ArrayList<ModelLinkMsgItem>> {}

package app.chat.history;

import com.google.gson.reflect.TypeToken;
import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

// Type token for ArrayList<ModelLinkMsgItem>
public final class LinkMsgListTypeTokenBis extends TypeToken<ArrayList<ModelLinkMsgItem>> {
}

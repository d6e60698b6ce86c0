package app.chat.history;

import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

// Type token for ArrayList<ModelLinkMsgItem>
public final class LinkMsgListTypeToken extends W8.a_2<ArrayList<ModelLinkMsgItem>> {
}

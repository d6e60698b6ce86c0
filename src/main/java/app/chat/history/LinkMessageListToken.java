package app.chat.history;

import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

/**
 * Empty subclass; only its generic supertype argument carries meaning.
 */
public final class LinkMessageListToken extends W8.a_2<ArrayList<ModelLinkMsgItem>> {
}

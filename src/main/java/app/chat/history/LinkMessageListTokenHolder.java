package app.chat.history;

import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

/**
 * Empty subclass; its generic supertype argument is what gives it meaning.
 */
public final class LinkMessageListTokenHolder extends W8.a_2<ArrayList<ModelLinkMsgItem>> {
}

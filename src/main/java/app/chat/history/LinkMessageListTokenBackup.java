package app.chat.history;

import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

/**
 * Empty subclass; only the generic supertype argument carries information.
 */
public final class LinkMessageListTokenBackup extends W8.a_2<ArrayList<ModelLinkMsgItem>> {
}

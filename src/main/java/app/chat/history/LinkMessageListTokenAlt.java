package app.chat.history;

import com.py.hichat.models.ModelLinkMsgItem;

import java.util.ArrayList;

/**
 * Empty subclass; only its generic supertype argument is meaningful.
 */
public final class LinkMessageListTokenAlt extends W8.a_2<ArrayList<ModelLinkMsgItem>> {}

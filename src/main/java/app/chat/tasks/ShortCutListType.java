/*
 * Gson type token that keeps the List<? extends ModelShortCut> type argument for deserialization.
 */
package app.chat.tasks;

import com.py.hichat.models.ModelShortCut;

import java.util.List;

public final class ShortCutListType extends com.google.gson.reflect.TypeToken<List<? extends ModelShortCut>> {
}

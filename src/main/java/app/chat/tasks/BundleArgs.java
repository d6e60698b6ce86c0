/*
 * Reads typed extras out of Bundle and Intent objects and wraps the back-navigation dispatcher
 * API, each as a static one-call helper. Every getter uses the two-argument typed overload of
 * getSerializable or getParcelableExtra, which exists from API 33. Those overloads return null
 * when the key is absent or holds a value of another class. Several keys map to the same model
 * class, so the key the sender used decides which getter must read it.
 */
package app.chat.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.py.hichat.models.ContactItem;
import com.py.hichat.models.GroupItem;
import com.py.hichat.models.GroupMemberItem;
import com.py.hichat.models.ItemFeedback;
import com.py.hichat.models.ModelGroupAuth;
import com.py.hichat.models.ModelObdeLor;
import com.py.hichat.websocket.response.Chat;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleArgs {
    public static Serializable getContactArg(Bundle bundle) {
        return bundle.getSerializable("ARG_CONTACT", ContactItem.class);
    }

    public static Serializable getGroupItemArg(Bundle bundle) {
        return bundle.getSerializable("KEY_GROUP_ITEM", GroupItem.class);
    }

    public static Serializable getGroupMemberArg(Bundle bundle) {
        return bundle.getSerializable("ARG_GROUP_ITEM", GroupMemberItem.class);
    }
    public static Serializable getChatObjArg(Bundle bundle) {
        return bundle.getSerializable("KEY_CHAT_OBJ", Chat.class);
    }

    /**
     * Unchecked cast: any object that is not an OnBackInvokedCallback throws ClassCastException
     * here, and null passes through as null.
     */
    public static OnBackInvokedCallback asBackCallback(Object o){
        return (OnBackInvokedCallback) o;
    }

    public static Serializable getAuthData(Bundle bundle) {
        return bundle.getSerializable("KEY_AUTH_DATA", ModelGroupAuth.class);
    }

    /**
     * Returned as Object, so callers must cast to Messenger themselves.
     */
    public static Object getClientMessenger(Intent intent){
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }


    public static void registerBackCallback(OnBackInvokedDispatcher inv, OnBackInvokedCallback callback){
        // The 1000000 is passed as the priority argument of registerOnBackInvokedCallback.
        inv.registerOnBackInvokedCallback(1000000, callback);
    }


    public static Serializable getGroupContactArg(Bundle bundle) {
        return bundle.getSerializable("ARG_GROUP_CONTACT_ITEM", ContactItem.class);
    }

    public static Serializable getFeedbackArg(Bundle bundle) {
        return bundle.getSerializable("KEY_FEEDBACK_ITEM", ItemFeedback.class);
    }

    /**
     * Only the list class is checked, not its element types, so callers cast the elements on their
     * own.
     */
    public static Serializable getListArg(Bundle bundle) {
        return bundle.getSerializable("ARG_LIST", ArrayList.class);
    }

    public static Serializable getPostArg(Bundle bundle) {
        return bundle.getSerializable("KEY_POST", ModelObdeLor.class);
    }

    public static Serializable getCallContactArg(Bundle bundle){
        return bundle.getSerializable("KEY_CALL_CONTACT", ContactItem.class);
    }

    public static Serializable getContactItemArg(Bundle bundle) {
        return bundle.getSerializable("KEY_CONTACT_ITEM", ContactItem.class);
    }
}

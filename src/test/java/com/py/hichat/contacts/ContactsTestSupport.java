package com.py.hichat.contacts;

import static com.py.hichat.AppTestRig.await;

import com.py.hichat.AppTestRig;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with the logged-in member "me" and two others. */
final class ContactsTestSupport {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Account me = rig.logIn(rig.member("me", "Me", "+86", "13800000001"));
  final Backend.Account ann = rig.member("ann", "Ann", "+86", "13800000002");
  final Backend.Account bob = rig.member("bob", "Bob", "+86", "13800000003");

  /** me's contacts on the server. */
  java.util.Set<String> contactsOf(Backend.Account a) {
    return backend.getChatRoutes().getContacts().computeIfAbsent(a.getMemberId(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
  }

  /** Opens the profile of [who] as the contact list does (KEY_CONTACT_ITEM) and waits for its actions. */
  ActivityContactInfo openProfile(Backend.Account who) {
    com.py.hichat.models.ContactItem item = new com.google.gson.Gson().fromJson(
        "{\"id\":\"" + who.getMemberId() + "\",\"contactId\":\"" + who.getMemberId() + "\",\"name\":\"" + who.getNickname() + "\"}",
        com.py.hichat.models.ContactItem.class);
    android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ActivityContactInfo.class)
        .putExtra("KEY_CONTACT_ITEM", item);
    ActivityContactInfo activity = org.robolectric.Robolectric.buildActivity(ActivityContactInfo.class, intent).setup().get();
    await(() -> profile(activity) != null && profile(activity).getView() != null);
    return activity;
  }

  static app.contacts.ContactInfoFragment profile(ActivityContactInfo activity) {
    return AppTestRig.fragment(activity.getSupportFragmentManager(), app.contacts.ContactInfoFragment.class);
  }

  /** The first view of that type in the tree (depth first). */
  static <T> T first(android.view.View view, Class<T> type) {
    if (type.isInstance(view)) return type.cast(view);
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = first(group.getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}

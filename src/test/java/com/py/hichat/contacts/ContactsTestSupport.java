package com.py.hichat.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with the logged-in member "me" and two others; the device id a phone has. */
final class ContactsTestSupport {
  final StubServer stub = new StubServer(new Backend()).start();
  final Backend backend = stub.getBackend();
  final Backend.Account me = backend.addAccount("me", "Me", "+86", "13800000001", "me@x.test", "pw123456");
  final Backend.Account ann = backend.addAccount("ann", "Ann", "+86", "13800000002", "ann@x.test", "pw123456");
  final Backend.Account bob = backend.addAccount("bob", "Bob", "+86", "13800000003", "bob@x.test", "pw123456");

  ContactsTestSupport() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    LoginInfoData.INSTANCE.setToken(backend.openSession(me));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(me.getMemberId());
  }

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
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
      if (f instanceof app.contacts.ContactInfoFragment) return (app.contacts.ContactInfoFragment) f;
    return null;
  }

  /** Presses the positive button of the app's dialog (DialogBuilder) once it shows. */
  static void confirm(androidx.fragment.app.FragmentActivity activity) {
    await(() -> dialog(activity) != null && dialog(activity).binding != null);
    dialog(activity).binding.subtitleText.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static app.util5.CustomDialogFragment dialog(androidx.fragment.app.FragmentActivity activity) {
    app.util5.CustomDialogFragment last = null;
    for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
      if (f instanceof app.util5.CustomDialogFragment) last = (app.util5.CustomDialogFragment) f;
    return last;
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

  /** Runs the main looper until the condition holds (10 s at most). */
  static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }
}

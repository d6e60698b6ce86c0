package com.py.hichat.contacts;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static com.py.hichat.AppTestRig.nextStarted;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.RecentChatFragment;
import app.contacts.ContactListFragment;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import org.robolectric.Robolectric;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with the member "me" and two others; the walk from the app's start to the contacts screen and a profile. */
public final class ContactsTestSupport {
  final AppTestRig rig = new AppTestRig();
  final StubServer stub = rig.stub;
  final Backend backend = rig.backend;
  final Backend.Account me = rig.member("me", "Me", "+86", "13800000001");
  final Backend.Account ann = rig.member("ann", "Ann", "+86", "13800000002");
  final Backend.Account bob = rig.member("bob", "Bob", "+86", "13800000003");
  MainActivity main;

  /** me's contacts on the server. */
  java.util.Set<String> contactsOf(Backend.Account a) {
    return backend.getChatRoutes().getContacts().computeIfAbsent(a.getMemberId(), k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
  }

  /** The app from its start as me, then the contacts screen. */
  ActivityContacts openContacts() {
    main = AppTestRig.startApp(me);
    return openContacts(main);
  }

  /** The Chats tab's contacts button of the main screen opens the contacts screen (contacts and groups tabs). */
  public static ActivityContacts openContacts(MainActivity main) {
    RecentChatFragment chats = await(() -> {
      androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
      return f instanceof RecentChatFragment && f.getView() != null ? (RecentChatFragment) f : null;
    });
    chats.mBinding.filterButton.performClick();
    ActivityContacts contacts = Robolectric.buildActivity(ActivityContacts.class, nextStarted(main)).setup().get();
    await(() -> fragment(contacts.getSupportFragmentManager(), ContactListFragment.class) != null);
    return contacts;
  }

  /** The contact list's row of that name, tapped, opens the profile; waits for its actions. */
  public static ActivityContactInfo openProfile(ActivityContacts contacts, String name) {
    ContactListFragment list = fragment(contacts.getSupportFragmentManager(), ContactListFragment.class);
    row(first(list.getView(), RecyclerView.class), name).findViewById(R.id.llRoot).performClick();
    ActivityContactInfo activity = Robolectric.buildActivity(ActivityContactInfo.class, nextStarted(contacts)).setup().get();
    await(() -> profile(activity) != null && profile(activity).getView() != null);
    return activity;
  }

  /** The profile of who, reached from the app's start through the contacts screen. */
  ActivityContactInfo openProfile(Backend.Account who) {
    return openProfile(openContacts(), who.getNickname());
  }

  /** The shown row of the list that shows text (the list is laid out until it does). */
  public static View row(RecyclerView list, String text) {
    return await(() -> {
      AppTestRig.layOut(list);
      for (int i = 0; i < list.getChildCount(); i++)
        if (AppTestRig.shown(list.getChildAt(i), text) != null) return list.getChildAt(i);
      return null;
    });
  }

  static app.contacts.ContactInfoFragment profile(ActivityContactInfo activity) {
    return fragment(activity.getSupportFragmentManager(), app.contacts.ContactInfoFragment.class);
  }

  /** The first view of that type in the tree (depth first). */
  public static <T> T first(View view, Class<T> type) {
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

  /** The next screen the activity opened that is of that class. */
  static android.content.Intent started(Activity activity, Class<?> type) {
    return await(() -> {
      android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
      return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName()) ? next : null;
    });
  }
}

package com.py.hichat.contacts;

import static com.py.hichat.contacts.ContactsTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.contacts.ContactListFragment;
import app.contacts.GroupListFragment;
import androidx.fragment.app.Fragment;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.Backend;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
  private final ContactsTestSupport s = new ContactsTestSupport();

  @After
  public void stop() {
    s.stub.stop();
  }

  private static <T extends Fragment> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** Job 78: the contacts screen lists my contacts (with their count) and my groups. */
  @Test
  public void contactListAndMyGroups() {
    s.contactsOf(s.me).addAll(Arrays.asList(s.ann.getMemberId(), s.bob.getMemberId()));
    s.backend.getGroups().add(new Backend.Group("g1", "Friends", new java.util.ArrayList<>(Arrays.asList(s.me.getMemberId(), s.ann.getMemberId()))));
    ActivityContacts activity = Robolectric.buildActivity(ActivityContacts.class).setup().get();
    await(() -> find(activity.getSupportFragmentManager(), ContactListFragment.class) != null
        && find(activity.getSupportFragmentManager(), GroupListFragment.class) != null);
    ContactListFragment contacts = find(activity.getSupportFragmentManager(), ContactListFragment.class);
    RecyclerView contactRows = ContactsTestSupport.first(contacts.getView(), RecyclerView.class);
    await(() -> contactRows.getAdapter().getItemCount() == 2);
    assertEquals(activity.getString(com.py.hichat.R.string.contacts_count_format, 2),
        ContactsTestSupport.first(contacts.getView(), TextView.class).getText().toString());
    // The user opens the groups tab.
    ContactsTestSupport.first(activity.findViewById(android.R.id.content), com.google.android.material.tabs.TabLayout.class).getTabAt(1).select();
    GroupListFragment groups = find(activity.getSupportFragmentManager(), GroupListFragment.class);
    await(() -> groups.getGroupAdapter().getItemCount() == 1);
  }

  /** Job 79: search a person by username (or e-mail) with the search key, then add them. */
  @Test
  public void addContactByUsernameOrEmail() {
    ActivityAddContact activity = Robolectric.buildActivity(ActivityAddContact.class).setup().get();
    app.databinding.UserProfileBinding b = activity.getBinding();
    b.commentEdit.setText("ann@x.test");
    b.commentEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    await(() -> "Ann".contentEquals(b.nameText.getText()));
    b.titleText.performClick();
    await(activity::isFinishing);
    assertEquals(activity.getString(com.py.hichat.R.string.contacts_add_done), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertTrue(s.contactsOf(s.me).contains(s.ann.getMemberId()));
  }
}

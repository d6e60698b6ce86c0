package com.py.hichat.contacts;

import static com.py.hichat.contacts.ContactsTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

  /** Job 83: a contact's profile shows the server's name and ID, with the contact's actions. */
  @Test
  public void contactProfile() {
    s.contactsOf(s.me).add(s.ann.getMemberId());
    s.contactsOf(s.ann).add(s.me.getMemberId());
    ActivityContactInfo activity = s.openProfile(s.ann);
    assertEquals("Ann", activity.getBinding().bodyText.getText().toString());
    assertEquals(activity.getString(com.py.hichat.R.string.register_id_format, "ann"), activity.getBinding().statusText.getText().toString());
    app.contacts.ContactInfoFragment info = ContactsTestSupport.profile(activity);
    assertEquals(android.view.View.VISIBLE, info.mBinding.productsTab.getVisibility()); // delete contact
    assertEquals(android.view.View.VISIBLE, info.mBinding.actionRow.getVisibility());   // chat and call
  }

  /** Job 84: the remark editor (opened from the profile) saves the new name on the server and the profile shows it. */
  @Test
  public void editRemarkName() {
    s.contactsOf(s.me).add(s.ann.getMemberId());
    ActivityContactInfo activity = s.openProfile(s.ann);
    activity.getBinding().thumbnailImage.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    android.widget.EditText field = activity.findViewById(com.py.hichat.R.id.etContactNickName);
    assertEquals("Ann", field.getText().toString());
    field.setText("Annie");
    activity.findViewById(com.py.hichat.R.id.tvSave).performClick();
    await(() -> "Annie".equals(activity.getBinding().bodyText.getText().toString()));
    assertEquals("Annie", s.backend.getContactRoutes().getRemarks().get(s.me.getMemberId()).get(s.ann.getMemberId()));
  }

  /** Job 85: deleting a contact from the profile (after the confirmation) removes it on the server. */
  @Test
  public void deleteContact() {
    s.contactsOf(s.me).add(s.ann.getMemberId());
    ActivityContactInfo activity = s.openProfile(s.ann);
    ContactsTestSupport.profile(activity).mBinding.productsTab.performClick();
    ContactsTestSupport.confirm(activity);
    await(() -> !s.contactsOf(s.me).contains(s.ann.getMemberId()));
    await(() -> !activity.isContact());
  }

  /** Job 86: block from the profile (confirmed), then the blocked profile's same row unblocks. */
  @Test
  public void blockAndUnblock() {
    s.contactsOf(s.me).add(s.ann.getMemberId());
    ActivityContactInfo activity = s.openProfile(s.ann);
    ContactsTestSupport.profile(activity).mBinding.mediaTab.performClick();
    ContactsTestSupport.confirm(activity);
    java.util.function.Supplier<java.util.Set<String>> blocked = () ->
        s.backend.getChatRoutes().getBlocks().getOrDefault(s.me.getMemberId(), java.util.Collections.emptySet());
    await(() -> blocked.get().contains(s.ann.getMemberId()));
    ActivityContactInfo again = s.openProfile(s.ann);
    assertEquals(again.getString(com.py.hichat.R.string.username_blocked), ContactsTestSupport.profile(again).mBinding.userName.getText().toString());
    ContactsTestSupport.profile(again).mBinding.mediaTab.performClick();
    await(() -> !blocked.get().contains(s.ann.getMemberId()));
  }
}

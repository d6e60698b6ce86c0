package com.py.hichat.contacts;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.contacts.ContactListFragment;
import app.contacts.GroupListFragment;
import com.py.hichat.AppTestRig;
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
    s.rig.stop();
  }

  /** The contacts screen (from the Chats tab) lists my contacts (with their count) and my groups; its search box narrows both. */
  @Test
  public void contactListAndMyGroups() {
    s.contactsOf(s.me).addAll(Arrays.asList(s.ann.getMemberId(), s.bob.getMemberId()));
    s.backend.getGroups().add(new Backend.Group("g1", "Friends", new java.util.ArrayList<>(Arrays.asList(s.me.getMemberId(), s.ann.getMemberId()))));
    s.backend.getGroups().add(new Backend.Group("g2", "Family", new java.util.ArrayList<>(Arrays.asList(s.me.getMemberId(), s.bob.getMemberId()))));
    ActivityContacts activity = s.openContacts();
    ContactListFragment contacts = fragment(activity.getSupportFragmentManager(), ContactListFragment.class);
    RecyclerView contactRows = ContactsTestSupport.first(contacts.getView(), RecyclerView.class);
    ContactsTestSupport.row(contactRows, "Ann");
    ContactsTestSupport.row(contactRows, "Bob");
    assertEquals(activity.getString(com.py.hichat.R.string.contacts_count_format, 2),
        ContactsTestSupport.first(contacts.getView(), TextView.class).getText().toString());
    // The search box: the server's contacts of that name; the clear icon brings back the whole list.
    app.contacts.ContactTabsFragment host = fragment(activity.getSupportFragmentManager(), app.contacts.ContactTabsFragment.class);
    host.binding.searchInput.setText("bob");
    await(() -> contactRows.getAdapter().getItemCount() == 1);
    ContactsTestSupport.row(contactRows, "Bob");
    host.binding.iconTwo.performClick();
    await(() -> contactRows.getAdapter().getItemCount() == 2);
    // The user opens the groups tab, where the box keeps the groups of that name.
    ContactsTestSupport.first(activity.findViewById(android.R.id.content), com.google.android.material.tabs.TabLayout.class).getTabAt(1).select();
    GroupListFragment groups = await(() -> fragment(activity.getSupportFragmentManager(), GroupListFragment.class));
    await(() -> groups.getGroupAdapter().getItemCount() == 2);
    host.binding.searchInput.setText("fam");
    await(() -> groups.getGroupAdapter().getItemCount() == 1);
    ContactsTestSupport.row(groups.get_binding().recyclerView, activity.getString(com.py.hichat.R.string.group_call_members_title, "Family", "2"));
    host.binding.iconTwo.performClick();
    await(() -> groups.getGroupAdapter().getItemCount() == 2);
  }

  /** The contacts screen's "+" menu opens the add-contact screen. */
  private ActivityAddContact openAddContact() {
    ActivityContacts contacts = s.openContacts();
    fragment(contacts.getSupportFragmentManager(), app.contacts.ContactTabsFragment.class).binding.iconOne.performClick();
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.py.hichat.R.id.text3).performClick();
    return Robolectric.buildActivity(ActivityAddContact.class, AppTestRig.nextStarted(contacts)).setup().get();
  }

  /** Search a person by username (or e-mail) with the search key, then add them; an unknown one is refused. */
  @Test
  public void addContactByUsernameOrEmail() {
    ActivityAddContact activity = openAddContact();
    app.databinding.UserProfileBinding b = activity.getBinding();
    b.commentEdit.setText("nobody@x.test");
    b.commentEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    await(() -> AppTestRig.dialog(activity) != null);
    // An e-mail with a '+' finds its member.
    s.backend.addAccount("dee", "Dee", "+86", "13800000004", "dee+work@x.test", "pw123456");
    b.commentEdit.setText("dee+work@x.test");
    b.commentEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    await(() -> "Dee".contentEquals(b.nameText.getText()));
    b.commentEdit.setText("ann@x.test");
    b.commentEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    await(() -> "Ann".contentEquals(b.nameText.getText()));
    b.titleText.performClick();
    await(activity::isFinishing);
    assertEquals(activity.getString(com.py.hichat.R.string.contacts_add_done), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertTrue(s.contactsOf(s.me).contains(s.ann.getMemberId()));
  }

  /** A contact's row (of two) opens her profile: the server's name and ID, with the contact's actions. */
  @Test
  public void contactProfile() {
    s.contactsOf(s.me).addAll(Arrays.asList(s.ann.getMemberId(), s.bob.getMemberId()));
    s.contactsOf(s.ann).add(s.me.getMemberId());
    ActivityContactInfo activity = s.openProfile(s.ann);
    assertEquals("Ann", activity.getBinding().bodyText.getText().toString());
    assertEquals(activity.getString(com.py.hichat.R.string.register_id_format, "ann"), activity.getBinding().statusText.getText().toString());
    app.contacts.ContactInfoFragment info = ContactsTestSupport.profile(activity);
    assertEquals(android.view.View.VISIBLE, info.mBinding.productsTab.getVisibility()); // delete contact
    assertEquals(android.view.View.VISIBLE, info.mBinding.actionRow.getVisibility());   // chat and call
  }

  /** The remark editor (opened from the profile) saves the new name on the server and the profile shows it. */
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

  /** Deleting a contact from the profile (after the confirmation) removes it on the server. */
  @Test
  public void deleteContact() {
    s.contactsOf(s.me).addAll(Arrays.asList(s.ann.getMemberId(), s.bob.getMemberId()));
    ActivityContactInfo activity = s.openProfile(s.ann);
    ContactsTestSupport.profile(activity).mBinding.productsTab.performClick();
    AppTestRig.confirm(activity);
    await(() -> !s.contactsOf(s.me).contains(s.ann.getMemberId()));
    await(() -> !activity.isContact());
    assertTrue(s.contactsOf(s.me).contains(s.bob.getMemberId()));
  }

  /** Block from the profile (confirmed), then the blocked profile's same row unblocks. */
  @Test
  public void blockAndUnblock() {
    s.contactsOf(s.me).addAll(Arrays.asList(s.ann.getMemberId(), s.bob.getMemberId()));
    ActivityContacts contacts = s.openContacts();
    ActivityContactInfo activity = ContactsTestSupport.openProfile(contacts, "Ann");
    ContactsTestSupport.profile(activity).mBinding.mediaTab.performClick();
    AppTestRig.confirm(activity);
    java.util.function.Supplier<java.util.Set<String>> blocked = () ->
        s.backend.getChatRoutes().getBlocks().getOrDefault(s.me.getMemberId(), java.util.Collections.emptySet());
    await(() -> blocked.get().contains(s.ann.getMemberId()));
    assertFalse(blocked.get().contains(s.bob.getMemberId()));
    ActivityContactInfo again = ContactsTestSupport.openProfile(contacts, "Ann");
    assertEquals(again.getString(com.py.hichat.R.string.username_blocked), ContactsTestSupport.profile(again).mBinding.userName.getText().toString());
    ContactsTestSupport.profile(again).mBinding.mediaTab.performClick();
    await(() -> !blocked.get().contains(s.ann.getMemberId()));
  }

  /** The text of the QR picture a screen shows (zxing reads it as a camera would). */
  private static String qrText(android.graphics.Bitmap bitmap) throws Exception {
    int[] px = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(px, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    return new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
        new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), px)))).getText();
  }

  /**
   * The scan button opens the QR scanner; a scanned contact code searches that user, who can then be added. A contact
   * code in a picture picked from the gallery on the scanner searches that user too; a picture with no code is not taken.
   */
  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the picked picture is decoded
  public void addContactByQrScan() throws Exception {
    ActivityAddContact activity = openAddContact();
    activity.getBinding().moreButton.performClick();
    android.content.Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(ActivityScanAdd.class.getName(), scan.getComponent().getClassName());
    // The scanner's gallery button: the code in the picked picture.
    ActivityScanAdd scanner = Robolectric.buildActivity(ActivityScanAdd.class, scan).setup().get();
    scanner.binding.galleryButton.performClick();
    android.content.Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
    assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
    // A picture with no code in it is not taken: the scanner stays open.
    android.net.Uri blank = android.net.Uri.parse("content://media/external/images/media/6");
    shadowOf(scanner.getContentResolver()).registerInputStream(blank, new java.io.ByteArrayInputStream(qrPicture(null)));
    shadowOf(scanner).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(blank));
    assertFalse(scanner.isFinishing());
    scanner.binding.galleryButton.performClick();
    pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
    android.net.Uri picture = android.net.Uri.parse("content://media/external/images/media/7");
    shadowOf(scanner.getContentResolver()).registerInputStream(picture, new java.io.ByteArrayInputStream(
        qrPicture("https://chatapp.example/fe/#/AddUser?username=ann&id=" + s.ann.getMemberId() + "&app=chatapp")));
    shadowOf(scanner).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picture));
    assertTrue(scanner.isFinishing());
    shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    await(() -> "Ann".contentEquals(activity.getBinding().nameText.getText()));
    // The camera's scan.
    activity.getBinding().moreButton.performClick();
    scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(scan, android.app.Activity.RESULT_OK, new android.content.Intent()
        .putExtra("SCAN_RESULT", "https://chatapp.example/fe/#/AddUser?username=bob&id=" + s.bob.getMemberId() + "&app=chatapp"));
    await(() -> "Bob".contentEquals(activity.getBinding().nameText.getText()));
    activity.getBinding().titleText.performClick();
    await(() -> s.contactsOf(s.me).contains(s.bob.getMemberId()));
  }

  /** A PNG picture of the QR code of text (null: a white picture), as a phone's gallery holds it. */
  private static byte[] qrPicture(String text) throws Exception {
    com.google.zxing.common.BitMatrix code = text == null ? new com.google.zxing.common.BitMatrix(300)
        : new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
    for (int x = 0; x < 300; x++)
      for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, code.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
    return png.toByteArray();
  }

  /** The contacts screen's QR icon shows my add-me code (it names my username); the Me tab's promotion row shows the sign-up code, whose link is copied. */
  @Test
  public void myQrCodeAndSignUpCode() throws Exception {
    ActivityContacts contacts = s.openContacts();
    fragment(contacts.getSupportFragmentManager(), app.contacts.ContactTabsFragment.class).binding.iconThree.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    app.qr.QrCodeFragment mine = fragment(contacts.getSupportFragmentManager(), app.qr.QrCodeFragment.class);
    assertTrue(qrText(mine.getQrBitmap()).endsWith("/fe/#/AddUser?username=me&id=" + s.me.getMemberId() + "&app=chatapp"));

    com.py.hichat.MainActivity main = s.main;
    main.binding.profileTabButton.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    ((app.menu.SettingsFragment) main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout)).getMBinding().reportFlag.performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    app.qr.QrCodeDialog signUp = fragment(main.getSupportFragmentManager(), app.qr.QrCodeDialog.class);
    signUp.mBinding.firstLayout.performClick();
    String copied = ((android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    assertTrue(copied.startsWith("https://signup.example/pub/#/signUp?"));
    assertEquals(copied, qrText(signUp.getQrBitmap()));
  }

  /** The people the server suggests fill the contacts screen's "may know" tab. */
  @Test
  public void peopleYouMayKnow() {
    ActivityContacts activity = s.openContacts();
    app.contacts.ContactTabsFragment host = fragment(activity.getSupportFragmentManager(), app.contacts.ContactTabsFragment.class);
    await(() -> host.binding.tabLayout.getTabCount() == 3);
    host.binding.tabLayout.getTabAt(2).select();
    await(() -> fragment(activity.getSupportFragmentManager(), app.stranger.StrangerFragment.class) != null);
    RecyclerView rows = ContactsTestSupport.first(fragment(activity.getSupportFragmentManager(), app.stranger.StrangerFragment.class).getView(), RecyclerView.class);
    await(() -> rows.getAdapter().getItemCount() == 2); // ann and bob
  }

  /** A finger's tap on a view (down, up), as the screen delivers it. */
  private static void touch(android.view.View v) {
    long t = android.os.SystemClock.uptimeMillis();
    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 2, 2, 0));
    v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 2, 2, 0));
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  /** Tapping the profile's notification switch mutes the contact on the server; the screen setting it alone sends nothing. */
  @Test
  public void muteContact() {
    s.contactsOf(s.me).add(s.ann.getMemberId());
    ActivityContactInfo activity = s.openProfile(s.ann);
    android.widget.CompoundButton notify = ContactsTestSupport.profile(activity).mBinding.followSwitch;
    await(notify::isChecked);
    java.util.function.Supplier<java.util.Set<String>> muted = () ->
        s.backend.getChatRoutes().getMutedChats().getOrDefault(s.me.getMemberId(), java.util.Collections.emptySet());
    touch(notify);
    await(() -> muted.get().contains("u" + s.ann.getMemberId()));
    notify.setChecked(true);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(muted.get().contains("u" + s.ann.getMemberId()));
  }

  /** An assistant link (AsstUserName=) adds that promoter as a contact and opens the chat with him. */
  @Test
  public void addPromoterContact() {
    com.py.hichat.MainActivity activity = com.py.hichat.AppTestRig.startApp(s.me);
    // The link as the live tab's new-member banner hands it on (BannerClickListener); no stub route serves that banner.
    app.chat.util.ChatUiUtils.handleInviteLink(activity, "AsstUserName=bob", "", "", "", 1, "");
    await(() -> s.contactsOf(s.me).contains(s.bob.getMemberId()));
    android.content.Intent chat = ContactsTestSupport.started(activity, com.py.hichat.chat.ActivityChatPage.class);
    assertEquals(s.bob.getMemberId(), chat.getStringExtra("KEY_CONTACT"));
    assertEquals(activity.getString(com.py.hichat.R.string.assistant_add_done), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** The broadcast screen sends one message to all picked contacts, and each of them gets it. */
  @Test
  public void broadcastToSeveralContacts() {
    s.contactsOf(s.me).addAll(Arrays.asList(s.ann.getMemberId(), s.bob.getMemberId()));
    s.contactsOf(s.ann).add(s.me.getMemberId()); // only two-way contacts can be picked
    s.contactsOf(s.bob).add(s.me.getMemberId());
    com.py.hichat.MainActivity main = AppTestRig.startApp(s.me);
    app.chat.RecentChatFragment chats = (app.chat.RecentChatFragment) main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout);
    chats.mBinding.shareButton.performClick();
    com.py.hichat.broadcast.ActivityBroadcast activity = Robolectric.buildActivity(com.py.hichat.broadcast.ActivityBroadcast.class, AppTestRig.nextStarted(main)).setup().get();
    await(() -> activity.mFragmentBroadcastContact.mBroadcastSelectContactRecyclerViewAdapter.getItemCount() == 2);
    activity.mBinding.subtitleText.performClick(); // select all
    activity.mBinding.subtitleText.performClick(); // a second tap unselects all
    assertTrue(activity.mFragmentBroadcastContact.getSelectedContacts().isEmpty());
    activity.mBinding.subtitleText.performClick();
    activity.mFragmentBroadcastContact.mBinding.emptyText.performClick();
    await(() -> fragment(activity.getSupportFragmentManager(), app.broadcast.GroupInviteFragment.class) != null);
    app.broadcast.GroupInviteFragment send = fragment(activity.getSupportFragmentManager(), app.broadcast.GroupInviteFragment.class);
    send.mBinding.hiChatEditText.setText("Hello all");
    send.mBinding.imageButton4.performClick();
    for (Backend.Account to : Arrays.asList(s.ann, s.bob))
      await(() -> s.backend.getMessages().stream().anyMatch(m -> m.getToChatId().equals("u" + to.getMemberId())
          && "Hello all".equals(app.util5.AppUtils.INSTANCE.decrypt(m.getText()))));
    assertTrue(activity.isFinishing());
  }
}

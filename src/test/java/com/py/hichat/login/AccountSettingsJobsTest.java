/*
 * Exercises the Me tab's settings rows end to end under Robolectric, against the stub backend.
 * Each test seeds the backend with accounts, block lists, contacts, groups, feedback, tickets or
 * messages, opens the Me tab through AccountTestSupport and taps through to a settings screen. It
 * then checks the backend's stored state or the app's saved settings. The tap and next helpers
 * build the started activities from their intents, and shown and row poll with await until a
 * fragment or list row is ready. App settings singletons live on in this JVM, so stop and the
 * finally block in chooseLanguage put back the values the tests change.
 */
package com.py.hichat.login;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.menu.SettingsFragment;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.models.BioLoginData;
import com.py.hichat.models.LoginInfoData;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's rows and the settings screens they open, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the settings lists fit below their title rows
public class AccountSettingsJobsTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own support object: the rig,
   * the stub server, its backend and s.me, the logged-in member whose backend record the
   * assertions read.
   */
  private final AccountTestSupport s = new AccountTestSupport();
  /**
   * Filled only by openMe and null before it runs; tests pass it to tap and next as the activity a
   * Me-tab row starts from.
   */
  private MainActivity main;

  @After
  public void stop() {
    // Stops the rig before the singletons are reset.
    s.rig.stop();
    // The app's settings outlive a test in this JVM: what these tests change goes back to its default.
    BioLoginData.INSTANCE.clearValues();
    // mediaSettings turns both media flags on and chooseChatBackground stores background 2; these
    // lines put them back to false, false and 0 whichever test ran.
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setImageVideoHighQuality(false);
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setAutoPlayVideo(false);
    LoginInfoData.INSTANCE.setGlobalChatBackground(0);
  }

  /** The program from its launcher, logged in as me through the login form, the main screen on its Me tab. */
  private SettingsFragment openMe() {
    // Delegates to the support object, then copies its main activity into the field so tests can
    // hand it to tap as the origin.
    SettingsFragment me = s.openMe();
    main = s.main;
    return me;
  }

  /** Taps a row (MenuClickListener's, or a started screen's) and builds the screen it started from the started intent. */
  private static <T extends Activity> T tap(android.view.View row, Activity from, Class<T> type) {
    // Forwards to AccountTestSupport; the returned activity's type is whatever class the caller
    // passes, so a row that starts another screen fails there.
    return AccountTestSupport.tap(row, from, type);
  }

  /**
   * Taps nothing itself: it is called after a click already made, for example after
   * row.performClick(), to build the activity that from then started.
   */
  private static <T extends Activity> T next(Activity from, Class<T> type) {
    return AccountTestSupport.next(from, type);
  }

  /** Edit profile (Me #19): an empty nickname cannot be sent; the new nickname goes to the server. */
  @Test
  public void editProfileNickname() {
    // The Me tab's userDate row starts the profile editor.
    com.py.hichat.settings.info.ActivityEditInfo edit = tap(openMe().mBinding.userDate, main, com.py.hichat.settings.info.ActivityEditInfo.class);
    edit.mBinding.editText.setText("");
    // With the field empty, timeView, which acts as the send button, must be disabled.
    assertFalse(edit.mBinding.timeView.isEnabled());
    edit.mBinding.editText.setText("Renamed");
    edit.mBinding.timeView.performClick();
    // The rename goes to the server asynchronously, so the test polls the backend's record of me
    // instead of asserting right away.
    await(() -> s.me.getNickname().equals("Renamed"));
  }

  /** Change password (Me #4): a wrong old password is refused and says why; the right one, the new one twice: the server takes it. */
  @Test
  public void changePassword() {
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = openSecurity();
    // Tapping rlUpdatePwd swaps in PinFragment later, so it is polled until it exists and has a
    // view; the null answer keeps await waiting.
    fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class).getView().findViewById(R.id.rlUpdatePwd).performClick();
    app.settings.pwd.PinFragment pin = await(() -> {
      app.settings.pwd.PinFragment f = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.PinFragment.class);
      return f != null && f.getView() != null ? f : null;
    });
    // editThird takes the old password and editSecond and editFirst the new one twice; the account
    // was created with pw123456, so wrong1234 must be refused.
    pin.mBinding.editThird.setText("wrong1234");
    pin.mBinding.editSecond.setText("pw654321");
    pin.mBinding.editFirst.setText("pw654321");
    pin.mBinding.textFirst.performClick();
    // The refusal is read at once through said, and the backend password must still be the
    // original.
    assertEquals(pwd.getString(R.string.error_message_password_wrong), AccountTestSupport.said(pwd));
    assertEquals("pw123456", s.me.getPassword());
    pin.mBinding.editThird.setText("pw123456");
    pin.mBinding.editSecond.setText("pw654321");
    pin.mBinding.editFirst.setText("pw654321");
    pin.mBinding.textFirst.performClick();
    // The success dialog shows once the server has answered; only then is the stored password
    // checked.
    await(() -> AppTestRig.dialog(pwd) != null);
    assertEquals("pw654321", s.me.getPassword());
  }

  /** The security screen, opened from the Me tab's security row. */
  private com.py.hichat.settings.pwd.ActivityPwdManagement openSecurity() {
    // The Me tab's textArea row opens the security screen, whose SecurityFragment is added after
    // the activity starts, hence the wait.
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = tap(openMe().mBinding.textArea, main, com.py.hichat.settings.pwd.ActivityPwdManagement.class);
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class) != null);
    return pwd;
  }

  /** Biometric login on: the server refuses a wrong password; the right one, then the prompt stores the account I logged in with. */
  @Test
  public void turnOnBiometricLogin() {
    // Clears any stored biometric account so the final checks see only what this test stores. The
    // shadow BiometricManager is then told that authentication is possible before the security
    // screen opens.
    BioLoginData.INSTANCE.clearValues();
    ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
        RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = openSecurity();
    app.settings.pwd.SecurityFragment security = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class);
    ((android.widget.CompoundButton) security.getView().findViewById(R.id.swhBio)).setChecked(true);
    // Checking swhBio brings in BioSettingFragment, which asks for the password before biometrics
    // are turned on; it and its view are awaited separately.
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.BioSettingFragment.class) != null);
    app.settings.pwd.BioSettingFragment bio = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.BioSettingFragment.class);
    await(() -> bio.getView() != null);
    bio.mBinding.editText.setText("wrong1234");
    bio.mBinding.textView.performClick();
    // The wrong password is reported by toast, and no biometric prompt may have been created.
    await(() -> pwd.getString(R.string.error_message_password_wrong).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(null, ShadowBiometricPrompt.getCurrentPrompt());
    bio.mBinding.editText.setText("pw123456");
    bio.mBinding.textView.performClick();
    // With the right password a prompt appears; authenticateCurrentSessionSuccessfully passes it
    // as if the user had.
    await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    // After the prompt succeeds, the stored biometric account and password are those of the
    // logged-in member.
    await(() -> BioLoginData.INSTANCE.getBioAccount().equals("me@x.test"));
    assertEquals("pw123456", BioLoginData.INSTANCE.getBioLoginPWD());
  }

  /** Delete account: a wrong password is refused and the member stays; confirmed with the right one, the server drops the member. */
  @Test
  public void deleteAccount() {
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = openSecurity();
    app.settings.pwd.SecurityFragment security = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class);
    // tvDelAcc starts ActivityDelAccount, which next builds from the started intent.
    security.getView().findViewById(R.id.tvDelAcc).performClick();
    com.py.hichat.settings.del_acc.ActivityDelAccount del = next(pwd, com.py.hichat.settings.del_acc.ActivityDelAccount.class);
    del.mBinding.editText.setText("wrong1234");
    // titleView submits the password and AppTestRig.confirm acts on the confirmation, so the wrong
    // password reaches the server before the refusal is read.
    del.mBinding.titleView.performClick();
    AppTestRig.confirm(del);
    assertEquals(del.getString(R.string.error_message_password_wrong), AccountTestSupport.said(del));
    // After the refusal the member is still in the backend's accounts.
    assertTrue(s.backend.getAccounts().contains(s.me));
    del.mBinding.editText.setText("pw123456");
    del.mBinding.titleView.performClick();
    // With the right password a dialog appears; its subtitleText is the confirming button, as in
    // the other dialogs these tests answer.
    await(() -> AppTestRig.dialog(del) != null);
    AppTestRig.dialog(del).binding.subtitleText.performClick();
    // Once confirmed, the activity finishes, the member is gone from the backend and the saved
    // token is empty. The next activity started is the login screen.
    await(() -> del.isFinishing());
    assertFalse(s.backend.getAccounts().contains(s.me));
    assertEquals("", LoginInfoData.INSTANCE.getToken());
    next(del, ActivityLogin.class);
  }

  /** The block list shows the two I blocked; with the selection undone nothing can be unblocked; the one selected and confirmed is unblocked. */
  @Test
  public void unblockFromBlockList() {
    // Seeds two accounts with distinct phone numbers and emails and puts their member ids in my
    // blocked list in the backend's extra data, so the list should show exactly two rows.
    for (String name : new String[] {"bob", "carol"})
      s.backend.getAccountJobs().extra(s.me).getBlocked().add(
          s.backend.addAccount(name, name, "CN", name.equals("bob") ? "13800000002" : "13800000003", name + "@x.test", "pw123456").getMemberId());
    com.py.hichat.settings.block.ActivityBlockList list = tap(openMe().mBinding.userDataArea, main, com.py.hichat.settings.block.ActivityBlockList.class);
    await(() -> list.mBinding.recyclerView.getChildCount() == 2);
    // secondImage switches the list into selection mode, after which rows toggle selection on each
    // click.
    list.mBinding.secondImage.performClick();
    await(() -> list.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
    android.view.View first = list.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRoot);
    // Two clicks select then deselect the first row, so with nothing selected footerText (unblock)
    // must be disabled; the third click selects it again.
    first.performClick();
    first.performClick();
    assertFalse(list.mBinding.footerText.isEnabled());
    first.performClick();
    assertTrue(list.mBinding.footerText.isEnabled());
    list.mBinding.footerText.performClick();
    // Unblocking asks for confirmation through a dialog; confirming must shrink my blocked list in
    // the backend from two ids to one.
    await(() -> AppTestRig.dialog(list) != null);
    AppTestRig.dialog(list).binding.subtitleText.performClick();
    await(() -> s.backend.getAccountJobs().extra(s.me).getBlocked().size() == 1);
  }

  /** Notification settings: turning notifications off turns their options off and saves them on the server. */
  @Test
  public void notificationSettings() {
    // Notifications start on so that switching them off is a change this test can observe.
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setNotificationEnabled(true);
    com.py.hichat.settings.notify.ActivityNotify notify = tap(openMe().mBinding.detailArea, main, com.py.hichat.settings.notify.ActivityNotify.class);
    // Switching switchD off must at once turn the dependent switchG off and save the local enabled
    // flag as false.
    notify.mBinding.switchD.setChecked(false);
    assertFalse(notify.mBinding.switchG.isChecked());
    assertFalse(com.py.hichat.util.UtilSavedSettings.INSTANCE.isNotificationEnabled());
    // titleText sends the settings to the server; the backend's setting JSON then gains a hint key
    // holding false.
    notify.mBinding.titleText.performClick();
    await(() -> s.backend.getAccountJobs().extra(s.me).getSetting().has("hint"));
    assertFalse(s.backend.getAccountJobs().extra(s.me).getSetting().get("hint").getAsBoolean());
    notify.mBinding.switchD.setChecked(true); // back on for the tests that follow in this JVM
  }

  /** Notification exceptions: my two contacts and two groups are listed; nothing ticked cannot be added; the one ticked of each is. */
  @Test
  public void notificationExceptions() {
    // Contact ids of two new accounts, stored in the backend's contact map under my member id.
    java.util.Set<String> contacts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    for (String name : new String[] {"bob", "carol"})
      contacts.add(s.backend.addAccount(name, name, "CN", name.equals("bob") ? "13800000002" : "13800000003", name + "@x.test", "pw123456").getMemberId());
    s.backend.getChatRoutes().getContacts().put(s.me.getMemberId(), contacts);
    // Two groups, ids 7 and 8, each with me as the only member.
    for (String id : new String[] {"7", "8"})
      s.backend.getGroups().add(new stubserver.Backend.Group(id, "Team " + id, new java.util.ArrayList<>(java.util.List.of(s.me.getMemberId()))));
    // Logs in without opening the Me tab, because the activity below is built directly rather than
    // from a row.
    s.logIn();
    // Opened directly: nothing in the program starts ActivityNotifyV2 (the Me tab's notification row opens ActivityNotify, which has no row for it).
    com.py.hichat.settings.notify.ActivityNotifyV2 v2 = Robolectric.buildActivity(com.py.hichat.settings.notify.ActivityNotifyV2.class).setup().get();
    ((app.databinding.FragmentNotifyMainBinding) androidx.databinding.DataBindingUtil.getBinding(
        shown(v2, app.notify.settings.NotifyMainFragment.class).getView())).rightPanel.performClick();
    ((app.databinding.SwitchRowBinding) androidx.databinding.DataBindingUtil.getBinding(
        shown(v2, app.notify.settings.NotifyOptionsFragment.class).getView())).linearLayout.performClick();
    // After rightPanel on the main fragment and the options row, the contact list is the fragment
    // showing.
    app.notify.settings.ContactListFragment people = shown(v2, app.notify.settings.ContactListFragment.class);
    // Row 1 is toggled on, off and on again: after two clicks nothing is selected and emptyText,
    // the add button, must be disabled.
    android.view.View ticked = row(people.binding.resultList, 1);
    ticked.performClick();
    ticked.performClick();
    assertFalse(people.binding.emptyText.isEnabled());
    ticked.performClick();
    // The single selected contact is the one whose name the ticked row shows.
    assertEquals(((android.widget.TextView) ticked.findViewById(R.id.tvContactName)).getText().toString(), people.getSelectedContacts().get(0).getName());
    // Adding returns to the options fragment; iconImage on the title bar then goes back to the
    // main fragment for the group side.
    people.binding.emptyText.performClick();
    shown(v2, app.notify.settings.NotifyOptionsFragment.class);
    v2.mTitleBinding.iconImage.performClick();
    ((app.databinding.FragmentNotifyMainBinding) androidx.databinding.DataBindingUtil.getBinding(
        shown(v2, app.notify.settings.NotifyMainFragment.class).getView())).leftPanel.performClick();
    ((app.databinding.SwitchPanelBaseBinding) androidx.databinding.DataBindingUtil.getBinding(
        shown(v2, app.notify.settings.NotifySettingsFragment.class).getView())).switchRow.performClick();
    // As with contacts, nothing ticked leaves noResultText, the add button, disabled; one tap
    // selects exactly one group.
    app.notify.settings.GroupListFragment groups = shown(v2, app.notify.settings.GroupListFragment.class);
    assertFalse(groups.binding.noResultText.isEnabled());
    row(groups.binding.itemList, 0).performClick();
    assertEquals(1, groups.getSelectedGroups().size());
    groups.binding.noResultText.performClick();
    // Adding the group confirms by toast and returns to NotifySettingsFragment.
    assertEquals(v2.getString(R.string.notification_exception_add_done), ShadowToast.getTextOfLatestToast());
    shown(v2, app.notify.settings.NotifySettingsFragment.class);
  }

  /** The fragment of that type once it is the one showing in the activity. */
  private static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.FragmentActivity in, Class<T> type) {
    // Polls the fragment in frame_container and accepts it only when it is of the requested type,
    // resumed and has a view. A fragment can be found before its transaction completes, and the
    // previous one can still occupy the container. Returning null keeps await waiting.
    return await(() -> {
      androidx.fragment.app.Fragment f = in.getSupportFragmentManager().findFragmentById(R.id.frame_container);
      return type.isInstance(f) && f.isResumed() && f.getView() != null ? type.cast(f) : null;
    });
  }

  /** A list's row (its tappable root) once both of the server's rows are laid out. */
  private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
    // Each poll lays the list out first so its children exist; two is the count because every
    // caller seeded exactly two items.
    await(() -> {
      AppTestRig.layOut(list);
      return list.getChildCount() == 2;
    });
    // The view holder exists once the layout above produced the children, so position must be 0 or
    // 1.
    return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llRoot);
  }

  /** Language: Japanese, once confirmed, becomes the app's language. */
  @Test
  public void chooseLanguage() {
    // The Me tab's bookmarkArea row opens the language screen; its binding is read from the
    // content view's first child.
    com.py.hichat.settings.language.ActivityLanguage lang = tap(openMe().mBinding.bookmarkArea, main, com.py.hichat.settings.language.ActivityLanguage.class);
    app.databinding.MainBindingBase rows = androidx.databinding.DataBindingUtil.getBinding(
        ((android.view.ViewGroup) lang.findViewById(android.R.id.content)).getChildAt(0));
    // Choosing the Japanese row asks for confirmation, and the dialog's subtitleText confirms it.
    rows.rowJa.performClick();
    await(() -> AppTestRig.dialog(lang) != null);
    AppTestRig.dialog(lang).binding.subtitleText.performClick();
    // The try/finally runs the reset even when an assertion fails, so later tests still get the
    // default language.
    try {
      assertEquals("ja", com.py.hichat.util.UtilSavedSettings.INSTANCE.getLanguageTag());
      // The choice must reach both the app's saved tag and AppCompat's application locales.
      assertEquals("ja", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags());
    } finally { // the settings outlive this test in the JVM: back to the defaults
      // Clears the AppCompat locales and restores the saved language, country, locale and changed
      // flag to their defaults.
      androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList());
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setLanguage("zh");
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setCountry("CN");
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setLocale("zh-CN");
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setLanguageChanged(false);
    }
  }

  /** About shows the app's version. */
  @Test
  public void aboutShowsVersion() {
    // The Me tab's tagsArea row opens About; its AboutFragment is added later, so it is awaited
    // before its binding is read.
    com.py.hichat.settings.about.ActivityAbout about = tap(openMe().mBinding.tagsArea, main, com.py.hichat.settings.about.ActivityAbout.class);
    await(() -> fragment(about.getSupportFragmentManager(), app.settings.about.AboutFragment.class) != null);
    app.databinding.RelativeInfoBinding info = androidx.databinding.DataBindingUtil.getBinding(
        fragment(about.getSupportFragmentManager(), app.settings.about.AboutFragment.class).getView());
    assertTrue(info.secondLabel.getText().toString().startsWith("3.8.3a"));
  }

  /** The free row only says so. */
  @Test
  public void freeRowToasts() {
    // Tapping footerArea starts no screen; the only effect checked is the toast text.
    openMe().mBinding.footerArea.performClick();
    assertEquals(main.getString(R.string.txt_free_android_monetize_free), ShadowToast.getTextOfLatestToast());
  }

  /** Muted chats: both muted contacts are listed; the one selected and removed gets its notifications back. */
  @Test
  public void unmuteChat() {
    // Each new account's id goes into my contacts, and its u-prefixed form into my muted chats.
    java.util.Set<String> contacts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    java.util.Set<String> muted = java.util.concurrent.ConcurrentHashMap.newKeySet();
    for (String name : new String[] {"bob", "carol"}) {
      String id = s.backend.addAccount(name, name, "CN", name.equals("bob") ? "13800000002" : "13800000003", name + "@x.test", "pw123456").getMemberId();
      contacts.add(id);
      muted.add("u" + id);
    }
    s.backend.getChatRoutes().getContacts().put(s.me.getMemberId(), contacts);
    // The backend holds this very set object, so its size at the end shows what the server
    // removed.
    s.backend.getChatRoutes().getMutedChats().put(s.me.getMemberId(), muted);
    com.py.hichat.settings.notify.ActivityNotify notify = tap(openMe().mBinding.detailArea, main, com.py.hichat.settings.notify.ActivityNotify.class);
    // On the notification screen, rootLayout starts ActivityMute, whose title bar binding is read
    // from the content view's first child.
    notify.mBinding.rootLayout.performClick();
    com.py.hichat.settings.mute.ActivityMute mute = next(notify, com.py.hichat.settings.mute.ActivityMute.class);
    app.databinding.ActivityMuteBinding bar = androidx.databinding.DataBindingUtil.getBinding(
        ((android.view.ViewGroup) mute.findViewById(android.R.id.content)).getChildAt(0));
    // The muted-contacts fragment's view is awaited, then its list is laid out until both seeded
    // contacts show.
    await(() -> mute.mFragmentMuteContact.getView() != null);
    androidx.recyclerview.widget.RecyclerView rows = ((app.databinding.FragmentMuteContactBinding)
        androidx.databinding.DataBindingUtil.getBinding(mute.mFragmentMuteContact.getView())).recyclerView;
    await(() -> {
      AppTestRig.layOut(rows);
      return rows.getChildCount() == 2;
    });
    // nextImage turns on selection, the first row is selected and rightLabel removes it from the
    // muted list.
    bar.nextImage.performClick();
    await(() -> rows.findViewHolderForAdapterPosition(0) != null);
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRoot).performClick();
    bar.rightLabel.performClick();
    // Unmuting one contact leaves one of the two entries in the set the backend holds.
    await(() -> muted.size() == 1);
  }

  /**
   * Feedback: my two earlier feedbacks are listed, one with its reply; each row opens its detail (the replied one
   * with its reply, which the server then holds as read); blank text cannot be sent, a new one goes to the server.
   */
  @Test
  public void feedbackListAndSubmit() {
    // Two earlier feedbacks of type 0, f1 at time 1 and f2 at time 2; f1 is added first, so it
    // stays at index 0 of the backend's list.
    for (String id : new String[] {"f1", "f2"}) {
      com.google.gson.JsonObject earlier = new com.google.gson.JsonObject();
      earlier.addProperty("content", id.equals("f1") ? "The app is slow" : "Add stickers");
      earlier.addProperty("type", 0);
      s.backend.getAccountJobs().getFeedbacks().add(new stubserver.AccountJobs.Feedback(id, s.me.getMemberId(), earlier, id.equals("f1") ? 1L : 2L));
    }
    // Only f1 gets a reply, so exactly one listed feedback carries reply content.
    s.backend.getAccountJobs().reply("f1", "Fixed in the next version");
    com.py.hichat.feedback.ActivityFeedback list = tap(openMe().mBinding.captionArea, main, com.py.hichat.feedback.ActivityFeedback.class);
    await(() -> fragment(list.getSupportFragmentManager(), feedback.FeedbackFragment.class) != null);
    feedback.FeedbackFragment shown = fragment(list.getSupportFragmentManager(), feedback.FeedbackFragment.class);
    await(() -> shown.getFeedbackList().size() == 2);
    assertTrue(shown.getFeedbackList().stream().anyMatch(f -> "Fixed in the next version".equals(f.getReplyContent())));
    for (String content : new String[] {"The app is slow", "Add stickers"}) {
      // Each poll lays the list out and looks for the view showing that content, then climbs its
      // parents to the llRoot row that takes the click.
      View row = await(() -> {
        AppTestRig.layOut(shown.binding.recyclerView);
        return AppTestRig.shown(shown.binding.recyclerView, content);
      });
      while (row.getId() != R.id.llRoot) row = (View) row.getParent();
      row.performClick();
      com.py.hichat.feedback.ActivityFeedbackDetail detail = next(list, com.py.hichat.feedback.ActivityFeedbackDetail.class);
      assertEquals(content, ((TextView) detail.findViewById(R.id.tvContent)).getText().toString());
      TextView reply = detail.findViewById(R.id.tvReply);
      if (content.equals("The app is slow")) {
        assertEquals("Fixed in the next version", reply.getText().toString());
        // Opening the replied feedback shows its reply, and the server then marks it read; index 0
        // is f1, as added above.
        await(() -> s.backend.getAccountJobs().getFeedbacks().get(0).isRead());
      } else {
        // The feedback without a reply hides its reply view entirely.
        assertEquals(View.GONE, reply.getVisibility());
      }
    }

    // containerLayout starts the add screen; option2 picks a feedback type before the text is
    // entered.
    shown.binding.containerLayout.performClick();
    com.py.hichat.feedback.ActivityFeedbackAdd add = next(list, com.py.hichat.feedback.ActivityFeedbackAdd.class);
    add.binding.option2.performClick();
    // Text of spaces only counts as blank, so submit stays disabled.
    add.binding.contentInput.setText("   ");
    assertFalse(add.binding.submitButton.isEnabled());
    add.binding.contentInput.setText("Please add dark mode");
    add.binding.submitButton.performClick();
    // The new feedback is the third in the backend, at index 2, holding the typed content.
    await(() -> s.backend.getAccountJobs().getFeedbacks().size() == 3);
    assertEquals("Please add dark mode", s.backend.getAccountJobs().getFeedbacks().get(2).getRequest().get("content").getAsString());
  }

  /** A customer-service member sees the two conversations rated with their average, and the one still unrated. */
  @Test
  public void customerServiceRatings() {
    // A second member is the customer in every ticket, and my extra data marks me as customer
    // service so the survey records open.
    stubserver.Backend.Account bob = s.backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");
    s.backend.getAccountJobs().extra(s.me).setCustomerService(true);
    // t1 is rated 5 and t3 rated 4, while t2 has no rating; the rated tab should list two and the
    // unrated tab one.
    stubserver.AccountJobs.Ticket rated = new stubserver.AccountJobs.Ticket("t1", s.me.getMemberId(), bob.getMemberId(), 1L);
    rated.setRating(5);
    rated.setRatingTime(2L);
    s.backend.getAccountJobs().getTickets().add(rated);
    stubserver.AccountJobs.Ticket second = new stubserver.AccountJobs.Ticket("t3", s.me.getMemberId(), bob.getMemberId(), 2L);
    second.setRating(4);
    second.setRatingTime(3L);
    s.backend.getAccountJobs().getTickets().add(second);
    s.backend.getAccountJobs().getTickets().add(new stubserver.AccountJobs.Ticket("t2", s.me.getMemberId(), bob.getMemberId(), 3L));
    com.py.hichat.service_survey.ActivityServiceSurveyRecord record = tap(openMe().mBinding.overlayArea, main, com.py.hichat.service_survey.ActivityServiceSurveyRecord.class);
    await(() -> fragment(record.getSupportFragmentManager(), survey.SurveyRecordFragment.class) != null);
    survey.SurveyRecordFragment done = fragment(record.getSupportFragmentManager(), survey.SurveyRecordFragment.class);
    await(() -> done.mSurveyRecordRecyclerViewAdapter.getItemCount() == 2);
    // The average of 5 and 4 is 9 / 2 = 4.5, which the title shows; the rating bar holds 4.
    assertEquals("4.5", record.mBinding.titleTextView.getText().toString());
    assertEquals(4f, record.mBinding.ratingBar.getRating(), 0f); // whole stars only
    // Page 1 of the pager is the unrated list; false switches without animation, and its fragment
    // and adapter are then awaited.
    record.mBinding.viewPager.setCurrentItem(1, false);
    await(() -> fragment(record.getSupportFragmentManager(), survey.UnratedListFragment.class) != null
        && fragment(record.getSupportFragmentManager(), survey.UnratedListFragment.class).mUnratedListRecyclerViewAdapter.getItemCount() == 1);
  }

  /** My avatar opens full screen, at the server's address (its host and port once: the app's base). */
  @Test
  public void viewMyAvatar() {
    // My icon is stored as a file address on the stub server.
    s.backend.getAccountJobs().extra(s.me).setIcon(s.stub.url() + "/file/files/me.png");
    SettingsFragment me = openMe();
    // The profile icon loads asynchronously; tapping the avatar before it arrives would have no
    // address to pass on.
    await(() -> !com.py.hichat.models.ProfileMyData.INSTANCE.getIcon().isEmpty());
    me.mBinding.userAvatar.performClick();
    com.py.hichat.chat.ActivityShowImage shown = next(main, com.py.hichat.chat.ActivityShowImage.class);
    // The full-screen activity receives the address through its KEY_URL_IMAGE extra, unchanged.
    assertEquals(s.stub.url() + "/file/files/me.png", shown.getIntent().getStringExtra("KEY_URL_IMAGE"));
  }

  /** Chat background: the one tapped and saved in its preview becomes the default, which chats without their own show. */
  @Test
  public void chooseChatBackground() {
    // A second member shares both groups with me.
    stubserver.Backend.Account ann = s.rig.member("ann", "Ann", "CN", "13800000002");
    // Each group gets one message from that member, with the sender written as a u-prefixed id,
    // the target as a g-prefixed group id and the text passed through AppUtils.encrypt.
    for (String[] g : new String[][] {{"1", "Team"}, {"2", "Club"}}) {
      s.backend.getGroups().add(new stubserver.Backend.Group(g[0], g[1], new java.util.ArrayList<>(java.util.List.of(s.me.getMemberId(), ann.getMemberId()))));
      s.backend.getMessages().add(new stubserver.Backend.Message("hello-" + g[0], "SRV_GROUP_SEND", "u" + ann.getMemberId(), "g" + g[0],
          app.util5.AppUtils.INSTANCE.encrypt("hello " + g[1]), 1_000L));
    }
    com.py.hichat.settings.background.ActivityBackground bg = tap(openMe().mBinding.bodyArea, main, com.py.hichat.settings.background.ActivityBackground.class);
    await(() -> fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundListFragment.class) != null);
    app.background.ui.BackgroundListFragment grid = fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundListFragment.class);
    // Tapping the picture of grid item 2 opens its preview; subtitleText in the preview saves it.
    await(() -> grid.mBinding.listView.findViewHolderForAdapterPosition(2) != null);
    grid.mBinding.listView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgPic).performClick();
    await(() -> fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundPreviewFragment.class) != null
        && fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundPreviewFragment.class).getView() != null);
    fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundPreviewFragment.class).mBinding.subtitleText.performClick();
    // Saving stores 2 as the global background and closes the background screen.
    assertEquals(2, LoginInfoData.INSTANCE.getGlobalChatBackground());
    assertTrue(bg.isFinishing());
    // Neither group has its own background, so each chat's message list must use the resource that
    // UtilChatBackground gives for 2.
    for (String group : java.util.List.of("Team", "Club")) {
      com.py.hichat.chat.group.ActivityGroupChatPage chat = com.py.hichat.chat.group.GroupChatTestSupport.openGroup(main, group);
      assertEquals(com.py.hichat.util.UtilChatBackground.Companion.getChatBackground(2),
          org.robolectric.Shadows.shadowOf(chat.binding.messageRecyclerView.getBackground()).getCreatedFromResId());
    }
  }

  /** Media settings (a screen nothing in the program opens yet): the high-quality switch changes that setting alone. */
  @Test
  public void mediaSettings() {
    // Both flags start on, so turning off only high quality can be told apart from turning
    // everything off.
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setImageVideoHighQuality(true);
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setAutoPlayVideo(true);
    s.logIn();
    // Opened directly: nothing in the program starts ActivityImage.
    com.py.hichat.settings.image.ActivityImage media = Robolectric.buildActivity(com.py.hichat.settings.image.ActivityImage.class).setup().get();
    // Unchecking switchTwo must clear high quality and leave auto-play on.
    media.mBinding.switchTwo.setChecked(false);
    assertFalse(com.py.hichat.util.UtilSavedSettings.INSTANCE.getImageVideoHighQuality());
    assertTrue(com.py.hichat.util.UtilSavedSettings.INSTANCE.getAutoPlayVideo());
  }

  /** Edit profile, the username: one another member holds is refused with the server's message; a free one is taken. */
  @Test
  public void editUsername() {
    // Seeds a member who already holds the username bob.
    s.backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");
    SettingsFragment me = openMe();
    // bookmarkButton opens EditNameFragment as a child of SettingsFragment, so it is looked up in
    // the child fragment manager.
    me.mBinding.bookmarkButton.performClick();
    await(() -> fragment(me.getChildFragmentManager(), app.profile.EditNameFragment.class) != null
        && fragment(me.getChildFragmentManager(), app.profile.EditNameFragment.class).getView() != null);
    app.profile.EditNameFragment edit = fragment(me.getChildFragmentManager(), app.profile.EditNameFragment.class);
    // Submitting the taken name shows the server's message in a dialog on the main activity, and
    // my username stays me.
    edit.binding.editText.setText("bob");
    edit.binding.hintText.performClick();
    await(() -> AppTestRig.dialog(main) != null);
    assertEquals("me", s.me.getUsername());
    // Dismisses the dialog before a free name is submitted.
    AppTestRig.dialog(main).binding.subtitleText.performClick();
    edit.binding.editText.setText("newme");
    edit.binding.hintText.performClick();
    // The free username is taken asynchronously, so the backend's record is polled.
    await(() -> s.me.getUsername().equals("newme"));
  }
}

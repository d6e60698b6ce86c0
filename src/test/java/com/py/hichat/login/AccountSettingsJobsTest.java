package com.py.hichat.login;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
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
  private final AccountTestSupport s = new AccountTestSupport();
  private MainActivity main;

  @After
  public void stop() {
    s.stub.stop();
    // The app's settings outlive a test in this JVM: what these tests change goes back to its default.
    BioLoginData.INSTANCE.clearValues();
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setImageVideoHighQuality(false);
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setAutoPlayVideo(false);
    LoginInfoData.INSTANCE.setGlobalChatBackground(0);
  }

  /** Logged in as me by phone (as the login screen saves it), the main screen on its Me tab. */
  private SettingsFragment openMe() {
    // The socket of an earlier test is closed, as the app's settings objects outlive a test in this JVM.
    if (app.util5.WebSocketManager.getInstance() != null && app.util5.WebSocketManager.getInstance().getWebSocket() != null)
      app.util5.WebSocketManager.getInstance().getWebSocket().cancel();
    app.util5.WebSocketManager.setInstance(null);
    s.logIn();
    LoginInfoData.INSTANCE.setOriLoginAcc("13800000001");
    main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    main.binding.profileTabButton.performClick();
    await(() -> main.getSupportFragmentManager().findFragmentById(R.id.containerLayout) instanceof SettingsFragment);
    return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
  }

  /** The next screen the activity started (skipping requests without a component), built and shown. */
  private static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent found = AppTestRig.nextStarted(from);
    assertEquals(type.getName(), found.getComponent().getClassName());
    return Robolectric.buildActivity(type, found).setup().get();
  }

  /** Job 120: edit profile: the new nickname goes to the server. */
  @Test
  public void editProfileNickname() {
    SettingsFragment me = openMe();
    me.mBinding.userDate.performClick();
    com.py.hichat.settings.info.ActivityEditInfo edit = next(main, com.py.hichat.settings.info.ActivityEditInfo.class);
    edit.mBinding.editText.setText("Renamed");
    edit.mBinding.timeView.performClick();
    await(() -> s.me.getNickname().equals("Renamed"));
  }

  /** Job 122: change password: the old one, the new one twice; the server takes the new one. */
  @Test
  public void changePassword() {
    SettingsFragment me = openMe();
    me.mBinding.textArea.performClick();
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = next(main, com.py.hichat.settings.pwd.ActivityPwdManagement.class);
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class) != null);
    app.settings.pwd.SecurityFragment security = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class);
    security.getView().findViewById(R.id.rlUpdatePwd).performClick();
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.PinFragment.class) != null);
    app.settings.pwd.PinFragment pin = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.PinFragment.class);
    await(() -> pin.getView() != null);
    pin.mBinding.editThird.setText("pw123456");
    pin.mBinding.editSecond.setText("pw654321");
    pin.mBinding.editFirst.setText("pw654321");
    pin.mBinding.textFirst.performClick();
    await(() -> AppTestRig.dialog(pwd) != null);
    assertEquals("pw654321", s.me.getPassword());
  }

  /** The security screen, opened from the Me tab's security row. */
  private com.py.hichat.settings.pwd.ActivityPwdManagement openSecurity() {
    openMe().mBinding.textArea.performClick();
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = next(main, com.py.hichat.settings.pwd.ActivityPwdManagement.class);
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class) != null);
    return pwd;
  }

  /** Job 123: biometric login on: the password is checked by the server, then the prompt stores the account. */
  @Test
  public void turnOnBiometricLogin() {
    BioLoginData.INSTANCE.clearValues();
    ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
        RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = openSecurity();
    app.settings.pwd.SecurityFragment security = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class);
    ((android.widget.CompoundButton) security.getView().findViewById(R.id.swhBio)).setChecked(true);
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.BioSettingFragment.class) != null);
    app.settings.pwd.BioSettingFragment bio = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.BioSettingFragment.class);
    await(() -> bio.getView() != null);
    bio.mBinding.editText.setText("pw123456");
    bio.mBinding.textView.performClick();
    await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
    ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    await(() -> BioLoginData.INSTANCE.getBioAccount().equals("13800000001"));
    assertEquals("pw123456", BioLoginData.INSTANCE.getBioLoginPWD());
  }

  /** Job 124: delete account: confirmed with the password, the server drops the member. */
  @Test
  public void deleteAccount() {
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = openSecurity();
    app.settings.pwd.SecurityFragment security = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class);
    security.getView().findViewById(R.id.tvDelAcc).performClick();
    com.py.hichat.settings.del_acc.ActivityDelAccount del = next(pwd, com.py.hichat.settings.del_acc.ActivityDelAccount.class);
    del.mBinding.editText.setText("pw123456");
    del.mBinding.titleView.performClick();
    await(() -> AppTestRig.dialog(del) != null);
    AppTestRig.dialog(del).binding.subtitleText.performClick();
    await(() -> del.isFinishing());
    assertFalse(s.backend.getAccounts().contains(s.me));
    assertEquals("", LoginInfoData.INSTANCE.getToken());
    next(del, ActivityLogin.class);
  }

  /** Job 125: the block list shows who I blocked; selecting one and confirming unblocks them. */
  @Test
  public void unblockFromBlockList() {
    stubserver.Backend.Account bob = s.backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");
    s.backend.getAccountJobs().extra(s.me).getBlocked().add(bob.getMemberId());
    openMe().mBinding.userDataArea.performClick();
    com.py.hichat.settings.block.ActivityBlockList list = next(main, com.py.hichat.settings.block.ActivityBlockList.class);
    await(() -> list.mBinding.recyclerView.getChildCount() == 1);
    list.mBinding.secondImage.performClick();
    await(() -> list.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
    list.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRoot).performClick();
    assertTrue(list.mBinding.footerText.isEnabled());
    list.mBinding.footerText.performClick();
    await(() -> AppTestRig.dialog(list) != null);
    AppTestRig.dialog(list).binding.subtitleText.performClick();
    await(() -> s.backend.getAccountJobs().extra(s.me).getBlocked().isEmpty());
  }

  /** Job 126: notification settings: turning notifications off turns their options off and saves them on the server. */
  @Test
  public void notificationSettings() {
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setNotificationEnabled(true);
    openMe().mBinding.detailArea.performClick();
    com.py.hichat.settings.notify.ActivityNotify notify = next(main, com.py.hichat.settings.notify.ActivityNotify.class);
    notify.mBinding.switchD.setChecked(false);
    assertFalse(notify.mBinding.switchG.isChecked());
    assertFalse(com.py.hichat.util.UtilSavedSettings.INSTANCE.isNotificationEnabled());
    notify.mBinding.titleText.performClick();
    await(() -> s.backend.getAccountJobs().extra(s.me).getSetting().has("hint"));
    assertFalse(s.backend.getAccountJobs().extra(s.me).getSetting().get("hint").getAsBoolean());
    notify.mBinding.switchD.setChecked(true); // back on for the tests that follow in this JVM
  }

  /** Job 129: language: Japanese, once confirmed, becomes the app's language. */
  @Test
  public void chooseLanguage() {
    openMe().mBinding.bookmarkArea.performClick();
    com.py.hichat.settings.language.ActivityLanguage lang = next(main, com.py.hichat.settings.language.ActivityLanguage.class);
    app.databinding.MainBindingBase rows = androidx.databinding.DataBindingUtil.getBinding(
        ((android.view.ViewGroup) lang.findViewById(android.R.id.content)).getChildAt(0));
    rows.rowJa.performClick();
    await(() -> AppTestRig.dialog(lang) != null);
    AppTestRig.dialog(lang).binding.subtitleText.performClick();
    try {
      assertEquals("ja", com.py.hichat.util.UtilSavedSettings.INSTANCE.getLanguageTag());
      assertEquals("ja", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags());
    } finally { // the settings outlive this test in the JVM: back to the defaults
      androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList());
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setLanguage("zh");
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setCountry("CN");
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setLocale("zh-CN");
      com.py.hichat.util.UtilSavedSettings.INSTANCE.setLanguageChanged(false);
    }
  }

  /** Job 132: about shows the app's version. */
  @Test
  public void aboutShowsVersion() {
    openMe().mBinding.tagsArea.performClick();
    com.py.hichat.settings.about.ActivityAbout about = next(main, com.py.hichat.settings.about.ActivityAbout.class);
    await(() -> fragment(about.getSupportFragmentManager(), app.settings.about.AboutFragment.class) != null);
    app.databinding.RelativeInfoBinding info = androidx.databinding.DataBindingUtil.getBinding(
        fragment(about.getSupportFragmentManager(), app.settings.about.AboutFragment.class).getView());
    assertTrue(info.secondLabel.getText().toString().startsWith("3.8.3a"));
  }

  /** Job 136: the free row only says so. */
  @Test
  public void freeRowToasts() {
    openMe().mBinding.footerArea.performClick();
    assertEquals(main.getString(R.string.txt_free_android_monetize_free), ShadowToast.getTextOfLatestToast());
  }

  /** Job 127: muted chats: the muted contact is listed; selecting it and removing turns its notifications back on. */
  @Test
  public void unmuteChat() {
    stubserver.Backend.Account bob = s.backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");
    java.util.Set<String> contacts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    contacts.add(bob.getMemberId());
    s.backend.getChatRoutes().getContacts().put(s.me.getMemberId(), contacts);
    java.util.Set<String> muted = java.util.concurrent.ConcurrentHashMap.newKeySet();
    muted.add("u" + bob.getMemberId());
    s.backend.getChatRoutes().getMutedChats().put(s.me.getMemberId(), muted);
    openMe().mBinding.detailArea.performClick();
    com.py.hichat.settings.notify.ActivityNotify notify = next(main, com.py.hichat.settings.notify.ActivityNotify.class);
    notify.mBinding.rootLayout.performClick();
    com.py.hichat.settings.mute.ActivityMute mute = next(notify, com.py.hichat.settings.mute.ActivityMute.class);
    app.databinding.TabPagerBinding2 bar = androidx.databinding.DataBindingUtil.getBinding(
        ((android.view.ViewGroup) mute.findViewById(android.R.id.content)).getChildAt(0));
    await(() -> mute.mFragmentMuteContact.getView() != null);
    androidx.recyclerview.widget.RecyclerView rows = ((app.databinding.RecyclerBinding2)
        androidx.databinding.DataBindingUtil.getBinding(mute.mFragmentMuteContact.getView())).recyclerView;
    await(() -> rows.getChildCount() == 1);
    bar.nextImage.performClick();
    await(() -> rows.findViewHolderForAdapterPosition(0) != null);
    rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llRoot).performClick();
    bar.rightLabel.performClick();
    await(() -> muted.isEmpty());
  }

  /** Job 135: feedback: my earlier feedback is listed with its reply; a new one is sent to the server. */
  @Test
  public void feedbackListAndSubmit() {
    com.google.gson.JsonObject earlier = new com.google.gson.JsonObject();
    earlier.addProperty("content", "The app is slow");
    earlier.addProperty("type", 0);
    s.backend.getAccountJobs().getFeedbacks().add(new stubserver.AccountJobs.Feedback("f1", s.me.getMemberId(), earlier, 1L));
    s.backend.getAccountJobs().reply("f1", "Fixed in the next version");
    openMe().mBinding.captionArea.performClick();
    com.py.hichat.feedback.ActivityFeedback list = next(main, com.py.hichat.feedback.ActivityFeedback.class);
    await(() -> fragment(list.getSupportFragmentManager(), feedback.FeedbackFragment.class) != null);
    feedback.FeedbackFragment shown = fragment(list.getSupportFragmentManager(), feedback.FeedbackFragment.class);
    await(() -> shown.getFeedbackList().size() == 1);
    assertEquals("Fixed in the next version", shown.getFeedbackList().get(0).getReplyContent());

    shown.binding.containerLayout.performClick();
    com.py.hichat.feedback.ActivityFeedbackAdd add = next(list, com.py.hichat.feedback.ActivityFeedbackAdd.class);
    add.binding.option2.performClick();
    add.binding.contentInput.setText("Please add dark mode");
    add.binding.submitButton.performClick();
    await(() -> s.backend.getAccountJobs().getFeedbacks().size() == 2);
    assertEquals("Please add dark mode", s.backend.getAccountJobs().getFeedbacks().get(1).getRequest().get("content").getAsString());
  }

  /** Job 133: a customer-service member sees the conversations rated and those still unrated. */
  @Test
  public void customerServiceRatings() {
    stubserver.Backend.Account bob = s.backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");
    s.backend.getAccountJobs().extra(s.me).setCustomerService(true);
    stubserver.AccountJobs.Ticket rated = new stubserver.AccountJobs.Ticket("t1", s.me.getMemberId(), bob.getMemberId(), 1L);
    rated.setRating(5);
    rated.setRatingTime(2L);
    s.backend.getAccountJobs().getTickets().add(rated);
    s.backend.getAccountJobs().getTickets().add(new stubserver.AccountJobs.Ticket("t2", s.me.getMemberId(), bob.getMemberId(), 3L));
    openMe().mBinding.overlayArea.performClick();
    com.py.hichat.service_survey.ActivityServiceSurveyRecord record = next(main, com.py.hichat.service_survey.ActivityServiceSurveyRecord.class);
    await(() -> fragment(record.getSupportFragmentManager(), survey.SurveyRecordFragment.class) != null);
    survey.SurveyRecordFragment done = fragment(record.getSupportFragmentManager(), survey.SurveyRecordFragment.class);
    await(() -> done.mSurveyRecordRecyclerViewAdapter.getItemCount() == 1);
    assertEquals("5.0", record.mBinding.titleTextView.getText().toString());
    assertEquals(5f, record.mBinding.ratingBar.getRating(), 0f);
    record.mBinding.viewPager.setCurrentItem(1, false);
    await(() -> fragment(record.getSupportFragmentManager(), survey.UnratedListFragment.class) != null
        && fragment(record.getSupportFragmentManager(), survey.UnratedListFragment.class).mUnratedListRecyclerViewAdapter.getItemCount() == 1);
  }

  /** Job 121: my avatar opens full screen. */
  @Test
  public void viewMyAvatar() {
    s.backend.getAccountJobs().extra(s.me).setIcon(s.stub.url() + "/file/files/me.png");
    SettingsFragment me = openMe();
    await(() -> !com.py.hichat.models.ProfileMyData.INSTANCE.getIcon().isEmpty());
    me.mBinding.userAvatar.performClick();
    com.py.hichat.chat.ActivityShowImage shown = next(main, com.py.hichat.chat.ActivityShowImage.class);
    assertEquals(app.util5.ChatUtils.INSTANCE.normalizeUrl(s.stub.url() + "/file/files/me.png"), shown.getIntent().getStringExtra("KEY_URL_IMAGE"));
  }

  /** Job 130: chat background: the one tapped and saved in its preview becomes the default. */
  @Test
  public void chooseChatBackground() {
    openMe().mBinding.bodyArea.performClick();
    com.py.hichat.settings.background.ActivityBackground bg = next(main, com.py.hichat.settings.background.ActivityBackground.class);
    await(() -> fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundListFragment.class) != null);
    app.background.ui.BackgroundListFragment grid = fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundListFragment.class);
    await(() -> grid.mBinding.listView.findViewHolderForAdapterPosition(2) != null);
    grid.mBinding.listView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imgPic).performClick();
    await(() -> fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundPreviewFragment.class) != null
        && fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundPreviewFragment.class).getView() != null);
    fragment(bg.getSupportFragmentManager(), app.background.ui.BackgroundPreviewFragment.class).mBinding.subtitleText.performClick();
    assertEquals(2, LoginInfoData.INSTANCE.getGlobalChatBackground());
    assertTrue(bg.isFinishing());
  }

  /** Job 131: media settings (a screen nothing in the program opens yet): the high-quality switch changes that setting alone. */
  @Test
  public void mediaSettings() {
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setImageVideoHighQuality(true);
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setAutoPlayVideo(true);
    s.logIn();
    com.py.hichat.settings.image.ActivityImage media = Robolectric.buildActivity(com.py.hichat.settings.image.ActivityImage.class).setup().get();
    media.mBinding.switchTwo.setChecked(false);
    assertFalse(com.py.hichat.util.UtilSavedSettings.INSTANCE.getImageVideoHighQuality());
    assertTrue(com.py.hichat.util.UtilSavedSettings.INSTANCE.getAutoPlayVideo());
  }

  /** Job 134: asked by the server to rate a service conversation, the member's stars go to the server. */
  @Test
  public void rateAgentWhenAsked() {
    stubserver.Backend.Account cs = s.backend.addAccount("cs", "Service", "CN", "13800000003", "cs@x.test", "pw123456");
    s.backend.getAccountJobs().extra(cs).setCustomerService(true);
    stubserver.AccountJobs.Ticket ticket = new stubserver.AccountJobs.Ticket("t1", cs.getMemberId(), s.me.getMemberId(), 1L);
    s.backend.getAccountJobs().getTickets().add(ticket);
    openMe();
    await(() -> app.util5.WebSocketManager.getInstance() != null && app.util5.WebSocketManager.getInstance().getState() == 2);
    s.backend.getAccountJobs().askRating("t1");
    await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
        && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null);
    android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    ((com.willy.ratingbar.RotationRatingBar) ask.findViewById(R.id.ratingBar)).setRating(4);
    ask.findViewById(R.id.rating_value).performClick();
    await(() -> Integer.valueOf(4).equals(ticket.getRating()));
  }

  /** Job 120, the username: one another member holds is refused with the server's message; a free one is taken. */
  @Test
  public void editUsername() {
    s.backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");
    SettingsFragment me = openMe();
    me.mBinding.bookmarkButton.performClick();
    await(() -> fragment(me.getChildFragmentManager(), app.profile.EditNameFragment.class) != null
        && fragment(me.getChildFragmentManager(), app.profile.EditNameFragment.class).getView() != null);
    app.profile.EditNameFragment edit = fragment(me.getChildFragmentManager(), app.profile.EditNameFragment.class);
    edit.binding.editText.setText("bob");
    edit.binding.hintText.performClick();
    await(() -> AppTestRig.dialog(main) != null);
    assertEquals("me", s.me.getUsername());
    AppTestRig.dialog(main).binding.subtitleText.performClick();
    edit.binding.editText.setText("newme");
    edit.binding.hintText.performClick();
    await(() -> s.me.getUsername().equals("newme"));
  }

  /** Job 122, refused: a wrong old password keeps the password and says why. */
  @Test
  public void changePasswordWithWrongOldPassword() {
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = openSecurity();
    fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class).getView().findViewById(R.id.rlUpdatePwd).performClick();
    await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.PinFragment.class) != null
        && fragment(pwd.getSupportFragmentManager(), app.settings.pwd.PinFragment.class).getView() != null);
    app.settings.pwd.PinFragment pin = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.PinFragment.class);
    pin.mBinding.editThird.setText("wrong1234");
    pin.mBinding.editSecond.setText("pw654321");
    pin.mBinding.editFirst.setText("pw654321");
    pin.mBinding.textFirst.performClick();
    await(() -> AppTestRig.dialog(pwd) != null);
    assertEquals(pwd.getString(R.string.error_message_password_wrong), AppTestRig.dialog(pwd).binding.detailText.getText().toString());
    assertEquals("pw123456", s.me.getPassword());
  }
}

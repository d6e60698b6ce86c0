package com.py.hichat.login;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.register.LoginFragment;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs, from the launcher as a phone starts the program, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  private final AccountTestSupport s = new AccountTestSupport();

  @After
  public void stop() {
    s.rig.stop();
    com.py.hichat.models.BioLoginData.INSTANCE.clearValues(); // kept by the app across tests in this JVM
  }

  /** The login form of the screen the launcher leads to (out[0]). */
  private LoginFragment openLogin(ActivityLogin[] out) {
    out[0] = s.launchLogin();
    return AccountTestSupport.loginForm(out[0]);
  }

  /**
   * Phone + password; a wrong password is refused with its message, the right one opens the main screen. The form's
   * "remember login" switch keeps its own setting.
   */
  @Test
  public void loginByPhoneAndPassword() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    // The screen made again (a turned phone) keeps one login form, not a second one on top.
    ActivityLogin turned = Robolectric.buildActivity(ActivityLogin.class, a[0].getIntent()).setup().recreate().get();
    assertEquals(1, turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoginFragment).count());
    // The "remember login" switch turned off: the login screen's next start shows it off; the sound setting stays as it was.
    boolean sound = UtilSavedSettings.INSTANCE.getEnableSound();
    login.mBinding.switchButton.setChecked(false);
    assertEquals(sound, UtilSavedSettings.INSTANCE.getEnableSound());
    assertFalse(AccountTestSupport.loginForm(s.launchLogin()).mBinding.switchButton.isChecked());
    login.mBinding.switchButton.setChecked(true);
    login.mBinding.editText3.setText("13800000001");
    login.mBinding.editText2.setText("wrong1234");
    login.mBinding.checkBox.setChecked(true);
    login.mBinding.textView2.performClick();
    // A toast of an earlier test's late answer may come before or after: wait for this one's.
    await(() -> ShadowToast.showedToast(a[0].getString(R.string.error_message_password_wrong)));
    assertEquals("", LoginInfoData.INSTANCE.getToken());

    login.mBinding.editText2.setText("pw123456");
    login.mBinding.textView2.performClick();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    Intent next = shadowOf(a[0]).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(s.me.getMemberId(), LoginInfoData.INSTANCE.getMemberId());
    assertEquals(s.me.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
  }

  /** The e-mail tab logs in with e-mail + password; without the terms box ticked it says so first. */
  @Test
  public void loginByEmailAndPassword() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.tabLayout.getTabAt(1).select();
    login.mBinding.editText.setText("me@x.test");
    login.mBinding.editText2.setText("pw123456");
    login.mBinding.textView2.performClick();
    assertEquals(a[0].getString(R.string.term_agreement_not_checked), AccountTestSupport.said(a[0]));
    login.mBinding.checkBox.setChecked(true);
    login.mBinding.textView2.performClick();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
    assertEquals(s.me.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
  }

  /** Phone + SMS code: the code the server sent logs in; a wrong one is refused. */
  @Test
  public void loginByPhoneAndSmsCode() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.tabLayout.getTabAt(2).select();
    login.mBinding.editText3.setText("13800000001");
    login.mBinding.textView3.performClick();
    await(() -> s.backend.getAccountJobs().lastCode("CN:13800000001") != null);
    login.mBinding.checkBox.setChecked(true);
    login.mBinding.editText4.setText("000000");
    login.mBinding.textView2.performClick();
    await(() -> login.mBinding.textView2.isEnabled() && ShadowToast.getLatestToast() != null);
    assertEquals("", LoginInfoData.INSTANCE.getToken());

    login.mBinding.editText4.setText(s.backend.getAccountJobs().lastCode("CN:13800000001"));
    login.mBinding.textView2.performClick();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
    assertEquals(s.me.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
  }

  /**
   * Fingerprint login: with no stored account it says so; the stored account logs in once the prompt succeeds. An
   * e-mail account's, turned on on the security screen after its e-mail login, logs in by e-mail after a log-out.
   */
  @Test
  public void loginByFingerprint() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.cardView.performClick();
    assertEquals(a[0].getString(R.string.setting_bio_login_acc_not_set), AccountTestSupport.said(a[0]));
    com.py.hichat.models.BioLoginData bio = com.py.hichat.models.BioLoginData.INSTANCE;
    bio.setBioAccount("13800000001");
    bio.setBioRegionCode("CN");
    bio.setBioLoginCountry("+86");
    bio.setBioLoginPWD("pw123456");
    ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
        org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(true);
    login.mBinding.cardView.performClick();
    await(() -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
    org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
    assertEquals(s.me.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));

    bio.clearValues();
    app.menu.SettingsFragment me = s.openMe(); // logged in through the form's e-mail tab
    com.py.hichat.settings.pwd.ActivityPwdManagement pwd = AccountTestSupport.tap(me.mBinding.textArea, s.main, com.py.hichat.settings.pwd.ActivityPwdManagement.class);
    app.settings.pwd.SecurityFragment security = await(() -> fragment(pwd.getSupportFragmentManager(), app.settings.pwd.SecurityFragment.class));
    ((android.widget.CompoundButton) security.getView().findViewById(R.id.swhBio)).setChecked(true);
    app.settings.pwd.BioSettingFragment on = await(() -> {
      app.settings.pwd.BioSettingFragment f = fragment(pwd.getSupportFragmentManager(), app.settings.pwd.BioSettingFragment.class);
      return f != null && f.getView() != null ? f : null;
    });
    on.mBinding.editText.setText("pw123456");
    on.mBinding.textView.performClick();
    await(() -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
    org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    await(() -> "me@x.test".equals(bio.getBioAccount()));
    me.mBinding.menuIcon.performClick(); // log out
    ActivityLogin again = AccountTestSupport.next(s.main, ActivityLogin.class);
    LoginFragment form = AccountTestSupport.loginForm(again);
    form.mBinding.cardView.performClick();
    await(() -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
    org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    await(() -> shadowOf(again).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    assertEquals(s.me.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
    assertEquals("me@x.test", bio.getBioAccount());
  }

  /** The country picker lists the server's countries; the one tapped becomes the login's country. */
  @Test
  public void chooseCountry() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.textView5.performClick();
    tapCountry(shownFragment(a[0], app.register.CountryPickerFragment.class), 2, 1, "Other");
    assertEquals("Other", login.mBinding.textView5.getText().toString());
    assertEquals("other", login.regionCode);
  }

  /** Registering by phone offers the server's countries but "Other" (no phone number); the one tapped becomes the form's code. */
  @Test
  public void chooseRegisterCountry() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.textView6.performClick();
    app.register.RegisterMethodDialog method = shownFragment(a[0], app.register.RegisterMethodDialog.class);
    method.binding.footerText.performClick();
    app.register.RegisterFragment first = shownFragment(a[0], app.register.RegisterFragment.class);
    first.binding.firstRowLayout.performClick();
    tapCountry(shownFragment(a[0], app.register.CountryPickerFragment.class), 4, 3, "United States");
    assertEquals("+1", first.binding.secondLabelView.getText().toString());
  }

  /** The login's country picker, open when the screen is recreated (as turning the phone does), still offers "Other" and sets the one tapped. */
  @Test
  public void chooseCountryAfterTurning() {
    org.robolectric.android.controller.ActivityController<ActivityLogin> screen = s.launchLoginScreen();
    AccountTestSupport.loginForm(screen.get()).mBinding.textView5.performClick();
    shownFragment(screen.get(), app.register.CountryPickerFragment.class);
    screen.recreate();
    LoginFragment login = AccountTestSupport.loginForm(screen.get());
    tapCountry(shownFragment(screen.get(), app.register.CountryPickerFragment.class), 2, 1, "Other");
    assertEquals("Other", login.mBinding.textView5.getText().toString());
    assertEquals("other", login.regionCode);
  }

  /** The password reset's country picker, open when the screen is recreated, still sets the country tapped. */
  @Test
  public void chooseResetCountryAfterTurning() {
    org.robolectric.android.controller.ActivityController<ActivityLogin> screen = s.launchLoginScreen();
    AccountTestSupport.loginForm(screen.get()).mBinding.textView4.performClick();
    shownFragment(screen.get(), app.register.ForgetPasswordFragment.class).mBinding.headerLayout.performClick();
    shownFragment(screen.get(), app.register.CountryPickerFragment.class);
    screen.recreate();
    app.register.ForgetPasswordFragment reset = shownFragment(screen.get(), app.register.ForgetPasswordFragment.class);
    tapCountry(shownFragment(screen.get(), app.register.CountryPickerFragment.class), 4, 3, "United States");
    assertEquals("+1", reset.mBinding.subtitleView.getText().toString());
  }

  /** Taps the picker's row at position (it must be name) once the picker lists count countries; the picker closes. */
  private static void tapCountry(app.register.CountryPickerFragment picker, int count, int position, String name) {
    await(() -> picker.mBinding.messageList.getAdapter().getItemCount() == count);
    picker.mBinding.messageList.scrollToPosition(position);
    await(() -> picker.mBinding.messageList.findViewHolderForAdapterPosition(position) != null);
    android.view.View row = picker.mBinding.messageList.findViewHolderForAdapterPosition(position).itemView;
    assertEquals(name, ((android.widget.TextView) row.findViewById(R.id.tvCountryName)).getText().toString());
    row.findViewById(R.id.rlRoot).performClick();
    await(() -> !picker.isAdded());
  }

  /** Register by phone: choose phone, get the SMS code, give it, then name and password; the new member is logged in. */
  @Test
  public void registerByPhone() {
    stubserver.Backend.Account added = register(true, "13800000009", "CN:13800000009", "newbie", "pw999999");
    assertEquals("newbie", added.getUsername());
    assertEquals("13800000009", added.getPhone());
    assertEquals("pw999999", added.getPassword());
  }

  /** Register by e-mail: the e-mailed code, then name and password; the new member is logged in. */
  @Test
  public void registerByEmail() {
    stubserver.Backend.Account added = register(false, "new@x.test", "new@x.test", "mailer", "pw777777");
    assertEquals("new@x.test", added.getEmail());
    assertEquals("pw777777", added.getPassword());
  }

  /** The fragment of that type once it shows in the activity. */
  private static <T extends androidx.fragment.app.Fragment> T shownFragment(ActivityLogin activity, Class<T> type) {
    return await(() -> {
      T found = fragment(activity.getSupportFragmentManager(), type);
      return found != null && found.getView() != null ? found : null;
    });
  }

  /**
   * Registers from the login screen by phone or e-mail: the address, a wrong code (refused), the code the server
   * sent to codeKey, then username and password; checks that the main screen opens with the new member logged in, and gives that member.
   */
  private stubserver.Backend.Account register(boolean byPhone, String address, String codeKey, String username, String password) {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.textView6.performClick();
    app.register.RegisterMethodDialog method = shownFragment(a[0], app.register.RegisterMethodDialog.class);
    if (byPhone) method.binding.footerText.performClick();
    else method.binding.subtitleText.performClick();
    app.register.RegisterFragment first = shownFragment(a[0], app.register.RegisterFragment.class);
    if (byPhone) first.binding.emailEditText.setText(address);
    else first.binding.nameEditText.setText(address);
    first.binding.thirdLabelView.performClick();
    await(() -> s.backend.getAccountJobs().lastCode(codeKey) != null);
    first.binding.phoneEditText.setText("000000");
    first.binding.firstLabelView.performClick();
    assertEquals(a[0].getString(R.string.error_message_auth_code_wrong), AccountTestSupport.said(a[0]));
    first.binding.phoneEditText.setText(s.backend.getAccountJobs().lastCode(codeKey));
    first.binding.firstLabelView.performClick();
    app.register.RegisterFormFragment form = shownFragment(a[0], app.register.RegisterFormFragment.class);
    form.binding.addressField.setText(password);
    form.binding.cityField.setText(password);
    await(() -> form.binding.emailField.length() > 0); // the form offers a random username first
    form.binding.emailField.setText(username);
    form.binding.phoneField.setText(username.substring(0, 1).toUpperCase() + username.substring(1));
    // A phone's clock has run long past the button's 500 ms double-tap guard; Robolectric's starts near 0.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    form.binding.textView.performClick();
    await(() -> AppTestRig.dialog(a[0]) != null);
    AppTestRig.dialog(a[0]).binding.subtitleText.performClick();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    assertEquals(MainActivity.class.getName(), shadowOf(a[0]).getNextStartedActivity().getComponent().getClassName());
    stubserver.Backend.Account added = s.backend.getAccounts().get(1);
    assertEquals(added.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
    return added;
  }

  /** Reset a forgotten password by phone with the SMS code (two new passwords that differ are refused); the new password is the member's. */
  @Test
  public void resetForgottenPassword() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.textView4.performClick();
    await(() -> fragment(a[0].getSupportFragmentManager(), app.register.ForgetPasswordFragment.class) != null);
    app.register.ForgetPasswordFragment reset = fragment(a[0].getSupportFragmentManager(), app.register.ForgetPasswordFragment.class);
    await(() -> reset.getView() != null);
    reset.mBinding.phoneEdit.setText("13800000001");
    reset.mBinding.actionView.performClick();
    await(() -> s.backend.getAccountJobs().lastCode("CN:13800000001") != null);
    reset.mBinding.addressEdit.setText(s.backend.getAccountJobs().lastCode("CN:13800000001"));
    reset.mBinding.emailEdit.setText("newpw888");
    reset.mBinding.passwordEdit.setText("newpw889");
    reset.mBinding.titleView.performClick();
    assertEquals(a[0].getString(R.string.register_pwd_not_equal), ShadowToast.getTextOfLatestToast());
    assertEquals("pw123456", s.me.getPassword());
    reset.mBinding.passwordEdit.setText("newpw888");
    reset.mBinding.titleView.performClick();
    await(() -> "newpw888".equals(s.me.getPassword()));
  }

  /**
   * A locked account's login offers the unlock screen; a wrong code is refused, the SMS code unlocks it. Locked again,
   * its login on the e-mail tab offers the unlock by e-mail, whose code unlocks it.
   */
  @Test
  public void unlockLockedAccount() {
    s.backend.getAccountJobs().extra(s.me).setLocked(true);
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.editText3.setText("13800000001");
    login.mBinding.editText2.setText("pw123456");
    login.mBinding.checkBox.setChecked(true);
    login.mBinding.textView2.performClick();
    await(() -> AppTestRig.dialog(a[0]) != null);
    AppTestRig.dialog(a[0]).binding.subtitleText.performClick();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    Intent next = shadowOf(a[0]).getNextStartedActivity();
    assertEquals(ActivityUnlockAccount.class.getName(), next.getComponent().getClassName());
    ActivityUnlockAccount unlock = Robolectric.buildActivity(ActivityUnlockAccount.class, next).setup().get();
    unlock.mBinding.subtitleView.performClick();
    await(() -> s.backend.getAccountJobs().lastCode("CN:13800000001") != null);
    unlock.mBinding.editField.setText("000000");
    unlock.mBinding.titleView.performClick();
    assertEquals(unlock.getString(R.string.error_message_auth_code_wrong), AccountTestSupport.said(unlock));
    assertTrue(s.backend.getAccountJobs().extra(s.me).getLocked());
    unlock.mBinding.editField.setText(s.backend.getAccountJobs().lastCode("CN:13800000001"));
    unlock.mBinding.titleView.performClick();
    saysUnlocked(unlock);
    assertFalse(s.backend.getAccountJobs().extra(s.me).getLocked());

    s.backend.getAccountJobs().extra(s.me).setLocked(true);
    login.mBinding.tabLayout.getTabAt(1).select(); // the e-mail tab
    login.mBinding.editText.setText("me@x.test");
    login.mBinding.editText2.setText("pw123456");
    login.mBinding.textView2.performClick();
    await(() -> AppTestRig.dialog(a[0]) != null && AppTestRig.dialog(a[0]).binding != null);
    AppTestRig.dialog(a[0]).binding.subtitleText.performClick();
    Intent byMail = AppTestRig.nextStarted(a[0]);
    assertEquals(ActivityUnlockAccount.class.getName(), byMail.getComponent().getClassName());
    assertFalse(byMail.getBooleanExtra("KEY_IS_BY_PHONE", true));
    ActivityUnlockAccount mailUnlock = Robolectric.buildActivity(ActivityUnlockAccount.class, byMail).setup().get();
    mailUnlock.mBinding.subtitleView.performClick();
    await(() -> s.backend.getAccountJobs().lastCode("me@x.test") != null);
    mailUnlock.mBinding.editField.setText(s.backend.getAccountJobs().lastCode("me@x.test"));
    mailUnlock.mBinding.titleView.performClick();
    saysUnlocked(mailUnlock);
    assertFalse(s.backend.getAccountJobs().extra(s.me).getLocked());
  }

  /** Waits for the unlock screen's dialog saying the account is unlocked. */
  private static void saysUnlocked(ActivityUnlockAccount unlock) {
    await(() -> AppTestRig.dialog(unlock) != null && AppTestRig.dialog(unlock).binding != null
        && unlock.getString(R.string.unlock_success).contentEquals(AppTestRig.dialog(unlock).binding.footerText.getText()));
  }

  /**
   * Enter as guest: the server makes a guest member for this device and the guest screen shows its content; with the
   * server unreachable it says so instead.
   */
  @Test
  public void enterAsGuest() {
    // Opened directly: nothing in the program starts ActivityGuestEntrance.
    com.py.hichat.guest.ActivityGuestEntrance guest =
        Robolectric.buildActivity(com.py.hichat.guest.ActivityGuestEntrance.class).setup().get();
    android.app.Dialog choice = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The server unreachable: the spinner goes and the error shows; the choice stays for another try.
    UtilSavedSettings.INSTANCE.setBaseApi("http://127.0.0.1:1");
    choice.findViewById(R.id.item_empty).performClick();
    assertEquals(guest.getString(R.string.err_system), AccountTestSupport.said(guest));
    await(() -> AppTestRig.dialog(guest) == null);
    UtilSavedSettings.INSTANCE.setBaseApi(s.stub.url());
    choice.findViewById(R.id.item_empty).performClick();
    await(() -> guest.binding.mainLayout.getVisibility() == android.view.View.GONE);
    assertFalse(choice.isShowing());
    stubserver.Backend.Account added = s.backend.getAccounts().get(1);
    assertEquals("0123456789abcdef", s.backend.getAccountJobs().extra(added).getDeviceId());
    assertEquals(added.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
    assertEquals(true, LoginInfoData.INSTANCE.isGuest());
  }

  /** The login's terms and privacy links each open their page of this server under its own title. */
  @Test
  public void readTerms() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.textView8.performClick();
    Intent next = shadowOf(a[0]).getNextStartedActivity();
    assertEquals(com.py.hichat.settings.about.ActivityTerm.class.getName(), next.getComponent().getClassName());
    com.py.hichat.settings.about.ActivityTerm term = Robolectric.buildActivity(com.py.hichat.settings.about.ActivityTerm.class, next).setup().get();
    String url = shadowOf(term.mBinding.webView).getLastLoadedUrl();
    assertEquals(s.stub.url() + "/#/eula/VIVO/" + com.py.hichat.util.UtilSavedSettings.INSTANCE.getLocale2(), url);
    assertEquals(term.getString(R.string.settings_term_of_service), term.mBinding.textView.getText().toString());
    login.mBinding.textView9.performClick();
    com.py.hichat.settings.about.ActivityTerm privacy = Robolectric.buildActivity(com.py.hichat.settings.about.ActivityTerm.class, shadowOf(a[0]).getNextStartedActivity()).setup().get();
    assertEquals(s.stub.url() + "/#/privacy/VIVO/" + UtilSavedSettings.INSTANCE.getLocale2(), shadowOf(privacy.mBinding.webView).getLastLoadedUrl());
    assertEquals(privacy.getString(R.string.label_privacy), privacy.mBinding.textView.getText().toString());
  }
}

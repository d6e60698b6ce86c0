package com.py.hichat.login;

import static com.py.hichat.AppTestRig.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import app.menu.SettingsFragment;
import app.register.LoginFragment;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with one member "me" (phone CN 13800000001, me@x.test, pw123456), logged out. */
public final class AccountTestSupport {
  public final AppTestRig rig = new AppTestRig();
  public final StubServer stub = rig.stub;
  public final Backend backend = rig.backend;
  public final Backend.Account me = rig.member("me", "Me", "CN", "13800000001");
  /** The main screen once openMe has run. */
  public MainActivity main;

  /** Logs me in as a client that logged in earlier. */
  public void logIn() {
    rig.logIn(me);
  }

  /** The login screen as the program opens it: the launcher, the splash screen, the screen it starts. */
  public ActivityLogin launchLogin() {
    return launchLoginScreen().get();
  }

  /** The same login screen, as a controller that can recreate it (as a turn of the phone does). */
  public org.robolectric.android.controller.ActivityController<ActivityLogin> launchLoginScreen() {
    android.app.Application app = RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    return Robolectric.buildActivity(ActivityLogin.class, AppTestRig.nextStarted(splash)).setup();
  }

  /** The login form of that screen once it shows. */
  public static LoginFragment loginForm(ActivityLogin login) {
    return await(() -> {
      LoginFragment f = AppTestRig.fragment(login.getSupportFragmentManager(), LoginFragment.class);
      return f != null && f.getView() != null ? f : null;
    });
  }

  /** The program started and logged in as me through its login form, the main screen on its Me tab. */
  public SettingsFragment openMe() {
    main = AppTestRig.startApp(me);
    main.binding.profileTabButton.performClick();
    return (SettingsFragment) await(() -> {
      androidx.fragment.app.Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
      return shown instanceof SettingsFragment && shown.getView() != null ? shown : null;
    });
  }

  /** Taps a row of the Me tab (or of a screen it opened) and builds the screen that tap started. */
  public static <T extends Activity> T tap(View row, Activity from, Class<T> type) {
    row.performClick();
    return next(from, type);
  }

  /** The next screen the activity started, built from the started intent and shown. */
  public static <T extends Activity> T next(Activity from, Class<T> type) {
    Intent found = AppTestRig.nextStarted(from);
    org.junit.Assert.assertEquals(type.getName(), found.getComponent().getClassName());
    return Robolectric.buildActivity(type, found).setup().get();
  }

  /** The text of the app's message dialog (one with a button: not the loading one) once it shows; the dialog is closed with its button. */
  public static String said(FragmentActivity activity) {
    await(() -> AppTestRig.dialog(activity) != null && AppTestRig.dialog(activity).binding != null
        && AppTestRig.dialog(activity).binding.subtitleText.getVisibility() == View.VISIBLE);
    String text = AppTestRig.dialog(activity).binding.detailText.getText().toString();
    AppTestRig.confirm(activity);
    return text;
  }
}

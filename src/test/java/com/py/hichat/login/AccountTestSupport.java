package com.py.hichat.login;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with one member "me" (phone CN 13800000001, me@x.test, pw123456); the device id a phone has. */
public final class AccountTestSupport {
  public final StubServer stub = new StubServer(new Backend()).start();
  public final Backend backend = stub.getBackend();
  public final Backend.Account me = backend.addAccount("me", "Me", "CN", "13800000001", "me@x.test", "pw123456");

  public AccountTestSupport() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    // SplashActivity keeps the device id at start; the screens here are opened without it.
    com.py.hichat.models.ModelDevice.INSTANCE.setAndroidId("0123456789abcdef");
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    LoginInfoData.INSTANCE.setToken("");
  }

  /** Logs me in as a client that logged in earlier. */
  public void logIn() {
    LoginInfoData.INSTANCE.setToken(backend.openSession(me));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(me.getMemberId());
  }

  /** The first fragment of that type, searching child managers too. */
  public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** The app's message dialog (DialogBuilder.show) showing now in that activity, or null. */
  public static app.util5.CustomDialogFragment dialog(androidx.fragment.app.FragmentActivity activity) {
    app.util5.CustomDialogFragment shown = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof app.util5.CustomDialogFragment && f.isAdded() && f.getView() != null) shown = (app.util5.CustomDialogFragment) f;
    }
    return shown;
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  public static void await(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
  }
}

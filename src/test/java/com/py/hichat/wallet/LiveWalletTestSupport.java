package com.py.hichat.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with the logged-in member "me" and a second member "bob"; the device id a phone has. */
public final class LiveWalletTestSupport {
  public final StubServer stub = new StubServer(new Backend()).start();
  public final Backend backend = stub.getBackend();
  public final Backend.Account me = backend.addAccount("me", "Me", "CN", "13800000001", "me@x.test", "pw123456");
  public final Backend.Account bob = backend.addAccount("bob", "Bob", "CN", "13800000002", "bob@x.test", "pw123456");

  public LiveWalletTestSupport() {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    LoginInfoData.INSTANCE.setToken(backend.openSession(me));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(me.getMemberId());
  }

  /** Shows the fragment in a plain activity, as the main screen's tab container does. */
  public static <T extends Fragment> T show(T fragment) {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  /** The shown view under root whose text is text, or null; root is laid out first, as a frame would. */
  public static TextView shown(View root, String text) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    return findText(root, text);
  }

  private static TextView findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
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

package com.py.hichat.wallet;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.py.hichat.AppTestRig;
import org.robolectric.Robolectric;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with the logged-in member "me" and a second member "bob". */
public final class LiveWalletTestSupport {
  public final AppTestRig rig = new AppTestRig();
  public final StubServer stub = rig.stub;
  public final Backend backend = rig.backend;
  public final Backend.Account me = rig.logIn(rig.member("me", "Me", "CN", "13800000001"));
  public final Backend.Account bob = rig.member("bob", "Bob", "CN", "13800000002");

  /** Shows the fragment in a plain activity, as the main screen's tab container does. */
  public static <T extends Fragment> T show(T fragment) {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return fragment;
  }

  /** The shown view under root whose text is text, or null; root is laid out first, as a frame would. */
  public static TextView shown(View root, String text) {
    AppTestRig.layOut(root);
    return AppTestRig.shown(root, text);
  }
}

package com.py.hichat.wallet;

import static com.py.hichat.AppTestRig.await;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.chat.task.LiveHomeFragment;
import app.menu.SettingsFragment;
import app.miniapp.WalletFragment;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import org.robolectric.Robolectric;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with the member "me" and a second member "bob"; the app started and logged in as me. */
public final class LiveWalletTestSupport {
  public final AppTestRig rig = new AppTestRig();
  public final StubServer stub = rig.stub;
  public final Backend backend = rig.backend;
  public final Backend.Account me = rig.logIn(rig.member("me", "Me", "CN", "13800000001"));
  public final Backend.Account bob = rig.member("bob", "Bob", "CN", "13800000002");
  public MainActivity main;

  /** The main screen, reached from the launcher through the login form as me. */
  public MainActivity start() {
    return main = AppTestRig.startApp(me);
  }

  /** The main screen's Live tab. */
  public LiveHomeFragment liveTab() {
    if (main == null) start();
    // The Live tab's button is hidden (isChinaUser); the main screen's own switchTab(1) opens the tab as that button does.
    main.switchTab(1);
    return tab(LiveHomeFragment.class);
  }

  /** The main screen's Wallet tab. */
  public WalletFragment walletTab() {
    if (main == null) start();
    // The Wallet tab's button is hidden (isChinaUser); the main screen's own switchTab(3) opens the tab as that button does.
    main.switchTab(3);
    return tab(WalletFragment.class);
  }

  /** The main screen's Me tab, opened by its tab button. */
  public SettingsFragment meTab() {
    if (main == null) start();
    main.binding.profileTabButton.performClick();
    return tab(SettingsFragment.class);
  }

  /**
   * The chat of the group of that name, opened from the main screen's Chats tab by its row (a message
   * puts the group there). The list sometimes misses a chat on its first load; the Chats tab tapped
   * again loads it anew, as a user would.
   */
  public com.py.hichat.chat.group.ActivityGroupChatPage groupChat(String name) {
    if (main == null) start();
    for (int tries = 1; ; tries++) {
      // The Chats tab's "All" page lists the chats.
      app.chat.RecentChatListFragment all = await(() -> {
        app.chat.RecentChatListFragment page = AppTestRig.fragment(main.getSupportFragmentManager(), app.chat.RecentChatListFragment.class);
        return page != null && page.getView() != null ? page : null;
      });
      try {
        tap(await(() -> shown(all.requireView(), name)));
        return next(main, com.py.hichat.chat.group.ActivityGroupChatPage.class);
      } catch (AssertionError e) {
        if (tries == 2) throw e;
        main.binding.homeTabButton.performClick();
      }
    }
  }

  private <T extends Fragment> T tab(Class<T> type) {
    return await(() -> {
      Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
      return type.isInstance(f) && f.isResumed() ? type.cast(f) : null;
    });
  }

  /** The screen the app opened next, which must be of that class, built from the very intent the app started. */
  public static <T extends Activity> T next(Activity from, Class<T> screen) {
    android.content.Intent intent = AppTestRig.nextStarted(from);
    org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Taps the view where the user's tap lands: the nearest view up from it that takes clicks. */
  public static void tap(View view) {
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
  }

  /** The shown view under root whose text is text, or null; root is laid out first, as a frame would. */
  public static TextView shown(View root, String text) {
    AppTestRig.layOut(root);
    return AppTestRig.shown(root, text);
  }

  /** Puts a small PNG on the stub's file server, as an upload does; its URL. */
  public String upload() throws Exception {
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(stub.url() + "/file/upload/image").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "image/png");
    c.setRequestProperty("Authorization", backend.getTokenHead() + com.py.hichat.models.LoginInfoData.INSTANCE.getToken());
    c.getOutputStream().write(png.toByteArray());
    try (java.io.InputStream in = c.getInputStream()) {
      return com.google.gson.JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().get("data").getAsString();
    }
  }

  public void stop() {
    rig.stop();
  }
}

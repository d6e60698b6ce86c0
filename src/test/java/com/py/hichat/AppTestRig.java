package com.py.hichat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.util5.CustomDialogFragment;
import app.util5.WebSocketManager;
import app.register.LoginFragment;
import com.py.hichat.chat.room.chat_msg.ChatMsgDatabase;
import com.py.hichat.login.ActivityLogin;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.models.ModelDevice;
import com.py.hichat.util.UtilSavedSettings;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import java.util.function.Supplier;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubserver.Backend;
import stubserver.StubServer;

/**
 * The setup every test shares: a fresh app process on a phone with an id, pointed at a new stub
 * server (logged out, privacy agreed, no IM socket, no message store), the log-in, the app's and
 * other members' IM sockets, and the finders of what a screen shows.
 */
public final class AppTestRig {
  public static final String DEVICE_ID = "0123456789abcdef";
  public final StubServer stub = new StubServer(new Backend()).start();
  public final Backend backend = stub.getBackend();
  private final List<WebSocket> phones = new CopyOnWriteArrayList<>();

  public AppTestRig() {
    // A phone has an id; SplashActivity keeps it in ModelDevice, screens opened without it need it there too.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    ModelDevice.INSTANCE.setAndroidId(DEVICE_ID);
    // The app's singletons outlive a test in this JVM: each test starts as a fresh process.
    LoginInfoData.INSTANCE.setToken("");
    UtilSavedSettings.INSTANCE.setAgreedPrivacy(true);
    UtilSavedSettings.INSTANCE.getUrls().clear();
    UtilSavedSettings.INSTANCE.setBaseApi(stub.url());
    closeAppSocket();
    socketAuthed = false;
    ChatMsgDatabase.instance = null;
    com.py.hichat.chat.room.recent_chat.RecentChatDatabase.instance = null;
    com.py.hichat.models.ProfileMyData.INSTANCE.setGetRecentChatTime("");
    // The Live tab's fragment is one for the whole process (LiveHomeFragment.lazyValue); a new process has it on no screen.
    Fragment live = app.chat.task.LiveHomeFragment.Companion.getLazyValue().isInitialized() ? app.chat.task.LiveHomeFragment.Companion.getLazyValue().getValue() : null;
    if (live != null && live.isAdded()) live.getParentFragmentManager().beginTransaction().remove(live).commitNowAllowingStateLoss();
    com.py.hichat.chat.ActivityChatPage.currentChatId = "";
    freshProcessLifecycle(RuntimeEnvironment.getApplication());
    screens.clear();
  }

  /** The screens startApp showed (the launcher's, the login's, the main screen), which a test may stop and start again. */
  public static final List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

  /**
   * ProcessLifecycleOwner as a new process has it: at CREATED, no activity started, following this application's activities,
   * observed by this application alone. androidx.startup (the manifest's InitializationProvider) attaches it once a JVM
   * (AppInitializer keeps what it made), and the owner keeps its counts and observers across the tests.
   */
  private static void freshProcessLifecycle(android.app.Application app) {
    try {
      androidx.lifecycle.LifecycleOwner owner = androidx.lifecycle.ProcessLifecycleOwner.get();
      androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) owner.getLifecycle();
      java.lang.reflect.Field map = androidx.lifecycle.LifecycleRegistry.class.getDeclaredField("observerMap");
      map.setAccessible(true);
      List<androidx.lifecycle.LifecycleObserver> observers = new java.util.ArrayList<>();
      for (Object entry : (Iterable<?>) map.get(registry)) observers.add((androidx.lifecycle.LifecycleObserver) ((java.util.Map.Entry<?, ?>) entry).getKey());
      observers.forEach(registry::removeObserver);
      registry.setCurrentState(androidx.lifecycle.Lifecycle.State.CREATED);
      for (String counter : new String[] {"startedCounter", "resumedCounter"}) field(owner, counter).setInt(owner, 0);
      for (String sent : new String[] {"pauseSent", "stopSent"}) field(owner, sent).setBoolean(owner, true);
      java.lang.reflect.Field startup = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
      startup.setAccessible(true);
      Object initializer = startup.get(null);
      if (initializer == null || field(initializer, "mContext").get(initializer) != app) {
        startup.set(null, null);
        java.lang.reflect.Method discover = androidx.startup.AppInitializer.class.getDeclaredMethod("discoverAndInitialize");
        discover.setAccessible(true);
        discover.invoke(androidx.startup.AppInitializer.getInstance(app));
      }
      registry.addObserver(new app.main.ChatForegroundLifecycleObserver((HiChatApplication) app));
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static java.lang.reflect.Field field(Object owner, String name) throws NoSuchFieldException {
    java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }

  /** A member on the server (e-mail username@x.test, password pw123456). */
  public Backend.Account member(String username, String nickname, String country, String phone) {
    return backend.addAccount(username, nickname, country, phone, username + "@x.test", "pw123456");
  }

  /** The app logged in as who, as a client that logged in earlier. */
  public Backend.Account logIn(Backend.Account who) {
    LoginInfoData.INSTANCE.setToken(backend.openSession(who));
    LoginInfoData.INSTANCE.setTokenHead(backend.getTokenHead());
    LoginInfoData.INSTANCE.setMemberId(who.getMemberId());
    return who;
  }

  /**
   * The program from its start, as a phone runs it: the launcher, the login form (who's e-mail and
   * password), the main screen on its first tab.
   */
  public static MainActivity startApp(Backend.Account who) {
    LoginInfoData.INSTANCE.setToken("");
    android.app.Application app = RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    SplashActivity splash = shown(Robolectric.buildActivity(SplashActivity.class, launcher).setup());
    ActivityLogin login = shown(Robolectric.buildActivity(ActivityLogin.class, nextStarted(splash)).setup());
    LoginFragment form = await(() -> {
      LoginFragment f = fragment(login.getSupportFragmentManager(), LoginFragment.class);
      return f != null && f.getView() != null ? f : null;
    });
    form.mBinding.tabLayout.getTabAt(1).select();
    form.mBinding.editText.setText(who.getEmail());
    form.mBinding.editText2.setText(who.getPassword());
    form.mBinding.checkBox.setChecked(true);
    form.mBinding.textView2.performClick();
    Intent next = nextStarted(login);
    String loginToken = LoginInfoData.INSTANCE.getToken();
    if (WebSocketManager.getInstance() == null) WebSocketManager.setInstance(new WebSocketManager()); // as the main screen makes it
    WebSocketManager.getInstance().addCallback("AppTestRig", authWatch);
    MainActivity main = shown(Robolectric.buildActivity(MainActivity.class, next).setup());
    await(() -> main.getSupportFragmentManager().findFragmentById(R.id.containerLayout));
    // The main screen renews the login's token and opens the IM socket as it starts; the start is over when the token is
    // renewed and the server has authenticated the socket.
    await(() -> !loginToken.equals(LoginInfoData.INSTANCE.getToken()) && WebSocketManager.getInstance().getState() == 2 && socketAuthed);
    return main;
  }

  private static volatile boolean socketAuthed;

  /** Notes the server's SRV_AUTH on the app's socket (the manager holds its listeners weakly: this one is kept here). */
  private static final app.util5.ChatEventListener authWatch = new app.util5.ChatEventListener() {
    @Override public void onError(String frame) {
      if (frame.contains("\"SRV_AUTH\"")) socketAuthed = true;
    }
    @Override public void onMessageReceived(com.py.hichat.models.ModelMessage message) {}
    @Override public void onHistoryLoaded(com.py.hichat.websocket.response.HistoryItem history) {}
    @Override public void onRefresh() {}
  };

  private static <T extends Activity> T shown(org.robolectric.android.controller.ActivityController<T> screen) {
    screens.add(screen);
    return screen.get();
  }

  /** The app's IM socket, opened as the main screen opens it. */
  public static WebSocketManager connectApp() {
    WebSocketManager socket = app.support.CommonUtils.Companion.getInstance();
    socket.connect();
    await(() -> socket.getState() == 2);
    return socket;
  }

  /** Another phone of who: its own IM socket, authenticated; frames gets every frame it receives. */
  public WebSocket phone(Backend.Account who, Consumer<String> frames) {
    AtomicBoolean authed = new AtomicBoolean();
    WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(stub.url() + "/ws/im/echo").build(), new WebSocketListener() {
      @Override public void onMessage(WebSocket s, String text) {
        frames.accept(text);
        if ("SRV_AUTH".equals(Backend.Companion.json(text).get("chatType").getAsString())) authed.set(true);
      }
    });
    phones.add(socket);
    socket.send("{\"chatType\":\"CLI_AUTH\",\"id\":\"a1\",\"token\":\"" + backend.getTokenHead() + backend.openSession(who) + "\"}");
    await(authed::get);
    return socket;
  }

  public void stop() {
    phones.forEach(WebSocket::cancel);
    closeAppSocket();
    stub.stop();
  }

  private static void closeAppSocket() {
    WebSocketManager socket = WebSocketManager.getInstance();
    if (socket != null && socket.getWebSocket() != null) socket.getWebSocket().cancel();
    WebSocketManager.setInstance(null);
  }

  /** Runs the main looper (its clock too) until check gives a value other than null/false, at most 10 s. */
  public static <T> T await(Supplier<T> check) {
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      T value = check.get();
      if (value != null && !Boolean.FALSE.equals(value)) return value;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    throw new AssertionError("timed out");
  }

  /** The first shown TextView under root whose text is text, or null. */
  public static TextView shown(View root, String text) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        TextView found = shown(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    return null;
  }

  /** Saves a picture of a shown window under the surefire property screenshot.dir (target/screens). */
  public static void picture(android.view.View window, String name) throws java.io.IOException {
    android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    window.draw(new android.graphics.Canvas(shot));
    java.io.File dir = new java.io.File(System.getProperty("screenshot.dir", "target/screens"));
    dir.mkdirs();
    try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name + ".png"))) {
      shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** Lays a view out on a phone-sized screen, as a frame would, so its rows exist. */
  public static void layOut(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1080, 1920);
  }

  /** The first fragment of that type, searching child managers too, or null. */
  public static <T> T fragment(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = fragment(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** The app's message dialog (DialogBuilder.show) showing now in that activity, or null. */
  public static CustomDialogFragment dialog(FragmentActivity activity) {
    CustomDialogFragment shown = null;
    for (Fragment f : activity.getSupportFragmentManager().getFragments())
      if (f instanceof CustomDialogFragment && f.isAdded() && f.getView() != null) shown = (CustomDialogFragment) f;
    return shown;
  }

  /** Presses the positive button of the app's message dialog once it shows. */
  public static void confirm(FragmentActivity activity) {
    await(() -> dialog(activity) != null && dialog(activity).binding != null);
    dialog(activity).binding.subtitleText.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The next screen the activity opens (system requests, such as the notification permission, are passed over). */
  public static Intent nextStarted(Activity activity) {
    return await(() -> {
      Intent next = shadowOf(activity).getNextStartedActivity();
      return next != null && next.getComponent() != null ? next : null;
    });
  }
}

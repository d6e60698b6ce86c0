package com.py.hichat.chat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static com.py.hichat.AppTestRig.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.RecentChatFragment;
import app.chat.RecentChatListFragment;
import app.chat.history.RecentChatViewHolder;
import app.menu.SettingsFragment;
import app.register.LoginFragment;
import com.py.hichat.AppTestRig;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.SplashActivity;
import com.py.hichat.login.ActivityLogin;
import com.py.hichat.util.UtilSavedSettings;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in on a phone of 360 by 740 dp, by touch from the launcher: the privacy dialog, the login form, the Chats
 * tab and a chat from its list, the Me tab and one of its entries. On each screen every control that the code gives a
 * listener, and every input box, has a size, lies on the screen (or in a list or scroll that brings it there), and a
 * touch at its middle reaches it; each screen's picture and the size and place of its views are written out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest {
    private ChatTestHelper h;

    @Before
    public void setUp() {
        h = new ChatTestHelper();
    }

    @After
    public void tearDown() {
        h.stop();
    }

    @Test
    public void eachScreenOnTheWayInShowsItsControlsWhereATouchReachesThem() throws IOException {
        h.said(h.other, h.me, "hello there", System.currentTimeMillis() - 60_000);
        UtilSavedSettings.INSTANCE.setAgreedPrivacy(false);
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        View privacy = screen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "privacy");
        touch(privacy, privacy.findViewById(R.id.upCard));

        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class, nextStarted(splash)).setup().get();
        LoginFragment form = await(() -> {
            LoginFragment f = fragment(login.getSupportFragmentManager(), LoginFragment.class);
            return f != null && f.getView() != null ? f : null;
        });
        View loginScreen = screen(login, "login");
        touch(loginScreen, form.mBinding.tabLayout.getTabAt(1).view);
        type(loginScreen, form.mBinding.editText, h.me.getEmail());
        type(loginScreen, form.mBinding.editText2, h.me.getPassword());
        touch(loginScreen, form.mBinding.checkBox);
        touch(loginScreen, form.mBinding.textView2);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
        RecentChatFragment chats = tab(main, RecentChatFragment.class);
        RecyclerView all = ChatTestHelper.page(chats, RecentChatListFragment.class);
        await(() -> row(all, "hello there"));
        // The main screen's start (renewed token, IM socket, recent chats fetched again) redraws the list's rows.
        for (long settle = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < settle; )
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        View mainScreen = screen(main, "chats");
        touch(mainScreen, await(() -> row(all, "hello there")));
        Activity chat = Robolectric.buildActivity(ActivityChatPage.class, nextStarted(main)).setup().get();
        screen(chat, "chat");
        chat.finish();

        touch(mainScreen, main.binding.profileTabButton);
        SettingsFragment me = tab(main, SettingsFragment.class);
        screen(main, "me");
        touch(mainScreen, me.mBinding.tagsArea);
        android.content.Intent about = nextStarted(main);
        assertEquals(com.py.hichat.settings.about.ActivityAbout.class.getName(), about.getComponent().getClassName());
        screen(Robolectric.buildActivity(com.py.hichat.settings.about.ActivityAbout.class, about).setup().get(), "about");
    }

    /** The main screen's tab of that type once its view is made. */
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        return await(() -> {
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
            return type.isInstance(shown) && shown.getView() != null ? type.cast(shown) : null;
        });
    }

    /** The tappable part of the row of list that shows text, as the list holds it now. */
    private static View row(RecyclerView list, String text) {
        TextView shown = AppTestRig.shown(list, text);
        RecyclerView.ViewHolder holder = shown == null || !shown.isAttachedToWindow() ? null : list.findContainingViewHolder(shown);
        return holder instanceof RecentChatViewHolder ? ((RecentChatViewHolder) holder).getRoot() : null;
    }

    private static View screen(Activity activity, String name) throws IOException {
        return screen(activity.getWindow().getDecorView(), name);
    }

    /** Checks every control of a shown window, prints its views' sizes and places and saves its picture. */
    private static View screen(View root, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name + " " + root.getWidth() + "x" + root.getHeight());
        checkControls(root, root, "", false);
        AppTestRig.picture(root, "walk-" + name);
        return root;
    }

    private static void checkControls(View root, View v, String indent, boolean inScroll) {
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = place(v);
        if (v.getId() != View.NO_ID) System.out.println(indent + v.getClass().getSimpleName() + " " + name(v) + " " + r.toShortString());
        if (v.hasOnClickListeners() || v instanceof EditText) reachable(root, v, inScroll);
        boolean scrolls = v instanceof android.widget.ScrollView || v instanceof androidx.core.widget.NestedScrollView
                || v instanceof android.widget.HorizontalScrollView || v instanceof RecyclerView || v instanceof android.widget.AbsListView;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) checkControls(root, ((ViewGroup) v).getChildAt(i), indent + "  ", inScroll || scrolls);
    }

    /** A control has a size, lies on the screen unless a list or scroll holds it, and takes the touch at its middle. */
    private static void reachable(View root, View v, boolean inScroll) {
        Rect r = place(v);
        assertTrue(name(v) + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        if (inScroll) return;
        assertTrue(name(v) + " " + r.toShortString() + " is off the screen", new Rect(0, 0, root.getWidth(), root.getHeight()).contains(r));
        View reached = taker(root, r.centerX(), r.centerY());
        assertTrue(name(v) + " is covered by " + (reached == null ? "nothing that takes a touch" : name(reached)), reached != null && within(reached, v));
    }

    /** Scrolls the control into view, as a user would, and touches its middle through the window. */
    private static void touch(View root, View control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(control) + " left the window", control.isAttachedToWindow());
        Rect r = place(control);
        reachable(root, control, false);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, r.centerX(), r.centerY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View root, EditText box, String text) {
        touch(root, box);
        box.setText(text);
    }

    /** The view that a touch at (x, y) of the window goes to: the topmost clickable one, children before parents. */
    private static View taker(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !place(v).contains(x, y)) return null;
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View child = taker(((ViewGroup) v).getChildAt(i), x, y);
                if (child != null) return child;
            }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private static boolean within(View v, View ancestor) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    private static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String name(View v) {
        String id = v.getClass().getSimpleName();
        try {
            if ((v.getId() >>> 24) != 0) id = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            // an id made at run time
        }
        return v instanceof TextView && ((TextView) v).getText().length() > 0 ? id + " \"" + ((TextView) v).getText() + "\"" : id;
    }
}

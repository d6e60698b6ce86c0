/*
 * Drives the app's start from the launcher intent against the stub server, checking saved
 * settings, stored login data and the backend's sessions. Each test gets a fresh AppTestRig before
 * it runs and stops it afterwards. Screens are built with Robolectric one at a time: nextStarted
 * waits for the intent a screen starts, and the test builds the next screen from it, as the system
 * would. Pictures of the screens are saved along the way.
 */
package com.py.hichat;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.dialog;
import static com.py.hichat.AppTestRig.nextStarted;
import static com.py.hichat.AppTestRig.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.chat.RecentChatFragment;
import app.util5.CustomDialogFragment;
import com.py.hichat.login.ActivityLogin;
import com.py.hichat.models.LoginInfoData;
import com.py.hichat.models.ProfileMyData;
import com.py.hichat.util.UtilSavedSettings;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import stubserver.Backend;
import stubserver.StubServer;

/**
 * The start jobs, from the launcher intent as a phone starts the app, against the stub server on
 * loopback: privacy on first run, the reachable server, the main screen on the
 * Chats tab with its tab buttons and the token it renews, logging out, and the update
 * offer of the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private AppTestRig rig;
    private StubServer stub;
    private Backend.Account account;

    @Before
    public void startStub() {
        // The rig resets the app's singletons and points the base API at a new stub, so it is made
        // before any screen starts.
        rig = new AppTestRig();
        stub = rig.stub;
        // The member each test logs in as; its nickname is checked against the profile the main
        // screen loads.
        account = rig.member("demo", "Demo", "+86", "13800000000");
        // Each test starts logged out, before privacy; the app's own domain list is left out, the runs here only know the stub.
        UtilSavedSettings.INSTANCE.setAgreedPrivacy(false);
    }

    @After
    public void stopStub() {
        // Cancels the sockets the rig opened, closes the app's socket and stops the stub, so no
        // server outlives the test.
        rig.stop();
    }

    /**
     * Starts SplashActivity with the launcher intent the package manager resolves, so the
     * manifest's launcher entry is used too.
     */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private void loggedIn() {
        // Skips the privacy dialog and stores a session opened on the stub, so the splash opens
        // the main screen directly.
        UtilSavedSettings.INSTANCE.setAgreedPrivacy(true);
        rig.logIn(account);
    }

    @Test
    public void firstRunAsksForPrivacyDecliningClosesAcceptingGoesOn() throws Exception {
        SplashActivity declined = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        picture(declined.getWindow().getDecorView(), "1-splash");
        picture(dialog.getWindow().getDecorView(), "2-privacy");
        // secondCard declines: the splash finishes and the agreement stays unset.
        dialog.findViewById(R.id.secondCard).performClick();
        assertTrue(declined.isFinishing());
        assertFalse(UtilSavedSettings.INSTANCE.getAgreedPrivacy());

        SplashActivity accepted = launch();
        // A second launch shows the dialog again since nothing was agreed; upCard accepts and the
        // splash goes on to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.upCard).performClick();
        assertTrue(UtilSavedSettings.INSTANCE.getAgreedPrivacy());
        assertEquals(ActivityLogin.class.getName(), nextStarted(accepted).getComponent().getClassName());
    }

    @Test
    public void splashTakesTheDomainThatAnswers() {
        UtilSavedSettings.INSTANCE.setAgreedPrivacy(true);
        // With no base API the splash has to pick one from the domain list, in which only the
        // second entry is the stub.
        UtilSavedSettings.INSTANCE.setBaseApi("");
        UtilSavedSettings.INSTANCE.getUrls().add("http://127.0.0.1:9");
        UtilSavedSettings.INSTANCE.getUrls().add(stub.url());

        SplashActivity splash = launch();

        assertEquals(ActivityLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The base API kept is the stub's, not the first listed domain.
        assertEquals(stub.url(), UtilSavedSettings.INSTANCE.getBaseApi());
    }

    @Test
    public void mainScreenOpensOnChatsSwitchesTabsAndRenewsItsToken() throws Exception {
        loggedIn();
        String firstToken = LoginInfoData.INSTANCE.getToken();
        Intent main = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Reads the container again at each call, so it reflects the fragment swaps the tab clicks
        // make.
        Supplier<Fragment> shown = () -> activity.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        assertTrue(await(shown) instanceof RecentChatFragment);
        assertTrue(activity.binding.chatTabIcon.isSelected());
        picture(activity.getWindow().getDecorView(), "4-chats");

        activity.binding.profileTabButton.performClick();
        // Runs the work the click queued on the main looper, so the tab has switched before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.settingsTabIcon.isSelected());
        picture(activity.getWindow().getDecorView(), "5-me");
        assertFalse(shown.get() instanceof RecentChatFragment);

        activity.binding.homeTabButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.get() instanceof RecentChatFragment);

        // Start-up renews the session token and loads my profile through the new one.
        await(() -> account.getNickname().equals(ProfileMyData.INSTANCE.getNickname()));
        assertNotEquals(firstToken, LoginInfoData.INSTANCE.getToken());
        // The backend keys sessions by head plus token; a member found here means the renewed
        // token is a live session.
        assertNotNull(stub.getBackend().memberOf(LoginInfoData.INSTANCE.getTokenHead() + LoginInfoData.INSTANCE.getToken()));
    }

    @Test
    public void refusedTokenLeadsBackToLogin() {
        loggedIn();
        // A token the backend never issued; it is still non-empty, so the splash still opens the
        // main screen.
        LoginInfoData.INSTANCE.setToken("no-such-session");
        Intent main = nextStarted(launch());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();

        // Once the server refuses that token, the main screen is expected to open login.
        assertEquals(ActivityLogin.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        loggedIn();
        String token = LoginInfoData.INSTANCE.getToken();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, nextStarted(launch())).setup().get();
        // Opens the Me tab; the container then holds SettingsFragment, which the cast below relies
        // on.
        activity.binding.profileTabButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.menu.SettingsFragment me = (app.menu.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.containerLayout);
        // The log-out control; the test expects login to open with no further step.
        me.mBinding.menuIcon.performClick();

        assertEquals(ActivityLogin.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertEquals("", LoginInfoData.INSTANCE.getToken());
        // The old head plus token now finds no member, so the session ended on the backend as
        // well.
        assertEquals(null, stub.getBackend().memberOf(stub.getBackend().getTokenHead() + token));
    }

    @Test
    public void loginOffersANewerVersionAndASkippedOneStaysHidden() throws Exception {
        // The stub reports 3.9.0, which the test expects the app to treat as newer; a cleared
        // skipUpdate lets the offer show.
        stub.getBackend().setLatestVersion("3.9.0");
        UtilSavedSettings.INSTANCE.setSkipUpdate(false);
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        CustomDialogFragment offer = await(() -> dialog(login));
        picture(login.getWindow().getDecorView(), "3-login");
        picture(offer.requireDialog().getWindow().getDecorView(), "3-login-update");
        assertTrue(UtilSavedSettings.INSTANCE.getHasNewVersion());
        offer.binding.titleText.performClick(); // "later"
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UtilSavedSettings.INSTANCE.getSkipUpdate());

        // Reset, so the next wait ends only when the new screen's own check has set it again.
        UtilSavedSettings.INSTANCE.setHasNewVersion(false);
        ActivityLogin again = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        await(() -> UtilSavedSettings.INSTANCE.getHasNewVersion());
        // Idles once more so a dialog the check may post gets its chance to appear; none is
        // expected after a skip.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, dialog(again));

        // A forced update shows again, with no way past it but updating.
        stub.getBackend().setForceUpdate(true);
        ActivityLogin forced = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        CustomDialogFragment must = await(() -> dialog(forced));
        // The forced offer hides the later button, and the stored skip is expected to be cleared
        // rather than honoured.
        assertEquals(android.view.View.GONE, must.binding.titleText.getVisibility());
        assertFalse(UtilSavedSettings.INSTANCE.getSkipUpdate());
    }
}

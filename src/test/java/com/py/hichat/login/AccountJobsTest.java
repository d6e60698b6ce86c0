package com.py.hichat.login;

import static com.py.hichat.login.AccountTestSupport.await;
import static com.py.hichat.login.AccountTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.register.LoginFragment;
import com.py.hichat.MainActivity;
import com.py.hichat.R;
import com.py.hichat.models.LoginInfoData;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login screen's jobs against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  private final AccountTestSupport s = new AccountTestSupport();

  @After
  public void stop() {
    s.stub.stop();
  }

  private LoginFragment openLogin(ActivityLogin[] out) {
    ActivityLogin activity = Robolectric.buildActivity(ActivityLogin.class).setup().get();
    out[0] = activity;
    await(() -> find(activity.getSupportFragmentManager(), LoginFragment.class) != null);
    LoginFragment login = find(activity.getSupportFragmentManager(), LoginFragment.class);
    await(() -> login.getView() != null);
    return login;
  }

  /** Job 3: phone + password; a wrong password is refused with its message, the right one opens the main screen. */
  @Test
  public void loginByPhoneAndPassword() {
    ActivityLogin[] a = new ActivityLogin[1];
    LoginFragment login = openLogin(a);
    login.mBinding.editText3.setText("13800000001");
    login.mBinding.editText2.setText("wrong1234");
    login.mBinding.checkBox.setChecked(true);
    login.mBinding.textView2.performClick();
    await(() -> ShadowToast.getLatestToast() != null);
    assertEquals(a[0].getString(R.string.error_message_password_wrong), ShadowToast.getTextOfLatestToast());
    assertEquals("", LoginInfoData.INSTANCE.getToken());

    login.mBinding.editText2.setText("pw123456");
    login.mBinding.textView2.performClick();
    await(() -> shadowOf(a[0]).peekNextStartedActivity() != null);
    Intent next = shadowOf(a[0]).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(s.me.getMemberId(), LoginInfoData.INSTANCE.getMemberId());
    assertEquals(s.me.getMemberId(), s.backend.getSessions().get(LoginInfoData.INSTANCE.getToken()));
  }
}

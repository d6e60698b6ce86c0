package com.py.hichat.wallet;

import static com.py.hichat.wallet.LiveWalletTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import app.miniapp.WalletFragment;
import app.trading.ui.TradePwdFragment;
import app.trading.ui.TransferConfirmFragment;
import java.math.BigDecimal;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.WalletRoutes;

/** The wallet jobs (jobs.md 106-110) through their screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
  private LiveWalletTestSupport s;
  private WalletRoutes wallet;

  @Before
  public void setUp() {
    s = new LiveWalletTestSupport();
    wallet = s.backend.getWalletRoutes();
  }

  @After
  public void tearDown() {
    s.stub.stop();
  }

  /** 106, 107: the wallet tab shows the balance; without a trade password, receiving asks for one and sets it. */
  @Test
  public void walletShowsBalanceAndSetsTradePassword() {
    WalletFragment tab = LiveWalletTestSupport.show(new WalletFragment());
    await(() -> "1000.0".contentEquals(tab.binding.titleText.getText()));
    tab.binding.headerRow.performClick();
    await(() -> tab.getChildFragmentManager().findFragmentByTag("") instanceof TradePwdFragment);
    TradePwdFragment sheet = (TradePwdFragment) tab.getChildFragmentManager().findFragmentByTag("");
    sheet.binding.secondEditText.setText("135790");
    sheet.binding.firstEditText.setText("135790");
    sheet.binding.firstLabel.performClick();
    await(() -> "135790".equals(wallet.wallet(s.me).getTradePassword()));
  }

  /** 109: a transfer shows the fee, is confirmed with the trade password, and moves the money. */
  @Test
  public void transferMovesMoneyToTheAccount() {
    wallet.wallet(s.me).setTradePassword("135790");
    ActivityWalletTransfer screen = Robolectric.buildActivity(ActivityWalletTransfer.class).setup().get();
    screen.mBinding.firstInput.setText("bob");
    screen.mBinding.secondInput.setText("100");
    screen.mBinding.secondLabel.performClick();
    await(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof TransferConfirmFragment);
    assertEquals("1.00", screen.mBinding.thirdLabel.getText().toString());
    TransferConfirmFragment confirm = (TransferConfirmFragment) screen.getSupportFragmentManager().findFragmentByTag("");
    confirm.binding.editText.setText("135790");
    confirm.binding.textView4.performClick();
    await(() -> screen.isFinishing());
    assertEquals(0, new BigDecimal("899.00").compareTo(wallet.wallet(s.me).getBalance()));
    Intent done = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ActivityWalletTransferCompleted.class.getName(), done.getComponent().getClassName());
  }

  /** 110: the record list shows this month's transfers. */
  @Test
  public void recordListShowsTheTransfer() {
    wallet.wallet(s.me).setTradePassword("135790");
    String source = app.util5.AppUtils.INSTANCE.encryptWithStaticKey("{\"amount\":\"5\",\"tradeAccount\":\"bob\",\"tradePassword\":\"135790\"}");
    s.backend.handle("POST", "/hiwallet/user/transfer", java.util.Map.of(), "{\"source\":\"" + source.replace("\n", "\\n") + "\"}",
        s.backend.getTokenHead() + com.py.hichat.models.LoginInfoData.INSTANCE.getToken());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWalletRecord.class)
        .putExtra("wallet_info", "{\"account\":\"me\",\"availableAmount\":994.95,\"fiatMoney\":994.95,\"hasTradePassword\":true}");
    ActivityWalletRecord screen = Robolectric.buildActivity(ActivityWalletRecord.class, intent).setup().get();
    await(() -> screen.getMixArray().size() == 1);
    assertNotNull(LiveWalletTestSupport.shown(screen.mBinding.getRoot(), "-5.05"));
  }

  /** 115, 116: the app list shows the mini apps; tapping one opens it and records it as recent. */
  @Test
  public void appListOpensAMiniApp() {
    wallet.getMiniApps().add(com.google.gson.JsonParser.parseString(
        "{\"id\":\"7\",\"name\":\"Dice\",\"type\":2,\"resourcePath\":\"about:blank\"}").getAsJsonObject());
    com.py.hichat.apps.ActivityAppList list = Robolectric.buildActivity(com.py.hichat.apps.ActivityAppList.class).setup().get();
    await(() -> LiveWalletTestSupport.shown(list.getWindow().getDecorView(), "Dice") != null);
    android.view.View row = LiveWalletTestSupport.shown(list.getWindow().getDecorView(), "Dice");
    while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
    row.performClick();
    await(() -> wallet.getRecent().getOrDefault(s.me.getMemberId(), java.util.List.of()).contains("7"));
    Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(com.py.hichat.apps.ActivityAppsDetail.class.getName(), open.getComponent().getClassName());
  }

  /** 117: the open mini app's detail sheet adds it to the favourites. */
  @Test
  public void detailSheetAddsTheFavourite() {
    wallet.getMiniApps().add(com.google.gson.JsonParser.parseString("{\"id\":\"7\",\"name\":\"Dice\",\"type\":2}").getAsJsonObject());
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.py.hichat.apps.ActivityAppsDetail.class)
        .putExtra("KEY_ID", "7").putExtra("KEY_TITLE", "Dice").putExtra("KEY_LINK", "about:blank")
        .putExtra("KEY_TYPE", 2).putExtra("KEY_IS_MINI_PROGRAM", true);
    com.py.hichat.apps.ActivityAppsDetail app = Robolectric.buildActivity(com.py.hichat.apps.ActivityAppsDetail.class, intent).setup().get();
    app.binding.imageThird.performClick();
    await(() -> app.getSupportFragmentManager().findFragmentByTag("") instanceof app.miniapp.AppDetailDialogFragment);
    ((app.miniapp.AppDetailDialogFragment) app.getSupportFragmentManager().findFragmentByTag("")).binding.chatsLayout.performClick();
    await(() -> wallet.getFavourites().getOrDefault(s.me.getMemberId(), java.util.List.of()).contains("7"));
  }

  /** 108: receiving shows the member's wallet account and its QR code. */
  @Test
  public void receiveShowsTheWalletQrCode() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWalletQrcode.class).putExtra("wallet_account", "me");
    ActivityWalletQrcode screen = Robolectric.buildActivity(ActivityWalletQrcode.class, intent).setup().get();
    await(() -> screen.getQrBitmap() != null);
    assertEquals("me", screen.mBinding.statusText.getText().toString());
  }

  /** 119: the detail sheet's feedback row opens the feedback form for that mini app. */
  @Test
  public void detailSheetOpensFeedback() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.py.hichat.apps.ActivityAppsDetail.class)
        .putExtra("KEY_ID", "7").putExtra("KEY_LINK", "about:blank").putExtra("KEY_TYPE", 2).putExtra("KEY_IS_MINI_PROGRAM", true);
    com.py.hichat.apps.ActivityAppsDetail app = Robolectric.buildActivity(com.py.hichat.apps.ActivityAppsDetail.class, intent).setup().get();
    app.binding.imageThird.performClick();
    await(() -> app.getSupportFragmentManager().findFragmentByTag("") instanceof app.miniapp.AppDetailDialogFragment);
    ((app.miniapp.AppDetailDialogFragment) app.getSupportFragmentManager().findFragmentByTag("")).binding.familiasLayout.performClick();
    Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("7", feedback.getStringExtra("KEY_APP_ID"));
  }
}

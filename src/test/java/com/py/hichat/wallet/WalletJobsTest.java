package com.py.hichat.wallet;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
    transfer(s.me, "bob", "5");
    ActivityWalletRecord screen = openRecords("994.95");
    await(() -> screen.getMixArray().size() == 1);
    assertNotNull(LiveWalletTestSupport.shown(screen.mBinding.getRoot(), "-5.05"));
  }

  /** 115, 116: the app list shows the mini apps; tapping one opens it and records it as recent. */
  @Test
  public void appListOpensAMiniApp() {
    addDice();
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

  /** 113: my trading lists my follow orders; stopping one opens the exchange's order page with a one-time token. */
  @Test
  public void myTradingOpensTheOrderPage() {
    s.backend.getTradingRoutes().getFollowOrders().put(s.me.getMemberId(), new java.util.ArrayList<>(java.util.List.of(com.google.gson.JsonParser.parseString(
        "{\"leaderNickName\":\"Alpha\",\"leaderImgUrl\":\"\",\"followStatus\":1,\"followType\":3,\"followStartTime\":1000,"
        + "\"followAmount\":\"500\",\"assignProfitRate\":\"0.1\",\"totalProfit\":\"12.5\"}").getAsJsonObject())));
    com.py.hichat.settings.trading.ActivityMyTrading screen = Robolectric.buildActivity(com.py.hichat.settings.trading.ActivityMyTrading.class).setup().get();
    await(() -> LiveWalletTestSupport.shown(screen.getWindow().getDecorView(), "Alpha") != null);
    // The row's stop-following button (FollowItemBinding.btnStopFollow); it drops taps within 500 ms of the
    // device's start, which Robolectric's clock is still in.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    screen.getWindow().getDecorView().findViewById(com.py.hichat.R.id.avatar2).performClick();
    android.net.Uri page = android.net.Uri.parse(nextStarted(com.py.hichat.apps.ActivityAppsDetail.class).getStringExtra("KEY_LINK"));
    assertEquals("myFollowOrders", page.getQueryParameter("action"));
    assertEquals("my", page.getQueryParameter("hc_source"));
    assertEquals(s.me.getMemberId(), wallet.getOneTimeTokens().get(page.getQueryParameter("accessToken")));
  }

  /** 114: the Me tab's assets entry opens the exchange's assets page with a one-time token. */
  @Test
  public void assetsEntryOpensTheExchange() {
    wallet.setAssetsPath("/fameEx/assets");
    try {
      com.py.hichat.MainActivity main = Robolectric.buildActivity(com.py.hichat.MainActivity.class).setup().get();
      main.binding.profileTabButton.performClick();
      shadowOf(android.os.Looper.getMainLooper()).idle();
      app.menu.SettingsFragment me = (app.menu.SettingsFragment) main.getSupportFragmentManager().findFragmentById(com.py.hichat.R.id.containerLayout);
      // The tab reloads the profile, which names the assets page.
      await(() -> "/fameEx/assets".equals(com.py.hichat.models.ProfileMyData.INSTANCE.getFameExAssetsPath()));
      me.mBinding.mediaArea.performClick();
      android.net.Uri page = android.net.Uri.parse(nextStarted(com.py.hichat.apps.ActivityAppsDetail.class).getStringExtra("KEY_LINK"));
      assertEquals("/fameEx/assets", page.getPath());
      assertEquals(s.me.getMemberId(), wallet.getOneTimeTokens().get(page.getQueryParameter("accessToken")));
    } finally {
      com.py.hichat.models.ProfileMyData.INSTANCE.setFameExAssetsPath("");
    }
  }

  /** 118: the detail sheet pins the open mini app to the launcher with its icon from the file server. */
  @Test
  public void detailSheetPinsAShortcut() throws Exception {
    String icon = upload().replaceFirst("//[^/]+/", "//files.example/");
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.py.hichat.apps.ActivityAppsDetail.class)
        .putExtra("KEY_ID", "7").putExtra("KEY_TITLE", "Dice").putExtra("KEY_LINK", "about:blank").putExtra("KEY_ICON", icon)
        .putExtra("KEY_TYPE", 2).putExtra("KEY_IS_MINI_PROGRAM", true);
    com.py.hichat.apps.ActivityAppsDetail app = Robolectric.buildActivity(com.py.hichat.apps.ActivityAppsDetail.class, intent).setup().get();
    app.binding.imageThird.performClick();
    await(() -> app.getSupportFragmentManager().findFragmentByTag("") instanceof app.miniapp.AppDetailDialogFragment);
    ((app.miniapp.AppDetailDialogFragment) app.getSupportFragmentManager().findFragmentByTag("")).binding.circulosDropdown.performClick();
    android.content.pm.ShortcutManager launcher = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
    await(() -> launcher.getPinnedShortcuts().stream().anyMatch(pin -> pin.getId().equals("7")));
  }

  /** 109: a wrong trade password is refused: the confirm sheet says so and no money moves. */
  @Test
  public void wrongTradePasswordIsRefused() {
    wallet.wallet(s.me).setTradePassword("135790");
    ActivityWalletTransfer screen = Robolectric.buildActivity(ActivityWalletTransfer.class).setup().get();
    screen.mBinding.firstInput.setText("bob");
    screen.mBinding.secondInput.setText("100");
    screen.mBinding.secondLabel.performClick();
    await(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof TransferConfirmFragment);
    TransferConfirmFragment confirm = (TransferConfirmFragment) screen.getSupportFragmentManager().findFragmentByTag("");
    confirm.binding.editText.setText("111111");
    confirm.binding.textView4.performClick();
    // The sheet's error line (TradingBindings: errorText).
    await(() -> confirm.binding.textView5.length() > 0);
    assertEquals(screen.getString(com.py.hichat.R.string.error_wallet_trade_pwd_error), confirm.binding.textView5.getText().toString());
    assertEquals(0, new BigDecimal("1000").compareTo(wallet.wallet(s.me).getBalance()));
    org.junit.Assert.assertFalse(screen.isFinishing());
  }

  /** 118: an app already pinned is not pinned again; the sheet says so. */
  @Test
  public void pinnedAppIsNotPinnedTwice() {
    android.content.pm.ShortcutManager launcher = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
    launcher.requestPinShortcut(new android.content.pm.ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "7").setShortLabel("Dice")
        .setIntent(new Intent(Intent.ACTION_MAIN)).build(), null);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.py.hichat.apps.ActivityAppsDetail.class)
        .putExtra("KEY_ID", "7").putExtra("KEY_TITLE", "Dice").putExtra("KEY_LINK", "about:blank").putExtra("KEY_TYPE", 2).putExtra("KEY_IS_MINI_PROGRAM", true);
    com.py.hichat.apps.ActivityAppsDetail app = Robolectric.buildActivity(com.py.hichat.apps.ActivityAppsDetail.class, intent).setup().get();
    app.binding.imageThird.performClick();
    await(() -> app.getSupportFragmentManager().findFragmentByTag("") instanceof app.miniapp.AppDetailDialogFragment);
    ((app.miniapp.AppDetailDialogFragment) app.getSupportFragmentManager().findFragmentByTag("")).binding.circulosDropdown.performClick();
    assertEquals(app.getString(com.py.hichat.R.string.canot_create_another_shortcut), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals(1, launcher.getPinnedShortcuts().size());
  }

  /** 110: the filter narrows the record list to the transfers out. */
  @Test
  public void recordFilterKeepsTransfersOut() {
    transfer(s.me, "bob", "5");
    transfer(s.bob, "me", "7");
    ActivityWalletRecord screen = openRecords("1001.95");
    await(() -> screen.getMixArray().size() == 2);
    screen.mBinding.rootLayout.performClick();
    await(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof app.trading.ui.TradeFilterDialog);
    app.trading.ui.TradeFilterDialog filter = (app.trading.ui.TradeFilterDialog) screen.getSupportFragmentManager().findFragmentByTag("");
    filter.binding.typeTwoButton.performClick();
    filter.binding.applyButton.performClick();
    await(() -> screen.getMixArray().size() == 1);
    assertNotNull(LiveWalletTestSupport.shown(screen.mBinding.getRoot(), "-5.05"));
  }

  /** 117: in the app list's edit mode a favourite's delete mark takes it off the favourites. */
  @Test
  public void appListRemovesAFavourite() {
    addDice();
    wallet.getFavourites().put(s.me.getMemberId(), new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of("7")));
    com.py.hichat.apps.ActivityAppList list = Robolectric.buildActivity(com.py.hichat.apps.ActivityAppList.class).setup().get();
    app.miniapp.MiniProgramFragment apps = fragment(list.getSupportFragmentManager(), app.miniapp.MiniProgramFragment.class);
    await(() -> apps.binding.layoutFavoritesList.getChildCount() == 1);
    apps.binding.txtEdit.performClick();
    apps.binding.layoutFavoritesList.getChildAt(0).findViewById(com.py.hichat.R.id.imgDelete).performClick();
    await(() -> !wallet.getFavourites().get(s.me.getMemberId()).contains("7"));
    await(() -> apps.binding.txtFavoritesEmpty.getVisibility() == android.view.View.VISIBLE);
  }

  /** A transfer from one member's wallet to an account, as the transfer screen sends it. */
  /** The wallet's record screen, opened with my balance as the wallet page opens it. */
  private static ActivityWalletRecord openRecords(String balance) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWalletRecord.class).putExtra("wallet_info",
        "{\"account\":\"me\",\"availableAmount\":" + balance + ",\"fiatMoney\":" + balance + ",\"hasTradePassword\":true}");
    return Robolectric.buildActivity(ActivityWalletRecord.class, intent).setup().get();
  }

  /** The mini app Dice (id 7) on the server. */
  private void addDice() {
    wallet.getMiniApps().add(com.google.gson.JsonParser.parseString(
        "{\"id\":\"7\",\"name\":\"Dice\",\"type\":2,\"resourcePath\":\"about:blank\"}").getAsJsonObject());
  }

  private void transfer(stubserver.Backend.Account from, String to, String amount) {
    wallet.wallet(from).setTradePassword("135790");
    String source = app.util5.AppUtils.INSTANCE.encryptWithStaticKey(
        "{\"amount\":\"" + amount + "\",\"tradeAccount\":\"" + to + "\",\"tradePassword\":\"135790\"}");
    s.backend.handle("POST", "/hiwallet/user/transfer", java.util.Map.of(), "{\"source\":\"" + source.replace("\n", "\\n") + "\"}",
        s.backend.getTokenHead() + s.backend.openSession(from));
  }

  /** Puts a small PNG on the stub's file server, as an upload does; its URL. */
  private String upload() throws Exception {
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(s.stub.url() + "/file/upload/image").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "image/png");
    c.setRequestProperty("Authorization", s.backend.getTokenHead() + com.py.hichat.models.LoginInfoData.INSTANCE.getToken());
    c.getOutputStream().write(png.toByteArray());
    try (java.io.InputStream in = c.getInputStream()) {
      return com.google.gson.JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject().get("data").getAsString();
    }
  }

  /** The next activity the app starts, which must be of that class (intents without a component skipped). */
  private static Intent nextStarted(Class<?> screen) {
    Intent[] next = new Intent[1];
    await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && next[0].getComponent() != null);
    assertEquals(screen.getName(), next[0].getComponent().getClassName());
    return next[0];
  }
}

package com.py.hichat.wallet;

import static com.py.hichat.AppTestRig.await;
import static com.py.hichat.AppTestRig.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.miniapp.WalletFragment;
import com.py.hichat.AppTestRig;
import app.trading.ui.TradePwdFragment;
import app.trading.ui.TransferConfirmFragment;
import java.math.BigDecimal;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.WalletRoutes;

/** The wallet, mini-app and trading jobs (the exchange is in LiveJobsTest) from the app's start through their screens against the stub server. */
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
    s.stop();
  }

  /**
   * The wallet tab shows the balance; without a trade password, receiving asks for one: two
   * passwords that differ are refused, matching ones are set.
   */
  @Test
  public void walletShowsBalanceAndSetsTradePassword() {
    WalletFragment tab = s.walletTab();
    await(() -> "1000.0".contentEquals(tab.binding.titleText.getText()));
    // The receive button (MiniAppBindings: depositButton).
    tab.binding.headerRow.performClick();
    await(() -> tab.getChildFragmentManager().findFragmentByTag("") instanceof TradePwdFragment);
    TradePwdFragment sheet = (TradePwdFragment) tab.getChildFragmentManager().findFragmentByTag("");
    sheet.binding.secondEditText.setText("135790");
    sheet.binding.firstEditText.setText("135791");
    sheet.binding.firstLabel.performClick();
    assertEquals(tab.getString(com.py.hichat.R.string.password_do_not_match), sheet.binding.secondLabel.getText().toString());
    sheet.binding.firstEditText.setText("135790");
    sheet.binding.firstLabel.performClick();
    await(() -> "135790".equals(wallet.wallet(s.me).getTradePassword()));
  }

  /**
   * The wallet tab's transfer shows the fee and is confirmed with the trade password: a wrong one
   * is refused, and so is an amount that with its fee is over the balance (the sheet says so, no money
   * moves); a smaller amount with the right one moves the money.
   */
  @Test
  public void transferMovesMoneyToTheAccount() {
    wallet.wallet(s.me).setTradePassword("135790");
    WalletFragment tab = s.walletTab();
    await(() -> "1000.0".contentEquals(tab.binding.titleText.getText()));
    // The transfer button (MiniAppBindings: withdrawButton).
    tab.binding.bodyRow.performClick();
    ActivityWalletTransfer screen = LiveWalletTestSupport.next(s.main, ActivityWalletTransfer.class);
    screen.mBinding.firstInput.setText("bob");
    TransferConfirmFragment confirm = confirm(screen, "1000");
    refused(confirm, "111111", screen.getString(com.py.hichat.R.string.error_wallet_trade_pwd_error));
    refused(confirm, "135790", screen.getString(com.py.hichat.R.string.error_wallet_no_balance));
    assertEquals(0, new BigDecimal("1000").compareTo(wallet.wallet(s.me).getBalance()));
    // The sheet's close button (TradingBindings: closeButton).
    confirm.binding.frameLayout.performClick();
    await(() -> !confirm.isAdded());
    TransferConfirmFragment smaller = confirm(screen, "100");
    assertEquals("1.00", screen.mBinding.thirdLabel.getText().toString());
    smaller.binding.editText.setText("135");
    // The password's six boxes show a dot a digit typed.
    assertEquals(android.view.View.VISIBLE, smaller.binding.imageView3.getVisibility());
    assertEquals(android.view.View.INVISIBLE, smaller.binding.imageView4.getVisibility());
    smaller.binding.editText.setText("135790");
    assertEquals(android.view.View.VISIBLE, smaller.binding.imageView6.getVisibility());
    smaller.binding.textView4.performClick();
    await(() -> screen.isFinishing());
    assertEquals(0, new BigDecimal("899.00").compareTo(wallet.wallet(s.me).getBalance()));
    LiveWalletTestSupport.next(screen, ActivityWalletTransferCompleted.class);
  }

  /** The transfer screen's confirm sheet for that amount, opened by its next button. */
  private static TransferConfirmFragment confirm(ActivityWalletTransfer screen, String amount) {
    screen.mBinding.secondInput.setText(amount);
    screen.mBinding.secondLabel.performClick();
    return await(() -> {
      androidx.fragment.app.Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("");
      return sheet instanceof TransferConfirmFragment && sheet.isAdded() && !sheet.isRemoving() ? (TransferConfirmFragment) sheet : null;
    });
  }

  /** Sends the sheet with that trade password, which is refused: the sheet's error line (TradingBindings: errorText) says why. */
  private static void refused(TransferConfirmFragment confirm, String password, String error) {
    confirm.binding.editText.setText(password);
    confirm.binding.textView4.performClick();
    await(() -> error.contentEquals(confirm.binding.textView5.getText()));
  }

  /** The wallet tab's record list shows this month's transfers; the filter narrows it to the transfers out. */
  @Test
  public void recordListShowsTheTransfersAndFilters() {
    transfer(s.me, "bob", "5");
    transfer(s.bob, "me", "7");
    WalletFragment tab = s.walletTab();
    await(() -> "1001.95".contentEquals(tab.binding.titleText.getText()));
    // The balance row (MiniAppBindings: balanceButton) opens the records.
    tab.binding.contentRoot.performClick();
    ActivityWalletRecord screen = LiveWalletTestSupport.next(s.main, ActivityWalletRecord.class);
    await(() -> screen.getMixArray().size() == 2);
    assertNotNull(LiveWalletTestSupport.shown(screen.mBinding.getRoot(), "-5.05"));
    screen.mBinding.rootLayout.performClick();
    await(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof app.trading.ui.TradeFilterDialog);
    app.trading.ui.TradeFilterDialog filter = (app.trading.ui.TradeFilterDialog) screen.getSupportFragmentManager().findFragmentByTag("");
    filter.binding.typeTwoButton.performClick();
    filter.binding.applyButton.performClick();
    await(() -> screen.getMixArray().size() == 1);
    assertNotNull(LiveWalletTestSupport.shown(screen.mBinding.getRoot(), "-5.05"));
  }

  /** The record list with the server unreachable says the request failed, and a pull to refresh then ends. */
  @Test
  public void recordListUnreachable() throws Exception {
    WalletFragment tab = s.walletTab();
    await(() -> "1000.0".contentEquals(tab.binding.titleText.getText()));
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setBaseApi("http://127.0.0.1:1");
    tab.binding.contentRoot.performClick();
    ActivityWalletRecord screen = LiveWalletTestSupport.next(s.main, ActivityWalletRecord.class);
    String failed = screen.getString(com.py.hichat.R.string.err_system);
    await(() -> failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    org.robolectric.shadows.ShadowToast.reset();
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout list = screen.mBinding.swipeRefreshLayout;
    // The pull: a finger drawn down the list from its top.
    int x = list.getWidth() / 2;
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
    for (int y = 30; y <= 610; y += 20)
      list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 620, android.view.MotionEvent.ACTION_UP, x, 610, 0));
    assertTrue(list.isRefreshing());
    // The spinner's animation, which ends in the refresh listener, runs on drawn frames that the
    // test host does not draw; the listener is called as that end calls it.
    java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
    await(() -> failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    assertFalse(list.isRefreshing());
    com.py.hichat.util.UtilSavedSettings.INSTANCE.setBaseApi(s.stub.url());
  }

  /** The wallet tab's app list shows the mini apps; tapping one opens it and records it as recent. */
  @Test
  public void appListOpensAMiniApp() {
    addDice();
    addApp("8", "Cards");
    com.py.hichat.apps.ActivityAppsDetail app = openApp("Dice");
    assertEquals("7", app.getIntent().getStringExtra("KEY_ID"));
    await(() -> wallet.getRecent().getOrDefault(s.me.getMemberId(), java.util.List.of()).contains("7"));
    assertEquals(java.util.List.of("7"), wallet.getRecent().get(s.me.getMemberId()));
  }

  /** The open mini app's detail sheet adds it to the favourites. */
  @Test
  public void detailSheetAddsTheFavourite() {
    addDice();
    sheet(openApp("Dice")).binding.chatsLayout.performClick();
    await(() -> wallet.getFavourites().getOrDefault(s.me.getMemberId(), java.util.List.of()).contains("7"));
  }

  /** Receiving shows the member's wallet account and its QR code. */
  @Test
  public void receiveShowsTheWalletQrCode() {
    wallet.wallet(s.me).setTradePassword("135790");
    WalletFragment tab = s.walletTab();
    await(() -> "1000.0".contentEquals(tab.binding.titleText.getText()));
    tab.binding.headerRow.performClick();
    ActivityWalletQrcode screen = LiveWalletTestSupport.next(s.main, ActivityWalletQrcode.class);
    await(() -> screen.getQrBitmap() != null);
    assertEquals("me", screen.mBinding.statusText.getText().toString());
  }

  /**
   * The detail sheet's feedback row opens the feedback form for that mini app; blank text cannot be
   * sent, a typed one is sent with the app's id and the chosen kind.
   */
  @Test
  public void detailSheetSendsFeedback() {
    addDice();
    com.py.hichat.apps.ActivityAppsDetail app = openApp("Dice");
    sheet(app).binding.familiasLayout.performClick();
    com.py.hichat.feedback.ActivityFeedbackAdd form = LiveWalletTestSupport.next(app, com.py.hichat.feedback.ActivityFeedbackAdd.class);
    form.binding.contentInput.setText("   ");
    form.binding.option2.performClick();
    assertFalse(form.binding.submitButton.isEnabled());
    form.binding.contentInput.setText("The dice stop rolling");
    form.binding.submitButton.performClick();
    com.google.gson.JsonObject sent = await(() -> s.backend.getAccountJobs().getFeedbacks().stream().map(f -> f.getRequest()).findFirst().orElse(null));
    assertEquals("7", sent.get("sourceId").getAsString());
    assertEquals("The dice stop rolling", sent.get("content").getAsString());
    assertEquals(1, sent.get("type").getAsInt());
  }

  /** The Me tab's "my trading" lists my follow orders; stopping one opens the exchange's order page with a one-time token. */
  @Test
  public void myTradingOpensTheOrderPage() {
    s.backend.getTradingRoutes().getFollowOrders().put(s.me.getMemberId(), new java.util.ArrayList<>(java.util.List.of(order("Alpha"), order("Beta"))));
    s.meTab().mBinding.headerArea.performClick();
    com.py.hichat.settings.trading.ActivityMyTrading screen = LiveWalletTestSupport.next(s.main, com.py.hichat.settings.trading.ActivityMyTrading.class);
    await(() -> LiveWalletTestSupport.shown(screen.getWindow().getDecorView(), "Alpha") != null
        && LiveWalletTestSupport.shown(screen.getWindow().getDecorView(), "Beta") != null);
    // The row's stop-following button (FollowItemBinding.btnStopFollow); it drops taps within 500 ms of the
    // device's start, which Robolectric's clock is still in.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    screen.getWindow().getDecorView().findViewById(com.py.hichat.R.id.avatar2).performClick();
    android.net.Uri page = android.net.Uri.parse(LiveWalletTestSupport.next(screen, com.py.hichat.apps.ActivityAppsDetail.class).getIntent().getStringExtra("KEY_LINK"));
    assertEquals("myFollowOrders", page.getQueryParameter("action"));
    assertEquals("my", page.getQueryParameter("hc_source"));
    assertEquals(s.me.getMemberId(), wallet.getOneTimeTokens().get(page.getQueryParameter("accessToken")));
  }

  /**
   * The detail sheet pins the open mini app to the launcher with its icon from the file server;
   * pinned already, it is not pinned again and the sheet says so.
   */
  @Test
  public void detailSheetPinsAShortcut() throws Exception {
    String icon = s.upload().replaceFirst("//[^/]+/", "//files.example/");
    wallet.getMiniApps().add(com.google.gson.JsonParser.parseString(
        "{\"id\":\"7\",\"name\":\"Dice\",\"type\":2,\"resourcePath\":\"about:blank\",\"icon\":\"" + icon + "\"}").getAsJsonObject());
    com.py.hichat.apps.ActivityAppsDetail app = openApp("Dice");
    sheet(app).binding.circulosDropdown.performClick();
    android.content.pm.ShortcutManager launcher = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
    await(() -> launcher.getPinnedShortcuts().stream().anyMatch(pin -> pin.getId().equals("7")));
    sheet(app).binding.circulosDropdown.performClick();
    assertEquals(app.getString(com.py.hichat.R.string.canot_create_another_shortcut), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals(1, launcher.getPinnedShortcuts().size());
  }

  /** In the app list's edit mode a favourite's delete mark takes it off the favourites. */
  @Test
  public void appListRemovesAFavourite() {
    addDice();
    addApp("8", "Cards");
    wallet.getFavourites().put(s.me.getMemberId(), new java.util.concurrent.CopyOnWriteArrayList<>(java.util.List.of("7", "8")));
    com.py.hichat.apps.ActivityAppList list = openAppList();
    app.miniapp.MiniProgramFragment apps = fragment(list.getSupportFragmentManager(), app.miniapp.MiniProgramFragment.class);
    await(() -> apps.binding.layoutFavoritesList.getChildCount() == 2);
    apps.binding.txtEdit.performClick();
    apps.binding.layoutFavoritesList.getChildAt(0).findViewById(com.py.hichat.R.id.imgDelete).performClick();
    await(() -> wallet.getFavourites().get(s.me.getMemberId()).equals(java.util.List.of("8")));
    await(() -> apps.binding.layoutFavoritesList.getChildCount() == 1);
  }

  /** /fameEx/stats/event: the trader bar of a group's chat reports the trade click to the exchange and opens the trader lobby. */
  @Test
  public void traderBarReportsTheTradeClick() {
    s.backend.getGroups().add(new stubserver.Backend.Group("7", "Traders", new java.util.ArrayList<>(java.util.List.of(s.me.getMemberId()))));
    s.backend.getMessages().add(new stubserver.Backend.Message("h1", "SRV_GROUP_SEND", "u" + s.me.getMemberId(), "g7",
        app.util5.AppUtils.INSTANCE.encrypt("Signals at nine"), System.currentTimeMillis()));
    s.backend.getTradingRoutes().getTraders().add(com.google.gson.JsonParser.parseString(
        "{\"exchangeTraderId\":\"t1\",\"exchangeTraderName\":\"Alpha\",\"roiMonthly\":0.12}").getAsJsonObject());
    s.backend.getTradingRoutes().getBoundTraders().put("7", "t1");
    com.py.hichat.chat.group.ActivityGroupChatPage chat = s.groupChat("Traders");
    // The trader bar (GroupChatPageViews: layoutTrader) takes taps once the group's info names its trader.
    await(() -> app.databinding.GroupChatPageViewsKt.getLayoutTrader(chat.binding).hasOnClickListeners());
    app.databinding.GroupChatPageViewsKt.getLayoutTrader(chat.binding).performClick();
    assertEquals(com.py.hichat.chat.group.ActivityTraderLobby.class.getName(), AppTestRig.nextStarted(chat).getComponent().getClassName());
    com.google.gson.JsonObject event = await(() -> wallet.getStatsEvents().stream().findFirst().orElse(null));
    assertEquals("TRADE_CLICK", event.get("eventType").getAsString());
    assertEquals("7", event.get("groupId").getAsString());
    assertEquals(s.me.getMemberId(), event.get("memberId").getAsString());
  }

  /** The wallet tab's app list, opened by its mini-app button (MiniAppBindings: headerButton). */
  private com.py.hichat.apps.ActivityAppList openAppList() {
    s.walletTab().binding.overlayLayout.performClick();
    return LiveWalletTestSupport.next(s.main, com.py.hichat.apps.ActivityAppList.class);
  }

  /** The mini app of that name, opened from the wallet tab's app list by its row. */
  private com.py.hichat.apps.ActivityAppsDetail openApp(String name) {
    com.py.hichat.apps.ActivityAppList list = openAppList();
    await(() -> LiveWalletTestSupport.shown(list.getWindow().getDecorView(), name) != null);
    LiveWalletTestSupport.tap(LiveWalletTestSupport.shown(list.getWindow().getDecorView(), name));
    return LiveWalletTestSupport.next(list, com.py.hichat.apps.ActivityAppsDetail.class);
  }

  /** The open mini app's detail sheet, opened by its menu button. */
  private static app.miniapp.AppDetailDialogFragment sheet(com.py.hichat.apps.ActivityAppsDetail app) {
    app.binding.imageThird.performClick();
    await(() -> app.getSupportFragmentManager().findFragmentByTag("") instanceof app.miniapp.AppDetailDialogFragment
        && app.getSupportFragmentManager().findFragmentByTag("").getView() != null);
    return (app.miniapp.AppDetailDialogFragment) app.getSupportFragmentManager().findFragmentByTag("");
  }

  /** A follow order of mine on the exchange, following that leader. */
  private static com.google.gson.JsonObject order(String leader) {
    return com.google.gson.JsonParser.parseString("{\"leaderNickName\":\"" + leader + "\",\"leaderImgUrl\":\"\",\"followStatus\":1,\"followType\":3,"
        + "\"followStartTime\":1000,\"followAmount\":\"500\",\"assignProfitRate\":\"0.1\",\"totalProfit\":\"12.5\"}").getAsJsonObject();
  }

  /** The mini app Dice (id 7) on the server. */
  private void addDice() {
    addApp("7", "Dice");
  }

  /** A mini app on the server, opening a blank page. */
  private void addApp(String id, String name) {
    wallet.getMiniApps().add(com.google.gson.JsonParser.parseString(
        "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"type\":2,\"resourcePath\":\"about:blank\"}").getAsJsonObject());
  }

  /** A transfer from one member's wallet to an account, as the transfer screen sends it. */
  private void transfer(stubserver.Backend.Account from, String to, String amount) {
    wallet.wallet(from).setTradePassword("135790");
    String source = app.util5.AppUtils.INSTANCE.encryptWithStaticKey(
        "{\"amount\":\"" + amount + "\",\"tradeAccount\":\"" + to + "\",\"tradePassword\":\"135790\"}");
    s.backend.handle("POST", "/hiwallet/user/transfer", java.util.Map.of(), "{\"source\":\"" + source.replace("\n", "\\n") + "\"}",
        s.backend.getTokenHead() + s.backend.openSession(from));
  }
}

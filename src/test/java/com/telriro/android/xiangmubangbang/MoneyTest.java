/*
 * Robolectric tests drive the app's money screens against an in-process BackendState: VIP and SVIP
 * purchases, publish and top-card purchases, the wallet, withdrawals and bills. Each test starts
 * from fresh state, logs in a user with a complete profile and opens the Mine tab. From there it
 * moves screen to screen by following the intent each screen started last, checking the target
 * class first. WeChat and Alipay results are set per test through setPayAnswerForTests and reset
 * to false afterwards. Assertions check both the views and the backend records, such as orders,
 * expiry times, card counts and withdrawals.
 */
package com.telriro.android.xiangmubangbang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telriro.android.xiangmubangbang.activity.BuyReleaseCardActivity;
import com.telriro.android.xiangmubangbang.activity.BuyTopUpCardActivity;
import com.telriro.android.xiangmubangbang.activity.CashOutActivity;
import com.telriro.android.xiangmubangbang.activity.CashOutCodeActivity;
import com.telriro.android.xiangmubangbang.activity.CashOutRecordListActivity;
import com.telriro.android.xiangmubangbang.activity.H5InvitationActivity;
import com.telriro.android.xiangmubangbang.activity.MainActivity;
import com.telriro.android.xiangmubangbang.activity.MyBillDetailActivity;
import com.telriro.android.xiangmubangbang.activity.MyBillListActivity;
import com.telriro.android.xiangmubangbang.activity.MyWalletActivity;
import com.telriro.android.xiangmubangbang.activity.VIPCenterUserActivity;
import com.telriro.android.xiangmubangbang.base.BaseViewHolder;
import com.telriro.android.xiangmubangbang.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.ProfileBinding;
import app.binding.ProfileCardBinding;
import app.binding.ResizableImageBinding;
import backend.BackendState;
import dialog.PayDialog;

/** Money: VIP, publish and top cards, payment, the wallet, withdrawals and bills. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Backend model the app reads and writes. Tests assert on its orders, users, withdrawals and
     * SMS log after driving the UI.
     */
    private BackendState state;
    /**
     * Set only by openMine. Helpers that call follow(main.get(), ...) need openMine to have run
     * first.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Replaced before every test, so no user, order or withdrawal carries over from an earlier
        // test.
        state = TestApp.fresh();
    }

    @After
    public void unpaid() {
        // Both pay answers go back to false after each test. A test that never sets them therefore
        // sees WeChat report a cancel and Alipay a failure.
        WXAPIFactory.setPayAnswerForTests(false);
        PayTask.setPayAnswerForTests(false);
    }

    /** A logged-in user whose basic profile is complete. */
    private BackendState.User loginComplete() {
        // The returned user is the object whose fields the tests read later (vipEnd, svipEnd,
        // contactCard). The backend changes these fields when an order is paid, so assertions see
        // the result directly.
        BackendState.User me = state.addUser("13700000001", "张三");
        me.gender = 1;
        me.ageGroup = "95后";
        me.position = "上班族";
        me.company = "山海科技";
        return TestApp.loginAs(state, me.mobile);
    }

    private ProfileBinding openMine() {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // later helpers can read the intents MainActivity starts.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switching to the Mine tab is what makes mineFragment and its binding available to the
        // caller.
        main.get().mineTab.performClick();
        return main.get().mineFragment.binding;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Follows the intent the given screen started last, after checking where it goes. */
    private static <T extends Activity> T follow(Activity from, Class<T> target) {
        return followController(from, target).get();
    }

    private static <T extends Activity> ActivityController<T> followController(Activity from, Class<T> target) {
        // getNextStartedActivity consumes the intent, so following the same start twice fails
        // here. Waits elsewhere use peekNextStartedActivity, which leaves it in place for this
        // call.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        // Compares the class name, so a screen that opens the wrong activity fails here, before
        // anything is built.
        assertEquals(target.getName(), intent.getComponent().getClassName());
        // The original intent is passed on so its extras reach the new screen, which setup() then
        // brings to the resumed state.
        return Robolectric.buildActivity(target, intent).setup();
    }

    private VIPCenterUserActivity openVipCenter() {
        ProfileBinding mine = openMine();
        mine.actionSection.vipActionText.performClick();
        VIPCenterUserActivity vip = follow(main.get(), VIPCenterUserActivity.class);
        // Waits until the VIP goods have loaded and the button shows the buy-now text. That text
        // means the user has no VIP yet.
        TestApp.waitFor(() -> vip.vipAdapter.getItemCount() == 3 && "立即购买".equals(text(vip.binding.primaryButton)));
        return vip;
    }

    /** Confirms the pay dialog the screen shows, with Alipay or the default WeChat Pay. */
    private static void pay(boolean alipay) {
        // The cast throws if the latest dialog is not a PayDialog, so a screen that skipped the
        // dialog fails here.
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Row 1 reports type 1 (Alipay), row 2 type 2 (WeChat Pay): each row says so.
        assertTrue(text((TextView) dialog.binding.row1.getChildAt(0)).contains("支付宝")
                && text((TextView) dialog.binding.row2.getChildAt(0)).contains("微信"));
        // Without a click on row 1, the dialog keeps its default choice, WeChat Pay. The WeChat
        // tests rely on this.
        if (alipay) {
            dialog.binding.row1.performClick();
        }
        dialog.binding.button.performClick();
    }

    @Test
    public void buyingVipWithWeChatCancelledLeavesVipOff() {
        BackendState.User me = loginComplete();
        VIPCenterUserActivity vip = openVipCenter();
        // The first VIP goods is chosen: its gift cards show in the header.
        assertTrue(vip.vipAdapter.getItem(0).isChecked());
        assertTrue(text(vip.binding.headerBinding.infoView.binding.titleText).contains("10"));

        // The pay answer is still false from unpaid(), so the WeChat round trip below reports a
        // cancel.
        vip.binding.primaryButton.performClick();
        pay(false);
        // WeChat answers the app's entry screen: the user cancelled.
        WXPayEntryActivity entry = weChatAnswers(vip, me);
        BackendState.Order order = state.lastOrder(me);
        // The order is created before paying, at the first VIP goods' price, as a string with two
        // decimals.
        assertEquals("68.00", order.price);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertFalse(order.paid);
        // No paid order, so vipEnd keeps its initial 0.
        assertEquals(0, me.vipEnd);
        assertEquals("立即购买", text(vip.binding.primaryButton));
        // The footer holding the expiry date stays hidden while the user has no VIP.
        assertEquals(View.GONE, vip.binding.footerBinding.getRoot().getVisibility());
    }

    @Test
    public void withoutVipGoodsNothingIsChosenAndBuyingAsksForOne() {
        loginComplete();
        // Removing every goods of kind "vip" leaves only the SVIP goods. The wait below therefore
        // watches the SVIP adapter instead.
        state.goods.values().removeIf(g -> g.kind.equals("vip"));
        ProfileBinding mine = openMine();
        mine.actionSection.vipActionText.performClick();
        VIPCenterUserActivity vip = follow(main.get(), VIPCenterUserActivity.class);
        TestApp.waitFor(() -> vip.svipAdapter.getItemCount() == 2);
        // With no VIP goods, nothing is checked. The buy button then only toasts and opens no
        // dialog.
        assertEquals(View.GONE, vip.binding.listTwo.getVisibility());

        vip.binding.primaryButton.performClick();
        assertEquals("请选择会员商品", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
    }

    /** WeChat's answer to the app's entry screen (the stand-in tells the backend of a paid order first). */
    private WXPayEntryActivity weChatAnswers(Activity payingScreen, BackendState.User me) {
        // Peeks rather than takes the intent, so the follow call below can still consume it.
        TestApp.waitFor(() -> shadowOf(payingScreen).peekNextStartedActivity() != null);
        // Type 2 is WeChat Pay, matching the default row of the pay dialog.
        assertEquals(2, state.lastOrder(me).payType);
        return follow(payingScreen, WXPayEntryActivity.class);
    }

    @Test
    public void aPaidWeChatOrderReloadsTheUserAndShowsVip() {
        BackendState.User me = loginComplete();
        VIPCenterUserActivity vip = openVipCenter();
        // Set before the click, so the order is reported as paid when WeChat answers.
        WXAPIFactory.setPayAnswerForTests(true);
        vip.binding.primaryButton.performClick();
        pay(false);

        WXPayEntryActivity entry = weChatAnswers(vip, me);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertTrue(state.lastOrder(me).paid);
        // The button switches to the renew text only after the user has been read again from the
        // backend.
        TestApp.waitFor(() -> "立即续费".equals(text(vip.binding.primaryButton)));
        assertEquals(View.VISIBLE, vip.binding.footerBinding.getRoot().getVisibility());
        // The expiry is shown as yyyy-MM-dd. vipEnd is in seconds, so it is scaled to milliseconds
        // before formatting.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(me.vipEnd * 1000)),
                text(vip.binding.footerBinding.expiryText));
        // Matches the 10 gift cards the header showed for the first VIP goods.
        assertEquals(10, me.contactCard);
    }

    @Test
    public void svipWithAlipayCancelledGrantsNothingAndPaidShowsSvip() {
        BackendState.User me = loginComplete();
        VIPCenterUserActivity vip = openVipCenter();
        // Choosing SVIP item 1 unchecks the VIP item, so only one goods is selected at a time.
        vip.binding.listOne.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(vip.svipAdapter.getItem(1).isChecked());
        assertFalse(vip.vipAdapter.getItem(0).isChecked());
        // The header tells the gift cards of the chosen SVIP goods.
        assertTrue(text(vip.binding.headerBinding.infoView.binding.titleText).contains("400"));

        vip.binding.primaryButton.performClick();
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        // The dialog's text3 carries the chosen goods' name.
        assertEquals("SVIP会员12个月", text(dialog.binding.text3));
        pay(true);
        // With the Alipay answer false, the toast says the payment failed, whereas WeChat reported
        // a cancel.
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        BackendState.Order order = state.lastOrder(me);
        // Type 1 is Alipay, chosen by clicking row 1 in pay(true).
        assertEquals(1, order.payType);
        assertEquals("1288.00", order.price);
        assertFalse(order.paid);
        assertEquals(0, me.svipEnd);
        assertEquals("立即购买", text(vip.binding.primaryButton));

        // Paid this time: the user is read again and the SVIP expiry shows.
        PayTask.setPayAnswerForTests(true);
        vip.binding.primaryButton.performClick();
        pay(true);
        TestApp.waitFor(() -> "立即续费".equals(text(vip.binding.primaryButton)));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(me.svipEnd * 1000)),
                text(vip.binding.footerBinding.expiryText));
        // An SVIP purchase sets only svipEnd, so vipEnd stays 0.
        assertEquals(0, me.vipEnd);
    }

    @Test
    public void buyingPublishCardsWithAlipayRefreshesMine() {
        BackendState.User me = loginComplete();
        ProfileBinding mine = openMine();
        // Waits for the user centre to load before buying, so the later change from 0 to 1 is
        // caused by the purchase.
        TestApp.waitFor(() -> "0".equals(text(mine.headerSection.publishCountText)));
        mine.headerSection.publishButton.performClick();
        BuyReleaseCardActivity buy = follow(main.get(), BuyReleaseCardActivity.class);
        // goodsId stays 0 until the publish-card goods have loaded.
        TestApp.waitFor(() -> buy.goodsId != 0);
        assertEquals("29.90", text(buy.binding.tvGoodsPrice));

        PayTask.setPayAnswerForTests(true);
        buy.binding.btnPay.performClick();
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        // The dialog names the publish card with a quantity of one.
        assertEquals("发布卡 x 1", text(dialog.binding.text3));
        pay(true);
        TestApp.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success event makes Mine read the user centre again.
        TestApp.waitFor(() -> "1".equals(text(mine.headerSection.publishCountText)));
    }

    @Test
    public void topCardsNeedAPackageAndAPaidWeChatOrderRefreshesMine() {
        BackendState.User me = loginComplete();
        ProfileBinding mine = openMine();
        TestApp.waitFor(() -> "0".equals(text(mine.headerSection.topCountText)));
        mine.headerSection.topUpButton.performClick();
        BuyTopUpCardActivity buy = follow(main.get(), BuyTopUpCardActivity.class);
        TestApp.waitFor(() -> buy.adapter.getItemCount() > 1);

        // With no package chosen, pay only toasts. The null lastOrder shows that no order was
        // created either.
        buy.binding.btnPay.performClick();
        assertEquals("请选择置顶卡套餐", ShadowToast.getTextOfLatestToast());
        assertEquals(null, state.lastOrder(me));

        // Position 1 exists because the wait above required more than one package.
        buy.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        WXAPIFactory.setPayAnswerForTests(true);
        buy.binding.btnPay.performClick();
        pay(false);
        WXPayEntryActivity entry = weChatAnswers(buy, me);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The user started with 0 top cards, so the count shown afterwards equals the chosen
        // package's number.
        int cards = buy.adapter.getItem(1).getNum();
        TestApp.waitFor(() -> String.valueOf(cards).equals(text(mine.headerSection.topCountText)));
    }

    /** The wallet, reached as the app does: Mine's invitation page calls the bridge's withdraw. */
    private ActivityController<MyWalletActivity> openWallet() throws Exception {
        ProfileBinding mine = openMine();
        // Waits for the nickname, so the user centre has loaded before the invitation item is
        // clicked.
        TestApp.waitFor(() -> "张三".equals(text(mine.menuSection.nicknameText)));
        mine.itemTwo.rootView.performClick();
        H5InvitationActivity invite = follow(main.get(), H5InvitationActivity.class);
        // The object the page registered under the JavaScript name "NativeBridge" is called
        // directly, as the web page would.
        Object bridge = shadowOf(invite.binding.webView).getJavascriptInterface("NativeBridge");
        Method withdraw = bridge.getClass().getMethod("webCallWithdraw", String.class);
        // getMethod finds only public methods, but the bridge's class itself may not be public.
        // setAccessible lets invoke reach the method anyway.
        withdraw.setAccessible(true);
        // An empty JSON object is enough for the withdraw call to open the wallet.
        withdraw.invoke(bridge, "{}");
        TestApp.waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        ActivityController<MyWalletActivity> wallet = followController(invite, MyWalletActivity.class);
        // amount is non-null once the wallet's balance has loaded.
        TestApp.waitFor(() -> wallet.get().amount != null);
        return wallet;
    }

    private CashOutActivity openCashOut(MyWalletActivity wallet) {
        wallet.binding.nameText.performClick();
        return follow(wallet, CashOutActivity.class);
    }

    @Test
    public void aValidWithdrawalWithTheRightCodeIsRecordedAndListed() throws Exception {
        BackendState.User me = loginComplete();
        // Credits 120.00 of income. The bill test later shows it as a "+120.00" income row.
        state.creditIncome(me, 4, "120.00");
        ActivityController<MyWalletActivity> walletScreen = openWallet();
        MyWalletActivity wallet = walletScreen.get();
        assertEquals("120.00", text(wallet.binding.labelThree));

        CashOutActivity cashOut = openCashOut(wallet);
        assertEquals("余额 ¥ 120.00", text(cashOut.binding.hintText));
        // The inputs hold amount, account and account name, in that order. The recorded withdrawal
        // below shows this mapping, whatever the field names suggest.
        cashOut.binding.addressInput.setText("60");
        cashOut.binding.nameInput.setText("13800000000");
        cashOut.binding.phoneInput.setText("张三");
        cashOut.binding.confirmButton.performClick();
        // Confirming sends an SMS code and then opens the code screen. The wait covers that round
        // trip.
        TestApp.waitFor(() -> shadowOf(cashOut).peekNextStartedActivity() != null);
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        CashOutCodeActivity code = follow(cashOut, CashOutCodeActivity.class);
        // The resend countdown on the code screen starts at 60.
        assertEquals("60", text(code.binding.timerText));

        // A wrong code: the server's message, nothing recorded.
        String sent = state.lastSmsCode(me.mobile);
        // Choosing between two fixed codes guarantees one that differs from the sent code.
        code.binding.codeInput.setText(sent.equals("000000") ? "111111" : "000000");
        // Setting the text alone submits the code, since no button is clicked.
        TestApp.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state.withdrawals.isEmpty());

        code.binding.codeInput.setText(sent);
        TestApp.waitFor(() -> "提现申请成功，请耐心等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful withdrawal finishes both the code screen and the cash-out screen.
        assertTrue(code.isFinishing());
        assertTrue(cashOut.isFinishing());
        BackendState.Withdrawal recorded = state.withdrawals.get(0);
        assertEquals("60", recorded.amount.toPlainString());
        // Type 1 is shown as Alipay in the record list, and type 2 as a bank card in the bill
        // detail.
        assertEquals(1, recorded.accountType);
        assertEquals("13800000000", recorded.account);
        assertEquals("张三", recorded.accountName);

        // Back on the wallet the balance is read again; the record list shows the withdrawal.
        walletScreen.pause().resume();
        TestApp.waitFor(() -> "60.00".equals(text(wallet.binding.labelThree)));
        wallet.binding.itemTwo.rootView.performClick();
        CashOutRecordListActivity records = follow(wallet, CashOutRecordListActivity.class);
        TestApp.waitFor(() -> records.adapter.getItemCount() == 1);
        ProfileCardBinding row = ((BaseViewHolder<ProfileCardBinding>) records.binding.recyclerView
                .findViewHolderForAdapterPosition(0)).binding;
        assertEquals("60.00", text(row.titleView));
        // A new withdrawal is shown as awaiting arrival.
        assertEquals("等待到账", text(row.subtitleView));
        assertEquals("支付宝", text(row.countView));
    }

    @Test
    public void theBillListShowsIncomeAndWithdrawalsAndOpensAWithdrawalsDetail() throws Exception {
        BackendState.User me = loginComplete();
        state.creditIncome(me, 4, "120.00");
        // The withdrawal is built by hand, not through the screens, so the bill list can be
        // checked on its own.
        BackendState.Withdrawal w = new BackendState.Withdrawal();
        w.id = 1;
        w.userId = me.id;
        w.amount = new java.math.BigDecimal("80");
        w.accountType = 2;
        w.account = "6222020000000000";
        w.accountName = "张三";
        w.bank = "中国工商银行";
        w.createdAt = state.now();
        state.withdrawals.add(w);
        // Linking the bill to the withdrawal is what lets its row open the detail screen.
        state.addBill(me, 1, w.amount, true).withdrawal = w;

        MyWalletActivity wallet = openWallet().get();
        wallet.binding.itemOne.rootView.performClick();
        MyBillListActivity bills = follow(wallet, MyBillListActivity.class);
        // Two rows appear: the withdrawal bill and the income credited above. The withdrawal comes
        // first.
        TestApp.waitFor(() -> bills.adapter.getItemCount() == 2);
        ResizableImageBinding first = billRow(bills, 0);
        assertEquals("提现", text(first.thirdText));
        // Withdrawals carry a minus sign and income a plus sign, both with two decimals.
        assertEquals("-80.00", text(first.firstText));
        ResizableImageBinding second = billRow(bills, 1);
        assertEquals("邀请用户完善信息收入", text(second.thirdText));
        assertEquals("+120.00", text(second.firstText));

        // Income carries no withdrawal: nothing opens.
        second.getRoot().performClick();
        // Clicking the income row starts nothing, because it has no withdrawal to show.
        assertEquals(null, shadowOf(bills).peekNextStartedActivity());
        first.getRoot().performClick();
        MyBillDetailActivity detail = follow(bills, MyBillDetailActivity.class);
        assertEquals("提现", text(detail.binding.label1));
        assertEquals("-80.00", text(detail.binding.label2));
        assertEquals("等待到账", text(detail.binding.label4));
        assertEquals("银行卡", text(detail.binding.label6));
        // The account line joins holder name, bank and account number with spaces.
        assertEquals("张三 中国工商银行 6222020000000000", text(detail.binding.label8));
    }

    @SuppressWarnings("unchecked")
    private static ResizableImageBinding billRow(MyBillListActivity bills, int position) {
        // The unchecked cast assumes the bill list's holders carry a ResizableImageBinding.
        return ((BaseViewHolder<ResizableImageBinding>) bills.binding.recyclerView
                .findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void cashOutChecksTheAmountAndTheAccountAndKeepsTheAccount() throws Exception {
        BackendState.User me = loginComplete();
        state.creditIncome(me, 4, "120.00");
        MyWalletActivity wallet = openWallet().get();
        CashOutActivity cashOut = openCashOut(wallet);

        // Checks run in this order: empty amount, amount over the balance, then under the 50
        // minimum. Each click shows only the first failing check.
        cashOut.binding.confirmButton.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        cashOut.binding.addressInput.setText("200");
        cashOut.binding.confirmButton.performClick();
        // 200 is more than the 120.00 balance.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        cashOut.binding.addressInput.setText("30");
        cashOut.binding.confirmButton.performClick();
        // 30 is below the 50 minimum for a single withdrawal.
        assertEquals("单笔金额不得低于50元", ShadowToast.getTextOfLatestToast());
        // "全部" fills in the whole balance.
        cashOut.binding.submitButton.performClick();
        // "全部" fills in the whole balance with two decimals.
        assertEquals("120.00", text(cashOut.binding.addressInput));

        // rowFour switches to a bank card, which shows rowTwo and hides rowOne.
        cashOut.binding.rowFour.performClick();
        assertEquals(View.VISIBLE, cashOut.binding.rowTwo.getVisibility());
        assertEquals(View.GONE, cashOut.binding.rowOne.getVisibility());
        // Card number and holder name are filled, but the bank name is left empty, so the check
        // below fails.
        cashOut.binding.emailInput.setText("6222020000000000");
        cashOut.binding.passwordInput.setText("张三");
        cashOut.binding.confirmButton.performClick();
        assertEquals("请输入开户行全名", ShadowToast.getTextOfLatestToast());
        // Validation stopped before any SMS was sent.
        assertTrue(state.smsLog.isEmpty());

        // The bank account typed in comes back the next time.
        CashOutActivity again = openCashOut(wallet);
        assertEquals("6222020000000000", text(again.binding.emailInput));
        assertEquals("张三", text(again.binding.passwordInput));
    }
}

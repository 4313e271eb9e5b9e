package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.model.GainExperienceInfo;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MyBalanceActivity;
import com.ixlalia.ralralia.view.activity.MyYaoBIncomDetail;
import com.ixlalia.ralralia.view.activity.MyYaobiActivity;
import com.ixlalia.ralralia.view.activity.MyYuanBaoActicity;
import com.ixlalia.ralralia.view.activity.RechangeMoney;
import com.ixlalia.ralralia.view.activity.TopUpShakeActicity;
import com.ixlalia.ralralia.view.activity.TopUpYbActicity;
import com.ixlalia.ralralia.view.activity.WithdrawAlipayActivity;
import com.ixlalia.ralralia.view.activity.WithdrawalsBankActivity;
import com.ixlalia.ralralia.view.custom.WhiteToolbar;
import com.ixlalia.ralralia.view.fragment.YaobiInviteFriendsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.ixlalia.ralralia.AccountJobsTest.server;
import static com.ixlalia.ralralia.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The balance, shake-coin and yuanbao wallets from the tree, top-ups and withdrawals. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    private static final String ME = "13800000001", OTHER = "13800000002";
    private UserDriver user;
    private Activity tree;

    @After
    public void close() {
        user.close();
    }

    /** The balance in yuan and its records by month, newest first, from the tree. */
    @Test
    public void balanceAndRecords() throws Exception {
        Activity balance = openFromTree(ME, R.id.left_money);
        assertTrue(balance instanceof MyBalanceActivity);
        assertTrue(UserDriver.waitFor(() -> text(balance, R.id.yaobi_number).equals(yuan(wallet(ME, "balance"))), 20000));
        ExpandableListView records = (ExpandableListView) balance.findViewById(R.id.expandable);
        assertTrue(UserDriver.waitFor(() -> records.getExpandableListAdapter() != null, 20000));
        GainExperienceInfo.Content newest = (GainExperienceInfo.Content) records.getExpandableListAdapter().getGroup(0);
        assertEquals(newestRecord(ME, "BALANCE").get("rowAddTime").getAsString().substring(0, 7), newest.getMoth());
        long total = 0;
        for (GainExperienceInfo.Recs rec : newest.getRecs()) {
            total += Long.parseLong(rec.getCurrencyNumber());
        }
        assertEquals(total, newest.getSubtotal());

        // the menu offers the messages
        balance.findViewById(R.id.toolBar_more).performClick();
        PopupWindow menu = shadowOf(UserDriver.app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.getmessage).performClick();
        assertTrue(user.nextStarted().getComponent().getClassName().endsWith("MessageCenterActivity"));
    }

    /** A balance top-up by Alipay stays unpaid; once the provider pays it, the balance grows. */
    @Test
    public void topUpBalance() throws Exception {
        shadowOf(UserDriver.app().getPackageManager()).installPackage(alipay());
        Activity balance = openFromTree(ME, R.id.left_money);
        user.click(balance, R.id.top_up);
        Activity topUp = user.follow();
        assertTrue(topUp instanceof RechangeMoney);
        int orders = orders().size();
        user.click(topUp, R.id.makesure_rechange);
        assertEquals("请输入需要充值的金额", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, orders().size());
        type(topUp, R.id.rechange_money, ".");
        user.click(topUp, R.id.makesure_rechange);
        assertEquals("请输入需要充值的金额", ShadowToast.getTextOfLatestToast());

        long before = wallet(ME, "balance");
        type(topUp, R.id.rechange_money, "25");
        assertTrue(text(topUp, R.id.get_rechange_money).contains("25元"));
        user.click(topUp, R.id.makesure_rechange);
        assertTrue(UserDriver.waitFor(() -> "您已取消".equals(ShadowToast.getTextOfLatestToast()), 20000));
        JsonObject order = newestOrder();
        assertEquals("CZ_BALANCE", order.get("orderType").getAsString());
        assertEquals(false, order.get("paid").getAsBoolean());
        assertEquals(before, wallet(ME, "balance"));

        server().setOrderPaid(order.get("outTradeNo").getAsString());
        assertEquals(before + 2500, wallet(ME, "balance"));
        user.resume(balance);
        assertTrue(UserDriver.waitFor(() -> text(balance, R.id.yaobi_number).equals(yuan(before + 2500)), 20000));
        assertEquals("支付宝充值", newestRecord(ME, "BALANCE").get("body").getAsString());
    }

    /** A withdrawal to Alipay lowers the balance; empty fields and more than the balance are refused. */
    @Test
    public void withdrawToAlipay() throws Exception {
        Activity withdraw = openWithdrawal(ME);
        assertTrue(withdraw instanceof WithdrawAlipayActivity);
        long before = wallet(ME, "balance");
        assertTrue(UserDriver.waitFor(() -> text(withdraw, R.id.tv_canWithdrawNumber).contains(before / 100.0 + "元"), 20000));
        submit(withdraw);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.et_alipayAccount, "xiaoming@alipay.example");
        type(withdraw, R.id.et_alipayUserName, "小明");
        type(withdraw, R.id.et_withdrawNumber, String.valueOf(before / 100 + 1));
        submit(withdraw);
        PrizeJobsTest.shownAlert("余额不足").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(before, wallet(ME, "balance"));

        type(withdraw, R.id.et_withdrawNumber, "20");
        submit(withdraw);
        PrizeJobsTest.shownAlert("提现20.0元申请已提交");
        assertEquals(before - 2000, wallet(ME, "balance"));
        assertEquals("-2000", newestRecord(ME, "BALANCE").get("currencyNumber").getAsString());
        assertEquals("提现到支付宝", newestRecord(ME, "BALANCE").get("body").getAsString());
    }

    /** On the balance screen, withdrawals only on the days the server opens. */
    @Test
    public void withdrawalOnlyOnItsDay() throws Exception {
        JsonArray days = server().state().getAsJsonArray("withdrawDays");
        JsonArray open = new com.google.gson.JsonParser().parse(days.toString()).getAsJsonArray();
        days.remove(new com.google.gson.JsonPrimitive(java.time.LocalDate.now().getDayOfWeek().getValue()));
        try {
            Activity balance = openFromTree(ME, R.id.left_money);
            assertTrue(UserDriver.waitFor(() -> {
                user.click(balance, R.id.exchange);
                return "亲，只能周一才能提现哦！".equals(ShadowToast.getTextOfLatestToast());
            }, 20000));
            assertNull(user.nextStarted());
        } finally {
            server().state().add("withdrawDays", open);
        }
    }

    /** For a small balance (a few yuan): no withdrawal under 30 yuan, no package it can't pay. */
    @Test
    public void smallBalanceIsRefused() throws Exception {
        Activity balance = openFromTree(OTHER, R.id.left_money);
        assertTrue(UserDriver.waitFor(() -> {
            user.click(balance, R.id.exchange);
            return "亲，满30才能提现哦！".equals(ShadowToast.getTextOfLatestToast());
        }, 20000));
        assertNull(user.nextStarted());

        user.click(tree, R.id.left_Yaobi);
        user.click(user.follow(), R.id.top_up);
        ListView packages = (ListView) user.follow().findViewById(R.id.bonuds_recharge_list);
        assertTrue(UserDriver.waitFor(() -> packages.getAdapter().getCount() == 3, 20000));
        long coins = wallet(OTHER, "audmoney"), fen = wallet(OTHER, "balance");
        packages.performItemClick(null, 0, 0);
        payWith("余额");
        assertTrue(UserDriver.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(coins, wallet(OTHER, "audmoney"));
        assertEquals(fen, wallet(OTHER, "balance"));
    }

    /** A withdrawal to a bank card, whose bank the card number tells; an unknown card is refused. */
    @Test
    public void withdrawToBankCard() throws Exception {
        Activity alipay = openWithdrawal(ME);
        user.click(alipay, R.id.tv_otherways);
        Activity bank = user.follow();
        assertTrue(bank instanceof WithdrawalsBankActivity);
        long before = wallet(ME, "balance");
        assertTrue(UserDriver.waitFor(() -> text(bank, R.id.tv_canWithdrawNumber).contains(before / 100.0 + "元"), 20000));
        type(bank, R.id.et_bankcardNumber, "9999000011112222");
        assertTrue(UserDriver.waitFor(() -> "无法识别该银行卡".equals(ShadowToast.getTextOfLatestToast()), 20000));

        type(bank, R.id.et_bankcardNumber, "6222020012345678901");
        assertTrue(UserDriver.waitFor(() -> text(bank, R.id.tv_bankName).equals("中国工商银行"), 20000));
        type(bank, R.id.et_name, "小明");
        type(bank, R.id.et_withdrawNumber, "10");
        submit(bank);
        AlertDialog confirm = PrizeJobsTest.shownAlert("中国工商银行");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        PrizeJobsTest.shownAlert("提现10.0元申请已提交");
        assertEquals(before - 1000, wallet(ME, "balance"));
        assertEquals("提现到中国工商银行", newestRecord(ME, "BALANCE").get("body").getAsString());
    }

    /** A package of shake coins paid from the balance at once. */
    @Test
    public void topUpShakeCoinsFromTheBalance() throws Exception {
        Activity wallet = openFromTree(ME, R.id.left_Yaobi);
        user.click(wallet, R.id.top_up);
        Activity topUp = user.follow();
        assertTrue(topUp instanceof TopUpShakeActicity);
        ListView packages = (ListView) topUp.findViewById(R.id.bonuds_recharge_list);
        assertTrue(UserDriver.waitFor(() -> packages.getAdapter().getCount() == 3, 20000));
        long balance = wallet(ME, "balance"), coins = wallet(ME, "audmoney");
        packages.performItemClick(null, 0, 0);
        payWith("余额");
        assertTrue(UserDriver.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(balance - 1000, wallet(ME, "balance"));
        assertEquals(coins + 100000, wallet(ME, "audmoney"));
        user.resume(wallet);
        assertTrue(UserDriver.waitFor(() -> text(wallet, R.id.yaobi_number).equals(String.valueOf(coins + 100000)), 20000));
    }

    /** Yuanbao of a chosen number by Alipay stay unpaid until the provider pays. */
    @Test
    public void topUpYuanbao() throws Exception {
        shadowOf(UserDriver.app().getPackageManager()).installPackage(alipay());
        Activity wallet = openFromTree(ME, R.id.left_Yuanbao);
        user.click(wallet, R.id.top_up);
        Activity topUp = user.follow();
        assertTrue(topUp instanceof TopUpYbActicity);
        user.click(topUp, R.id.bonuds_recharge_other);
        android.view.View pop = shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.pop_recharge_pay).performClick();
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        // more digits than a number holds are cut to eight, not a crash
        ((TextView) pop.findViewById(R.id.pop_recharge_num)).setText("12345678901");
        assertEquals("123456780", ((TextView) pop.findViewById(R.id.pop_recharge_money)).getText().toString());
        ((TextView) pop.findViewById(R.id.pop_recharge_num)).setText("3");
        assertEquals("30", ((TextView) pop.findViewById(R.id.pop_recharge_money)).getText().toString());
        pop.findViewById(R.id.pop_recharge_pay).performClick();
        long before = wallet(ME, "bomoney");
        payWith("支付宝");
        assertTrue(UserDriver.waitFor(() -> "您已取消".equals(ShadowToast.getTextOfLatestToast()), 20000));
        JsonObject order = newestOrder();
        assertEquals("CZ_YB", order.get("orderType").getAsString());
        assertEquals("30", order.get("number").getAsString());
        assertEquals(before, wallet(ME, "bomoney"));

        server().setOrderPaid(order.get("outTradeNo").getAsString());
        assertEquals(before + 30, wallet(ME, "bomoney"));
        user.resume(wallet);
        assertTrue(UserDriver.waitFor(() -> text(wallet, R.id.yuanbao_number).equals(String.valueOf(before + 30)), 20000));
    }

    /** The shake coins, the friends who use the app, and the income records from the menu. */
    @Test
    public void shakeCoinWalletAndIncome() throws Exception {
        android.database.MatrixCursor contacts = new android.database.MatrixCursor(new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
        contacts.addRow(new Object[]{"小红", "138 0000 0002"});
        org.robolectric.Robolectric.setupContentProvider(PrizeJobsTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        PrizeJobsTest.Contacts.rows = contacts;
        Activity wallet = openFromTree(ME, R.id.left_Yaobi);
        assertTrue(wallet instanceof MyYaobiActivity);
        assertTrue(UserDriver.waitFor(() -> text(wallet, R.id.yaobi_number).equals(String.valueOf(wallet(ME, "audmoney"))), 20000));
        // among the friends in the phone's contacts, the user has the most coins
        assertTrue(UserDriver.waitFor(() -> text(wallet, R.id.ranking).equals("1"), 20000));
        ViewPager pages = (ViewPager) wallet.findViewById(R.id.pager);
        assertTrue(UserDriver.waitFor(() -> pages.getAdapter() != null, 20000));
        pages.setCurrentItem(1);
        UserDriver.idle();
        ListView list = null;
        for (android.support.v4.app.Fragment page : ((MyYaobiActivity) wallet).getSupportFragmentManager().getFragments()) {
            list = page instanceof YaobiInviteFriendsFragment ? (ListView) page.getView().findViewById(R.id.list) : list;
        }
        ListView friends = list;
        assertTrue(UserDriver.waitFor(() -> friends.getAdapter().getCount() == 1, 20000));

        user.click(wallet, R.id.more);
        shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.income).performClick();
        Activity income = user.follow();
        assertTrue(income instanceof MyYaoBIncomDetail);
        ExpandableListView records = (ExpandableListView) income.findViewById(R.id.expandable);
        assertTrue(UserDriver.waitFor(() -> records.getExpandableListAdapter() != null, 20000));
        GainExperienceInfo.Content newest = (GainExperienceInfo.Content) records.getExpandableListAdapter().getGroup(0);
        assertEquals(newestRecord(ME, "SHAKE_B").get("body").getAsString(), newest.getRecs().get(0).getBody());
    }

    /** The yuanbao and their records from the tree. */
    @Test
    public void yuanbaoWallet() throws Exception {
        Activity wallet = openFromTree(ME, R.id.left_Yuanbao);
        assertTrue(wallet instanceof MyYuanBaoActicity);
        assertTrue(UserDriver.waitFor(() -> text(wallet, R.id.yuanbao_number).equals(String.valueOf(wallet(ME, "bomoney"))), 20000));
        ExpandableListView records = (ExpandableListView) wallet.findViewById(R.id.expandable);
        assertTrue(UserDriver.waitFor(() -> records.getExpandableListAdapter() != null, 20000));
        GainExperienceInfo.Content newest = (GainExperienceInfo.Content) records.getExpandableListAdapter().getGroup(0);
        assertEquals(newestRecord(ME, "YB").get("currencyNumber").getAsString(), newest.getRecs().get(0).getCurrencyNumber());
    }

    private Activity openFromTree(String phone, int wallet) throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home, phone);
        user.click(home, R.id.mine);
        tree = user.follow();
        user.click(tree, wallet);
        return user.follow();
    }

    /** The withdrawal screen from the balance's button, once the balance screen knows it may open it. */
    private Activity openWithdrawal(String phone) throws Exception {
        Activity balance = openFromTree(phone, R.id.left_money);
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue(UserDriver.waitFor(() -> {
            user.click(balance, R.id.exchange);
            return (next[0] = user.nextStarted()) != null;
        }, 20000));
        return user.start(next[0]);
    }

    private static void submit(Activity withdraw) {
        ((WhiteToolbar) withdraw.findViewById(R.id.toolBar)).getMoreView().performClick();
        UserDriver.idle();
    }

    /** Picks the way in the pay-way dialog that the top-up opens, and confirms. */
    private static void payWith(String way) {
        AlertDialog[] shown = new AlertDialog[1];
        assertTrue(UserDriver.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing() && ((AlertDialog) dialog).getListView() != null) {
                    shown[0] = (AlertDialog) dialog;
                }
            }
            return shown[0] != null;
        }, 20000));
        ListView ways = shown[0].getListView();
        for (int i = 0; i < ways.getAdapter().getCount(); i++) {
            if (way.equals(String.valueOf(ways.getAdapter().getItem(i)))) {
                ways.performItemClick(null, i, i);
            }
        }
        shown[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String yuan(long fen) {
        return String.valueOf(fen / 100.0);
    }

    private static long wallet(String phone, String field) {
        return server().user(phone).get(field).getAsLong();
    }

    private static JsonObject newestRecord(String phone, String wallet) {
        JsonObject newest = null;
        for (JsonElement element : server().state().getAsJsonArray("walletRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").equals(server().user(phone).get("userId"))
                    && record.get("currencyType").getAsString().equals(wallet)
                    && (newest == null || record.get("rowAddTime").getAsString().compareTo(newest.get("rowAddTime").getAsString()) >= 0)) {
                newest = record;
            }
        }
        return newest;
    }

    private static java.util.Set<Map.Entry<String, JsonElement>> orders() {
        return server().state().getAsJsonObject("orders").entrySet();
    }

    private static JsonObject newestOrder() {
        JsonObject newest = null;
        for (Map.Entry<String, JsonElement> order : orders()) {
            newest = order.getValue().getAsJsonObject();
        }
        return newest;
    }

    private static android.content.pm.PackageInfo alipay() {
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        return alipay;
    }
}

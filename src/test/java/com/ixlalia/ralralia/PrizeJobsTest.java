package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.view.activity.BasicWebViewActivity;
import com.ixlalia.ralralia.view.activity.BuyInfoActivity;
import com.ixlalia.ralralia.view.activity.ExcgedetalsActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MyJackPotActicity;
import com.ixlalia.ralralia.view.activity.PrizeInfoActivity;
import com.ixlalia.ralralia.view.activity.TopUpShakeActicity;
import com.ixlalia.ralralia.view.activity.TopUpYbActicity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixlalia.ralralia.AccountJobsTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The exchange centre, prize pages, buying with coins, my prizes, rankings. */
@RunWith(RobolectricTestRunner.class)
public class PrizeJobsTest {
    private UserDriver user;
    private MainActivity home;
    private Activity centre;

    @org.junit.Before
    public void wallets() throws Exception {
        UserDriver.seedWallets();
    }

    @After
    public void close() {
        user.close();
    }

    /** The centre's hot prizes, its lists by kind, resales, and the group-buy mall. */
    @Test
    public void exchangeCentreLists() throws Exception {
        Activity centre = openExchange("13800000001");
        GridView hot = (GridView) centre.findViewById(R.id.exchange_grd);
        assertTrue(UserDriver.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2, 20000));

        user.click(centre, R.id.office_award);
        Activity official = user.follow();
        assertTrue(official instanceof ExcgedetalsActivity);
        assertTrue(UserDriver.waitFor(() -> names(official).contains("摇钱树抱枕"), 20000));

        user.click(centre, R.id.resell);
        Activity resale = user.follow();
        assertTrue(UserDriver.waitFor(() -> names(resale).equals("电影双人票"), 20000));

        user.click(centre, R.id.exchange_phone_retlayout);
        Intent mall = user.nextStarted();
        assertEquals(BasicWebViewActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("http://www.app.example/bbt", mall.getStringExtra("url"));
    }

    /**
     * A shop's prize bought with coins from its page lowers the coins and
     * shows among the prizes not yet redeemed.
     */
    @Test
    public void buyAPrizeWithCoins() throws Exception {
        Activity centre = openExchange("13800000001");
        user.click(centre, R.id.shop_award);
        Activity shop = user.follow();
        assertTrue(UserDriver.waitFor(() -> names(shop).contains("火锅双人餐"), 20000));
        Activity page = openItem(shop, "火锅双人餐");
        assertTrue(page instanceof PrizeInfoActivity);
        assertTrue(UserDriver.waitVisible(page, R.id.pay_examples, 20000));
        user.click(page, R.id.call_phone1);
        assertEquals("tel:023-60000001", user.nextStarted().getDataString());
        long coins = server().user("13800000001").get("audmoney").getAsLong();
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        assertTrue(buy instanceof BuyInfoActivity);
        user.click(buy, R.id.buyinfo_sure_btn);
        assertTrue(UserDriver.waitFor(() -> server().user("13800000001").get("audmoney").getAsLong() == coins - 500, 20000));
        AlertDialog done = shownAlert("购买成功,是否兑换");
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        UserDriver.idle();
        // the closed buy page's countdown stops
        assertTrue(buy.isFinishing());
        TextView countdown = (TextView) buy.findViewById(R.id.buyinfo_time_dh_tv);
        String shown = countdown.getText().toString();
        UserDriver.settle(2100);
        assertEquals(shown, countdown.getText().toString());
        user.click(centre, R.id.exchange_myaward_retlayout);
        Activity mine = user.follow();
        assertTrue(mine instanceof MyJackPotActicity);
        ListView notRedeemed = (ListView) mine.findViewById(R.id.jc_lv);
        assertTrue(UserDriver.waitFor(() -> names(notRedeemed.getAdapter()).contains("火锅双人餐"), 20000));
    }

    /**
     * A prize up for resale is bought (its price goes to the seller), put up for resale
     * again by its new owner from my prizes, and taken back from the resale tab.
     */
    @Test
    public void buyResellAndCancelAResale() throws Exception {
        Activity centre = openExchange("13800000001");
        user.click(centre, R.id.resell);
        Activity resales = user.follow();
        assertTrue(UserDriver.waitFor(() -> names(resales).contains("电影双人票"), 20000));
        long sellerCoins = server().user("13800000002").get("audmoney").getAsLong();
        long buyerCoins = server().user("13800000001").get("audmoney").getAsLong();
        Activity offer = openItem(resales, "电影双人票");
        assertTrue(UserDriver.waitVisible(offer, R.id.pay_examples, 20000));
        assertEquals("转售价格：200摇币", ((TextView) offer.findViewById(R.id.pay_money)).getText().toString());
        user.click(offer, R.id.pay_examples);
        Activity buy = user.follow();
        user.click(buy, R.id.buyinfo_sure_btn);
        shownAlert("购买成功").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        UserDriver.idle();
        assertEquals(buyerCoins - 200, server().user("13800000001").get("audmoney").getAsLong());
        assertEquals(sellerCoins + 200, server().user("13800000002").get("audmoney").getAsLong());

        user.click(centre, R.id.exchange_myaward_retlayout);
        Activity mine = user.follow();
        ListView notRedeemed = (ListView) mine.findViewById(R.id.jc_lv);
        assertTrue(UserDriver.waitFor(() -> names(notRedeemed.getAdapter()).contains("电影双人票"), 20000));
        notRedeemed.performItemClick(null, java.util.Arrays.asList(names(notRedeemed.getAdapter()).split(",")).indexOf("电影双人票"), 0);
        Activity owned = user.follow();
        assertTrue(UserDriver.waitVisible(owned, R.id.resell, 20000));
        user.click(owned, R.id.resell);
        AlertDialog price = shownAlertWith(R.id.zhuanmai_edt);
        ((android.widget.EditText) price.findViewById(R.id.zhuanmai_edt)).setText("260");
        price.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> resaleOf("9001") == 260, 20000));

        ViewPager tabs = (ViewPager) mine.findViewById(R.id.jackpot_viewpager);
        tabs.setCurrentItem(2);
        UserDriver.idle();
        ListView forSale = listOf(mine, com.ixlalia.ralralia.view.fragment.ResaleFragment.class);
        assertTrue(UserDriver.waitFor(() -> names(forSale.getAdapter()).contains("电影双人票"), 20000));
        forSale.performItemClick(null, 0, 0);
        Activity selling = user.follow();
        assertTrue(UserDriver.waitVisible(selling, R.id.give_up, 20000));
        user.click(selling, R.id.give_up);
        assertTrue(UserDriver.waitFor(() -> resaleOf("9001") == 0, 20000));
    }

    /**
     * A prize to ship is bought with ingots and sent to an address picked for it;
     * once the shop has shipped it, its receipt is confirmed from the redeemed tab.
     */
    @Test
    public void shipAPrizeAndConfirmReceipt() throws Exception {
        Activity page = openOfficialPrize("13800000001", "摇钱树抱枕");
        long ingots = server().user("13800000001").get("bomoney").getAsLong();
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        assertTrue(UserDriver.waitFor(() -> ((TextView) buy.findViewById(R.id.buyinfo_address)).length() > 0, 20000));
        // the address choice: another address is picked for this order
        JsonObject other = new JsonObject();
        other.addProperty("shippingAddressId", "77");
        other.addProperty("realName", "小明同事");
        other.addProperty("mobile", "13600000077");
        other.addProperty("province", "重庆市");
        other.addProperty("city", "重庆市");
        other.addProperty("county", "江北区");
        other.addProperty("address", "观音桥公司前台");
        other.addProperty("isDefault", "N");
        server().user("13800000001").getAsJsonArray("addresses").add(other);
        user.click(buy, R.id.buyinfo_shouhuo_rl);
        Intent choose = user.nextStarted();
        Activity choice = user.start(choose);
        android.support.v7.widget.RecyclerView addresses = (android.support.v7.widget.RecyclerView) choice.findViewById(R.id.choiceaddress_list);
        assertTrue(UserDriver.waitFor(() -> addresses.getAdapter().getItemCount() >= 2, 20000));
        addresses.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        addresses.layout(0, 0, 720, 1280);
        addresses.findViewHolderForAdapterPosition(addresses.getAdapter().getItemCount() - 1).itemView.performClick();
        org.robolectric.Shadows.shadowOf(buy).receiveResult(choose, org.robolectric.Shadows.shadowOf(choice).getResultCode(),
                org.robolectric.Shadows.shadowOf(choice).getResultIntent());
        assertEquals("小明同事", ((TextView) buy.findViewById(R.id.buyinfo_username)).getText().toString());
        server().user("13800000001").getAsJsonArray("addresses").remove(other);
        user.click(buy, R.id.buyinfo_sure_btn);
        shownAlert("购买成功,是否兑换").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shownAlert("购买成功，是否前往奖池查看").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity mine = user.follow();
        assertTrue(mine instanceof MyJackPotActicity);
        assertEquals(ingots - 20, server().user("13800000001").get("bomoney").getAsLong());
        JsonObject shipped = lastPrizeOf("13800000001");
        assertEquals("UNFILLED", shipped.get("logisticsStatus").getAsString());
        assertTrue(shipped.get("yjAddress").getAsString().endsWith("观音桥公司前台"));

        // the shop ships it (outside the app); later the user looks at the prizes again
        shipped.addProperty("logisticsStatus", "SHIPPED");
        user.click(centre, R.id.exchange_myaward_retlayout);
        mine = user.follow();
        ViewPager tabs = (ViewPager) mine.findViewById(R.id.jackpot_viewpager);
        tabs.setCurrentItem(1);
        UserDriver.idle();
        ListView redeemed = listOf(mine, com.ixlalia.ralralia.view.fragment.AlreadyRedempFragment.class);
        assertTrue(UserDriver.waitFor(() -> names(redeemed.getAdapter()).contains("摇钱树抱枕"), 20000));
        android.view.View row = redeemed.getAdapter().getView(
                java.util.Arrays.asList(names(redeemed.getAdapter()).split(",")).indexOf("摇钱树抱枕"), null, redeemed);
        TextView confirm = (TextView) row.findViewById(R.id.hc_share_brn);
        assertEquals("确认收货", confirm.getText().toString());
        confirm.performClick();
        shownAlert("是否确认收货").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> "RECEIPT".equals(shipped.get("logisticsStatus").getAsString()), 20000));
    }

    /**
     * A prize sold for money is paid from the balance, which goes down; paid with
     * Alipay, the order is made but stays unpaid, and the balance stays.
     */
    @Test
    public void buyWithBalanceOrAlipay() throws Exception {
        org.robolectric.Shadows.shadowOf(UserDriver.app().getPackageManager()).installPackage(alipay());
        long balance = server().user("13800000001").get("balance").getAsLong();
        Activity page = openOfficialPrize("13800000001", "十元话费卡");
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        assertTrue(UserDriver.waitVisible(buy, R.id.buyinfo_xianjin_rb, 20000));
        ((android.widget.RadioButton) buy.findViewById(R.id.buyinfo_xianjin_rb)).setChecked(true);
        user.click(buy, R.id.buyinfo_sure_btn);
        shownAlert("购买成功，是否前往奖池查看");
        assertEquals(balance - 1000, server().user("13800000001").get("balance").getAsLong());
        assertEquals("204", lastPrizeOf("13800000001").get("prizeId").getAsString());

        int orders = server().state().getAsJsonObject("orders").entrySet().size();
        user.click(page, R.id.pay_examples);
        Activity alipayBuy = user.follow();
        assertTrue(UserDriver.waitVisible(alipayBuy, R.id.buyinfo_zhifu_rb, 20000));
        user.click(alipayBuy, R.id.buyinfo_sure_btn);
        assertTrue(UserDriver.waitFor(() -> server().state().getAsJsonObject("orders").entrySet().size() == orders + 1, 20000));
        for (java.util.Map.Entry<String, JsonElement> order : server().state().getAsJsonObject("orders").entrySet()) {
            // a wallet test may have paid its top-up (CZ_) orders
            assertEquals(false, order.getValue().getAsJsonObject().get("paid").getAsBoolean()
                    && !order.getValue().getAsJsonObject().get("orderType").getAsString().startsWith("CZ_"));
        }
        assertTrue(UserDriver.waitFor(() -> "您已取消".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(balance - 1000, server().user("13800000001").get("balance").getAsLong());

        // by WeChat the signed order goes to WeChat's client, which this phone lacks
        user.click(page, R.id.pay_examples);
        Activity weChatBuy = user.follow();
        assertTrue(UserDriver.waitVisible(weChatBuy, R.id.buyinfo_weixin_rb, 20000));
        ((android.widget.RadioButton) weChatBuy.findViewById(R.id.buyinfo_weixin_rb)).setChecked(true);
        user.click(weChatBuy, R.id.buyinfo_sure_btn);
        assertTrue(UserDriver.waitFor(() -> "请先安装微信后再支付!".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(orders + 2, server().state().getAsJsonObject("orders").entrySet().size());
    }

    /**
     * A prize bought with ingots whose postage is in coins; paying the postage takes the
     * coins and ships the prize to the address shown.
     */
    @Test
    public void postagePaidInCoins() throws Exception {
        Activity page = openOfficialPrize("13800000001", "摇钱树水杯");
        long ingots = server().user("13800000001").get("bomoney").getAsLong();
        long coins = server().user("13800000001").get("audmoney").getAsLong();
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        TextView address = (TextView) buy.findViewById(R.id.buyinfo_address);
        assertTrue(UserDriver.waitFor(() -> address.length() > 0, 20000));
        user.click(buy, R.id.buyinfo_sure_btn);
        shownAlert("购买成功,是否兑换").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shownAlert("购买成功，是否前往奖池查看");
        assertEquals(ingots - 7, server().user("13800000001").get("bomoney").getAsLong());
        assertEquals(coins - 300, server().user("13800000001").get("audmoney").getAsLong());
        JsonObject shipped = lastPrizeOf("13800000001");
        assertEquals("205", shipped.get("prizeId").getAsString());
        assertEquals("UNFILLED", shipped.get("logisticsStatus").getAsString());
        assertEquals(address.getText().toString(), shipped.get("yjAddress").getAsString());
    }

    /** Postage in coins that the user can't cover offers the coin top-up. */
    @Test
    public void postageShortOfCoinsOffersTheCoinTopUp() throws Exception {
        Activity page = openOfficialPrize("13800000001", "摇钱树水杯");
        server().user("13800000001").addProperty("audmoney", 100);
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        assertTrue(UserDriver.waitFor(() -> ((TextView) buy.findViewById(R.id.buyinfo_address)).length() > 0, 20000));
        user.click(buy, R.id.buyinfo_sure_btn);
        shownAlert("购买成功,是否兑换").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shownAlert("您的摇币不足").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertTrue(user.follow() instanceof TopUpShakeActicity);
    }

    /**
     * Postage in money, then a discount's remainder, each paid from the balance after the
     * prize is bought with ingots; the postage ships its prize.
     */
    @Test
    public void postageAndDiscountFromTheBalance() throws Exception {
        long balance = server().user("13800000001").get("balance").getAsLong();
        Activity page = openOfficialPrize("13800000001", "摇钱树雨伞");
        user.click(page, R.id.pay_examples);
        Activity buy = user.follow();
        assertTrue(UserDriver.waitFor(() -> ((TextView) buy.findViewById(R.id.buyinfo_address)).length() > 0, 20000));
        ((android.widget.RadioButton) buy.findViewById(R.id.buyinfo_xianjin_rb)).setChecked(true);
        user.click(buy, R.id.buyinfo_sure_btn);
        shownAlert("购买成功,是否兑换").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shownAlert("购买成功，是否前往奖池查看").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(balance - 800, server().user("13800000001").get("balance").getAsLong());
        assertEquals("UNFILLED", lastPrizeOf("13800000001").get("logisticsStatus").getAsString());

        user.click(centre, R.id.office_award);
        Activity official = user.follow();
        assertTrue(UserDriver.waitFor(() -> names(official).contains("奶茶五折券"), 20000));
        Activity discount = openItem(official, "奶茶五折券");
        assertTrue(UserDriver.waitVisible(discount, R.id.pay_examples, 20000));
        user.click(discount, R.id.pay_examples);
        Activity buyDiscount = user.follow();
        assertTrue(UserDriver.waitVisible(buyDiscount, R.id.buyinfo_xianjin_rb, 20000));
        ((android.widget.RadioButton) buyDiscount.findViewById(R.id.buyinfo_xianjin_rb)).setChecked(true);
        user.click(buyDiscount, R.id.buyinfo_sure_btn);
        shownAlert("购买成功,是否支付折扣余额").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shownAlert("是否前往奖池查看");
        assertEquals(balance - 800 - 500, server().user("13800000001").get("balance").getAsLong());
    }

    static android.content.pm.PackageInfo alipay() {
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        return alipay;
    }

    /** A prize is given to a contact who uses the app; it becomes theirs. */
    @Test
    public void giveAPrizeToAContact() throws Exception {
        // the phone's contacts: one uses the app, one doesn't
        android.database.MatrixCursor contacts = new android.database.MatrixCursor(new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
        contacts.addRow(new Object[]{"小红", "138 0000 0002"});
        contacts.addRow(new Object[]{"张三", "+86 139 0000 0009"});
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        Contacts.rows = contacts;

        Activity centre = openExchange("13800000001");
        user.click(centre, R.id.exchange_myaward_retlayout);
        Activity mine = user.follow();
        ListView notRedeemed = (ListView) mine.findViewById(R.id.jc_lv);
        String userPrizeId = "9003";
        assertTrue(UserDriver.waitFor(() -> positionOf(notRedeemed, userPrizeId) >= 0, 20000));
        notRedeemed.performItemClick(null, positionOf(notRedeemed, userPrizeId), 0);
        Activity owned = user.follow();
        assertTrue(UserDriver.waitVisible(owned, R.id.examples, 20000));
        user.click(owned, R.id.examples);
        Activity friends = user.follow();
        se.emilsjolander.stickylistheaders.StickyListHeadersListView sticky =
                (se.emilsjolander.stickylistheaders.StickyListHeadersListView) friends.findViewById(R.id.list);
        assertTrue(UserDriver.waitFor(() -> sticky.getAdapter() != null && sticky.getAdapter().getCount() == 2, 20000));
        se.emilsjolander.stickylistheaders.StickyListHeadersAdapter list = sticky.getAdapter();
        int friend = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("小红".equals(((com.ixlalia.ralralia.model.FriendPhoneInfo) list.getItem(i)).getName())) {
                friend = i;
            }
        }
        android.view.View row = list.getView(friend, null, sticky.getWrappedList());
        assertEquals("转赠", ((TextView) row.findViewById(R.id.invite)).getText().toString());
        row.findViewById(R.id.invite).performClick();
        android.widget.PopupWindow give = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
        give.getContentView().findViewById(R.id.makeSureSend).performClick();
        assertTrue(UserDriver.waitFor(() -> ownerOf(userPrizeId).equals(server().user("13800000002").get("userId").getAsString()), 20000));
    }

    /** The device's contacts, as a test fills them. */
    public static class Contacts extends android.content.ContentProvider {
        static android.database.Cursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static String ownerOf(String userPrizeId) {
        return userPrize(userPrizeId).get("userId").getAsString();
    }

    /** A pick-up card is redeemed from my prizes with the shop's code; a wrong code is refused. */
    @Test
    public void redeemWithTheShopCode() throws Exception {
        Activity centre = openExchange("13800000001");
        user.click(centre, R.id.exchange_myaward_retlayout);
        Activity mine = user.follow();
        ListView notRedeemed = (ListView) mine.findViewById(R.id.jc_lv);
        assertTrue(UserDriver.waitFor(() -> positionOf(notRedeemed, "9004") >= 0, 20000));
        android.view.View row = notRedeemed.getAdapter().getView(positionOf(notRedeemed, "9004"), null, notRedeemed);
        assertEquals("兑换", ((TextView) row.findViewById(R.id.jackpot_pay)).getText().toString());
        row.findViewById(R.id.jackpot_pay).performClick();
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.buypop_sure_tv).performClick();
        assertEquals("请输入商家码", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) pop.getContentView().findViewById(R.id.buypop_edt)).setText("NOPE");
        pop.getContentView().findViewById(R.id.buypop_sure_tv).performClick();
        assertTrue(UserDriver.waitFor(() -> "商家码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 20000));
        ((android.widget.EditText) pop.getContentView().findViewById(R.id.buypop_edt)).setText("hg2026");
        pop.getContentView().findViewById(R.id.buypop_sure_tv).performClick();
        assertTrue(UserDriver.waitFor(() -> userPrize("9004").get("isExchange").getAsInt() == 0, 20000));
        assertEquals("RECEIPT", userPrize("9004").get("logisticsStatus").getAsString());
    }

    private static int positionOf(ListView list, String userPrizeId) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.ixlalia.ralralia.model.APIPrizeListModel.ContentBean
                    && String.valueOf(((com.ixlalia.ralralia.model.APIPrizeListModel.ContentBean) item).getUserPrizeId()).equals(userPrizeId)) {
                return i;
            }
        }
        return -1;
    }

    private static JsonObject userPrize(String userPrizeId) {
        for (JsonElement owned : server().state().getAsJsonArray("userPrizes")) {
            if (owned.getAsJsonObject().get("userPrizeId").getAsString().equals(userPrizeId)) {
                return owned.getAsJsonObject();
            }
        }
        return null;
    }

    /** Too few ingots for a prize offers to top them up. */
    @Test
    public void tooFewIngotsOffersATopUp() throws Exception {
        Activity page = openOfficialPrize("13800000002", "摇钱树抱枕");
        user.click(page, R.id.pay_examples);
        AlertDialog topUp = shownAlert("您的元宝不足");
        topUp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertTrue(user.follow() instanceof TopUpYbActicity);
    }

    /** The rankings from the tree, with the user's own place. */
    @Test
    public void rankings() throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home);
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.mytree_list);
        Activity ranking = user.follow();
        ListView rich = (ListView) ranking.findViewById(R.id.list);
        assertTrue(UserDriver.waitFor(() -> rich != null && rich.getAdapter() != null && rich.getAdapter().getCount() >= 2, 20000));
        assertTrue(UserDriver.waitFor(() -> ((TextView) ranking.findViewById(R.id.mingcis)).getText().length() > 0, 20000));
    }

    /** The alert dialog showing a message that starts so, once one shows. */
    static AlertDialog shownAlert(String message) {
        AlertDialog[] shown = new AlertDialog[1];
        assertTrue(UserDriver.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                if (dialog instanceof AlertDialog && dialog.isShowing() && text != null
                        && text.getText().toString().startsWith(message)) {
                    shown[0] = (AlertDialog) dialog;
                }
            }
            return shown[0] != null;
        }, 20000));
        return shown[0];
    }

    /** The alert dialog showing a view with that id, once one shows. */
    static AlertDialog shownAlertWith(int id) {
        AlertDialog[] shown = new AlertDialog[1];
        assertTrue(UserDriver.waitFor(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing() && dialog.findViewById(id) != null) {
                    shown[0] = (AlertDialog) dialog;
                }
            }
            return shown[0] != null;
        }, 20000));
        return shown[0];
    }

    /** The list of the tab that the fragment of that type shows. */
    private static ListView listOf(Activity tabs, Class<?> type) {
        for (android.support.v4.app.Fragment fragment
                : ((android.support.v4.app.FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (ListView) fragment.getView().findViewById(R.id.jc_lv);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The user's newest prize on the stand-in. */
    private static JsonObject lastPrizeOf(String phone) {
        JsonObject last = null;
        for (JsonElement owned : server().state().getAsJsonArray("userPrizes")) {
            if (owned.getAsJsonObject().get("userId").equals(server().user(phone).get("userId"))) {
                last = owned.getAsJsonObject();
            }
        }
        return last;
    }

    /** The resale price of a user's prize, or 0 when it is not up for resale. */
    private static long resaleOf(String userPrizeId) {
        JsonObject prize = userPrize(userPrizeId);
        return prize.get("isExchange").getAsInt() == 2 ? prize.get("sellCurrency").getAsLong() : 0;
    }

    private Activity openExchange(String phone) throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home, phone);
        user.click(home, R.id.exchange);
        return user.follow();
    }

    /** The page of an official prize, from the exchange centre; the centre stays in {@link #centre}. */
    private Activity openOfficialPrize(String phone, String name) throws Exception {
        centre = openExchange(phone);
        user.click(centre, R.id.office_award);
        Activity official = user.follow();
        assertTrue(UserDriver.waitFor(() -> names(official).contains(name), 20000));
        Activity page = openItem(official, name);
        assertTrue(UserDriver.waitVisible(page, R.id.pay_examples, 20000));
        return page;
    }

    /** Opens the grid item with that prize name. */
    private Activity openItem(Activity list, String name) throws Exception {
        GridView grid = (GridView) list.findViewById(R.id.exchange_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item != null && String.valueOf(prizeName(item)).equals(name)) {
                grid.performItemClick(null, i, i);
                return user.follow();
            }
        }
        throw new AssertionError("no " + name);
    }

    private static String names(Activity list) {
        GridView grid = (GridView) list.findViewById(R.id.exchange_gridview);
        return grid.getAdapter() == null ? "" : names(grid.getAdapter());
    }

    private static String names(ListAdapter adapter) {
        if (adapter == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null) {
                names.append(names.length() > 0 ? "," : "").append(prizeName(item));
            }
        }
        return names.toString();
    }

    static String prizeName(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPrizeName").invoke(item));
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}

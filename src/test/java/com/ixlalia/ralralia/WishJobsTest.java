package com.ixlalia.ralralia;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.view.activity.AllWishActicity;
import com.ixlalia.ralralia.view.activity.GetWishActivity;
import com.ixlalia.ralralia.view.activity.JoinAgentActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MyWish;
import com.ixlalia.ralralia.view.activity.ReleaseDesireActivity;
import com.ixlalia.ralralia.view.activity.ShopEnterActivity;
import com.ixlalia.ralralia.view.activity.WishDetailActivity;
import com.ixlalia.ralralia.view.fragment.GetWishFragment;
import com.ixlalia.ralralia.view.fragment.MyWishFragment;
import com.ixlalia.ralralia.view.fragment.WishHelpRecord;
import com.ixlalia.ralralia.view.fragment.WishPoolFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ixlalia.ralralia.AccountJobsTest.server;
import static com.ixlalia.ralralia.AccountJobsTest.type;
import static com.ixlalia.ralralia.PrizeJobsTest.shownAlert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wish tree, releasing, helping and drawing, the wish lists, official wishes, merchants. */
@RunWith(RobolectricTestRunner.class)
public class WishJobsTest {
    private UserDriver user;
    private MainActivity home;

    /** The tree's wishes fly without end: frames come only as the clock moves, or idling never ends. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void close() {
        user.close();
        ShadowChoreographer.setPaused(false);
    }

    /** The tree shows the wishes being raised; sliding up opens all wishes. */
    @Test
    public void wishTree() throws Exception {
        Activity tree = openTree("13800000001");
        assertTrue(UserDriver.waitFor(() -> onTree(tree).contains("一辆山地自行车") && onTree(tree).contains("一台儿童学习机"), 20000));
        assertFalse(onTree(tree).contains("一套画画工具"));
        slideUp(tree);
        assertTrue(user.follow() instanceof AllWishActicity);

        // once the tree is closed, no wish flies up it again
        ViewGroup layout = tree.findViewById(R.id.wish_layout);
        user.close();
        UserDriver.settle(2500);
        assertEquals(0, layout.getChildCount());
    }

    /** A wish released costs ten ingots, waits for review, then hangs on the tree. */
    @Test
    public void releaseAWish() throws Exception {
        Activity tree = openTree("13800000001");
        user.click(tree, R.id.tv_want_wish);
        Activity form = user.follow();
        assertTrue(form instanceof ReleaseDesireActivity);
        TextView tips = form.findViewById(R.id.balance_tips);
        assertTrue(UserDriver.waitFor(() -> tips.getText().toString().equals("温馨提示:每提交一次交10元宝！"), 20000));
        user.click(form, R.id.release);
        assertEquals("物品名称不能为空", ShadowToast.getTextOfLatestToast());

        long ingots = server().user("13800000001").get("bomoney").getAsLong();
        type(form, R.id.itemName, "一盏台灯");
        type(form, R.id.itemPrize, "100");
        type(form, R.id.needNumber, "3");
        type(form, R.id.itemPrize, ".");
        type(form, R.id.itemPrize, "100");
        assertTrue(((TextView) form.findViewById(R.id.perPrize)).getText().toString().contains("33.34元"));
        type(form, R.id.writeStory, "晚上看书光线太暗。");
        user.click(form, R.id.towMouth);
        user.click(form, R.id.release);
        PopupWindow result = latestPopup(R.id.reslutTip);
        assertEquals("发布成功，待审核....", ((TextView) result.getContentView().findViewById(R.id.reslutTip)).getText().toString());
        JsonObject wish = wishTitled("一盏台灯");
        assertEquals("ING", wish.get("status").getAsString());
        assertEquals(10000, wish.get("wishingPrice").getAsInt());
        assertEquals(3334, wish.get("peoplePrice").getAsInt());
        assertEquals(2, wish.get("raiseMonth").getAsInt());
        assertEquals(ingots - 10, server().user("13800000001").get("bomoney").getAsLong());
        assertTrue(user.follow() instanceof MyWish);

        server().review(wish.get("wishingUserId").getAsInt(), true, null);
        user.click(home, R.id.make_wish);
        Activity again = user.follow();
        assertTrue(UserDriver.waitFor(() -> onTree(again).contains("一盏台灯"), 30000));
    }

    /** A user whose wish waits for review can't release another. */
    @Test
    public void aWishUnderReviewBlocksAnother() throws Exception {
        Activity tree = openTree("13800000002");
        user.click(tree, R.id.tv_want_wish);
        assertTrue(UserDriver.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("您有一个愿望正在审核中"), 20000));
        assertNull(user.nextStarted());
    }

    /**
     * Another's wish, opened from the tree, helped with Alipay stays unpaid; helped from
     * the balance, the balance goes down and the help counts.
     */
    @Test
    public void helpAWish() throws Exception {
        Activity tree = openTree("13800000001");
        assertTrue(UserDriver.waitFor(() -> onTree(tree).contains("一辆山地自行车"), 20000));
        treeItem(tree, "一辆山地自行车").performClick();
        Activity detail = user.follow();
        assertTrue(detail instanceof WishDetailActivity);
        JsonObject wish = wishTitled("一辆山地自行车");
        int helped = wish.get("alreadyHelpNumber").getAsInt();
        int mine = helpsBy(wish, 1);
        TextView help = shows(detail, R.id.whdt_help_c_tv, "再次帮助");
        assertEquals("已经帮助过Ta " + mine + " 次", ((TextView) detail.findViewById(R.id.whdt_help_tv)).getText().toString());

        shadowOf(UserDriver.app().getPackageManager()).installPackage(PrizeJobsTest.alipay());
        int orders = server().state().getAsJsonObject("orders").entrySet().size();
        PopupWindow pay = openPay(detail);
        pay.getContentView().findViewById(R.id.wdht_sure_tv).performClick();
        assertTrue(UserDriver.waitFor(() -> "您已取消".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(orders + 1, server().state().getAsJsonObject("orders").entrySet().size());
        assertEquals(helped, wish.get("alreadyHelpNumber").getAsInt());

        UserDriver.settle(1600);
        long balance = server().user("13800000001").get("balance").getAsLong();
        pay = openPay(detail);
        pay.getContentView().findViewById(R.id.wdht_xianjin_rb).performClick();
        pay.getContentView().findViewById(R.id.wdht_sure_tv).performClick();
        assertTrue(UserDriver.waitFor(() -> help.getText().toString().equals("再次帮助")
                && ((TextView) detail.findViewById(R.id.whdt_help_tv)).getText().toString().equals("已经帮助过Ta " + (mine + 1) + " 次"), 20000));
        assertEquals(balance - 500, server().user("13800000001").get("balance").getAsLong());
        assertEquals(helped + 1, wish.get("alreadyHelpNumber").getAsInt());
    }

    /**
     * The owner's side: a wish raised in full is claimed to the default address from the
     * balance; the draw then picks one of its real helpers, who gets a tenth of the sum raised.
     */
    @Test
    public void claimAWishAndDrawAHelper() throws Exception {
        Activity mine = myWishes("13800000001");
        ListView list = listOf(mine, MyWishFragment.class);
        assertTrue(UserDriver.waitFor(() -> titles(list).contains("一部新手机"), 20000));
        list.performItemClick(null, titles(list).indexOf("一部新手机"), 0);
        Activity detail = user.follow();
        TextView claim = shows(detail, R.id.whdt_help_c_tv, "领取并支付");
        claim.performClick();
        UserDriver.idle();
        PopupWindow pay = latestPopup(R.id.wdht_sure_tv);
        TextView address = pay.getContentView().findViewById(R.id.wdht_address);
        assertTrue(UserDriver.waitFor(() -> address.getText().toString().contains("解放碑步行街1号"), 20000));
        long balance = server().user("13800000001").get("balance").getAsLong();
        long helperBalance = server().user("13800000002").get("balance").getAsLong();
        pay.getContentView().findViewById(R.id.wdht_xianjin_rb).performClick();
        pay.getContentView().findViewById(R.id.wdht_sure_tv).performClick();

        PopupWindow draw = latestPopup(R.id.wdhtcj_sure_tv);
        JsonObject wish = wishTitled("一部新手机");
        assertEquals("ALREADY_PAY", wish.get("passStatus").getAsString());
        assertEquals(balance - 800, server().user("13800000001").get("balance").getAsLong());
        draw.getContentView().findViewById(R.id.wdhtcj_sure_tv).performClick();
        AlertDialog lucky = shownAlert("恭喜小伙伴: 小红中奖");
        assertEquals("SUCCESS", wish.get("passStatus").getAsString());
        assertEquals(helperBalance + 320, server().user("13800000002").get("balance").getAsLong());
        lucky.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> claim.getText().toString().equals("等待发货"), 20000));
    }

    /**
     * The pool lists the passed wishes (not one waiting for review), my wishes the user's
     * own, the help record those the user helped; a row opens its wish.
     */
    @Test
    public void wishLists() throws Exception {
        Activity mine = myWishes("13800000001");
        ListView own = listOf(mine, MyWishFragment.class);
        assertTrue(UserDriver.waitFor(() -> titles(own).contains("一部新手机"), 20000));
        assertFalse(titles(own).contains("一辆山地自行车"));
        ((android.support.v4.view.ViewPager) mine.findViewById(R.id.mywish_pager)).setCurrentItem(1);
        UserDriver.idle();
        ListView helped = listOf(mine, WishHelpRecord.class);
        assertTrue(UserDriver.waitFor(() -> titles(helped).contains("一辆山地自行车"), 20000));
        assertFalse(titles(helped).contains("一部新手机"));

        Activity all = allWishes;
        ListView pool = listOf(all, WishPoolFragment.class);
        assertTrue(UserDriver.waitFor(() -> titles(pool).contains("一辆山地自行车"), 20000));
        assertFalse(titles(pool).contains("一套画画工具"));
        pool.performItemClick(null, titles(pool).indexOf("一辆山地自行车"), 0);
        Activity detail = user.follow();
        shows(detail, R.id.whdt_name_tv, "一辆山地自行车");
    }

    /**
     * One's own wish before it passes: a rejected wish is edited and sent for review
     * again (an empty name is refused first); another rejected one is deleted.
     */
    @Test
    public void editAndDeleteRejectedWishes() throws Exception {
        Activity mine = myWishes("13800000002");
        ListView own = listOf(mine, MyWishFragment.class);
        assertTrue(UserDriver.waitFor(() -> titles(own).contains("一把吉他"), 20000));
        own.performItemClick(null, titles(own).indexOf("一把吉他"), 0);
        Activity detail = user.follow();
        TextView state = shows(detail, R.id.mwdt_state_tv, "审核失败!");
        type(detail, R.id.mwdt_name_edt, "");
        user.click(detail, R.id.mwdt_commit_btn);
        shownAlert("请认真确认提交信息").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertTrue(UserDriver.waitFor(() -> "愿望名称不能为空!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        type(detail, R.id.mwdt_name_edt, "一把民谣吉他");
        type(detail, R.id.mwdt_j_edt, "想在毕业晚会上为全班同学弹唱一首歌。");
        user.click(detail, R.id.mwdt_commit_btn);
        AlertDialog confirm = shownAlert("请认真确认提交信息");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertTrue(UserDriver.waitFor(() -> state.getText().toString().equals("正在审核中..."), 20000));
        assertEquals(View.GONE, detail.findViewById(R.id.mwdt_fail_tv).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mwdt_shenhezhong_tv).getVisibility());
        JsonObject edited = wishTitled("一把民谣吉他");
        assertEquals("ING", edited.get("status").getAsString());

        user.resume(mine);
        assertTrue(UserDriver.waitFor(() -> titles(own).contains("一个足球"), 20000));
        own.performItemClick(null, titles(own).indexOf("一个足球"), 0);
        Activity ball = user.follow();
        TextView delete = shows(ball, R.id.text_more_menu, "删除");
        delete.performClick();
        AlertDialog sure = shownAlert("删除愿望消耗的元宝将不予返还");
        sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertTrue(UserDriver.waitFor(ball::isFinishing, 20000));
        assertTrue(wishTitled("一个足球").has("deleted"));
    }

    /**
     * An official wish taken from the balance becomes the user's own wish, raised from
     * the shares paid; one whose places are all taken is refused.
     */
    @Test
    public void takeAnOfficialWish() throws Exception {
        Activity all = allWishes("13800000001");
        ((android.support.v4.view.ViewPager) all.findViewById(R.id.allwish_pager)).setCurrentItem(1);
        UserDriver.idle();
        ListView officials = listOf(all, GetWishFragment.class);
        assertTrue(UserDriver.waitFor(() -> rows(officials, R.id.prizeName).size() == 2, 20000));
        JsonObject air = server().state().getAsJsonArray("officialWishes").get(0).getAsJsonObject();
        int places = air.get("receiveNumberLast").getAsInt();
        long balance = server().user("13800000001").get("balance").getAsLong();
        officials.performItemClick(null, 0, 0);
        Activity take = user.follow();
        assertTrue(take instanceof GetWishActivity);
        assertTrue(UserDriver.waitFor(() -> ((TextView) take.findViewById(R.id.xy_wp_tv)).getText().toString().equals("一台空气净化器"), 20000));
        user.click(take, R.id.xy_up_iv);
        assertEquals("12.0元", ((TextView) take.findViewById(R.id.xy_pay_money_tv)).getText().toString());
        user.click(take, R.id.xy_getpay_btn);
        payFromBalance();
        assertTrue(UserDriver.waitFor(take::isFinishing, 20000));
        assertEquals(balance - 1200, server().user("13800000001").get("balance").getAsLong());
        assertEquals(places - 1, air.get("receiveNumberLast").getAsInt());
        JsonObject taken = null;
        for (JsonElement wish : server().state().getAsJsonArray("wishes")) {
            if (wish.getAsJsonObject().has("officialId") && wish.getAsJsonObject().get("userId").getAsInt() == 1) {
                taken = wish.getAsJsonObject();
            }
        }
        assertEquals("ING", taken.get("passStatus").getAsString());
        assertEquals(2, taken.get("alreadyHelpNumber").getAsInt());

        officials.performItemClick(null, 1, 0);
        Activity fruit = user.follow();
        assertTrue(UserDriver.waitFor(() -> ((TextView) fruit.findViewById(R.id.xy_wp_tv)).getText().toString().equals("一箱进口水果"), 20000));
        user.click(fruit, R.id.xy_getpay_btn);
        payFromBalance();
        assertTrue(UserDriver.waitFor(() -> "该愿望已被领完".equals(ShadowToast.getTextOfLatestToast()), 20000));
    }

    /**
     * From the home screen's merchant tile, a shop's application and an agent's (its area
     * picked again on the area screen) are sent; an incomplete form and a wrong phone number are
     * refused.
     */
    @Test
    public void applyAsMerchantAndAgent() throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home);
        user.click(home, R.id.shop);
        Activity joinUs = user.follow();
        user.click(joinUs, R.id.joinus_shop);
        Activity shop = user.follow();
        assertTrue(shop instanceof ShopEnterActivity);
        assertEquals("渝中区", ((TextView) shop.findViewById(R.id.cityCode)).getText().toString());
        type(shop, R.id.company_name, "老街火锅");
        user.click(shop, R.id.makeagent);
        assertEquals("请完善信息！", ShadowToast.getTextOfLatestToast());
        type(shop, R.id.company_address, "解放碑八一路8号");
        type(shop, R.id.contactPerson, "张老板");
        type(shop, R.id.contactPhone, "1390000");
        user.click(shop, R.id.makeagent);
        assertTrue(UserDriver.waitFor(() -> "请填写正确的手机号码".equals(ShadowToast.getTextOfLatestToast()), 20000));
        int shops = server().state().getAsJsonArray("shopApplications").size();
        type(shop, R.id.contactPhone, "13900000000");
        user.click(shop, R.id.makeagent);
        assertTrue(UserDriver.waitFor(shop::isFinishing, 20000));
        JsonObject applied = server().state().getAsJsonArray("shopApplications").get(shops).getAsJsonObject();
        assertEquals("老街火锅", applied.get("shopName").getAsString());
        assertEquals("500103", applied.get("areaCode").getAsString());

        user.click(joinUs, R.id.joinus_agent);
        user.click(user.follow(), R.id.agent_area);
        Activity location = user.follow();
        ((ListView) location.findViewById(R.id.province_lv)).performItemClick(null, 22, 0);
        ((ListView) location.findViewById(R.id.city_lv)).performItemClick(null, 0, 0);
        user.click(location, R.id.bt_ok);
        Activity agent = user.follow();
        assertTrue(agent instanceof JoinAgentActivity);
        assertEquals("成都市", ((TextView) agent.findViewById(R.id.agent_area)).getText().toString());
        type(agent, R.id.agent_com_name, "山城传媒");
        type(agent, R.id.agent_com_address, "江北区观音桥1号");
        type(agent, R.id.agent_phone, "13700000000");
        type(agent, R.id.agent_touch, "李经理");
        type(agent, R.id.agent_budget, "50000");
        user.click(agent, R.id.agent_submit);
        assertTrue(UserDriver.waitFor(agent::isFinishing, 20000));
        JsonObject agentIn = lastOf("agentApplications");
        assertEquals("山城传媒", agentIn.get("comName").getAsString());
        assertEquals("50000", agentIn.get("budget").getAsString());
        assertEquals("510100", agentIn.get("areaCode").getAsString());
    }

    /** All wishes, as the last allWishes(...) opened them (under my wishes, once those open). */
    private Activity allWishes;

    private Activity openTree(String phone) throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home, phone);
        user.click(home, R.id.make_wish);
        return user.follow();
    }

    private Activity allWishes(String phone) throws Exception {
        Activity tree = openTree(phone);
        UserDriver.settle(800);
        slideUp(tree);
        return allWishes = user.follow();
    }

    /** My wishes, from all wishes' menu. */
    private Activity myWishes(String phone) throws Exception {
        Activity all = allWishes(phone);
        user.click(all, R.id.allwish_more);
        shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.mywish).performClick();
        UserDriver.idle();
        return user.follow();
    }

    /** A finger sliding up over most of the tree, where no wish flies. */
    private static void slideUp(Activity tree) {
        View layout = tree.findViewById(R.id.wish_layout);
        long now = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, layout.getHeight() - 10, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 10, 0));
        UserDriver.idle();
    }

    /** The titles of the wishes flying up the tree now. */
    private static List<String> onTree(Activity tree) {
        List<String> titles = new ArrayList<>();
        ViewGroup layout = tree.findViewById(R.id.wish_layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            titles.add(((TextView) layout.getChildAt(i).findViewById(R.id.tv_box_name)).getText().toString());
        }
        return titles;
    }

    private static View treeItem(Activity tree, String title) {
        ViewGroup layout = tree.findViewById(R.id.wish_layout);
        return layout.getChildAt(onTree(tree).indexOf(title));
    }

    /** The help button's pay pop-up, once its pay ways show. */
    private static PopupWindow openPay(Activity detail) {
        detail.findViewById(R.id.whdt_help_c_tv).performClick();
        UserDriver.idle();
        PopupWindow pay = latestPopup(R.id.wdht_sure_tv);
        assertTrue(UserDriver.waitFor(() -> pay.getContentView().findViewById(R.id.wdht_xianjin_rb).isShown(), 20000));
        return pay;
    }

    /** Picks the balance in the pay-way choice and confirms. */
    private static void payFromBalance() {
        AlertDialog[] choice = new AlertDialog[1];
        assertTrue(UserDriver.waitFor(() -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            choice[0] = latest instanceof AlertDialog && latest.isShowing() && ((AlertDialog) latest).getListView() != null
                    ? (AlertDialog) latest : null;
            return choice[0] != null;
        }, 20000));
        ListView ways = choice[0].getListView();
        int balance = 0;
        while (!String.valueOf(ways.getAdapter().getItem(balance)).contains("余额")) {
            balance++;
        }
        ways.performItemClick(ways.getAdapter().getView(balance, null, ways), balance, balance);
        choice[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
    }

    /** The showing pop-up that holds a view with that id, once one shows. */
    private static PopupWindow latestPopup(int id) {
        PopupWindow[] shown = new PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> {
            PopupWindow latest = shadowOf(UserDriver.app()).getLatestPopupWindow();
            shown[0] = latest != null && latest.isShowing() && latest.getContentView().findViewById(id) != null ? latest : null;
            return shown[0] != null;
        }, 20000));
        return shown[0];
    }

    /** The list of the tab that the fragment of that type shows. */
    private static ListView listOf(Activity tabs, Class<?> type) {
        ListView[] list = new ListView[1];
        assertTrue(UserDriver.waitFor(() -> {
            List<Fragment> fragments = ((FragmentActivity) tabs).getSupportFragmentManager().getFragments();
            for (int i = 0; fragments != null && i < fragments.size(); i++) {
                if (type.isInstance(fragments.get(i)) && fragments.get(i).getView() != null) {
                    list[0] = fragments.get(i).getView().findViewById(R.id.listView);
                }
            }
            return list[0] != null;
        }, 20000));
        return list[0];
    }

    /** The text view with that id once it shows that text. */
    private static TextView shows(Activity activity, int id, String text) {
        assertTrue(UserDriver.waitFor(() -> {
            TextView view = activity.findViewById(id);
            return view != null && view.isShown() && view.getText().toString().equals(text);
        }, 20000));
        return activity.findViewById(id);
    }

    /** The wish titles the list's rows show. */
    private static List<String> titles(ListView list) {
        return rows(list, R.id.nickName);
    }

    /** The text each data row of the list shows in its view with that id (footers left out). */
    private static List<String> rows(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView text = list.getAdapter().getView(i, null, list).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static JsonObject wishTitled(String title) {
        for (JsonElement wish : server().state().getAsJsonArray("wishes")) {
            if (wish.getAsJsonObject().get("wishingTitle").getAsString().equals(title)) {
                return wish.getAsJsonObject();
            }
        }
        throw new AssertionError("no wish " + title);
    }

    private static int helpsBy(JsonObject wish, int userId) {
        int shares = 0;
        for (JsonElement help : wish.getAsJsonArray("helps")) {
            shares += help.getAsJsonObject().get("userId").getAsInt() == userId ? help.getAsJsonObject().get("helpNumber").getAsInt() : 0;
        }
        return shares;
    }

    private static JsonObject lastOf(String list) {
        com.google.gson.JsonArray all = server().state().getAsJsonArray(list);
        return all.get(all.size() - 1).getAsJsonObject();
    }
}

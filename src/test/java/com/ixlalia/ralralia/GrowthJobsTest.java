package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.RegisterBody;
import com.ixlalia.ralralia.view.activity.*;
import com.ixlalia.ralralia.view.widget.MyLevel_Left_Pop;
import com.ixlalia.ralralia.view.widget.MyLevel_Level;
import com.ixlalia.ralralia.view.widget.MyLevel_Level_explain_Pop;
import com.ixlalia.ralralia.view.widget.MyRalralia_Not_Sigin_Pop;
import com.ixlalia.ralralia.view.widget.MyRalralia_Sigin_Pop;
import com.ixlalia.ralralia.view.widget.Sigin_Strategy_Pop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.ixlalia.ralralia.AccountJobsTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tree, sign-in, levels, the task centre, making money, invites. */
@RunWith(RobolectricTestRunner.class)
public class GrowthJobsTest {
    private static final String ME = "13800000001", FRIEND = "13800000002";

    private final UserDriver user;

    public GrowthJobsTest() throws Exception {
        user = new UserDriver().returning();
    }

    @After
    public void close() {
        user.close();
    }

    /** The tree shows the user, wallet and banner, signs in by itself, and each entry opens its screen. */
    @Test
    public void treeShowsTheUserAndOpensEachEntry() throws Exception {
        Activity tree = tree(ME);
        assertEquals(server().user(ME).get("nickname").getAsString(), text(tree, R.id.personame));
        assertEquals(ME, text(tree, R.id.personPhone));
        assertTrue(UserDriver.waitFor(() -> ((ViewPager) tree.findViewById(R.id.pager)).getAdapter() != null, 20000));
        assertEquals(server().state().getAsJsonObject("banners").getAsJsonArray("GR").size(),
                ((ViewPager) tree.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(signPop() != null);
        Object[][] entries = {{R.id.mytree_task, TaskCenterActivity.class}, {R.id.mytree_makemoney, MakeMoneyActivity.class},
                {R.id.level_text, MyLevelActivity.class}, {R.id.mytress_go_on, MyLevelActivity.class}, {R.id.te, MyLevelActivity.class},
                {R.id.invite_code, InviteFriendActivity.class}, {R.id.dress_up, ContactPersonActivity.class},
                {R.id.mytree_exchange, ExchangeActivity.class}, {R.id.mytree_list, PrizeListActivity.class},
                {R.id.head_img, PersonalDateActivity.class}, {R.id.write, PersonalDateActivity.class},
                {R.id.left_money, MyBalanceActivity.class}, {R.id.left_Yaobi, MyYaobiActivity.class},
                {R.id.left_Yuanbao, MyYuanBaoActicity.class}, {R.id.mytree_award, MyJackPotActicity.class},
                {R.id.mytree_bo, MyBoAwardActivity.class}, {R.id.mytree_collection, ShakeMoneyActivity.class},
                {R.id.address_manage, DeliveryAddressManageActivity.class}, {R.id.myWish, MyWish.class}};
        for (Object[] entry : entries) {
            user.click(tree, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), user.nextStarted().getComponent().getClassName());
        }
        assertEquals(View.GONE, tree.findViewById(R.id.task_tip).getVisibility());
        user.click(tree, R.id.toolBar_more);
        shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.message_center).performClick();
        assertEquals(MessageCenterActivity.class.getName(), user.nextStarted().getComponent().getClassName());
    }

    /** The day's sign-in gives its coins once; the pop then offers no second one, and the stand-in refuses it. */
    @Test
    public void signInCountsOnceADay() throws Exception {
        Activity tree = tree(ME);
        PopupWindow pop = signPop();
        // the pop listens to the make-up pop while it shows, once, and no longer once closed
        assertEquals(1, shadowOf(UserDriver.app()).getReceiversForIntent(new Intent("1")).size());
        long coins = coins(ME);
        pop.getContentView().findViewById(R.id.sigin).performClick();
        assertTrue(UserDriver.waitFor(() -> !pop.isShowing(), 20000));
        assertFalse(shadowOf(UserDriver.app()).hasReceiverForIntent(new Intent("1")));
        assertEquals(coins + 10, coins(ME));
        assertTrue(signedDays().contains(String.valueOf(LocalDate.now().getDayOfMonth())));

        user.click(tree, R.id.user_singin);
        PopupWindow again = signPop();
        assertTrue(UserDriver.waitFor(() -> again.getContentView().findViewById(R.id.sigin_back).getVisibility() == View.VISIBLE
                && again.getContentView().findViewById(R.id.sigin).getVisibility() == View.GONE, 20000));
        again.getContentView().findViewById(R.id.sigin_way).performClick();
        assertTrue(shadowOf(UserDriver.app()).getLatestPopupWindow() instanceof Sigin_Strategy_Pop);
        LocalDate today = LocalDate.now();
        assertEquals("ALREADY_SIGN", RestService.api().sigin(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).execute().body().getCode());
        assertEquals(coins + 10, coins(ME));
    }

    /** Missed days are made up for 5 ingots each, with a sign-in's coins; short of ingots, none is. */
    @Test
    public void missedDaysAreMadeUpWithIngots() throws Exception {
        int missed = LocalDate.now().getDayOfMonth() - 1;
        assumeTrue("nothing to make up on the first of a month", missed > 0);
        JsonObject me = server().user(ME);
        long ingotsBefore = me.get("bomoney").getAsLong();
        Activity tree = tree(ME);
        PopupWindow makeUp = makeUpPop(signPop());
        assertEquals("漏签" + missed + "天，补签需要" + missed * 5 + "元宝", text(makeUp.getContentView(), R.id.bu_money_number));
        me.addProperty("bomoney", missed * 5 - 1);
        makeUp.getContentView().findViewById(R.id.bu_makesure).performClick();
        // the sign-in pop toasts when its own load of the signed days comes in, maybe after this
        assertTrue(UserDriver.waitFor(() -> ShadowToast.showedToast("元宝不足，补签需要" + missed * 5 + "元宝"), 20000));
        assertTrue(signedDays().stream().noneMatch(day -> Integer.parseInt(day) < missed + 1));

        me.addProperty("bomoney", missed * 5 + 7);
        long coins = coins(ME);
        user.click(tree, R.id.user_singin);
        PopupWindow sign = signPop();
        makeUpPop(sign).getContentView().findViewById(R.id.bu_makesure).performClick();
        assertTrue(UserDriver.waitFor(() -> ShadowToast.showedToast("补签成功!"), 20000));
        // the make-up pop's broadcast closed the sign-in pop too
        assertTrue(!sign.isShowing());
        assertEquals(7, me.get("bomoney").getAsLong());
        assertEquals(coins + 10L * missed, coins(ME));
        assertTrue(signedDays().contains("1"));
        // a day is made up once, and today is signed, not made up
        assertEquals("ERROR", RestService.api().buSign("1,").execute().body().getCode());
        assertEquals("ERROR", RestService.api().buSign(LocalDate.now().getDayOfMonth() + ",").execute().body().getCode());
        me.addProperty("bomoney", ingotsBefore);
    }

    /** The level screen shows the stand-in's level and experience; a sign-in from it levels up and marks its task. */
    @Test
    public void levelGrowsWithExperienceTasks() throws Exception {
        Activity tree = tree(FRIEND);
        JsonObject friend = server().user(FRIEND);
        // the tasks the seed already shows done give their experience first; then 8 short of Lv2
        RestService.api().mylevelBack().execute();
        friend.addProperty("userLV", 1);
        friend.addProperty("userExp", 1880);
        user.click(tree, R.id.level_text);
        Activity level = user.follow();
        assertTrue(UserDriver.waitFor(() -> "1880/".equals(text(level, R.id.actua_number)), 20000));
        assertEquals("Lv1", text(level, R.id.my_level));
        assertEquals("1888", text(level, R.id.level_number));

        user.click(level, R.id.go_signin);
        PopupWindow pop = signPop();
        pop.getContentView().findViewById(R.id.sigin).performClick();
        // the screen's own reload races the sign-in, so the user comes back to it once signed
        assertTrue(UserDriver.waitFor(() -> !pop.isShowing(), 20000));
        user.resume(level);
        assertTrue(UserDriver.waitFor(() -> "已完成".equals(text(level, R.id.go_signin)) && "Lv2".equals(text(level, R.id.my_level)), 20000));
        assertTrue(UserDriver.waitFor(() -> (friend.get("userExp").getAsInt() + "/").equals(text(level, R.id.actua_number)), 20000));
        assertEquals(1880 + 10 + 20, friend.get("userExp").getAsInt());
        assertEquals("3888", text(level, R.id.level_number));

        // the share task: shared through the board, reported, marked done (unless another test shared as this user)
        if (!"已完成".equals(text(level, R.id.go_share))) {
            user.click(level, R.id.go_share);
            Intent sheet = user.shareOnBoard();
            shadowOf(level).receiveResult(sheet, Activity.RESULT_OK, null);
        }
        assertTrue(UserDriver.waitFor(() -> "已完成".equals(text(level, R.id.go_share)), 20000));

        user.click(level, R.id.level_explain);
        assertTrue(shadowOf(UserDriver.app()).getLatestPopupWindow() instanceof MyLevel_Level_explain_Pop);
        user.click(level, R.id.level_explain1);
        assertTrue(shadowOf(UserDriver.app()).getLatestPopupWindow() instanceof MyLevel_Level);
        user.click(level, R.id.more);
        assertTrue(shadowOf(UserDriver.app()).getLatestPopupWindow() instanceof MyLevel_Left_Pop);
        user.click(level, R.id.go_invite);
        assertEquals(ContactPersonActivity.class.getName(), user.nextStarted().getComponent().getClassName());
    }

    /** A filled-in profile field's task and the day's log-in give their coins, each once. */
    @Test
    public void taskRewardsAreTakenOnce() throws Exception {
        Activity tree = tree(ME);
        user.click(tree, R.id.mytree_task);
        Activity tasks = user.follow();
        ListView list = (ListView) tasks.findViewById(R.id.task_list);
        assertTrue(UserDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 9, 20000));
        long coins = coins(ME);
        TextView take = (TextView) taskRow(list, "去填名称").findViewById(R.id.complete);
        assertEquals("领取", take.getText().toString());
        take.performClick();
        assertTrue(UserDriver.waitFor(() -> "完成".equals(((TextView) taskRow(list, "去填名称").findViewById(R.id.complete)).getText().toString()), 20000));
        assertEquals(coins + 20, coins(ME));

        TextView login = (TextView) tasks.findViewById(R.id.getprize);
        // the day's tasks have loaded once the shake count shows
        assertTrue(UserDriver.waitFor(() -> !text(tasks, R.id.number).isEmpty(), 20000));
        login.performClick();
        assertTrue(UserDriver.waitFor(() -> coins(ME) == coins + 30, 20000));
        assertEquals("今天已经领取过了", RestService.api().getTaskMoney("2").execute().body().getMessage());
        assertEquals("已经领取过了", RestService.api().newTaskPrize("nickname").execute().body().getMessage());
        // a field not filled in yet (other tests may fill some) has nothing to take
        JsonObject me = server().user(ME);
        String[][] fields = {{"email", "去填Email"}, {"qq", "去填QQ"}, {"occupation", "去填职业"}, {"income", "去填收入"}, {"hobby", "去填兴趣"}};
        for (String[] field : fields) {
            if (!me.has(field[0]) || me.get(field[0]).getAsString().isEmpty()) {
                assertEquals("去完成", ((TextView) taskRow(list, field[1]).findViewById(R.id.complete)).getText().toString());
                assertEquals("任务还没有完成", RestService.api().newTaskPrize(field[0]).execute().body().getMessage());
                break;
            }
        }
        assertEquals(coins + 30, coins(ME));
    }

    /** "make money" links to shaking, the task centre and my prizes; the exchange centre's menu leads there too. */
    @Test
    public void makeMoneyLinksOpenTheirScreens() throws Exception {
        Activity tree = tree(ME);
        user.click(tree, R.id.mytree_makemoney);
        Activity money = user.follow();
        assertEquals("赚摇币", text(money, R.id.all_title));
        Object[][] links = {{R.id.lookadd, ShakeMoneyActivity.class}, {R.id.shack, TaskCenterActivity.class}, {R.id.jackpot, MyJackPotActicity.class}};
        for (Object[] link : links) {
            user.click(money, (Integer) link[0]);
            assertEquals(((Class<?>) link[1]).getName(), user.nextStarted().getComponent().getClassName());
        }
        user.click(money, R.id.toolBar_back);
        assertTrue(money.isFinishing());

        user.click(tree, R.id.mytree_exchange);
        Activity exchange = user.follow();
        user.click(exchange, R.id.toolBar_more);
        shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.help_text).performClick();
        assertEquals(MakeMoneyActivity.class.getName(), user.nextStarted().getComponent().getClassName());
    }

    /** A friend who registers with my code counts; the gift it unlocks reaches my wallet once. */
    @Test
    public void inviteCodeCountsAndUnlocksAGift() throws Exception {
        Activity tree = tree(ME);
        user.click(tree, R.id.invite_code);
        Activity invite = user.follow();
        assertTrue(UserDriver.waitFor(() -> !text(invite, R.id.infd_code_tv).isEmpty(), 20000));
        String code = text(invite, R.id.infd_code_tv);
        int before = Integer.parseInt(text(invite, R.id.infd_total_tv));
        invite.findViewById(R.id.indf_yaoqing_iv).performClick();
        UserDriver.idle();
        Intent sent = user.shareOnBoard().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("'" + code + "'"));

        // the friend registers through the same endpoints, giving my code
        String phone = "13700000066";
        assertEquals("SUCCESS", RestService.api().sendSms("REGISTER", phone).execute().body().getCode());
        RegisterBody body = new RegisterBody();
        body.setUsername(phone);
        body.setPassword("abc123");
        body.setSendCode(AccountJobsTest.smsCode("REGISTER", phone));
        body.setInvitationiCode(code);
        assertEquals("SUCCESS", RestService.api().register(body).execute().body().getCode());

        user.click(invite, R.id.toolBar_back_text);
        user.click(tree, R.id.invite_code);
        Activity again = user.follow();
        assertTrue(UserDriver.waitFor(() -> String.valueOf(before + 1).equals(text(again, R.id.infd_total_tv)), 20000));
        ViewPager gifts = (ViewPager) again.findViewById(R.id.indf_vp);
        assertTrue(UserDriver.waitFor(() -> gifts.getChildCount() > 0, 20000));
        View first = gifts.getChildAt(0);
        assertEquals("点击领取", text(first, R.id.infd_jpone_tv));
        assertEquals("邀请满3人领取", text(first, R.id.infd_jptwo_tv));
        long coins = coins(ME);
        first.findViewById(R.id.infd_jpone_iv).performClick();
        android.support.v7.app.AlertDialog taken = (android.support.v7.app.AlertDialog) PrizeJobsTest.shownAlert("100摇币");
        assertEquals(coins + 100, coins(ME));
        taken.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertTrue(UserDriver.waitFor(() -> "已下发至您账户".equals(text(gifts.getChildAt(0), R.id.infd_jpone_tv)), 20000));
        assertEquals("已经领取过了", RestService.api().getSPrize(1).execute().body().getMessage());
        assertEquals("邀请满3人才能领取", RestService.api().getSPrize(2).execute().body().getMessage());
        assertEquals(coins + 100, coins(ME));

        again.findViewById(R.id.infd_look_tv).performClick();
        Activity friends = user.follow();
        ListView list = (ListView) friends.findViewById(R.id.list);
        // the newest friend first, once the page has come (the list's footer counts before it)
        assertTrue(UserDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1
                && phone.equals(text(list.getAdapter().getView(0, null, list), R.id.person_name)), 20000));
    }

    /** A contact who isn't a user yet is invited by SMS, and the invite counts. */
    @Test
    public void contactsAreInvitedBySms() throws Exception {
        android.database.MatrixCursor contacts = new android.database.MatrixCursor(new String[]{
                android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
        contacts.addRow(new Object[]{"小红", "138 0000 0002"});
        contacts.addRow(new Object[]{"李四", "139 0000 0067"});
        org.robolectric.Robolectric.setupContentProvider(PrizeJobsTest.Contacts.class, android.provider.ContactsContract.AUTHORITY);
        PrizeJobsTest.Contacts.rows = contacts;
        Activity tree = tree(ME);
        user.click(tree, R.id.dress_up);
        Activity people = user.follow();
        se.emilsjolander.stickylistheaders.StickyListHeadersListView sticky =
                (se.emilsjolander.stickylistheaders.StickyListHeadersListView) people.findViewById(R.id.list);
        assertTrue(UserDriver.waitFor(() -> sticky.getAdapter() != null && sticky.getAdapter().getCount() == 2, 20000));
        int stranger = "李四".equals(((com.ixlalia.ralralia.model.FriendPhoneInfo) sticky.getAdapter().getItem(0)).getName()) ? 0 : 1;
        View row = sticky.getAdapter().getView(stranger, null, sticky.getWrappedList());
        assertEquals("邀请", text(row, R.id.invite));
        int sent = invitesSent();
        row.findViewById(R.id.invite).performClick();
        Intent sms = user.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getData().toString().startsWith("smsto:"));
        assertTrue(sms.getData().toString().replace(" ", "").replace("%20", "").endsWith("13900000067"));
        assertTrue(UserDriver.waitFor(() -> invitesSent() == sent + 1, 20000));
    }

    /** Logs in and opens the tree from the home screen's "mine", loaded. */
    private Activity tree(String phone) throws Exception {
        MainActivity home = user.home();
        user.login(home, phone);
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        assertTrue(UserDriver.waitFor(() -> phone.equals(text(tree, R.id.personPhone)), 20000));
        return tree;
    }

    /** The sign-in pop, once it shows and has loaded the month. */
    private static PopupWindow signPop() {
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> (pop[0] = shadowOf(UserDriver.app()).getLatestPopupWindow()) instanceof MyRalralia_Sigin_Pop
                && pop[0].isShowing() && ((GridView) pop[0].getContentView().findViewById(R.id.gridView)).getAdapter() != null, 20000));
        return pop[0];
    }

    /** The make-up pop opened from the sign-in pop, once it has loaded the missed days. */
    private static PopupWindow makeUpPop(PopupWindow signPop) {
        signPop.getContentView().findViewById(R.id.add_sigin).performClick();
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> (pop[0] = shadowOf(UserDriver.app()).getLatestPopupWindow()) instanceof MyRalralia_Not_Sigin_Pop
                && ((GridView) pop[0].getContentView().findViewById(R.id.listview)).getAdapter() != null, 20000));
        return pop[0];
    }

    private View taskRow(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row.findViewById(R.id.item_prizename) != null && name.equals(text(row, R.id.item_prizename))) {
                return row;
            }
        }
        throw new AssertionError("no task " + name);
    }

    private static java.util.List<String> signedDays() throws Exception {
        LocalDate today = LocalDate.now();
        ApiModel<java.util.List<String>> days = RestService.api().getSigin(today.getYear(), today.getMonthValue()).execute().body();
        return days.getResult();
    }

    private static long coins(String phone) {
        return Long.parseLong(server().user(phone).get("audmoney").getAsString());
    }

    private static int invitesSent() {
        JsonObject me = server().user(ME);
        return me.has("invitesSent") ? me.get("invitesSent").getAsInt() : 0;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the view with that id, or "" while it isn't there (a list's header before its data). */
    private static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }
}

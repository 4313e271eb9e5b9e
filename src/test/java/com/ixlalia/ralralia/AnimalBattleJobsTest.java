package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.game.model.BZLHJBody;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_GameingActivity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_StartGameActivity;
import com.ixlalia.ralralia.game.view.activity.BZLHJ_WaitFightActivity;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game lobby, the animal battle (BZLHJ) and the game records. */
@RunWith(RobolectricTestRunner.class)
public class AnimalBattleJobsTest {
    /** The second seeded user: it plays through the app's RestService as well. */
    private static UserDriver.SecondPlayer other;

    private UserDriver user;

    @Before
    public void wallets() throws Exception {
        UserDriver.seedWallets();
    }

    @After
    public void close() {
        user.close();
    }

    /**
     * The three games share the lobby; a room another user opened shows in it, and
     * picking it and 挑战 opens its challenge.
     */
    @Test
    public void lobbyShowsOthersRooms() throws Exception {
        TigersChicken room = otherCreates("YB", 1, 1, 2, 3, 4, 1);
        MainActivity home = login();
        user.click(home, R.id.bo_award);
        Activity choice = user.follow();
        user.click(choice, R.id.award_pnn_iv);
        assertEquals("PNN", user.nextStarted().getStringExtra("GameSend"));
        user.click(choice, R.id.award_szw_iv);
        assertEquals("TZZ", user.nextStarted().getStringExtra("GameSend"));
        user.click(choice, R.id.award_tiger_iv);
        Activity lobby = user.follow();
        assertEquals("棒棒老虎鸡", ((com.ixlalia.ralralia.view.widget.YqsToolbar) lobby.findViewById(R.id.yqstoolbar)).getTitleView().getText().toString());
        ViewPager rooms = (ViewPager) lobby.findViewById(R.id.messageViewPager);
        assertTrue(UserDriver.waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() > 0, 20000));
        int page = -1;
        for (int i = 0; i < rooms.getAdapter().getCount(); i++) {
            View shown = (View) rooms.getAdapter().instantiateItem(rooms, i);
            if (room.getRoomNum().equals(text(shown, R.id.roomNumber))) {
                page = i;
                assertEquals("小红", text(shown, R.id.personName));
                assertEquals("1元宝", text(shown, R.id.needMoney));
            }
        }
        assertTrue(page >= 0);
        rooms.setCurrentItem(page);
        UserDriver.idle();
        user.click(lobby, R.id.challengeH);
        Intent challenge = user.nextStarted();
        assertEquals(BZLHJ_StartGameActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(room.getTigersChickenId(), challenge.getLongExtra("tigersChickenId", 0));
    }

    /**
     * Joining a room found by its number costs its bet, and the game records
     * resume the battle; each round the user's animal meets the owner's animal of that round
     * (棒子打老虎，老虎吃小鸡，小鸡吃虫子，虫子蛀棒子), and the winner of more rounds takes both
     * bets; the battle record then shows the rounds.
     */
    @Test
    public void challengeARoomToTheEnd() throws Exception {
        TigersChicken room = otherCreates("YB", 1, 1, 2, 3, 4, 1);
        Activity lobby = openLobby(login());
        ((EditText) lobby.findViewById(R.id.enterSearchContext)).setText(room.getRoomNum());
        user.click(lobby, R.id.searchImage);
        Activity start = user.follow();
        assertTrue(UserDriver.waitFor(() -> "元宝:1个".equals(text(start, R.id.tv_number)), 20000));
        assertEquals("小红", text(start, R.id.tv_riverName));
        long ingots = ingots("13800000001");
        user.click(start, R.id.btn_start);
        PrizeJobsTest.shownAlert("开始游戏需扣除相应的押注金额").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        Activity game = user.follow();
        assertTrue(game instanceof BZLHJ_GameingActivity);
        assertEquals(ingots - 1, ingots("13800000001"));
        // the game records take the user back into the battle
        user.click(lobby, R.id.myRecord);
        Activity records = user.follow();
        ListView open = (ListView) records.findViewById(R.id.listView);
        TextView resume = (TextView) open.getAdapter().getView(rowOf(open, room.getTigersChickenId()), null, open).findViewById(R.id.inviteFriends);
        assertEquals("继续挑战", resume.getText().toString());
        resume.performClick();
        Intent back = user.nextStarted();
        assertEquals(BZLHJ_GameingActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(room.getTigersChickenId(), back.getLongExtra("tigersChickenId", 0));

        user.click(game, R.id.btn_fight);
        assertEquals("请先选择出战的动物", ShadowToast.getTextOfLatestToast());
        // against 棒子, 老虎, 小鸡, 虫子, 棒子: a win, a draw, a loss, a win, a win
        int[] picks = {R.id.iv_cz, R.id.iv_cz, R.id.iv_cz, R.id.iv_xj, R.id.iv_cz};
        String[] scores = {"0:1", "0:1", "1:1", "1:2", "1:3"};
        for (int round = 0; round < picks.length; round++) {
            user.click(game, picks[round]);
            user.click(game, R.id.btn_fight);
            String score = scores[round].split(":")[1];
            assertTrue(UserDriver.waitFor(() -> text(game, R.id.tv_myScore).equals("我方 " + score + " 分")
                    && (text(game, R.id.btn_fight).equals("等待选择") || text(game, R.id.btn_fight).equals("再挑战")), 20000));
            assertEquals("对方 " + scores[round].split(":")[0] + " 分", text(game, R.id.tv_roomScore));
        }
        assertEquals("再挑战", text(game, R.id.btn_fight));
        assertEquals(ingots + 1, ingots("13800000001"));
        // a won battle opens its record by itself
        android.widget.PopupWindow[] record = new android.widget.PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> (record[0] = shadowOf(UserDriver.app()).getLatestPopupWindow()) != null
                && record[0].getContentView().findViewById(R.id.tv_score) != null, 20000));
        assertEquals("3:1", text(record[0].getContentView(), R.id.tv_score));
        assertEquals("分享", text(record[0].getContentView(), R.id.btn_fightRec));
        assertEquals(5, ((android.support.v7.widget.RecyclerView) record[0].getContentView().findViewById(R.id.rv_score)).getAdapter().getItemCount());
        record[0].dismiss();
    }

    /**
     * A room the user creates waits for a challenger; the game records resume it;
     * once the other user has beaten it, the battle records list it as lost.
     */
    @Test
    public void ownRoomResumesAndEndsInTheRecords() throws Exception {
        Activity lobby = openLobby(login());
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        for (int animal : new int[]{R.id.iv_bz, R.id.iv_bz, R.id.iv_lh, R.id.iv_xj, R.id.iv_cz}) {
            user.click(create, animal);
        }
        user.click(create, R.id.btn_yb);
        ((EditText) create.findViewById(R.id.et_number)).setText("1");
        long ingots = ingots("13800000001");
        user.click(create, R.id.btn_create);
        Activity waiting = user.follow();
        assertTrue(waiting instanceof BZLHJ_WaitFightActivity);
        assertTrue(UserDriver.waitFor(() -> "押注：1元宝".equals(text(waiting, R.id.tv_number)), 20000));
        assertEquals(ingots - 1, ingots("13800000001"));
        long roomId = waiting.getIntent().getLongExtra("tigersChickenId", 0);

        user.click(lobby, R.id.myRecord);
        Activity records = user.follow();
        ListView list = (ListView) records.findViewById(R.id.listView);
        int row = rowOf(list, roomId);
        assertEquals("邀请好友", text(list.getAdapter().getView(row, null, list), R.id.inviteFriends));
        list.performItemClick(null, row, row);
        Intent resumed = user.nextStarted();
        assertEquals(BZLHJ_WaitFightActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals(roomId, resumed.getLongExtra("tigersChickenId", 0));

        // the other user takes it up and wins: 虫子 on 棒子, 虫子 on 棒子, 棒子 on 老虎, a draw, 小鸡 on 虫子
        long otherIngots = ingots("13800000002");
        assertEquals("SUCCESS", other.call(RestService.api().bzlhj_confirm(roomId)).getCode());
        for (long what : new long[]{BZLHJBody.CZ, BZLHJBody.CZ, BZLHJBody.BZ, BZLHJBody.XJ, BZLHJBody.XJ}) {
            other.call(RestService.api().bzlhj_fight(roomId, what));
        }
        assertEquals(otherIngots + 1, ingots("13800000002"));
        assertEquals(ingots - 1, ingots("13800000001"));

        // back on the records, the figures count the lost battle
        String figures = text(records, R.id.results);
        user.resume(records);
        assertTrue(UserDriver.waitFor(() -> !text(records, R.id.results).equals(figures), 20000));
        user.click(records, R.id.ChallengeRecord);
        Activity battles = user.follow();
        ListView ended = (ListView) battles.findViewById(R.id.listView);
        View shown = ended.getAdapter().getView(rowOf(ended, roomId), null, ended);
        assertEquals("0:4", text(shown, R.id.roomNumber));
        assertEquals("输:1元宝", text(shown, R.id.moneyNumber));
    }

    /** The create screen refuses unfinished picks, no amount, and bets beyond the purse. */
    @Test
    public void createNeedsFiveAnimalsAndAnAffordableBet() throws Exception {
        Activity lobby = openLobby(login());
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        user.click(create, R.id.btn_create);
        assertEquals("请输入押注的类型", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_number)).setText("1");
        for (int i = 0; i < 5; i++) {
            user.click(create, R.id.iv_lh);
        }
        // a bubble tapped is emptied again
        user.click(create, R.id.iv_bubble3);
        user.click(create, R.id.btn_create);
        assertEquals("客官，你还没选完呢", ShadowToast.getTextOfLatestToast());
        user.click(create, R.id.iv_xj);
        ((EditText) create.findViewById(R.id.et_number)).setText("99");
        long coins = coins("13800000001");
        user.click(create, R.id.btn_create);
        assertTrue(UserDriver.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(coins, coins("13800000001"));
        assertFalse(create.isFinishing());
    }

    /** The lobby's search needs a number and finds only rooms that others opened. */
    @Test
    public void lobbySearchFindsOnlyOthersRooms() throws Exception {
        Activity lobby = openLobby(login());
        user.click(lobby, R.id.searchImage);
        assertEquals("请输入要查询的房间号", ShadowToast.getTextOfLatestToast());
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        for (int i = 0; i < 5; i++) {
            user.click(create, R.id.iv_cz);
        }
        ((EditText) create.findViewById(R.id.et_number)).setText("1");
        user.click(create, R.id.btn_create);
        Activity mine = user.follow();
        assertTrue(UserDriver.waitFor(() -> text(mine, R.id.tv_number).startsWith("押注"), 20000));
        String myRoom = ((com.ixlalia.ralralia.view.widget.YqsToolbar) mine.findViewById(R.id.tool_bar)).getTitleView().getText().toString().substring(3);
        for (String number : new String[]{myRoom, "999999"}) {
            ShadowToast.reset();
            ((EditText) lobby.findViewById(R.id.enterSearchContext)).setText(number);
            user.click(lobby, R.id.searchImage);
            assertTrue(UserDriver.waitFor(() -> "没查询到相关房间信息".equals(ShadowToast.getTextOfLatestToast()), 20000));
        }
        assertNull(user.nextStarted());
    }

    private MainActivity login() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        return home;
    }

    /** The animal battle's lobby, from the home screen's draws and games tile. */
    private Activity openLobby(MainActivity home) throws Exception {
        user.click(home, R.id.bo_award);
        Activity choice = user.follow();
        user.click(choice, R.id.award_tiger_iv);
        Activity lobby = user.follow();
        assertEquals("BZLHJ", lobby.getIntent().getStringExtra("GameSend"));
        return lobby;
    }

    /** The second seeded user, logged in through RestService, opens a room. */
    static TigersChicken otherCreates(String type, int bet, long... animals) throws Exception {
        other = new UserDriver.SecondPlayer("13800000002");
        BZLHJBody body = new BZLHJBody();
        body.setBetBiType(type);
        body.setBetBiNumber(bet);
        Long[] whats = new Long[animals.length];
        for (int i = 0; i < animals.length; i++) {
            whats[i] = animals[i];
        }
        body.setWhat(Arrays.asList(whats));
        ApiModel<TigersChicken> created = other.call(RestService.api().bzlhj_create(body));
        assertNotNull(created.getResult());
        return created.getResult();
    }

    /** The row of a room in a record list, once the list has it. */
    private static int rowOf(ListView list, long roomId) {
        return rowWhere(list, room -> room.getTigersChickenId() == roomId);
    }

    /** The row of the list's room that matches, once the list shows it. */
    static int rowWhere(ListView list, java.util.function.Predicate<com.ixlalia.ralralia.model.GameTiggerWaitListInfo.YqsTigersChicken> which) {
        int[] row = {-1};
        assertTrue(UserDriver.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                Object room = list.getAdapter().getItem(i);
                if (room instanceof com.ixlalia.ralralia.model.GameTiggerWaitListInfo.YqsTigersChicken
                        && which.test((com.ixlalia.ralralia.model.GameTiggerWaitListInfo.YqsTigersChicken) room)) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }, 20000));
        return row[0];
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static long coins(String phone) {
        return AccountJobsTest.server().user(phone).get("audmoney").getAsLong();
    }

    private static long ingots(String phone) {
        return AccountJobsTest.server().user(phone).get("bomoney").getAsLong();
    }
}

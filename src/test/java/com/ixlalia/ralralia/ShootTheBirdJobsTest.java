package com.ixlalia.ralralia;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.security.Rsa;
import com.ixlalia.ralralia.game.model.CreateGameBody;
import com.ixlalia.ralralia.game.model.TigersChicken;
import com.ixlalia.ralralia.game.view.activity.PNN_CgWaitGame_Activity;
import com.ixlalia.ralralia.game.view.activity.PNN_StartGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_WaitGame_Acitivty;
import com.ixlalia.ralralia.game.view.activity.PNN_creat_Activity;
import com.ixlalia.ralralia.game.view.activity.PNN_gameing_Activity;
import com.ixlalia.ralralia.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shoot the bird (PNN), two players betting coins or ingots over five rounds. */
@RunWith(RobolectricTestRunner.class)
public class ShootTheBirdJobsTest {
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
     * The owner's side: from the lobby a room is opened with a bet of ingots, which is
     * spent; the owner shoots five rounds and the room waits with those scores. The other seeded
     * user takes it through the same endpoints; the stand-in settles the five rounds by score,
     * and the winner gets both bets.
     */
    @Test
    public void openARoomAndShootFiveRounds() throws Exception {
        MainActivity home = login();
        Activity lobby = openLobby(home);
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        assertTrue(create instanceof PNN_creat_Activity);
        long ingots = ingots("13800000001");
        user.click(create, R.id.pnn_select_yb);
        assertEquals("个", ((TextView) create.findViewById(R.id.pnn_money_type_tv)).getText().toString());
        ((EditText) create.findViewById(R.id.pnn_intput_box)).setText("5");
        user.click(create, R.id.pnn_ng_start_tv);
        Activity game = user.follow();
        assertTrue(game instanceof PNN_gameing_Activity);
        assertEquals(ingots - 5, ingots("13800000001"));
        JsonObject room = lastRoom();
        assertEquals("CREATE_ING", room.get("gameStaus").getAsString());

        for (int round = 1; round <= 5; round++) {
            PopupWindow result = shoot(game);
            assertEquals("Round " + round + " 得分", text(result, R.id.pnn_pop_title_tv));
            assertEquals(room.getAsJsonArray("roomWhats").get(round - 1).getAsDouble(),
                    Double.parseDouble(text(result, R.id.pnn_pop_score_tv)), 0.001);
            result.getContentView().findViewById(R.id.pnn_pop_btn).performClick();
            UserDriver.idle();
        }
        Activity waiting = user.follow();
        assertTrue(waiting instanceof PNN_WaitGame_Acitivty);
        assertTrue(UserDriver.waitFor(() -> ((TextView) waiting.findViewById(R.id.pnn_yazhu_num_tv)).getText().toString().equals("押注：5元宝"), 20000));
        JsonArray owners = room.getAsJsonArray("roomWhats");
        assertEquals(String.valueOf(owners.get(4).getAsDouble()), ((TextView) waiting.findViewById(R.id.pnn_score_five_tv)).getText().toString());
        assertEquals("WAIT", room.get("gameStaus").getAsString());

        // the other user finds the room in the lobby's list, takes it and shoots 50 a round
        UserDriver.SecondPlayer other = new UserDriver.SecondPlayer("13800000002");
        long others = ingots("13800000002");
        long paiBirdId = room.get("paiBirdId").getAsLong();
        assertEquals(paiBirdId, other.call(RestService.api().PnnwaitListShow(1, 10, "", "other")).getResult().getContent().get(0).getPaiBirdId());
        assertEquals("SUCCESS", other.call(RestService.api().confirm(paiBirdId)).getCode());
        assertEquals(others - 5, ingots("13800000002"));
        TigersChicken last = null;
        for (int round = 0; round < 5; round++) {
            last = other.call(RestService.api().subFighting(paiBirdId, encrypted("50.00"))).getResult();
            long expected = owners.get(round).getAsDouble() > 50 ? 1 : owners.get(round).getAsDouble() < 50 ? 2 : -1;
            assertEquals(expected, last.getThisHHWinUserId());
        }
        int ownerWins = 0;
        int otherWins = 0;
        for (JsonElement owner : owners) {
            ownerWins += owner.getAsDouble() > 50 ? 1 : 0;
            otherWins += owner.getAsDouble() < 50 ? 1 : 0;
        }
        assertEquals("END", last.getGameStaus());
        assertEquals(ownerWins + ":" + otherWins, last.getGameScore());
        assertEquals(ingots + (ownerWins > otherWins ? 5 : ownerWins < otherWins ? -5 : 0), ingots("13800000001"));
        assertEquals(others + (ownerWins < otherWins ? 5 : ownerWins > otherWins ? -5 : 0), ingots("13800000002"));
    }

    /**
     * The challenger's side: another user's waiting room is taken from the lobby, its
     * bet spent on confirming; five rounds against the owner's scores; the result screen shows
     * both players' scores and the stand-in's settlement.
     */
    @Test
    public void challengeARoomFromTheLobby() throws Exception {
        UserDriver.SecondPlayer owner = new UserDriver.SecondPlayer("13800000002");
        TigersChicken made = owner.call(RestService.api().PnnCreate(bet("YB", 3))).getResult();
        for (int round = 0; round < 5; round++) {
            // the owner hits the centre every time
            owner.call(RestService.api().roomPaiSub(made.getPaiBirdId(), encrypted("100.00")));
        }
        MainActivity home = login();
        long ingots = ingots("13800000001");
        Activity lobby = openLobby(home);
        // a challenge starts once the lobby has listed the rooms
        android.support.v4.view.ViewPager rooms = (android.support.v4.view.ViewPager) lobby.findViewById(R.id.messageViewPager);
        assertTrue(UserDriver.waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() > 0, 20000));
        user.click(lobby, R.id.challengeH);
        Activity join = user.follow();
        assertTrue(join instanceof PNN_CgWaitGame_Activity);
        assertTrue(UserDriver.waitFor(() -> ((TextView) join.findViewById(R.id.pnn_yazhu_num_tv)).getText().toString().equals("押注：3元宝"), 20000));
        assertEquals("小红", ((TextView) join.findViewById(R.id.pnn_fz_head_tv)).getText().toString());
        user.click(join, R.id.pnn_start_game_btn);
        PrizeJobsTest.shownAlert("开始游戏需扣除相应的押注金额").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        Activity game = user.follow();
        assertEquals(ingots - 3, ingots("13800000001"));
        PopupWindow result = null;
        for (int round = 1; round <= 5; round++) {
            result = shoot(game);
            // no shot beats the centre
            assertTrue(text(result, R.id.pnn_pop_result_tv).equals("本回合负") || text(result, R.id.pnn_pop_result_tv).equals("本回合平"));
            if (round < 5) {
                result.getContentView().findViewById(R.id.pnn_pop_btn).performClick();
                UserDriver.idle();
            }
        }
        assertEquals("查看对战结果", text(result, R.id.pnn_pop_btn));
        result.getContentView().findViewById(R.id.pnn_pop_btn).performClick();
        UserDriver.idle();
        Activity end = user.follow();
        assertTrue(end instanceof PNN_StartGame_Acitivty);
        assertTrue(UserDriver.waitFor(() -> ((TextView) end.findViewById(R.id.pnn_btn)).getText().toString().equals("返回"), 20000));
        assertEquals("100.0", ((TextView) end.findViewById(R.id.pnn_score_one_tv)).getText().toString());
        JsonObject room = lastRoom();
        assertEquals(String.valueOf(room.getAsJsonArray("dareWhats").get(0).getAsDouble()),
                ((TextView) end.findViewById(R.id.pnn_score_t_one_tv)).getText().toString());
        assertEquals("END", room.get("gameStaus").getAsString());
        // lost: the owner took both bets; even: each got the bet back
        boolean even = room.get("winningUserId").getAsInt() == -1;
        assertEquals(even ? ingots : ingots - 3, ingots("13800000001"));
    }

    /** A game the user won counts in the game records, and the battle records list it. */
    @Test
    public void aWonGameShowsInTheRecords() throws Exception {
        UserDriver.SecondPlayer owner = new UserDriver.SecondPlayer("13800000002");
        long paiBirdId = owner.call(RestService.api().PnnCreate(bet("YB", 1))).getResult().getPaiBirdId();
        for (int round = 0; round < 5; round++) {
            owner.call(RestService.api().roomPaiSub(paiBirdId, encrypted("10.00")));
        }
        Activity lobby = openLobby(login());
        // the user takes the room and outshoots the owner in each round
        assertEquals("SUCCESS", RestService.api().confirm(paiBirdId).execute().body().getCode());
        for (int round = 0; round < 5; round++) {
            RestService.api().subFighting(paiBirdId, encrypted("90.00")).execute();
        }
        user.click(lobby, R.id.myRecord);
        Activity records = user.follow();
        TextView figures = (TextView) records.findViewById(R.id.results);
        assertTrue(UserDriver.waitFor(() -> figures.getText().toString().contains("胜") && !figures.getText().toString().contains("\t0胜"), 20000));
        user.click(records, R.id.ChallengeRecord);
        Activity battles = user.follow();
        assertTrue(battles instanceof com.ixlalia.ralralia.view.activity.GameWarRecordActivity);
        android.widget.ListView ended = (android.widget.ListView) battles.findViewById(R.id.listView);
        View newest = ended.getAdapter().getView(AnimalBattleJobsTest.rowWhere(ended, room -> room.getPaiBirdId() == paiBirdId), null, ended);
        assertEquals("5:0", ((TextView) newest.findViewById(R.id.roomNumber)).getText().toString());
        assertEquals("赢:1元宝", ((TextView) newest.findViewById(R.id.moneyNumber)).getText().toString());
    }

    /**
     * The bets' rules: an empty bet is refused by the screen; a bet above the coins is refused by
     * the stand-in and spends nothing; taking a room needs the room's bet; no one takes their own.
     */
    @Test
    public void betsNeedEnoughCoins() throws Exception {
        MainActivity home = login();
        Activity lobby = openLobby(home);
        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        user.click(create, R.id.pnn_ng_start_tv);
        assertEquals("请输入押注金额", ShadowToast.getTextOfLatestToast());
        // 5万 coins, with 3万 in the purse
        long coins = coins("13800000001");
        ((EditText) create.findViewById(R.id.pnn_intput_box)).setText("5");
        // the screen takes no second tap within 1.5 s
        UserDriver.settle(1600);
        user.click(create, R.id.pnn_ng_start_tv);
        assertTrue(UserDriver.waitFor(() -> "您的摇币不足".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(coins, coins("13800000001"));
        assertTrue(!create.isFinishing());

        UserDriver.SecondPlayer other = new UserDriver.SecondPlayer("13800000002");
        long ingots = ingots("13800000002");
        assertEquals("您的元宝不足", other.call(RestService.api().PnnCreate(bet("YB", (int) ingots + 1))).getMessage());
        assertEquals(ingots, ingots("13800000002"));
        TigersChicken small = other.call(RestService.api().PnnCreate(bet("YB", 1))).getResult();
        // a score that isn't one the app encrypts is refused
        assertEquals("得分无效", other.call(RestService.api().roomPaiSub(small.getPaiBirdId(), "60.00")).getMessage());
        for (int round = 0; round < 5; round++) {
            other.call(RestService.api().roomPaiSub(small.getPaiBirdId(), encrypted("10.00")));
        }
        assertEquals("不能挑战自己的房间", other.call(RestService.api().confirm(small.getPaiBirdId())).getMessage());
    }

    private MainActivity login() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        return home;
    }

    private Activity openLobby(MainActivity home) throws Exception {
        return openLobby(user, home);
    }

    /** The bird game's lobby, from the home screen's draw tile. */
    static Activity openLobby(UserDriver user, MainActivity home) throws Exception {
        user.click(home, R.id.bo_award);
        Activity choice = user.follow();
        user.click(choice, R.id.award_pnn_iv);
        Activity lobby = user.follow();
        assertEquals("PNN", lobby.getIntent().getStringExtra("GameSend"));
        return lobby;
    }

    /**
     * Waits for the countdown and the bird, taps when the bird's centre is over the target (or
     * lets it fly by), and returns the round's result pop-up.
     */
    static PopupWindow shoot(Activity game) throws Exception {
        return shoot(game, null);
    }

    /** As shoot, with a screenshot of the bird over the target under that name. */
    static PopupWindow shoot(Activity game, String screenshot) throws Exception {
        View bird = game.findViewById(R.id.pnn_brid_iv);
        View target = game.findViewById(R.id.ppn_countdown_bg);
        // frames come only as the clock moves, so the bird flies at a phone's pace
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // each round counts down before the bird flies
        View countdown = game.findViewById(R.id.pnn_countdown_tv);
        assertTrue(UserDriver.waitFor(() -> countdown.getVisibility() == View.VISIBLE, 20000));
        boolean over = UserDriver.waitFor(() -> {
            float x = bird.getX() + bird.getWidth() / 2;
            float y = bird.getY() + bird.getHeight() / 2;
            return bird.getVisibility() == View.VISIBLE && x > target.getLeft() && x < target.getRight()
                    && y > target.getTop() + target.getHeight() / 3 && y < target.getBottom();
        }, 8000);
        if (over) {
            if (screenshot != null) {
                UserDriver.screenshot(game, screenshot);
            }
            game.findViewById(R.id.pnn_commit_iv).performClick();
        }
        PopupWindow[] shown = new PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> {
            PopupWindow pop = shadowOf(UserDriver.app()).getLatestPopupWindow();
            shown[0] = pop != null && pop.isShowing() && pop.getContentView().getContext() == game
                    && pop.getContentView().findViewById(R.id.pnn_pop_btn) != null ? pop : null;
            return shown[0] != null;
        }, 20000));
        return shown[0];
    }

    private static String text(PopupWindow pop, int id) {
        return ((TextView) pop.getContentView().findViewById(id)).getText().toString();
    }

    private static long ingots(String phone) {
        return AccountJobsTest.server().user(phone).get("bomoney").getAsLong();
    }

    private static long coins(String phone) {
        return AccountJobsTest.server().user(phone).get("audmoney").getAsLong();
    }

    private static JsonObject lastRoom() {
        JsonArray rooms = AccountJobsTest.server().state().getAsJsonArray("pnnRooms");
        return rooms.get(rooms.size() - 1).getAsJsonObject();
    }

    /** A score as the app sends it: encrypted with the key the setting gives. */
    static String encrypted(String text) throws Exception {
        return Rsa.encrypt(text, System.getProperty("rsa.publicKey"));
    }

    static CreateGameBody bet(String type, int number) {
        CreateGameBody body = new CreateGameBody();
        body.setBetBiType(type);
        body.setBetBiNumber(number);
        body.setUserId(2);
        return body;
    }
}

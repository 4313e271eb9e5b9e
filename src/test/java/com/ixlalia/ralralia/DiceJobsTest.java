package com.ixlalia.ralralia;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.game.model.TTZBody;
import com.ixlalia.ralralia.game.model.TTZModle;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.GameThreeRoonOngoing;
import com.ixlalia.ralralia.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dice game (TTZ), from the games' lobby. */
@RunWith(RobolectricTestRunner.class)
public class DiceJobsTest {
    private UserDriver user;
    /** The second player, in a session apart from the app's. */
    private static UserDriver.SecondPlayer second;

    @Before
    public void wallets() throws Exception {
        UserDriver.seedWallets();
    }

    @After
    public void close() {
        user.close();
    }

    /**
     * The user opens a dice room from the lobby, which costs the bet and throws the owner's
     * five rounds, shown in the room; then takes up the second player's room for the same bet and
     * throws round by round against its rounds until the match ends, and the pot goes as the
     * rounds say.
     */
    @Test
    public void openAndChallengeADiceRoom() throws Exception {
        MainActivity home = login();
        TTZModle theirs = asSecond(() -> RestService.api().TTZCreateGame(bet("YB", 1)));
        Activity lobby = openLobby(home);
        long ingots = ingots("13800000001");

        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        user.click(create, R.id.selecteYuanBao);
        ((EditText) create.findViewById(R.id.enter_moneys)).setText("1");
        user.click(create, R.id.creatSure);
        PrizeJobsTest.shownAlert("创建将扣除   1个").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the dice roll over the table, then the room opens
        assertTrue(rolled());
        Activity mine = user.follow();
        assertEquals(ingots - 1, ingots("13800000001"));
        JsonObject room = room(lastRoomId());
        assertEquals(1, room.get("roomUserId").getAsInt());
        assertTrue(UserDriver.waitFor(() -> text(mine, R.id.game5).equals(thrown(room, "roomWhats", 4)), 20000));
        assertEquals(thrown(room, "roomWhats", 0), text(mine, R.id.game1));
        assertEquals("邀请好友", text(mine, R.id.startChange));

        // the second player's room waits in the lobby
        mine.finish();
        user.resume(lobby);
        user.click(lobby, R.id.challengeH);
        Activity challenge = user.follow();
        assertTrue(UserDriver.waitFor(() -> text(challenge, R.id.startChange).equals("开始挑战"), 20000));
        assertEquals("小红", text(challenge, R.id.otherName));
        user.click(challenge, R.id.startChange);
        PrizeJobsTest.shownAlert("挑战将扣除   1元宝").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity game = user.follow();
        assertTrue(game instanceof GameThreeRoonOngoing);
        assertEquals(ingots - 2, ingots("13800000001"));
        JsonObject match = room(String.valueOf(theirs.getCastDiceId()));
        assertEquals(1, match.get("dareUserId").getAsInt());

        // the higher die wins a round; the rounds won decide who takes both bets
        int lead = 0;
        for (int round = 1; !"END".equals(match.get("gameStaus").getAsString()); round++) {
            user.click(game, R.id.startChange);
            // a second tap while the dice roll sends no second roll
            user.click(game, R.id.startChange);
            assertTrue(rolled());
            assertEquals(round, match.getAsJsonArray("dareWhats").size());
            assertEquals(thrown(match, "dareWhats", round - 1), text(game, R.id.myselfGameReslut));
            assertEquals(thrown(match, "roomWhats", round - 1), text(game, R.id.otherGameReslut));
            lead += Integer.compare(match.getAsJsonArray("dareWhats").get(round - 1).getAsInt(),
                    match.getAsJsonArray("roomWhats").get(round - 1).getAsInt());
        }
        assertEquals(lead > 0 ? "分享炫耀" : "再挑战", text(game, R.id.startChange));
        assertEquals(ingots - 2 + (lead > 0 ? 2 : lead == 0 ? 1 : 0), ingots("13800000001"));
    }

    /**
     * A bet must be given and covered: an empty amount is refused on the screen; coins are bet in
     * ten thousands, so 1 is more than the user's 2000 coins and the stand-in refuses it; a
     * challenge the user can't pay is refused too; nothing is spent.
     */
    @Test
    public void aBetMustBeCovered() throws Exception {
        MainActivity home = login("13800000002", "13800000001");
        long ingots = ingots("13800000002");
        long coins = AccountJobsTest.server().user("13800000002").get("audmoney").getAsLong();
        TTZModle theirs = asSecond(() -> RestService.api().TTZCreateGame(bet("YB", (int) ingots + 1)));
        Activity lobby = openLobby(home);
        int rooms = AccountJobsTest.server().state().getAsJsonArray("castDice").size();

        user.click(lobby, R.id.creatGame);
        Activity create = user.follow();
        user.click(create, R.id.creatSure);
        assertEquals("请输入您的创建金额", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.enter_moneys)).setText("1");
        user.click(create, R.id.creatSure);
        PrizeJobsTest.shownAlert("创建将扣除   1万个").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(coins, AccountJobsTest.server().user("13800000002").get("audmoney").getAsLong());
        assertEquals(rooms, AccountJobsTest.server().state().getAsJsonArray("castDice").size());

        create.finish();
        ShadowToast.reset();
        user.click(lobby, R.id.challengeH);
        Activity challenge = user.follow();
        assertTrue(UserDriver.waitFor(() -> text(challenge, R.id.startChange).equals("开始挑战"), 20000));
        user.click(challenge, R.id.startChange);
        PrizeJobsTest.shownAlert("挑战将扣除   " + (ingots + 1) + "元宝").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertNull(user.nextStarted());
        assertEquals(ingots, ingots("13800000002"));
        assertEquals("WAIT", room(String.valueOf(theirs.getCastDiceId())).get("gameStaus").getAsString());
    }

    private MainActivity login() throws Exception {
        return login("13800000001", "13800000002");
    }

    private MainActivity login(String phone, String secondPhone) throws Exception {
        user = new UserDriver().returning();
        return login(user, phone, secondPhone);
    }

    /** Logs the app in as one seeded user and the second player in as the other. */
    static MainActivity login(UserDriver user, String phone, String secondPhone) throws Exception {
        MainActivity home = user.home();
        user.login(home, phone);
        second = new UserDriver.SecondPlayer(secondPhone);
        return home;
    }

    private Activity openLobby(MainActivity home) throws Exception {
        return openLobby(user, home);
    }

    /** The games' lobby for dice, from the home screen's draws and games. */
    static Activity openLobby(UserDriver user, MainActivity home) throws Exception {
        user.click(home, R.id.bo_award);
        Activity choice = user.follow();
        user.click(choice, R.id.award_szw_iv);
        Activity lobby = user.follow();
        assertTrue(UserDriver.waitFor(() -> "骰子王".equals(((com.ixlalia.ralralia.view.widget.YqsToolbar) lobby
                .findViewById(R.id.yqstoolbar)).getTitleView().getText().toString()), 20000));
        return lobby;
    }

    /** The second player's call through the app's RestService, in the second player's session. */
    static <T> T asSecond(java.util.concurrent.Callable<retrofit.Call<ApiModel<T>>> call) throws Exception {
        ApiModel<T> answer = second.call(call.call());
        assertEquals(answer.getMessage(), "SUCCESS", answer.getCode());
        return answer.getResult();
    }

    static TTZBody bet(String type, int number) {
        TTZBody body = new TTZBody();
        body.setBetBiType(type);
        body.setBetBiNumber(number);
        return body;
    }

    private static long ingots(String phone) {
        return AccountJobsTest.server().user(phone).get("bomoney").getAsLong();
    }

    private static String lastRoomId() {
        com.google.gson.JsonArray rooms = AccountJobsTest.server().state().getAsJsonArray("castDice");
        return rooms.get(rooms.size() - 1).getAsJsonObject().get("castDiceId").getAsString();
    }

    private static JsonObject room(String castDiceId) {
        for (JsonElement room : AccountJobsTest.server().state().getAsJsonArray("castDice")) {
            if (room.getAsJsonObject().get("castDiceId").getAsString().equals(castDiceId)) {
                return room.getAsJsonObject();
            }
        }
        return null;
    }

    /** A throw of the room as the screens show it ("4点"), or "" when not thrown yet. */
    private static String thrown(JsonObject room, String side, int round) {
        com.google.gson.JsonArray throwsOf = room.getAsJsonArray(side);
        return round < throwsOf.size() ? throwsOf.get(round).getAsInt() + "点" : "";
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the dice to roll in their pop-up until it closes, drawing its views after each
     * invalidate as a screen does (Robolectric draws no frames itself).
     */
    static boolean rolled() {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
        android.widget.PopupWindow[] pop = new android.widget.PopupWindow[1];
        return UserDriver.waitFor(() -> (pop[0] = org.robolectric.Shadows.shadowOf(UserDriver.app()).getLatestPopupWindow()) != null
                && pop[0].isShowing() && pop[0].getContentView().findViewById(R.id.dice_pop) != null, 20000)
                && UserDriver.waitFor(() -> {
            android.view.ViewGroup dice = (android.view.ViewGroup) pop[0].getContentView().findViewById(R.id.dice_pop);
            for (int i = 0; i < dice.getChildCount(); i++) {
                com.ixlalia.ralralia.view.widget.TtzGameView view = (com.ixlalia.ralralia.view.widget.TtzGameView) dice.getChildAt(i);
                if (view.isDirty() || view.count == 0) {
                    view.draw(canvas);
                }
            }
            return !pop[0].isShowing();
        }, 60000);
    }
}

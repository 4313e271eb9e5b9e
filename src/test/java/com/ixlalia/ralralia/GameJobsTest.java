package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.ixlalia.ralralia.view.activity.GameActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Prize draws and games. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private UserDriver user;

    @After
    public void close() {
        user.close();
    }

    /**
     * The draws for coins from the home screen; joining one costs its
     * coins and gives a code, shown on the scratch card and in the room; the draw then shows
     * among the user's draws still waiting.
     */
    @Test
    public void joinADrawForCoins() throws Exception {
        MainActivity home = login();
        Activity draws = openCoinDraws(home);
        android.support.v4.view.ViewPager pages = ShakeJobsTest.find(draws.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        assertTrue(UserDriver.waitFor(() -> pages != null && pages.getAdapter() != null && pages.getAdapter().getCount() == 2, 20000));
        long coins = AccountJobsTest.server().user("13800000001").get("audmoney").getAsLong();
        user.click(draws, R.id.rl_playAwards);
        android.support.v7.app.AlertDialog confirm = PrizeJobsTest.shownAlert("博奖需要消耗摇币100个");
        confirm.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        android.widget.PopupWindow[] card = new android.widget.PopupWindow[1];
        assertTrue(UserDriver.waitFor(() -> {
            android.widget.PopupWindow pop = shadowOf(UserDriver.app()).getLatestPopupWindow();
            card[0] = pop != null && pop.isShowing() && pop.getContentView().findViewById(R.id.tv_awardcode) != null ? pop : null;
            return card[0] != null;
        }, 20000));
        assertEquals(coins - 100, AccountJobsTest.server().user("13800000001").get("audmoney").getAsLong());
        String code = null;
        for (com.google.gson.JsonElement entry : draw("301").getAsJsonArray("entries")) {
            if (entry.getAsJsonObject().get("userId").getAsInt() == 1) {
                code = entry.getAsJsonObject().get("code").getAsString();
            }
        }
        String mine = code;
        card[0].dismiss();
        UserDriver.idle();
        Activity room = user.follow();
        assertTrue(UserDriver.waitFor(() -> ((android.widget.TextView) room.findViewById(R.id.playAwardsCode)).getText().toString().startsWith(mine), 20000));

        user.click(home, R.id.mine);
        Activity tree = user.follow();
        user.click(tree, R.id.mytree_bo);
        Activity records = user.follow();
        android.widget.ListView waiting = (android.widget.ListView) records.findViewById(R.id.listView);
        assertTrue(UserDriver.waitFor(() -> waiting.getAdapter() != null && waiting.getAdapter().getCount() >= 1, 20000));
    }

    /**
     * The last code of a draw opens it: a winning code is drawn from the codes given out,
     * its holder gets the prize, and the opened room shows the winning code.
     */
    @Test
    public void aFullDrawOpensWithAWinner() throws Exception {
        MainActivity home = login();
        Activity draws = openCoinDraws(home);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) draws.findViewById(R.id.viewpager);
        assertTrue(UserDriver.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2, 20000));
        pages.setCurrentItem(1);
        UserDriver.idle();
        user.click(draws, R.id.rl_playAwards);
        PrizeJobsTest.shownAlert("博奖需要消耗摇币50个").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // the scratch card shows once the stand-in has answered
        assertTrue(UserDriver.waitFor(() -> shadowOf(UserDriver.app()).getLatestPopupWindow() != null
                && shadowOf(UserDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.guaguakaView) != null, 20000));
        assertTrue(draw("302").has("winBlcCode"));
        String winning = draw("302").get("winBlcCode").getAsString();
        assertTrue(winning.equals("10000001") || winning.equals("10000002"));
        com.google.gson.JsonObject winner = AccountJobsTest.server().user(draw("302").get("winnerId").getAsInt() == 1 ? "13800000001" : "13800000002");
        boolean prized = false;
        for (com.google.gson.JsonElement owned : AccountJobsTest.server().state().getAsJsonArray("userPrizes")) {
            prized |= owned.getAsJsonObject().get("userId").equals(winner.get("userId"))
                    && owned.getAsJsonObject().get("prizeId").getAsString().equals("202");
        }
        assertTrue(prized);

        shadowOf(UserDriver.app()).getLatestPopupWindow().dismiss();
        UserDriver.idle();
        Activity room = user.follow();
        // the room counts down to the opening, then says so
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(35));
        PrizeJobsTest.shownAlert("去我的博奖记录查看").getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        Activity records = user.follow();
        ((android.support.v4.view.ViewPager) records.findViewById(R.id.pager)).setCurrentItem(1);
        UserDriver.idle();
        android.widget.ListView opened = null;
        for (android.support.v4.app.Fragment tab
                : ((android.support.v4.app.FragmentActivity) records).getSupportFragmentManager().getFragments()) {
            if (tab instanceof com.ixlalia.ralralia.view.fragment.AlradyLotteryFragment) {
                opened = (android.widget.ListView) tab.getView().findViewById(R.id.listView);
            }
        }
        android.widget.ListView list = opened;
        assertTrue(UserDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 1, 20000));
        list.getAdapter().getView(0, null, list).findViewById(R.id.look).performClick();
        Activity result = user.follow();
        assertTrue(UserDriver.waitFor(() -> ("开奖码：" + winning).equals(((android.widget.TextView) result.findViewById(R.id.tv_openAwardsCode)).getText().toString()), 20000));
    }

    /** Short of coins, a draw offers the coin top-up instead of taking any. */
    @Test
    public void tooFewCoinsOfferATopUp() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home, "13800000002");
        Activity draws = openCoinDraws(home);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) draws.findViewById(R.id.viewpager);
        assertTrue(UserDriver.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2, 20000));
        AccountJobsTest.server().user("13800000002").addProperty("audmoney", 40);
        try {
            user.click(draws, R.id.rl_playAwards);
            android.support.v7.app.AlertDialog offer = PrizeJobsTest.shownAlert("您的摇币不足，还差60");
            offer.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
            UserDriver.idle();
            assertEquals(com.ixlalia.ralralia.view.activity.TopUpShakeActicity.class.getName(), user.nextStarted().getComponent().getClassName());
            assertEquals(40, AccountJobsTest.server().user("13800000002").get("audmoney").getAsLong());
        } finally {
            UserDriver.seedWallets();
        }
    }

    /**
     * From the level screen: its draw task opens the draws' choice, which learns from the
     * stand-in which draws are open and leads into the coin draws.
     */
    @Test
    public void drawTaskOpensTheDrawChoice() throws Exception {
        MainActivity home = login();
        user.click(home, R.id.mine);
        Activity tree = user.follow();
        // the task is open to a user who has joined no draw yet: the draws' entries are put aside meanwhile
        java.util.Map<com.google.gson.JsonObject, com.google.gson.JsonElement> entries = new java.util.HashMap<>();
        for (com.google.gson.JsonElement draw : AccountJobsTest.server().state().getAsJsonArray("draws")) {
            entries.put(draw.getAsJsonObject(), draw.getAsJsonObject().remove("entries"));
            draw.getAsJsonObject().add("entries", new com.google.gson.JsonArray());
        }
        Activity choice;
        try {
            user.click(tree, R.id.level_text);
            Activity level = user.follow();
            assertTrue(UserDriver.waitFor(() -> "去完成".equals(((android.widget.TextView) level.findViewById(R.id.makesure_bo)).getText().toString()), 20000));
            user.click(level, R.id.makesure_bo);
            choice = user.follow();
        } finally {
            entries.forEach((draw, given) -> draw.add("entries", given));
        }
        assertTrue(UserDriver.waitVisible(choice, R.id.shackmoneys, 20000));
        assertTrue(UserDriver.waitFor(() -> choice.findViewById(R.id.iv_yaobiUnavailable).getVisibility() == android.view.View.GONE, 20000));
        user.click(choice, R.id.shakeGlodbojiang_bg);
        Intent draws = user.nextStarted();
        assertEquals("AUDMONEY", draws.getStringExtra("joinType"));
    }

    /**
     * The week's web game needs a log-in, then opens the home info's url; its share call
     * opens the share sheet and tells the page when done; its close call closes it.
     */
    @Test
    public void weeklyWebGame() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.click(home, R.id.iv_game_in);
        assertNull(user.nextStarted());
        user.login(home);
        user.click(home, R.id.iv_game_in);
        Intent open = user.nextStarted();
        assertEquals("http://www.app.example/race", open.getStringExtra("gameurl"));
        Activity game = user.start(open);
        assertTrue(game instanceof GameActivity);
        assertTrue(UserDriver.waitFor(() -> game.findViewById(R.id.yqsWebView) != null, 20000));
        android.webkit.WebView web = ShakeJobsTest.find(game.findViewById(R.id.yqsWebView), android.webkit.WebView.class);
        assertEquals("http://www.app.example/race", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("YQSAPP");

        call(bridge, "onShare", "WEIXIN", "周赛", "一起来玩", "", "http://www.app.example/race");
        Intent sheet = null;
        for (int i = 0; i < 50 && sheet == null; i++) {
            UserDriver.settle(20);
            sheet = user.nextStarted();
        }
        Intent sent = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        shadowOf(game).receiveResult(sheet, Activity.RESULT_OK, null);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:YQSWEB.onShareSuccess()", shadowOf(web).getLastLoadedUrl());

        call(bridge, "closeCurrentWindow");
        assertTrue(game.isFinishing());
    }

    private MainActivity login() throws Exception {
        user = new UserDriver().returning();
        MainActivity home = user.home();
        user.login(home);
        return home;
    }

    /** Opens the draws for coins from the home screen's draw tile. */
    private Activity openCoinDraws(MainActivity home) throws Exception {
        user.click(home, R.id.bo_award);
        Activity choice = user.follow();
        // the coin draws open once the screen knows some are available
        Intent[] next = new Intent[1];
        assertTrue(UserDriver.waitFor(() -> {
            choice.findViewById(R.id.award_shake_iv).performClick();
            return (next[0] = user.nextStarted()) != null;
        }, 20000));
        assertEquals("AUDMONEY", next[0].getStringExtra("joinType"));
        return user.start(next[0]);
    }

    private static com.google.gson.JsonObject draw(String blcId) {
        for (com.google.gson.JsonElement draw : AccountJobsTest.server().state().getAsJsonArray("draws")) {
            if (draw.getAsJsonObject().get("blcId").getAsString().equals(blcId)) {
                return draw.getAsJsonObject();
            }
        }
        return null;
    }

    private static void call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
        UserDriver.idle();
    }
}

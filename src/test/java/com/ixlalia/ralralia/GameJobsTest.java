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

/** Jobs 43-52: prize draws and games. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private UserDriver user;

    @After
    public void close() {
        user.close();
    }

    /**
     * Job 52: the week's web game needs a log-in, then opens the home info's url; its share call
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

    private static void call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
        UserDriver.idle();
    }
}

package com.ixlalia.ralralia;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.view.activity.ChangePasswordActivity;
import com.ixlalia.ralralia.view.activity.DeliveryAddressManageActivity;
import com.ixlalia.ralralia.view.activity.EditDeliveryAddressActivity;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.MessageCenterActivity;
import com.ixlalia.ralralia.view.activity.PersonalDateActivity;
import com.ixlalia.ralralia.view.widget.SwipeRefreshShListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixlalia.ralralia.AccountJobsTest.server;
import static com.ixlalia.ralralia.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a logged-in user does from the profile screen and the home screen's messages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    private UserDriver user;
    private MainActivity home;

    @After
    public void close() {
        System.clearProperty("umeng.account.qq");
        user.close();
    }

    /** A wrong old password is refused; the right one changes it. */
    @Test
    public void changePassword() throws Exception {
        Activity profile = openProfile();
        user.click(profile, R.id.modification_password);
        Activity change = user.follow();
        assertTrue(change instanceof ChangePasswordActivity);
        String old = server().user("13800000001").get("password").getAsString();
        type(change, R.id.passwoed_last, old + "x");
        type(change, R.id.password_new, "new12345");
        type(change, R.id.password_new_agin, "new12345");
        user.click(change, R.id.cancle_login);
        assertTrue(UserDriver.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()), 20000));

        type(change, R.id.passwoed_last, old);
        user.click(change, R.id.cancle_login);
        assertTrue(UserDriver.waitFor(change::isFinishing, 20000));
        assertEquals("new12345", server().user("13800000001").get("password").getAsString());
    }

    /** The profile shows the user; a bad QQ number is refused; name, gender and avatar are saved. */
    @Test
    public void editProfileAndAvatar() throws Exception {
        Activity profile = openProfile();
        assertEquals("13800000001", text(profile, R.id.account));
        assertEquals("小明", text(profile, R.id.person_name));
        type(profile, R.id.QQ_number, "0123");
        user.click(profile, R.id.baocun);
        assertEquals("QQ格式不正确", ShadowToast.getTextOfLatestToast());

        type(profile, R.id.QQ_number, "12345678");
        type(profile, R.id.person_name, "明明");
        user.click(profile, R.id.sex);
        AlertDialog sex = (AlertDialog) ShadowDialog.getLatestDialog();
        sex.getListView().performItemClick(null, 1, 1);
        sex.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertEquals("女", text(profile, R.id.gender));
        user.click(profile, R.id.age);
        PopupWindow age = shadowOf(UserDriver.app()).getLatestPopupWindow();
        ((android.widget.DatePicker) age.getContentView().findViewById(R.id.datePicker)).updateDate(1990, 4, 17);
        age.getContentView().findViewById(R.id.genderComplete).performClick();
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1990), text(profile, R.id.age_number));
        user.click(profile, R.id.rl_city);
        PopupWindow cities = shadowOf(UserDriver.app()).getLatestPopupWindow();
        cities.getContentView().findViewById(R.id.btn_ok).performClick();
        String before = server().user("13800000001").get("headImg").getAsString();
        AccountJobsTest.pickAvatar(user, profile, R.id.head_img);
        user.click(profile, R.id.baocun);
        assertTrue(UserDriver.waitFor(profile::isFinishing, 20000));

        JsonObject saved = server().user("13800000001");
        assertEquals("明明", saved.get("nickname").getAsString());
        assertEquals("女", saved.get("gender").getAsString());
        assertEquals("12345678", saved.get("qq").getAsString());
        assertEquals("1990-05-17", saved.get("birthDay").getAsString());
        assertEquals("重庆市-重庆市", saved.get("province").getAsString() + "-" + saved.get("city").getAsString());
        assertFalse(before.equals(saved.get("headImg").getAsString()));
        user.resume(home);
        assertEquals(saved.get("headImg").getAsString(), YqsApplication.getInstance().getUser_2().getHeadImg());
        assertEquals(View.VISIBLE, home.findViewById(R.id.head_img).getVisibility());

        user.click(home, R.id.head_img);
        Activity again = user.follow();
        assertTrue(UserDriver.waitFor(() -> text(again, R.id.gender).equals("女"), 20000));
        user.click(again, R.id.sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserDriver.idle();
        assertEquals("女", text(again, R.id.gender));
    }

    /** QQ is bound to the account, shows on the profile, and then logs it in. */
    @Test
    public void bindQqThenLogInWithIt() throws Exception {
        System.setProperty("umeng.account.qq", "qq-30001,小明的QQ,");
        Activity profile = openProfile();
        assertEquals(View.GONE, profile.findViewById(R.id.iv_third_qq).getVisibility());
        user.click(profile, R.id.bound_thrid);
        PopupWindow pop = shadowOf(UserDriver.app()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.thirdQQ).performClick();
        assertTrue(UserDriver.waitVisible(profile, R.id.iv_third_qq, 20000));

        user.click(profile, R.id.cancle_login);
        assertTrue(UserDriver.waitFor(() -> !YqsApplication.getInstance().isLogin(), 20000));
        MainActivity main = (MainActivity) user.follow();
        user.click(main, R.id.tv_login);
        Activity login = user.follow();
        user.click(login, R.id.login_qq);
        assertTrue(UserDriver.waitFor(() -> YqsApplication.getInstance().isLogin(), 20000));
        assertEquals("13800000001", YqsApplication.getInstance().getUser_2().getUsername());
    }

    /** Logging out goes home logged out, and the server's session is over. */
    @Test
    public void logOutEndsTheSession() throws Exception {
        Activity profile = openProfile();
        user.click(profile, R.id.cancle_login);
        MainActivity main = (MainActivity) user.follow();
        assertFalse(YqsApplication.getInstance().isLogin());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
        ApiModel<?> me = RestService.api().messageByMe().execute().body();
        assertEquals("NO_LOGIN", me.getCode());
    }

    /** List, add (with its checks), make default, edit and delete delivery addresses. */
    @Test
    public void deliveryAddresses() throws Exception {
        Activity profile = openProfile();
        user.click(profile, R.id.rl_addressManage);
        Activity manage = user.follow();
        assertTrue(manage instanceof DeliveryAddressManageActivity);
        RecyclerView list = (RecyclerView) manage.findViewById(R.id.rv_address);
        assertTrue(UserDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 20000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        user.click(manage, R.id.rl_newAddress);
        Activity edit = user.follow();
        assertTrue(edit instanceof EditDeliveryAddressActivity);
        user.click(edit, R.id.rl_save);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "小刚");
        type(edit, R.id.et_phone, "13600000022");
        type(edit, R.id.et_moreAddress, "观音桥1号");
        user.click(edit, R.id.rl_address);
        PopupWindow cities = shadowOf(UserDriver.app()).getLatestPopupWindow();
        cities.getContentView().findViewById(R.id.btn_ok).performClick();
        assertFalse(text(edit, R.id.tv_address).isEmpty());
        user.click(edit, R.id.rl_save);
        assertTrue(UserDriver.waitFor(edit::isFinishing, 20000));
        user.resume(manage);
        assertTrue(UserDriver.waitFor(() -> list.getAdapter().getItemCount() == 2, 20000));

        // the new one becomes the default, so it is listed first
        row(list, 1).findViewById(R.id.tv_basic).performClick();
        assertTrue(UserDriver.waitFor(() -> list.getAdapter().getItemCount() == 2
                && text(row(list, 0), R.id.tv_name).equals("小刚"), 20000));
        assertEquals("默认地址", text(row(list, 0), R.id.tv_basic));

        row(list, 0).findViewById(R.id.tv_deleteAddress).performClick();
        assertEquals("不可删除默认收货地址", ShadowToast.getTextOfLatestToast());

        row(list, 1).findViewById(R.id.tv_edit).performClick();
        Activity change = user.follow();
        assertEquals("小明", text(change, R.id.et_name));
        type(change, R.id.et_moreAddress, "解放碑步行街2号");
        user.click(change, R.id.rl_save);
        assertTrue(UserDriver.waitFor(change::isFinishing, 20000));
        user.resume(manage);
        assertTrue(UserDriver.waitFor(() -> text(row(list, 1), R.id.tv_address).endsWith("解放碑步行街2号"), 20000));

        row(list, 1).findViewById(R.id.tv_deleteAddress).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> list.getAdapter().getItemCount() == 1, 20000));
        JsonArray left = server().user("13800000001").getAsJsonArray("addresses");
        assertEquals(1, left.size());
        assertEquals("小刚", left.get(0).getAsJsonObject().get("realName").getAsString());
    }

    /** Opening the message centre clears the badge; it pages its list, and select-all deletes all but the official messages. */
    @Test
    public void messageCentrePagesAndDeletes() throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home);
        UserDriver.app().sendBroadcast(HomeEventsTest.push("新消息", "{\"type\":\"HT\"}"));
        UserDriver.idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.toast_message).getVisibility());
        user.click(home, R.id.iv_msg);
        assertEquals(View.GONE, home.findViewById(R.id.toast_message).getVisibility());
        Activity centre = user.follow();
        assertTrue(centre instanceof MessageCenterActivity);
        SwipeRefreshShListView refresh = (SwipeRefreshShListView) centre.findViewById(R.id.msg_srlist);
        ListView list = refresh.getListView().getWrappedList();
        assertTrue(UserDriver.waitFor(() -> refresh.getListView().getAdapter().getCount() == 10, 20000));

        // scrolled to the end, the next page is added
        list.scrollListBy(10000);
        UserDriver.settle(200);
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(UserDriver.waitFor(() -> refresh.getListView().getAdapter().getCount() == 12, 20000));

        user.click(centre, R.id.message_delete_tv);
        assertEquals("删除(11)", text(centre, R.id.message_delete_tv));
        user.click(centre, R.id.message_delete_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(UserDriver.waitFor(() -> refresh.getListView().getAdapter().getCount() == 1, 20000));
        assertEquals(1, server().state().getAsJsonArray("messages").size());
    }

    private Activity openProfile() throws Exception {
        user = new UserDriver().returning();
        home = user.home();
        user.login(home);
        user.click(home, R.id.head_img);
        Activity profile = user.follow();
        assertTrue(profile instanceof PersonalDateActivity);
        assertTrue(UserDriver.waitFor(() -> !text(profile, R.id.account).isEmpty(), 20000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return profile;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

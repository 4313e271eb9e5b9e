package com.ixlalia.ralralia;

import android.app.Activity;
import android.content.Intent;

import com.ixlalia.ralralia.app.AdDetailActivity;
import com.ixlalia.ralralia.app.AwardDetailActivity;
import com.ixlalia.ralralia.app.CaipiaoConvertActivity;
import com.ixlalia.ralralia.app.CaipiaoSelectedActivity;
import com.ixlalia.ralralia.app.CommentsActivity;
import com.ixlalia.ralralia.app.ConvertActivity;
import com.ixlalia.ralralia.app.ConvertByPeopleActivity;
import com.ixlalia.ralralia.app.ConvertPrizeLotteryActivity;
import com.ixlalia.ralralia.app.ExchangedInfoActivity;
import com.ixlalia.ralralia.app.GiveActivity;
import com.ixlalia.ralralia.app.HistoryRoomActivity;
import com.ixlalia.ralralia.app.ImproveInformationActivity;
import com.ixlalia.ralralia.app.MerchantsInActivity;
import com.ixlalia.ralralia.app.MessageCenterActivity;
import com.ixlalia.ralralia.app.MissionCenterActivity;
import com.ixlalia.ralralia.app.MyPoolActivity;
import com.ixlalia.ralralia.app.MyTradeDetailsAtivity;
import com.ixlalia.ralralia.app.RegisterConfirmMsgActivity;
import com.ixlalia.ralralia.app.ShakeAwardsRoomActivity;
import com.ixlalia.ralralia.app.ShakeMoneySingleActivity;
import com.ixlalia.ralralia.app.SplashActivity;
import com.ixlalia.ralralia.app.TaiwanRegisterActivity;
import com.ixlalia.ralralia.app.TelephoneFeeChargingActivity;
import com.ixlalia.ralralia.app.UpdatePassWordActivity;
import com.ixlalia.ralralia.app.VerfyOldUserActivity;
import com.ralralia.common.AppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * The older version's screens and the main version's unreached ones: each opens from an Intent
 * with its layout.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionTest {
    private UserDriver user;

    @After
    public void close() {
        if (user != null) {
            user.close();
        }
    }

    private final List<String> failed = new ArrayList<>();

    /** Starts the screen from an Intent with the extras its callers give; notes it when its layout is not there. */
    private void open(Class<? extends Activity> type, int viewId, Object... extras) {
        Intent intent = new Intent(UserDriver.app(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        try {
            Activity activity = user.start(intent);
            if (activity.findViewById(viewId) == null) {
                failed.add(type.getSimpleName() + ": layout not shown");
            }
        } catch (Throwable e) {
            failed.add(type.getSimpleName() + ": " + e);
        }
    }

    @Test
    public void eachOldScreenOpensWithItsLayout() throws Exception {
        user = new UserDriver();
        open(AdDetailActivity.class, R.id.action_title, "advid", "1", "advname", "商家详情");
        open(AwardDetailActivity.class, R.id.detail_prizeid, "info", "1", "prizeid", "1");
        open(CaipiaoConvertActivity.class, R.id.caipiao_radiogroup);
        open(CaipiaoSelectedActivity.class, R.id.zoom_show, "count", 1, "unitPoint", 50000);
        open(CommentsActivity.class, R.id.mylv_comment, "advId", "1", "advName", "商家");
        open(ConvertActivity.class, R.id.profile_address);
        open(ConvertByPeopleActivity.class, R.id.remark);
        open(ConvertPrizeLotteryActivity.class, R.id.pull_to_refresh, "extype", "1");
        open(ExchangedInfoActivity.class, R.id.detail_exchangeid, "info", "1");
        open(GiveActivity.class, R.id.profile_phone);
        open(HistoryRoomActivity.class, R.id.is_finish);
        open(ImproveInformationActivity.class, R.id.infor_nick_edit, "loginWay", 1);
        open(MerchantsInActivity.class, R.id.ActionCodeNext);
        open(MessageCenterActivity.class, R.id.msg_list);
        open(MissionCenterActivity.class, R.id.mission_content);
        open(MyPoolActivity.class, R.id.pool_pager);
        open(MyTradeDetailsAtivity.class, R.id.awardName);
        open(RegisterConfirmMsgActivity.class, R.id.complete_register, "phone", "13800000009", "password", "123456", "loginWay", 1);
        open(ShakeAwardsRoomActivity.class, R.id.room_opentime, "prizemessageid", "1", "shakepoints", "10", "opentime", "12:00");
        open(ShakeMoneySingleActivity.class, R.id.balance_text, "advid", "1");
        open(SplashActivity.class, R.id.iv_welcome);
        open(TaiwanRegisterActivity.class, R.id.taiwan_reigster_finish, "loginWay", 1);
        open(TelephoneFeeChargingActivity.class, R.id.radio_grup);
        open(UpdatePassWordActivity.class, R.id.verfy_pass);
        open(VerfyOldUserActivity.class, R.id.edit_verfy);
        open(com.ixlalia.ralralia.view.activity.ScanDownloadActivity.class, R.id.share_wx);
        open(com.ixlalia.ralralia.view.activity.TelephoneFeeChargingActivity.class, R.id.telefee_charging_bt);
        assertEquals(failed.toString(), 0, failed.size());
    }

    /** A screen rebuilt after a rotation takes the old one's place among the open screens. */
    @Test
    public void aRebuiltScreenIsTheCurrentOne() throws Exception {
        ActivityController<UpdatePassWordActivity> screen = Robolectric.buildActivity(UpdatePassWordActivity.class).setup();
        UpdatePassWordActivity before = screen.get();
        screen.recreate();
        assertNotSame(before, screen.get());
        assertSame(screen.get(), AppManager.getAppManager().currentActivity());
    }

    /** The mission centre rebuilt after a rotation keeps its one list, which a finished task then refreshes. */
    @Test
    public void aRebuiltMissionCentreKeepsItsList() throws Exception {
        user = new UserDriver();
        ActivityController<MissionCenterActivity> screen = Robolectric.buildActivity(MissionCenterActivity.class).setup();
        screen.recreate();
        UserDriver.idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
        org.robolectric.Shadows.shadowOf(screen.get()).callOnActivityResult(0, Activity.RESULT_OK, null);
    }
}

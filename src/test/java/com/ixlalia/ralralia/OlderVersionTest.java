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
import com.ralralia.common.Des;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The older version's screens (reached by no route): each opens from an Intent with its layout. */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionTest {
    private UserDriver user;

    @After
    public void close() {
        user.close();
    }

    @Test
    public void eachOldScreenOpensWithItsLayout() throws Exception {
        user = new UserDriver();
        Object[][] screens = {
                {AdDetailActivity.class, R.id.action_title}, {AwardDetailActivity.class, R.id.detail_prizeid},
                {CaipiaoConvertActivity.class, R.id.caipiao_radiogroup}, {CaipiaoSelectedActivity.class, R.id.zoom_show},
                {CommentsActivity.class, R.id.mylv_comment}, {ConvertActivity.class, R.id.profile_address},
                {ConvertByPeopleActivity.class, R.id.remark}, {ConvertPrizeLotteryActivity.class, R.id.pull_to_refresh},
                {ExchangedInfoActivity.class, R.id.detail_exchangeid}, {GiveActivity.class, R.id.profile_phone},
                {HistoryRoomActivity.class, R.id.is_finish}, {ImproveInformationActivity.class, R.id.infor_nick_edit},
                {MerchantsInActivity.class, R.id.ActionCodeNext}, {MessageCenterActivity.class, R.id.msg_back},
                {MissionCenterActivity.class, R.id.mission_content}, {MyPoolActivity.class, R.id.pool_pager},
                {MyTradeDetailsAtivity.class, R.id.awardName}, {RegisterConfirmMsgActivity.class, R.id.complete_register},
                {ShakeAwardsRoomActivity.class, R.id.room_opentime}, {ShakeMoneySingleActivity.class, R.id.balance_text},
                {SplashActivity.class, R.id.iv_welcome}, {TaiwanRegisterActivity.class, R.id.taiwan_reigster_finish},
                {TelephoneFeeChargingActivity.class, R.id.radio_grup}, {UpdatePassWordActivity.class, R.id.verfy_pass},
                {VerfyOldUserActivity.class, R.id.edit_verfy},
        };
        List<String> failed = new ArrayList<>();
        for (Object[] screen : screens) {
            Class<?> type = (Class<?>) screen[0];
            try {
                Activity activity = user.start(new Intent(UserDriver.app(), type));
                if (activity.findViewById((Integer) screen[1]) == null) {
                    failed.add(type.getSimpleName() + ": layout not shown");
                }
            } catch (Throwable e) {
                failed.add(type.getSimpleName() + ": " + e);
            }
        }
        assertEquals(failed.toString(), 0, failed.size());
    }

    /** The requests' field encoding and signing: DES round trip, and a signature that depends on every part. */
    @Test
    public void requestFieldsAreEncodedAndSigned() {
        String secret = Des.encryptDES("13800000001", "mRnYt5aj");
        assertNotNull(secret);
        assertTrue(!secret.contains("13800000001"));
        assertEquals("13800000001", Des.decryptDES(secret, "mRnYt5aj"));
        String token = Des.getSeralizedMuliteCode("sig", "rule", "phone=" + secret);
        assertEquals(32, token.length());
        assertTrue(!token.equals(Des.getSeralizedMuliteCode("sig", "rule2", "phone=" + secret)));
        assertTrue(!token.equals(Des.getSeralizedMuliteCode("sig2", "rule", "phone=" + secret)));
    }
}

/*
 * Passes a message to the hosting PrizeListActivity through getIntentMessage. It drops the message
 * when there is no activity, a string is empty or the count is negative; a count of zero passes.
 */
package com.ixlalia.ralralia.view.fragment;

import android.text.TextUtils;

import com.ixlalia.ralralia.view.activity.PrizeListActivity;

public class PrizeListFragment extends BaseFragment {


    public void sendMeaage(String bodys, int counts, String nmingcis) {
        PrizeListActivity activity = (PrizeListActivity) getActivity();
        if (activity == null) return;
        if (TextUtils.isEmpty(bodys)) return;
        if (counts < 0) return;
        if (TextUtils.isEmpty(nmingcis)) return;
        activity.getIntentMessage(bodys, nmingcis, counts);


    }
}

package com.ixlalia.ralralia.view.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.TelephoneUtils;
import com.ixlalia.ralralia.view.activity.MyYaobiActivity;
import com.ixlalia.ralralia.view.activity.PrizeListActivity;

/**
 * 好友榜单：通讯录好友按摇币量的排名。
 * 通讯录 json 从参数 "contactsJson" 取（我的摇币页传入）；没有参数时（榜单页）在后台线程自己读通讯录。
 * 当前用户的排名交给宿主页显示：榜单页用 sendMeaage，我的摇币页用 ss。
 */
public class InviteFriendsFragment extends RankingListFragment {

    private ContactsTask contactsTask;

    public static InviteFriendsFragment newInstance() {
        return new InviteFriendsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadingProgressBar != null) loadingProgressBar.show();
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("contactsJson")) {
            getFriendsRanking(arguments.getString("contactsJson"));
        } else {
            // 读通讯录是耗时操作，放到后台线程
            contactsTask = new ContactsTask(getActivity().getApplicationContext());
            contactsTask.execute();
        }
    }

    /**
     * 用通讯录 json 请求好友排名
     */
    private void getFriendsRanking(String contactsJson) {
        loadRanking(RestService.api().matchListPaiming(contactsJson));
    }

    /**
     * 把当前用户的名次、说明和摇币量交给宿主页
     */
    @Override
    protected void showMyRanking(String body, int count, String mingci) {
        FragmentActivity activity = getActivity();
        if (activity instanceof PrizeListActivity) {
            sendMeaage(body, count, mingci);
        } else if (activity instanceof MyYaobiActivity) {
            ((MyYaobiActivity) activity).ss(mingci, body, String.valueOf(count));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (contactsTask != null) {
            contactsTask.cancel(false);
            contactsTask = null;
        }
    }

    /**
     * 后台读通讯录，读完回到主线程请求排名
     */
    private class ContactsTask extends AsyncTask<Void, Void, String> {
        private final Context context;

        ContactsTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... params) {
            return TelephoneUtils.getContacts(context);
        }

        @Override
        protected void onPostExecute(String contactsJson) {
            contactsTask = null;
            if (isCancelled() || listView == null) return;
            getFriendsRanking(contactsJson);
        }
    }
}

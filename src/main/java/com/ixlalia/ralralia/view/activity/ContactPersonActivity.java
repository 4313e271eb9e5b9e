/*
 * Sends the device's contacts to the server and lists the entries it matches, grouped by first
 * letter, with a letter side bar for jumping. onCreate binds the views, registers with EventBus
 * and reads the launch extras. An AsyncTask then reads the local contacts as JSON off the main
 * thread and passes them to matchList, which posts them to the server. The reply is tagged with
 * sort letters, sorted with PinyinComparator and wrapped in a FriendAdapter, which also receives
 * the jump mode and the prize extras. ContactPersonModel events show or hide a loading dialog
 * while the activity is registered.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.CharacterParser;
import com.ixlalia.ralralia.control.util.PinyinComparator;
import com.ixlalia.ralralia.control.util.TelephoneUtils;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.ContactPersonModel;
import com.ixlalia.ralralia.model.FriendPhoneInfo;
import com.ixlalia.ralralia.view.adapter.FriendAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.SideBar;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * @ClassName ================== ContactPersonActivity
 * @Description 应用成员联系人界面
 */
public class ContactPersonActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener {


    @Bind(R.id.list) StickyListHeadersListView list;
    @Bind(R.id.sideBar) SideBar sideBar;
    @Bind(R.id.dialog) TextView tv_dialog;
    private List<FriendPhoneInfo> phoneList = new ArrayList<>();
    /**
     * Holds the server's matched entries. Each successful response appends to this list, and the
     * adapter is rebuilt over the whole list.
     */
    private List<FriendPhoneInfo> matchPhoneLists = new ArrayList<>();
    private CharacterParser characterParser = new CharacterParser();
    private PinyinComparator pinyinComparator;
    private FriendAdapter friendAdapter;
    /**
     * Jump mode handed to FriendAdapter: the parsed "swich" extra, or 1 when any of the three
     * extras is missing.
     */
    private int whichjump;
    private int prizeId;
    private String prizeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Started after initView, so whichjump and the prize fields already hold their values when
        // the callback builds the adapter from them.
        new getContactsTask().execute("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (ContactPersonModel msgse){
        // The fixed message "刷新" shows the loading dialog with a sending notice; any other message
        // text dismisses it.
        if (msgse.getMsg().equals("刷新")){
            LoadingDialog.show(this, "发送中请等待...");
        }else {
            LoadingDialog.dismiss();
        }
    }

    /**
     * 初始化控件状态信息
     */
    public void initView() {
        // Replaces the instance created at field initialization with the shared one from
        // getInstance.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setOnTouchingLetterChangedListener(this);
        list.setOnItemClickListener(this);
        Intent intent = getIntent();
        String nu = intent.getStringExtra("swich");
        String ID = intent.getStringExtra("prizeId");
        String Name = intent.getStringExtra("prizeNmae");
        // All three extras must be present. If any one is missing, whichjump falls back to 1,
        // prizeId keeps 0 and prizeName stays null.
        if (nu != null && ID != null && Name != null) {
            int swich = Integer.parseInt(nu);
            prizeId = Integer.parseInt(ID);
            prizeName = Name;
            whichjump = swich;
        } else {
            whichjump = 1;
        }
    }

    /**
     * Builds one FriendPhoneInfo per name using the same first-letter rule as the server callback:
     * the first character of the name's spelling, upper-cased, or "#" when it is not A to Z.
     */
    private List<FriendPhoneInfo> filledData(String[] date) {
        List<FriendPhoneInfo> mSortList = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            FriendPhoneInfo sortModel = new FriendPhoneInfo();
            sortModel.setName(date[i]);
            // 汉字转换成拼音
            String sortString = characterParser.getSelling(date[i]).substring(0, 1).toUpperCase();
            // Example: a spelling beginning "li" becomes "L", while one beginning "3" fails the
            // pattern and is grouped under "#".
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }


    /**
     * 异步获取本地用户通讯录信息
     */
    class getContactsTask extends AsyncTask<Object, Object, String> {

        @Override
        protected void onPreExecute() {
            LoadingDialog.show(ContactPersonActivity.this);
        }

        @Override
        protected String doInBackground(Object... params) {
            // Reads the device contacts on the background thread; the JSON string then reaches
            // onPostExecute on the main thread.
            String contactsJson = TelephoneUtils.getContacts(ContactPersonActivity.this);
            return contactsJson;
        }

        @Override
        protected void onPostExecute(String contactsjson) {
            // The network request starts only once the contacts have been read, since matchList
            // needs their JSON.
            matchList(contactsjson);
        }
    }

    /**
     * 通讯录匹配服务
     *
     * @param json 本地通讯录信息集合（json格式）
     */
    public void matchList(String json) {
        RestService.api().matchList(json).enqueue(matchingListCallBack);
    }

    /**
     * @param view
     * @Description 点击监听
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // The back control sets RESULT_OK with an empty intent, then calls finishAnim.
            case R.id.jackpot_back:
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finishAnim();
                break;
        }
    }

    /**
     * 侧边字母滚动至首字母回调
     *
     * @param s
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        // Before the server reply arrives the adapter is null, so touches on the side bar are
        // ignored.
        if (friendAdapter != null) {
            // Maps the touched letter to the list position of its section; for example, touching
            // "C" selects the first entry sorted under C. A result of -1 means no entry has that
            // letter, and the selection is left as it is.
            int position = friendAdapter.getPositionForSection(s.charAt(0));
            if (list.getCount() > 0) {
                if (position != -1) {
                    list.setSelection(position);
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * 匹配应用成员服务回调
     */
    private YqsCallback<ApiModel<List<FriendPhoneInfo>>> matchingListCallBack = new YqsCallback<ApiModel<List<FriendPhoneInfo>>>(this) {
        @Override
        protected void onResponse(ApiModel<List<FriendPhoneInfo>> result) {
            // Any code other than SUCCESS only shows the server's message, and the list stays
            // unchanged.
            if(!result.getCode().equals("SUCCESS")){
                YqsToast.showText(baseContext,result.getMessage());
            }else{
                List<FriendPhoneInfo> friendPhoneInfoList = result.getResult();
                matchPhoneLists.addAll(friendPhoneInfoList);

                if (matchPhoneLists != null) {
                    for (FriendPhoneInfo friendPhoneInfo : matchPhoneLists) {
                        // Takes the first character of the name's spelling, upper-cased with the
                        // default locale.
                        String sorting = characterParser.getSelling(friendPhoneInfo.getName()).substring(0, 1).toUpperCase(Locale.getDefault());
                        // 正则表达式，判断首字母是否是英文字母
                        if (sorting.matches("[A-Z]")) {
                            friendPhoneInfo.setSortLetters(sorting.toUpperCase());
                        } else {
                            friendPhoneInfo.setSortLetters("#");
                        }

                    }
                    // Every entry has its sort letter assigned before this sort, so
                    // PinyinComparator sees all of them.
                    Collections.sort(matchPhoneLists, pinyinComparator);
                }
                // A new adapter replaces any earlier one and carries the jump mode and prize
                // extras read in initView.
                friendAdapter = new FriendAdapter(ContactPersonActivity.this, matchPhoneLists, R.layout.item_friend, whichjump, prizeId, prizeName);
                list.setAdapter(friendAdapter);
            }
        }
    };
}

/*
 * Fetches the friends matched from a contacts JSON string, sorts them into index-letter order and
 * shows them in a list. onCreate reads the JSON from the fragment arguments, onCreateView inflates
 * and binds the views, and onViewCreated runs initView and then starts the request. The request's
 * callback fills phoneLists, the same list the adapter was given, so sorting in place and
 * notifying the adapter refreshes the screen. The progress bar is shown when the request starts
 * and hidden only on a SUCCESS response.
 */
package com.ixlalia.ralralia.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.CharacterParser;
import com.ixlalia.ralralia.control.util.PinyinComparator;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.FriendPhoneInfo;
import com.ixlalia.ralralia.view.adapter.FriendAdapter;
import com.ixlalia.ralralia.view.widget.CircularProgress;
import com.ixlalia.ralralia.view.widget.YqsToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class YaobiInviteFriendsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Backing list shared with friendAdapter; the callback appends to it, so a second response
     * adds to the entries already there.
     */
    private List<FriendPhoneInfo> phoneLists = new ArrayList<FriendPhoneInfo>();
    /**
     * Replaced by CharacterParser.getInstance() in initView before any response can use it.
     */
    private CharacterParser characterParser = new CharacterParser();
    private PinyinComparator pinyinComparator;
    private FriendAdapter friendAdapter;

    @Bind(R.id.list) ListView listView;
    @Bind(R.id.loadingProgressBar) CircularProgress loadingProgressBar;

    private String contactsJson;

    public static YaobiInviteFriendsFragment newInstance() {
        YaobiInviteFriendsFragment yaobiInviteFriendsFragment = new YaobiInviteFriendsFragment();
        return yaobiInviteFriendsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used when the arguments bundle was built.
        contactsJson = getArguments().getString("contactsJson");
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.only_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first, since the request's callback relies on the adapter and
        // comparator it creates.
        getMatchContacts(contactsJson);
    }

    /**
     * 通过网络请求获取匹配好友列表
     */
    private YqsCallback matchingListCallBack = new YqsCallback<ApiModel<List<FriendPhoneInfo>>>(YqsApplication.getInstance()) {
        @Override
        protected void onResponse(ApiModel<List<FriendPhoneInfo>> result) {
            // Any code other than SUCCESS only shows the server message, leaving the list empty
            // and the progress bar visible.
            if (!result.getCode().equals("SUCCESS")) {
                YqsToast.showText(getActivity(), result.getMessage());
            } else {
                // The views may already be unbound if the response arrives after onDestroyView.
                if (loadingProgressBar != null) {
                    loadingProgressBar.hide();
                }
                final List<FriendPhoneInfo> friendPhoneInfo = result.getResult();
                phoneLists.addAll(friendPhoneInfo);
                if (phoneLists != null) {
                    for (FriendPhoneInfo sortModel : phoneLists) {
                        String pinyin = characterParser.getSelling(sortModel.getName());
                        // Takes the first character of the string getSelling returns for the name
                        // and upper-cases it; for example "zhang" gives "Z", while "1abc" gives
                        // "1", which fails the [A-Z] test and becomes "#".
                        String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());
                        if (sortString.matches("[A-Z]")) {
                            sortModel.setSortLetters(sortString.toUpperCase());
                        } else {
                            sortModel.setSortLetters("#");
                        }
                    }
                    // Orders the list by the sort letters set above, using the comparator created
                    // in initView.
                    Collections.sort(phoneLists, pinyinComparator);
                }
                // The adapter holds phoneLists itself, so this is enough to redraw the sorted
                // rows.
                friendAdapter.notifyDataSetChanged();
            }
        }
    };

    public void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        listView.setOnItemClickListener(this);
        friendAdapter = new FriendAdapter(getActivity(), phoneLists, R.layout.item_friend, 1);
        listView.setAdapter(friendAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void getMatchContacts(String contactsJson) {
        // The progress bar stays visible until a SUCCESS response hides it.
        loadingProgressBar.show();
        RestService.api().matchList(contactsJson).enqueue(matchingListCallBack);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so that callbacks arriving later see null views.
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a paged message list with pull-to-refresh and load-more, plus a selection mode for
 * deleting messages. onCreate binds views, creates the adapter over the shared contents list,
 * requests page 1, then wires listeners. Every list request ends in the shared callback, which
 * replaces contents on a refresh or appends on load-more, then updates the footer and the empty
 * view. The delete label also acts as a mode flag: while it reads "全选" the list is in normal mode;
 * any other text means selection mode, where refresh is disabled and a tap asks to delete the
 * checked messages, which MsgDelete then sends before reloading page 1.
 */
package com.ixlalia.ralralia.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.network.YqsCallback;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.ApiModel;
import com.ixlalia.ralralia.model.PageMessageApiModel;
import com.ixlalia.ralralia.view.adapter.MsgCenterAdapter;
import com.ixlalia.ralralia.view.widget.SwipeRefreshShListView;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MessageCenterActivity extends BaseActivity implements MsgCenterAdapter.MsgClick {

    @Bind(R.id.msg_list)
    StickyListHeadersListView msg_list;
    @Bind(R.id.msg_srlist)
    SwipeRefreshShListView msg_srlist;
    @Bind(R.id.no_message)
    TextView emptyView;
    @Bind(R.id.message_delete_tv)
    TextView message_delete_tv;
    @Bind(R.id.message_qx_tv)
    TextView message_qx_tv;
    @Bind(R.id.msg_back)
    ImageView msg_back;

    /**
     * The adapter and the callback share the one list created in initViews; the callback changes
     * it in place and then notifies the adapter, so the list must not be replaced.
     */
    MsgCenterAdapter adapter;
    List<PageMessageApiModel.Content> contents;
    PageMessageApiModel pageMessageApiModel;
    /**
     * currentPage starts at 1. isRefresh tells the callback whether a response should replace the
     * rows or be appended, so it must be set before each request is enqueued.
     */
    int currentPage;
    boolean isRefresh;
    private int limit = 10;
    /**
     * Checked count captured when selection mode is entered; the delete tap opens the dialog only
     * while it is above zero.
     */
    private int isCheNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_center_layout);
        setSystemBar(this);
        // Views must be bound before initViews and messagelist use them, and the adapter must
        // exist before any handler from initEvent can run.
        ButterKnife.bind(this);
        initViews();
        messagelist();
        initEvent();
    }

    private void MsgDelete(String id) {
        RestService.api().MsgDelete(id).enqueue(new YqsCallback<ApiModel<String>>(this) {
            @Override
            protected void onResponse(ApiModel<String> result) {
                // On success the label is rewritten only in selection mode, then page 1 is
                // reloaded so the deleted rows disappear.
                if (!result.getCode().equals("SUCCESS")) {
                    YqsToast.showText(MessageCenterActivity.this, result.getMessage());
                } else {
                    if (!MessageCenterActivity.this.message_delete_tv.getText().equals("全选")) {
                        MessageCenterActivity.this.message_delete_tv.setText("删除(" + MessageCenterActivity.this.adapter.isCheCkNum() + ")");
                    }
                    messagelist();
                }
            }
        });
    }

    private void messagelist() {
        // Posting runs setRefreshing on the view's message queue instead of immediately.
        msg_srlist.post(() -> msg_srlist.setRefreshing(true));
        msg_srlist.dataLoadFailure("");
        currentPage = 1;
        isRefresh = true;
        RestService.api().messagelist(currentPage, limit).enqueue(callback);
    }

    private void isRefresh() {
        // The next page is loaded only after a first response and while pages remain; for example,
        // with 3 total pages and currentPage 3, the footer is marked as ended.
        if (pageMessageApiModel != null && currentPage < pageMessageApiModel.getTotalPages()) {
            currentPage = ++currentPage;
            isRefresh = false;
            RestService.api().messagelist(currentPage, limit).enqueue(callback);
        } else {
            msg_srlist.dataLoadEnd();
        }
    }

    private void initEvent() {
        msg_srlist.setOnRefreshListener(() -> messagelist());
        msg_srlist.setOnLoadMoreListener(() -> isRefresh());
        message_delete_tv.setOnClickListener(view -> {
            // Nothing happens unless the list has more than one row. The first tap checks every
            // non-official message, shows the checkboxes and disables refresh and load-more; later
            // taps open the delete dialog.
            if (msg_list.getCount() > 1) {
                if (message_delete_tv.getText().equals("全选")) {
                    setIsCheCk(true);      //全部选中
                    adapter.isShow = true;
                    adapter.notifyDataSetChanged();    //刷新界面
                    isCheNum = adapter.isCheCkNum();
                    message_delete_tv.setText("删除(" + isCheNum + ")");
                    message_qx_tv.setVisibility(View.VISIBLE);
                    msg_back.setVisibility(View.GONE);
                    msg_srlist.setEnabled(false);
                    msg_srlist.setLinstener(false);
                } else {
                    if (isCheNum > 0) {
                        showDialog();
                    }
                }
            }
        });

        // Leaves selection mode and restores the "全选" label, the back button, refresh and
        // load-more.
        message_qx_tv.setOnClickListener(view -> {
            setIsCheCk(false);        //全选为空
            adapter.isShow = false;
            adapter.notifyDataSetChanged();    //刷新界面
            message_delete_tv.setText("全选");
            message_qx_tv.setVisibility(View.GONE);
            msg_back.setVisibility(View.VISIBLE);
            msg_srlist.setEnabled(true);
            msg_srlist.setLinstener(true);
        });
    }

    Callback<ApiModel<PageMessageApiModel>> callback = new Callback<ApiModel<PageMessageApiModel>>() {
        @Override
        public void onResponse(Response<ApiModel<PageMessageApiModel>> response, Retrofit retrofitInstance) {
            msg_srlist.setRefreshing(false);
            if (response != null && response.body() != null) {
                // A non-success code shows the server message and keeps the existing rows.
                if (!response.body().getCode().equals("SUCCESS")) {
                    YqsToast.showText(getApplicationContext(), response.body().getMessage());
                    NO_Data();
                } else {
                    Logger.d("消息中心数据:"+response.toString());
                    ApiModel<PageMessageApiModel> apiModel = response.body();
                    pageMessageApiModel = apiModel.getResult();
                    List<PageMessageApiModel.Content> temp = pageMessageApiModel.getContent();
                    if (isRefresh) {
                        // On a refresh the old rows are dropped first, so page 1 replaces the list
                        // instead of being added to it.
                        contents.clear();
                        if (!message_delete_tv.getText().equals("全选")) {
                            message_delete_tv.setText("删除(" + adapter.isCheCkNum() + ")");
                        }
                    }
                    contents.addAll(temp);
                    // Footer state: page 2 with 10 items calls loadMoreComplete, page 1 with 0
                    // items shows the failure footer, and page 3 with 0 items marks the end.
                    if (currentPage != 1 && temp.size() > 0) {
                        msg_srlist.loadMoreComplete();
                    } else if (currentPage == 1 && temp.size() == 0) {
                        msg_srlist.dataLoadFailure("");
                    } else if (currentPage != 1) {
                        msg_srlist.dataLoadEnd();
                    }
                    adapter.notifyDataSetChanged();
                    // Runs after notifyDataSetChanged so the empty view reflects the new row
                    // count.
                    NO_Data();
                }
            } else {
                YqsToast.showText(getApplicationContext(), "刷新失败");
                NO_Data();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // On a network failure the rows stay unchanged; the spinner is stopped through post
            // and the footer shows a failure message.
            Logger.d("失败" + t);
            NO_Data();
            msg_srlist.post(() -> msg_srlist.setRefreshing(false));
            msg_srlist.datasLoadFailure("加载失败");
        }
    };

    /**
     * Messages of type "official" are always left unchecked, so select-all never includes them.
     */
    public void setIsCheCk(boolean bole) {
        for (int i = 0; i < contents.size(); i++) {
            if (!TextUtils.equals(contents.get(i).getMsgType(), "official")) {
                contents.get(i).setCheck(bole);
            } else {
                contents.get(i).setCheck(false);
            }
        }
    }

    private void initViews() {
        /* 设置刷新的进度条颜色 */
        msg_srlist.setColorSchemeResources(YqsConfig.colorSchemeResources);
        /* 初始化列表适配器 */
        contents = new ArrayList<>();
        adapter = new MsgCenterAdapter(this, contents, R.layout.item_msgcenter_list, this);
        msg_list.setAdapter(adapter);
    }

    final void NO_Data() {
        Logger.d("listCount:" + msg_list.getCount());
        if (msg_list.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void Back(View view) {
        finish();
    }

    /**
     * Adapter callback; rewrites the label with the adapter's current checked count.
     */
    @Override
    public void clieck() {
        message_delete_tv.setText("删除(" + adapter.isCheCkNum() + ")");
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除");
        builder.setNegativeButton("否", null);
        // The request runs only after "是" is pressed and sends the ids from adapter.isCheckId as
        // one string; "否" just closes the dialog.
        builder.setPositiveButton("是", (dialog, which) -> MsgDelete(adapter.isCheckId()));
        builder.show();
    }
}

/*
 * Shows the comment thread for one item named by the advId intent extra, and lets the user like or
 * dislike comments, reply to a comment or to an @-mention, and post new comments. Pages of
 * comments come from RestService into listCommentModel, which CommentAdapter renders; isRefresh
 * and currentPage decide whether a response replaces or extends the list. A reply target travels
 * in two view tags: etComment's tag holds the visible prefix text, and ivSend's tag holds a
 * "parentId=..,superId=..,atUserId=.." string that onClick parses before sendComment posts. A text
 * watcher drops both tags once the prefix is edited away.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.YqsApplication;
import com.ixlalia.ralralia.control.adapter.TextWatcherAdapter;
import com.ixlalia.ralralia.control.network.RestService;
import com.ixlalia.ralralia.control.util.YqsConfig;
import com.ixlalia.ralralia.model.BaseListModel;
import com.ixlalia.ralralia.model.BaseModel;
import com.ixlalia.ralralia.model.CommentModel;
import com.ixlalia.ralralia.model.User;
import com.ixlalia.ralralia.view.adapter.CommentAdapter;
import com.ixlalia.ralralia.view.widget.LoadingDialog;
import com.ixlalia.ralralia.view.widget.SwipeRefreshListView;
import com.ixlalia.ralralia.view.widget.YqsToast;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CommentActivity extends BaseActivity {
    /**
     * These fields are filled by the generated view binder when ButterKnife.bind runs in onCreate,
     * so they are null before that call.
     */
    @Bind(R.id.toolBar) YqsToolbar    toolbar;
    @Bind(R.id.swipe_refresh_listview) SwipeRefreshListView swipeRefreshListView;
    @Bind(R.id.listview) ListView     listView;
    @Bind(R.id.et_comment) EditText   etComment;
    @Bind(R.id.iv_send) ImageView     ivSend;

    private CommentAdapter commentAdapter;
    /**
     * Backing list shared with commentAdapter. It is changed in place (cleared, appended, entries
     * edited) and the adapter is then notified, so the reference must stay the same object.
     */
    private List<CommentModel> listCommentModel = new ArrayList<>();
    private String advId;
    private String advName;
    /**
     * When true, the next successful page response clears the list before appending; load-more
     * sets it to false so pages accumulate.
     */
    boolean isRefresh;
    /**
     * 1-based page sent to getCommentList; reset to 1 on every refresh and after a successful
     * post.
     */
    int currentPage = 1;
    int limit = 10;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advId = getIntent().getStringExtra("advId");
        advName = getIntent().getStringExtra("advName");
        // Without advId no request can be built (refreshComment and sendComment both parse it as
        // an int), so the activity closes before any layout is set.
        if (TextUtils.isEmpty(advId)) {
            YqsToast.showText(this, "参数错误！");
            finish();
        } else {
            setContentView(R.layout.activity_comment);
            // Order matters: views must be bound before initViews and initAdapter use them, and
            // the adapter must exist before initRefresh starts the first request, whose callback
            // calls notifyDataSetChanged.
            ButterKnife.bind(this);
            this.swipeRefreshListView.setColorSchemeResources(YqsConfig.colorSchemeResources);
            initViews();
            initAdapter();
            initRefresh();
            handleEtCommentDel();
        }
    }

    private void initViews() {
        toolbar.getRootView().setBackgroundColor(Color.WHITE);
        TextView titleView = toolbar.getTitleView();
        titleView.setText("评论");
        titleView.setTextColor(Color.RED);
        TextView backView = toolbar.getBackView_text();
        backView.setTextColor(getResources().getColor(R.color.gray_color));
        backView.setMaxWidth(300);
        backView.setEllipsize(TextUtils.TruncateAt.END);
        // The back label shows the item name, capped at 300 pixels and cut with an ellipsis at the
        // end.
        backView.setText(advName);
        toolbar.getBackView_iv().setImageResource(R.mipmap.red_back);
        // onClick dispatches on view id, so the back view reaches finishAnim only when its id is
        // R.id.toolBar_back.
        toolbar.getBackView().setOnClickListener(this::onClick);
    }

    private void initAdapter() {
        // The first callback forwards @-mention taps from the adapter to handleAt; the second
        // sends like (ZAN) and dislike (CAI) votes through the zancai endpoint.
        commentAdapter = new CommentAdapter(this, listCommentModel, R.layout.item_comment_parent,
                                            (parentId, superId, atUserId, atUserNickname) -> {
                                                handleAt(parentId, superId, atUserId,
                                                         atUserNickname);
                                            }, new CommentAdapter.IAgreeOrNot() {
            @Override public void onAgree(CommentModel commentModel) {
                RestService.api()
                   .zancai(commentModel.getCommentId(), "2", "ZAN")
                   .enqueue(new Callback<BaseModel>() {
                       @Override public void onResponse(Response<BaseModel> response,
                                                        Retrofit retrofit) {
                           if (response != null && response.body() != null) {
                               BaseModel baseModel = response.body();
                               // A PleaseLogin code sends the user to LoginActivity; any other
                               // non-SUCCESS code only shows the server message. The dislike, list
                               // and post callbacks follow the same pattern.
                               if (baseModel.getCode().equals("PleaseLogin")) {
                                   YqsToast.showText(CommentActivity.this, baseModel.getMessage());
                                   CommentActivity.this.startActivity(
                                       new Intent(CommentActivity.this, LoginActivity.class));
                               } else if (!response.body().getCode().equals("SUCCESS")) {
                                   YqsToast.showText(CommentActivity.this,
                                                     response.body().getMessage());
                               } else {
                                   Log.e("tag", "赞结果：" + baseModel.toString());
                                   CommentModel commentModelTemp = listCommentModel.get(
                                           listCommentModel.indexOf(commentModel));
                                   // Counts are adjusted locally instead of refetched: a like adds
                                   // one only if not already liked and takes back an earlier
                                   // dislike. For example zanNum 4, caiNum 2, cai true becomes
                                   // zanNum 5, caiNum 1, zan true, cai false.
                                   if (!commentModelTemp.isZan()) {
                                       commentModelTemp.setZanNum(commentModelTemp.getZanNum() + 1);
                                   }
                                   if (commentModelTemp.isCai()) {
                                       commentModelTemp.setCaiNum(commentModelTemp.getCaiNum() - 1);
                                   }
                                   commentModelTemp.setZan(true);
                                   commentModelTemp.setCai(false);
                                   commentAdapter.notifyDataSetChanged();
                               }
                           } else {
                               // A null response or body leaves the counts untouched and only asks
                               // the user to retry.
                               YqsToast.showText(CommentActivity.this, "赞空了！再试一次?");
                           }
                       }

                       @Override public void onFailure(Throwable t) {
                           YqsToast.showText(CommentActivity.this, t.getMessage());
                       }
                   });
            }

            @Override public void onRefute(CommentModel commentModel) {
                RestService.api()
                   .zancai(commentModel.getCommentId(), "2", "CAI")
                   .enqueue(new Callback<BaseModel>() {
                       @Override public void onResponse(Response<BaseModel> response,
                                                        Retrofit retrofit) {
                           if (response != null && response.body() != null) {
                               BaseModel baseModel = response.body();
                               if (baseModel.getCode().equals("PleaseLogin")) {
                                   YqsToast.showText(CommentActivity.this, baseModel.getMessage());
                                   CommentActivity.this.startActivity(
                                           new Intent(CommentActivity.this, LoginActivity.class));
                               } else if (!response.body().getCode().equals("SUCCESS")) {
                                   YqsToast.showText(CommentActivity.this,
                                                     response.body().getMessage());
                               } else {
                                   Log.e("tag", "踩结果：" + baseModel.toString());
                                   CommentModel commentModelTemp = listCommentModel.get(
                                           listCommentModel.indexOf(commentModel));
                                   // Mirror of the like case: caiNum 0, zanNum 3, zan true becomes
                                   // caiNum 1, zanNum 2; disliking an already disliked comment
                                   // leaves both counts unchanged.
                                   if (!commentModelTemp.isCai()) {
                                       commentModelTemp.setCaiNum(commentModelTemp.getCaiNum() + 1);
                                   }
                                   if (commentModelTemp.isZan()) {
                                       commentModelTemp.setZanNum(commentModelTemp.getZanNum() - 1);
                                   }
                                   commentModelTemp.setCai(true);
                                   commentModelTemp.setZan(false);
                                   commentAdapter.notifyDataSetChanged();
                               }
                           } else {
                               YqsToast.showText(CommentActivity.this, "踩空了！再试一次?");
                           }
                       }

                       @Override public void onFailure(Throwable t) {
                           YqsToast.showText(CommentActivity.this, t.getMessage());
                       }
                   });
            }
        });
        this.listView.setAdapter(commentAdapter);
        // Pull-to-refresh restarts from page 1 and replaces the list.
        swipeRefreshListView.setOnRefreshListener(() -> {
            isRefresh = true;
            currentPage = 1;
            refreshComment();
            Log.d("TAG", "initEvent: " + currentPage);
        });
        // Load-more moves to the next page and appends its items.
        swipeRefreshListView.setOnLoadMoreListener(() -> {
            currentPage = currentPage + 1;
            isRefresh = false;
            refreshComment();
            Log.d("TAG", "initEvent: " + currentPage);
        });
    }

    private void initRefresh() {
        // Initial load: an empty list, a replacing fetch of page 1 and a visible spinner.
        listCommentModel.clear();
        isRefresh = true;
        currentPage = 1;
        // View.post queues the call to run after onCreate returns, not inline.
        swipeRefreshListView.post(() -> swipeRefreshListView.setRefreshing(true));
        swipeRefreshListView.dataLoadFailure("");
        refreshComment();
        // position is used directly as an index into listCommentModel, which holds only while the
        // list view adds no header rows ahead of the adapter items.
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                                              long id) {
                CommentActivity.this.handleReplay(position);
            }
        });
    }

    /**
     * Fetches page currentPage of limit comments for advId. isRefresh and currentPage are read
     * when the response arrives, not when the request is sent.
     */
    private void refreshComment() {
        RestService.api()
           .getCommentList(Integer.parseInt(advId), currentPage, limit)
           .enqueue(new Callback<BaseListModel<CommentModel>>() {
               @Override public void onResponse(Response<BaseListModel<CommentModel>> response,
                                                Retrofit retrofit) {
                   if (response != null && response.body() != null) {
                       BaseListModel<CommentModel> baseListModel = response.body();
                       if (baseListModel.getCode().equals("PleaseLogin")) {
                           YqsToast.showText(CommentActivity.this, baseListModel.getMessage());
                           CommentActivity.this.startActivity(
                                   new Intent(CommentActivity.this, LoginActivity.class));
                       } else if (!response.body().getCode().equals("SUCCESS")) {
                           YqsToast.showText(CommentActivity.this, response.body().getMessage());
                       } else {
                           List<CommentModel> temp = baseListModel.getResult().getContent();
                           // Replace on refresh, append on load-more.
                           if (isRefresh) listCommentModel.clear();
                           listCommentModel.addAll(temp);
                           // Page 1 or an empty page ends paging through dataLoadEnd; otherwise
                           // the load-more footer is reset for another page. For example page 3
                           // with 0 items ends paging, while page 3 with 10 items allows another
                           // load.
                           if (currentPage == 1 || temp.size() <= 0) {
                               swipeRefreshListView.dataLoadEnd();
                           } else {
                               swipeRefreshListView.loadMoreComplete();
                           }
                           swipeRefreshListView.setRefreshing(false);
                           commentAdapter.notifyDataSetChanged();
                       }
                   } else {
                       YqsToast.showText(CommentActivity.this, "刷新失败");
                       // A null response or body is reported to the list widget as well as by
                       // toast.
                       swipeRefreshListView.dataLoadFailure("刷新失败");
                   }
               }

               @Override public void onFailure(Throwable t) {
                   // Transport failures stop the spinner and report by toast.
                   swipeRefreshListView.setRefreshing(false);
                   YqsToast.showText(CommentActivity.this, "获取评论列表失败");
               }
           });
    }

    /**
     * Handles the toolbar back view and the send button; for send, a non-empty ivSend tag makes
     * the comment a reply.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolBar_back:
                finishAnim();
                break;
            case R.id.iv_send:
                Integer parentId = null, superId = null, atUserId = null;
                // Reply target is stored as "parentId=..,superId=..,atUserId=.."
                if (ivSend.getTag() != null && !TextUtils.isEmpty(ivSend.getTag().toString())) {
                    // For example "parentId=12,superId=12,atUserId=7" splits into three parts, and
                    // cutting each known prefix by its length gives 12, 12 and 7. Only the prefix
                    // length is used, not its text.
                    String[] args = ivSend.getTag().toString().split(",");
                    if (args.length == 3) {
                        try {
                            parentId = Integer.parseInt(args[0].substring("parentId=".length()));
                            superId = Integer.parseInt(args[1].substring("superId=".length()));
                            atUserId = Integer.parseInt(args[2].substring("atUserId=".length()));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            parentId = superId = atUserId = null;
                            YqsToast.showText(this, "参数异常,将以评论方式回复!");
                        }
                    } else {
                        // Any part count other than three also posts as a plain comment.
                        YqsToast.showText(this, "参数异常,将以评论方式回复");
                    }
                }
                // All-null ids mean a top-level comment.
                sendComment(parentId, superId, atUserId);
                break;
        }
    }

    /**
     * Rejects a reply to one's own comment and empty text, then posts. On success it clears the
     * input and both tags and reloads page 1 so the new comment shows.
     */
    private void sendComment(Integer parentId, Integer superId, Integer atUserId) {
        User user = YqsApplication.getInstance().getUser_2();
        // The self-reply check only applies when there is an @-target and a known user.
        if (atUserId != null && user != null && user.getUserId() == atUserId) {
            YqsToast.showText(this, "不能回复自己的评论哦~");
            return;
        }
        // Empty means nothing typed after the reply prefix: text "@Ann:" with tag "@Ann:" gives ""
        // and is rejected.
        if (TextUtils.isEmpty(getRealContent())) {
            YqsToast.showText(this, "还是说点什么吧？");
            return;
        }
        // Every response and failure path below dismisses this dialog.
        LoadingDialog.show(this);
        RestService.api()
           .addComment(Integer.parseInt(advId), parentId, superId, atUserId, getRealContent())
           .enqueue(new Callback<BaseModel>() {
               @Override public void onResponse(Response<BaseModel> response, Retrofit retrofit) {
                   if (response != null && response.body() != null) {
                       BaseModel baseModel = response.body();
                       if (baseModel.getCode().equals("PleaseLogin")) {
                           LoadingDialog.dismiss();
                           YqsToast.showText(CommentActivity.this, baseModel.getMessage());
                           CommentActivity.this.startActivity(
                                   new Intent(CommentActivity.this, LoginActivity.class));
                       } else {
                           if (baseModel.getCode().equals("SUCCESS")) {
                               etComment.setText("");
                               etComment.setTag(null);
                               ivSend.setTag(null);
                               isRefresh = true;
                               currentPage = 1;
                               refreshComment();
                           }
                           // The server message is shown for success and for other codes alike.
                           YqsToast.showText(CommentActivity.this, baseModel.getMessage());
                           LoadingDialog.dismiss();
                       }
                   } else {
                       YqsToast.showText(CommentActivity.this, "评论失败");
                       LoadingDialog.dismiss();
                   }
               }

               @Override public void onFailure(Throwable t) {
                   YqsToast.showText(CommentActivity.this, "评论失败!" + t.getMessage());
                   LoadingDialog.dismiss();
               }
           });
    }

    /**
     * Prepares a reply to the tapped comment: it rejects the user's own comment, fills in a
     * coloured reply prefix, stores reply ids in ivSend's tag and opens the keyboard.
     */
    private void handleReplay(int position) {
        User user = YqsApplication.getInstance().getUser_2();
        if (user != null && user.getUserId() == listCommentModel.get(position).getUserId()) {
            YqsToast.showText(this, "不能回复自己的评论哦~");
            return;
        }
        String htmlStr =
                "<font color='#969696'>回复</font><font color='#CA706F'>" + listCommentModel.get(
                        position).getNickname() + "&#58;</font>";
        etComment.setTag("回复" + listCommentModel.get(position).getNickname() + ":");
        // The HTML renders as the same plain characters as the tag ("&#58;" is ':'), only
        // coloured. That lets the tag's length mark where the typed content begins.
        etComment.setText(Html.fromHtml(htmlStr));
        // The cursor goes after the prefix so typing continues from there.
        etComment.setSelection(etComment.getText().toString().length());
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        Log.e("tag", "etComment.getText()=" + etComment.getText().toString());
        // A reply to a row uses that comment's id as both parentId and superId and its author as
        // atUserId.
        ivSend.setTag("parentId=" + listCommentModel.get(position)
                                                    .getCommentId() + ",superId=" + listCommentModel.get(
                position).getCommentId() + ",atUserId=" + listCommentModel.get(position)
                                                                          .getUserId());
        InputMethodManager inputManager =
                (InputMethodManager) etComment.getContext()
                                              .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etComment, 0);
    }

    final void handleAt(Integer parentId, Integer superId, Integer atUserId,
                        String atUserNickname) {
        User user = YqsApplication.getInstance().getUser_2();
        if (user != null && user.getUserId() == atUserId) {
            YqsToast.showText(this, "不能回复自己的评论哦~");
            return;
        }
        String htmlStr = "<font color='#CA706F'>@" + atUserNickname + "&#58;</font>";
        etComment.setTag("@" + atUserNickname + ":");
        etComment.setText(Html.fromHtml(htmlStr));
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        etComment.setSelection(etComment.getText().toString().length());
        // A null id becomes the text "null" here, which onClick's parse turns into a plain
        // comment.
        ivSend.setTag("parentId=" + parentId + ",superId=" + superId + ",atUserId=" + atUserId);
        InputMethodManager inputManager =
                (InputMethodManager) etComment.getContext()
                                              .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etComment, 0);
    }

    // Text typed after the reply prefix kept in the tag
    private String getRealContent() {
        // Strips as many leading characters as the tag has: text "@Ann:hello" with tag "@Ann:" (5
        // characters) gives "hello". This relies on the watcher below keeping the text starting
        // with the tag.
        return etComment.getTag() != null && !TextUtils.isEmpty(etComment.getTag().toString())
                ? etComment.getText()
                           .toString()
                           .substring(etComment.getTag().toString().length())
                : etComment.getText().toString();
    }

    /**
     * Keeps the reply state in line with the text: once the prefix is no longer intact, both tags
     * are cleared so the next send becomes a plain comment.
     */
    private void handleEtCommentDel() {
        etComment.addTextChangedListener(new TextWatcherAdapter() {
            @Override public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the field entirely drops any reply target.
                if (etComment.getText().toString().length() == 0) {
                    etComment.setTag(null);
                    ivSend.setTag(null);
                }
                if (etComment.getTag() == null || TextUtils.isEmpty(
                        etComment.getTag().toString())) {
                    super.afterTextChanged(s);
                } else {
                    // Editing inside the prefix, for example "@Ann:hi" becoming "@An:hi", wipes
                    // the text and the reply target. setText("") runs this watcher again, which
                    // then takes the empty-text branch.
                    if (!s.toString().startsWith(etComment.getTag().toString())) {
                        etComment.setTag(null);
                        ivSend.setTag(null);
                        etComment.setText("");
                        return;
                    }
                    if (s.toString().length() < etComment.getTag().toString().length()) {
                        etComment.setTag(null);
                        ivSend.setTag(null);
                        etComment.setText("");
                    }
                }
            }
        });
    }
}

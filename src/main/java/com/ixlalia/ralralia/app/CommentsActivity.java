/*
 * Shows the comment thread of one ad, whose id and name arrive as intent extras, in a
 * pull-to-refresh list paged ten comments per request, and lets a signed-in user post a comment or
 * a reply. onCreate checks the extras, builds the views, wires the adapter and listeners, then
 * loads page zero. Pulling down resets currIndex and reloads, and reaching the last row loads the
 * next page while hasMore is true. Tapping a row stores that comment in the input's tag and
 * prefills an "@name" prefix whose length the text watcher keeps in counts. The send button strips
 * that prefix and passes the reply targets to addComment.
 */
package com.ixlalia.ralralia.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixlalia.asynhttptoll.HttpManageYQS;
import com.ixlalia.asynhttptoll.HttpResponseHandlerYQS;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.LoginActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralralia.adapter.CommentAdapter;
import com.ralralia.common.Des;
import com.ralralia.common.Util;
import com.ralralia.model.BasePageModel;
import com.ralralia.model.CommentContentModel;
import com.ralralia.model.MessageBaseResultModel;
import com.ralralia.widget.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends BaseActivity implements View.OnClickListener {
	private TextView tvAdvName,tvFooterLoading;
	private ImageView ivSend;
	private PullToRefreshListView ptrListView;
	private EditText tvComment;
	private String advId,advName;
	private List<CommentContentModel> mCommentList = new ArrayList<CommentContentModel>();
	private CommentAdapter mCommentAdapter;
	private int counts = 0,currIndex = 0;

	/**
	 * Every lookup resets this Resources object to Configuration defaults (for example a font
	 * scale of 1) before returning it, so the icons and footer strings fetched through it use that
	 * default configuration.
	 */
	@Override
	public Resources getResources() {  
	    Resources res = super.getResources();
	    Configuration config = new Configuration();
	    config.setToDefaults();
	    res.updateConfiguration(config, res.getDisplayMetrics() );
	    return res;
	} 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		advId = getIntent().getStringExtra("advId");
		advName = getIntent().getStringExtra("advName");
		// Both extras are required; without them the activity finishes before any layout is set,
		// and the return keeps the view setup and first load from running.
		if(TextUtils.isEmpty(advId) || TextUtils.isEmpty(advName)){
			MyToast.show(CommentsActivity.this, "好像出了点儿什么问题？请再试一次！");
			Log.e("tag", "不能打开评论页面，广告id或者广告名称为空");
			finish();
			return;
		}
		setNotitleBarView(R.layout.activity_comments);
		// Order matters: init uses ptrListView from initViews, and getCommentList uses
		// tvFooterLoading set up in init.
		initViews();
		init();
		getCommentList(true);
	}
	private void init(){
		mCommentAdapter = new CommentAdapter(CommentsActivity.this, mCommentList,onCommentClickListener);
		// The footer row below the list shows the loading, no-more and no-data texts that
		// getCommentList switches between.
		View viewFooter = getLayoutInflater().inflate(R.layout.layout_onloading_more, null);
		if(viewFooter != null){
			tvFooterLoading = (TextView) viewFooter.findViewById(R.id.tv_loading_more);
		}
		ptrListView.getRefreshableView().addFooterView(viewFooter);
		ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down restarts at page 0; isRefresh=true makes the success handler clear the
				// old rows before adding the new ones.
				currIndex = 0;
				getCommentList(true);
			}
		});
		ptrListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
			
			@Override
			public void onLastItemVisible() {
				// hasMore becomes false once the server reports the last page, and it is set back
				// to true only by a refresh that returns records.
				if(hasMore){
					getCommentList(false);
				}
			}
		});
		ptrListView.setAdapter(mCommentAdapter);
	}
	
	/**
	 * Given to the adapter; each tapped view carries its CommentContentModel as its tag.
	 */
	private AdDetailActivity.CommentClickListener onCommentClickListener = new AdDetailActivity.CommentClickListener() {
		
		@Override
		public void onCommentClick(View v) {
			// counts is reset before the text is cleared so that the next prefix written below is
			// measured from zero.
			counts = 0;
			if(tvComment != null){
				tvComment.setText("");
			}
			CommentContentModel commentContentModel = (CommentContentModel) v.getTag();
			if(commentContentModel == null){
				Log.e("tag", "commentContentModel is null 138");
				MyToast.show(CommentsActivity.this, "好像出了点儿什么问题？请再试一次！");
				return;
			}
			if(commentContentModel.getUserId() == myApplication.getUid()){
				MyToast.show(CommentsActivity.this, "自己不能回复自己呢！");
				return;
			}
			// A comment without a sender map is treated as an official reply, which cannot be
			// @-mentioned.
			if(commentContentModel.getSendUserMap() == null){
				Log.e("tag", "commentContentModel.getSendUserMap() is null 143");
				MyToast.show(CommentsActivity.this, "官方回复是不能@的！");
				return;
			}
			Log.d("tag", "nickname="+commentContentModel.getSendUserMap()+"\nphone="+commentContentModel.getSendUserMap().getPhone());
			
			String targetUsername = commentContentModel.getSendUserMap().getNickname();
			// The tag is set before setText, so the watcher, seeing a tag and counts of 0, records
			// the inserted length; for the name "Amy" the prefix "@Amy" plus a non-breaking space
			// gives counts = 5.
			tvComment.setTag(commentContentModel);
			if(commentContentModel.getSendUserMap() != null &&!TextUtils.isEmpty(targetUsername)){
				
				tvComment.setText(Html.fromHtml("<font color='#FFB5B5'>"+"@"+targetUsername+"&#160"+"</font>"));
			}else{
				targetUsername = commentContentModel.getSendUserMap().getPhone(); 
				// When Util.isMobile accepts the phone string, it is masked to its first three
				// characters, "****" and everything from index 7, so an 11-digit number keeps its
				// first three and last four digits.
				if(Util.isMobile(targetUsername)){
					String first = targetUsername.substring(0, 3);
					String last = targetUsername.substring(7);
					tvComment.setText(Html.fromHtml("<font color='#FFB5B5'>"+"@"+first+"****"+last+"&#160"+"</font>"));
				}else{
					tvComment.setText(Html.fromHtml("<font color='#FFB5B5'>"+"@"+targetUsername+"&#160"+"</font>"));
				}
			}
			// Focus and the caret go to the end of the prefix, so the user types after it, and the
			// soft keyboard opens.
			tvComment.setFocusable(true);  
			tvComment.requestFocus();  	
			tvComment.setSelection(tvComment.getText().toString().length());
			Util.openSoftInput(CommentsActivity.this, tvComment);
		}
	};
	private void initViews() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		tvAdvName = (TextView) findViewById(R.id.tv_advname);
		tvAdvName.setText(advName);
		ptrListView = (PullToRefreshListView) findViewById(R.id.mylv_comment);
		tvComment = (EditText) findViewById(R.id.et_comment);
		tvComment.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// While a reply target is tagged, the first change sets counts to the inserted
				// length. A later edit that starts inside the prefix (0 < start < counts) drops
				// the reply: with counts 5, deleting the character at index 3 clears both the tag
				// and the text. The nested setText("") sees an empty tag and skips this branch.
				if(tvComment.getTag() != null && !tvComment.getTag().toString().equals("")){
					if(counts == 0){
						counts = count;
					}
					if(start != 0 && start<counts){
						counts = 0;
						tvComment.setTag("");
						tvComment.setText("");
						return;
					}
				}
				// The send icon turns red only when the user has typed something after the prefix.
				if(tvComment.getText().toString().length()>counts){
					ivSend.setImageDrawable(getResources().getDrawable(R.drawable.icon_send_red));
				}else{
					ivSend.setImageDrawable(getResources().getDrawable(R.drawable.icon_send_grey));
				}
				Log.d("tag", "counts="+counts);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		ivSend = (ImageView) findViewById(R.id.iv_send);
		ivSend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					CommentContentModel commentContentModel = (CommentContentModel) tvComment.getTag();
					if(commentContentModel != null){
						// Only the text after the first counts characters is sent, so the "@name"
						// prefix never reaches the server.
						if(tvComment.getText().toString().substring(counts).equals("")){
							MyToast.show(CommentsActivity.this, "回复总得说点儿什么吧？");
						}else{
							// When the tapped comment has no super-parent id, its own id is used
							// as both parent and top-level id, which makes a reply to a top-level
							// comment point at that comment twice.
							addComment(tvComment.getText().toString().substring(counts),commentContentModel.getUserId(),commentContentModel.getCommentsId(),TextUtils.isEmpty(commentContentModel.getCommentSuperParentId())?commentContentModel.getCommentsId():commentContentModel.getCommentSuperParentId());
						}
					}else{
						if(tvComment.getText().toString().substring(counts).equals("")){
							MyToast.show(CommentsActivity.this, "评论总得说点儿什么吧？");
						}else{
							// A plain comment passes atUserId 0 and empty ids, so addComment
							// leaves the reply fields out.
							addComment(tvComment.getText().toString().substring(counts).toString(),0L,"","");
						}
					}
				} catch (Exception e2) {
					// On any exception the input is cleared, the keyboard hidden and a toast
					// shown, so no partial state remains.
					e2.printStackTrace();
					tvComment.setText("");
					Util.hideSoftInput(CommentsActivity.this, tvComment);
					MyToast.show(CommentsActivity.this, "好像遇到点儿什么问题，再次一次吧~");
				}
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default: 
			break;
		}
	}
	/**
	 * 
	 * @Description:发表评论
	 * @param commentContent
	 */
	public void addComment(String commentContent) {
		// With atUserId 0 the reply check in the overload fails on its first test, so the null ids
		// are never dereferenced.
		addComment(commentContent,0,null,null) ;
	}
	/**
	 * 
	 * @Description:发表评论
	 * @param commentContent
	 * @param atUserId 发表给指定用户(默认0)
	 * @param atCommentId 留言父id(第一层id)
	 * @param superCommentId 留言最上层id(一级id)
	 */
	public void addComment(String commentContent,long atUserId,String atCommentId,String superCommentId) {
		// 写评论前咨询是否登录
		if (!myApplication.isLogin()) {
			// When the user is not signed in, the comment is dropped and LoginActivity opens with
			// loginWay 1; the user has to press send again after logging in.
			showToast("请先登陆");
			Bundle bundle = new Bundle();
			bundle.putInt("loginWay", 1);
			Intent intent = new Intent(this,LoginActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			// 验证评论数据合法性
			if (TextUtils.isEmpty(commentContent)) {
				MyToast.show(CommentsActivity.this, "评论总得说点什么吧!");
				return;
			}
			showProgress();
			Map<String, String> map = new HashMap<String, String>();
			// The token is computed while the map holds only the encrypted advId and accountId;
			// appid, the reply fields and the content are added after it.
			String desAccountId=Des.encryptDES(myApplication.getUid()+"", "ADD_COMMENT_DES_KEY");
			String desAdvid=Des.encryptDES(advId,"ADD_COMMENT_DES_KEY");
			map.put("advId", desAdvid);
			map.put("accountId", desAccountId);
			map.put("token", Des.getSeralizedMuliteCode(myApplication.getSignature(), "ADD_COMMENT_TOKEN_KEY", map));//添加用户身份确认信息			
			map.put("appid", myApplication.getAppId());//添加用户身份确认信息
			// The reply fields are sent only when all three are present, and an id equal to the
			// literal string "null" also counts as missing.
			if(atUserId !=0 && !TextUtils.isEmpty(atCommentId) && !atCommentId.equals("null") &&!TextUtils.isEmpty(superCommentId) && !superCommentId.equals("")){
				map.put("atUserId", atUserId+"");
				map.put("commentsParentId", atCommentId);
				map.put("commentSuperParentId", superCommentId);
			}
			map.put("commentsContent", commentContent);
			// 添加评论
			HttpManageYQS.addComment(map, new HttpResponseHandlerYQS() {

				@Override
				public void onSuccessYQS(JSONObject json, int statusCode, Header[] headers) {
					Log.d("tag", "addComment--->"+json);
					dismissProgress();
					// A successful post does not reload the list; the toast says the comment
					// awaits review.
					tvComment.setText("");
					Util.hideSoftInput(CommentsActivity.this, tvComment);
					MyToast.show(CommentsActivity.this, "评论成功！请等待审核~");
				}

				@Override
				public void onFailureYQS(String content, Header[] headers,
						int statusCode, Throwable error) {
					Log.e("tag", "addComment--->"+error);
					MyToast.show(CommentsActivity.this, "网络不给力，请再试一次~");
					dismissProgress();
				}
			});
		}
	}
	
	private boolean		hasMore = true;
	/**
	 * 
	 * @Description:查看所有评论
	 * @param isRefresh
	 */
	public void getCommentList(final boolean isRefresh) {
		// Each request first shows the loading text in the footer; the success handler replaces it
		// once the server reports no records or the last page.
		tvFooterLoading.setVisibility(View.VISIBLE);
		tvFooterLoading.setText(getResources().getString(R.string.loading_more));
		Map<String, String> map = new HashMap<String, String>();
		String desAdvid=Des.encryptDES(advId,"COMMENT_LIST_DES_KEY");
		map.put("advId", desAdvid);
		// As in addComment, the token covers only the encrypted advId, because appid and the
		// paging fields are added after it.
		map.put("token", Des.getSeralizedMuliteCode("COMMENT_LIST_TOKEN_SECRET", map));		
		map.put("appid", myApplication.getAppId());
		map.put("pageindex", currIndex + "");
		map.put("pageSize", "10");
		HttpManageYQS.getCommentList(map, new HttpResponseHandlerYQS() {
			
			@Override
			public void onSuccessYQS(JSONObject json,int statusCode, Header[] headers) {
				Log.d("tag", "getComment--->"+json);
				try {
					JSONObject jsonObject = new JSONObject(json.toString());
					// A status of "2" shows the server's msg and stops. A JSON parse error is only
					// printed, and processing continues with the fastjson parse.
					if(jsonObject.getString("status").equals("2")){
						MyToast.makeText(CommentsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				MessageBaseResultModel<BasePageModel<CommentContentModel>> messageBaseResultModel = JSON.parseObject(json.toString(), new TypeReference<MessageBaseResultModel<BasePageModel<CommentContentModel>>>() {});
				if(messageBaseResultModel.getCode().equals("SUCCESS")){
					BasePageModel<CommentContentModel> basePageModel = messageBaseResultModel.getResult();
					// currIndex advances only when a page has records, so an empty reply leaves
					// the next request at the same index.
					if (basePageModel.getRecordNumber() > 0) {
						//拿到数据源开始加载
						if(isRefresh){
							mCommentList.clear();
							hasMore = true;
						}
						mCommentList.addAll(basePageModel.getPageContent());
						mCommentAdapter.notifyDataSetChanged();
						ptrListView.onRefreshComplete();
						currIndex++;
					} else {
						// On an empty refresh the old rows are cleared, and the footer reads
						// no-more if earlier rows are still shown, otherwise no-data.
						if(isRefresh){
							mCommentList.clear();
							mCommentAdapter.notifyDataSetChanged();
						}
						ptrListView.onRefreshComplete();
						if(mCommentList.size()>0){
							tvFooterLoading.setText(getResources().getString(R.string.no_more));
						} else {
							tvFooterLoading.setText(getResources().getString(R.string.no_data));
						}
					}
					// pageIndex is compared as zero-based: with pageIndex 2 and pageCount 3, 2 + 1
					// >= 3, so this was the last page and paging stops.
					if (basePageModel.getPageIndex() + 1 >= basePageModel.getPageCount()) {//当前页数和总页数做比较,如果大于等于,则表示没有更多数据了
						// 更新footerView为无更多记录显示
						if(mCommentList.size()>0){
							tvFooterLoading.setText(getResources().getString(R.string.no_more));
						} else {
							tvFooterLoading.setText(getResources().getString(R.string.no_data));
						}
						hasMore = false;
					}
				} else {
					MyToast.show(CommentsActivity.this, messageBaseResultModel.getMessage());
				}
			}

			@Override
			public void onFailureYQS(String content, Header[] headers,
					int statusCode, Throwable error) {
				// A failed list request is only logged; the list and the footer text stay as they
				// were.
				Log.e("tag", "getComment--->"+error);
			}
		});
	}
	
}

/*
 * Screen that tells the user where to obtain the app and lets them share it. onCreate inflates the
 * layout, and initViews fills two hint texts with red-highlighted HTML. onAction maps each share
 * button id to a platform, and ShareType builds and starts a Umeng ShareAction whose outcome
 * umShareListener reports in a toast. onActivityResult passes results on to UMShareAPI, so shares
 * that complete through another activity reach the SDK.
 */
package com.ixlalia.ralralia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.ralralia.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ScanDownloadActivity extends BaseActivity {
	private TextView soustv, sous_other;
	String[] ars;
	UMImage um;
	String title = "摇钱树APP";
	String content ="各种大礼包在摇钱树等你摇啦，轻轻一抖，大奖到手，下载地址：http://d.app.example";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_actioncode);
		initViews();
	}

	private void initViews() {
		um = new UMImage(this, "http://server.app.example/upload/1/about/icon.png");
		um.setTargetUrl("http://d.app.example");
		um.setTitle(title);
		soustv = (TextView) findViewById(R.id.actioncode_sous_tv);
		// Html.fromHtml renders the font tag, so only the wrapped part appears in red.
		soustv.setText(Html.fromHtml("各大电子市场搜索：<font color=red>摇钱树APP</font>"));
		sous_other = (TextView) findViewById(R.id.actioncode_sous_other);
		sous_other.setText(Html.fromHtml("或编辑短信“<font color=red>摇钱树</font>”发送至12114即可下载"));
	}

	/**
	 * Click handler that takes the tapped view and simply closes the screen.
	 */
	public void Back(View view) {
		finish();
	}

	/**
	 * Ids that have no case are ignored.
	 */
	public void onAction(View v) {
		switch (v.getId()) {
		case R.id.share_qq: // qq
			ShareType(SHARE_MEDIA.QQ);
			break;
		case R.id.share_wxpyq: // wxPY
			ShareType(SHARE_MEDIA.WEIXIN_CIRCLE);
			break;
		case R.id.share_xlwb: // xlwb
			ShareType(SHARE_MEDIA.SINA);
			break;
		case R.id.share_qqkj: // qqkj
			ShareType(SHARE_MEDIA.QZONE);
			break;
		case R.id.share_wx: // wx
			ShareType(SHARE_MEDIA.WEIXIN);
			break;
		}
	}

	/**
	 * Each tap builds a fresh ShareAction with fixed text, title, link and the bundled icon as
	 * media; share() starts it, and the listener set here receives the outcome.
	 */
	private void ShareType(SHARE_MEDIA type) {
		ShareAction shareAction = new ShareAction(this);
		shareAction.setPlatform(type);
		shareAction.setCallback(umShareListener);
		shareAction.withText("下载摇钱树APP－免费大奖等你摇！");
		shareAction.withTitle("摇钱树APP");
		shareAction.withTargetUrl("http://www.app.example/");
		shareAction.withMedia(new UMImage(baseContext, R.mipmap.icon));
		shareAction.share();
	}

	/**
	 * Each callback shows a short toast with the platform name followed by a success, failure or
	 * cancel message.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(ScanDownloadActivity.this, platform + " 分享成功啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(ScanDownloadActivity.this, platform + " 分享失败啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(ScanDownloadActivity.this, platform + " 分享取消了",
					Toast.LENGTH_SHORT).show();
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The SDK receives the same request code, result code and data after the base class has
		// handled them.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}

/*
 * Shows a splash screen, asks the server which welcome image and buttons to show, then sends the
 * user on to the help, location or main screen. The message handler ties the steps together:
 * message 2, sent 500 ms after onCreate, starts the timer and the request, and message 1 triggers
 * getCityOrHome. Every outcome of the request (failure, an unknown show mode, or an image load in
 * mode "1") schedules message 1, except mode "2", which schedules nothing and leaves the screen
 * until a button is pressed. Both button handlers and getCityOrHome clear pending messages so that
 * navigation happens only once.
 */
package com.ixlalia.ralralia.app;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.activity.MainActivity;
import com.ixlalia.ralralia.view.activity.LocationActivity;
import com.ixlalia.ralralia.view.activity.HelpActivity;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonParseUtils;
import com.ralralia.common.AppConfig;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.ralralia.model.WelcomeInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import org.json.JSONObject;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private ImageView splash_retrun_bg;
	private Button buttonYaojiang;
	private Button buttonInfo;
	/**
	 * Set when message 2 is handled, just before the request starts; goNextIntent measures from
	 * here.
	 */
	private long startTime;
	private long endTime;

	/**
	 * Dispatches on msg.what: 1 leaves the splash screen and 2 starts the welcome request; other
	 * values are ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				getCityOrHome();

				break;

			case 2:

				startTime = System.currentTimeMillis();
				CheckStartPage();

				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_splash);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().cacheOnDisc(true)
				.cacheInMemory(false).build();
		splash_retrun_bg = (ImageView) findViewById(R.id.splash_retrun_bg);
		buttonInfo = (Button) findViewById(R.id.godown);
		buttonYaojiang = (Button) findViewById(R.id.canInfo);

		// The 500 ms delay lets the splash layout draw before the request starts.
		Message msg = handler.obtainMessage(2);
		handler.sendMessageDelayed(msg, 500);
	}

	/**
	 * 判断启动页面
	 */
	private void CheckStartPage() {
		DataSet ds = new DataSet(
				"http://api.example/svc/moother_618/queryWelcome.do");
		// The app id is encrypted with the splash key, and the token is then derived from that
		// encrypted value, so the appid must be encrypted before the token line runs.
		String desAppid = Des.encryptDES(myApplication.getAppId(),
				"<SPLASH_DES_KEY>");
		ds.put("appid", desAppid);
		ds.put("token", Des.getSeralizedSingleCode(
						"<SPLASH_TOKEN_SALT>",
						desAppid));
		ds.put("imgtype", "1");

		post(ds, new BeanListener<ResultInfo>() {

			@Override
			public void fail(int statusCode, Exception e) {
				// Any failure still leaves the screen after 1500 ms; onSuccess also routes status,
				// null-data and unknown-mode errors here.
				handler.sendEmptyMessageDelayed(1, 1500);
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				if (ri.getStatus().equals("0")) {
					if (ri.getData() != null) {
						WelcomeInfo welcomeInfo = (WelcomeInfo) ri.getData();

						final String showWay = welcomeInfo.getShowWay();
						final String welcomBtn = welcomeInfo.getWelcomeBtn();
						final String downloadUrl = welcomeInfo.getDownloadUrl();

						// The mode is the server's "isshow" value: "0" means no image and a fixed
						// 4000 ms total, "1" means an image for showtime ms, and "2" means an
						// image that stays until a button is pressed.
						if (showWay.equals("0")) {
							goNextIntent(4000);
						} else if (showWay.equals("1")) {
							final int showTime = welcomeInfo.getShowTime();

							// All three end callbacks (failed, complete, cancelled) schedule the
							// exit and set up the buttons, so a broken image still shows for
							// showTime ms.
							imageLoader.loadImage(welcomeInfo.getImagePath(),
									options, new ImageLoadingListener() {

										@Override
										public void onLoadingStarted(
												String imageUri, View view) {
										}

										@Override
										public void onLoadingFailed(
												String imageUri, View view,
												FailReason failReason) {

											handler.sendEmptyMessageDelayed(1,
													showTime);
											decideButton(welcomBtn, downloadUrl);
										}

										@Override
										public void onLoadingComplete(
												String imageUri, View view,
												Bitmap loadedImage) {
											if (loadedImage != null) {
												splash_retrun_bg
														.setImageBitmap(loadedImage);
											}
											handler.sendEmptyMessageDelayed(1,
													showTime);
											decideButton(welcomBtn, downloadUrl);
										}

										@Override
										public void onLoadingCancelled(
												String imageUri, View view) {
											handler.sendEmptyMessageDelayed(1,
													showTime);
											decideButton(welcomBtn, downloadUrl);
										}
									});
						} else if (showWay.equals("2")) {// 常驻，不自动跳转

							// Unlike mode "1", no listener callback schedules message 1, so the
							// screen stays until a button press calls getCityOrHome.
							imageLoader.loadImage(welcomeInfo.getImagePath(),
									options, new ImageLoadingListener() {

										@Override
										public void onLoadingStarted(
												String imageUri, View view) {
										}

										@Override
										public void onLoadingFailed(
												String imageUri, View view,
												FailReason failReason) {

										}

										@Override
										public void onLoadingComplete(
												String imageUri, View view,
												Bitmap loadedImage) {
											if (loadedImage != null) {
												splash_retrun_bg
														.setImageBitmap(loadedImage);
											}
										}

										@Override
										public void onLoadingCancelled(
												String imageUri, View view) {
										}
									});

							// The buttons are set up at once, without waiting for the image to
							// load.
							decideButton(welcomBtn, downloadUrl);

						} else {
							fail(0, new Exception("showWay===" + showWay));
						}

					} else {
						fail(0, new Exception("ri.getdata()=null"));
					}

				} else {
					fail(0, new Exception("ri.getStatus()=" + ri.getStatus()));
				}

			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				// Status and msg stay unset when the keys are missing, and data stays null when
				// the decrypted "data" is empty, which onSuccess turns into a failure.
				ResultInfo ri = new ResultInfo();

				JSONObject jObject = new JSONObject(t);
				System.out.println("---启动:"+t);

				if (jObject != null) {

					if (jObject.has("status")) {
						ri.setStatus(jObject.getString("status"));
					}
					if (jObject.has("msg")) {
						ri.setMsg(jObject.getString("msg"));
					}
					// 解密json
					String data = JsonParseUtils.parsedByCode(jObject,
							"data", "<SPLASH_DES_KEY>");
					// Field mapping from the decrypted payload: isshow to showWay, imgpath to
					// imagePath, showtime to showTime, welcomebtn to welcomeBtn, outlinkurl to
					// downloadUrl.
					if (!TextUtils.isEmpty(data)) {
						JSONObject jsonObject = new JSONObject(data);
						if (jsonObject != null) {
							WelcomeInfo welcomeInfo = new WelcomeInfo();
							welcomeInfo.setShowWay(JsonParseUtils.parsedKey(
									jsonObject, "isshow"));
							welcomeInfo.setImagePath(JsonParseUtils.parsedKey(
									jsonObject, "imgpath"));
							welcomeInfo.setShowTime(JsonParseUtils
									.parsedIntKey(jsonObject, "showtime"));
							welcomeInfo.setWelcomeBtn(JsonParseUtils
									.parsedKey(jsonObject, "welcomebtn"));
							welcomeInfo.setDownloadUrl(JsonParseUtils
									.parsedKey(jsonObject, "outlinkurl"));
							ri.setData(welcomeInfo);
						}

					}

				}

				return ri;

			}
		});

	}

	private void goNextIntent(int showTime) {
		endTime = System.currentTimeMillis();

		// Waits only for the time left of showTime, measured from startTime. With showTime 4000
		// and a request that took 1200 ms, the exit is delayed 2800 ms; if the request took 4500
		// ms, the result is -500 and the exit is sent at once.
		long yueTime = showTime - (endTime - startTime);

		if (yueTime > 0) {

			handler.sendEmptyMessageDelayed(1, yueTime);
		} else {
			handler.sendEmptyMessage(1);
		}

	}

	/**
	 * 决定底部按钮的显示
	 */
	private void decideButton(final String welcomBtn,final String downloadUrl) {

		// An empty or null welcomBtn hides this button; any other value shows the fixed label, and
		// the server text is not used.
		if (TextUtils.isEmpty(welcomBtn)) {
			buttonYaojiang.setVisibility(View.GONE);
		} else {
			buttonYaojiang.setText("马上摇奖");
			buttonYaojiang.setVisibility(View.VISIBLE);
			buttonYaojiang.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handler.removeCallbacksAndMessages(null);
					getCityOrHome();
				}
			});
		}
		
		String firstin=AppConfig.getAppConfig(this).getFirstinValue("firstin1", "");
		String choiceCity = AppConfig.getAppConfig(this).getCityValue("city","");

		// The info button shows only when there is a download URL, a saved city and a firstin1
		// value other than empty or "0". These are the same conditions under which getCityOrHome
		// would open MainActivity. In any other case its visibility is left as the layout set it.
		if (downloadUrl.equals("")) {
			buttonInfo.setVisibility(View.GONE);
		} else {
			if (choiceCity.equals("")) {
			} else {
				if (firstin.equals("") || firstin.equals("0")) {
				} else {
					buttonInfo.setVisibility(View.VISIBLE);
					// Only the exact value "go" picks the details label; any other non-empty value
					// picks the download label.
					if (welcomBtn.equals("go")) {
						buttonInfo.setText("查看详情");
					} else {
						buttonInfo.setText("立即下载");
					}

					buttonInfo.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							// Clearing pending messages first stops a scheduled message 1 from
							// also running getCityOrHome after this screen has finished.
							handler.removeCallbacksAndMessages(null);
							Bundle bundle=new Bundle();
							bundle.putString("adUrl", downloadUrl);
							moveToActivity(MainActivity.class, bundle);
							finish();
							
						}
					});

				}

			}

		}

	}

	/**
	 * 根据起始页面选择启动页面
	 */
	private void getCityOrHome() {
		String firstin=AppConfig.getAppConfig(this).getFirstinValue("firstin1", "");
		// An empty or "0" firstin1 marks a first launch and leads to HelpActivity. Otherwise, a
		// saved city leads to MainActivity, and no city leads to LocationActivity with first=true.
		if(!firstin.equals("0")&&!firstin.equals("")){
			
			String cityStr = AppConfig.getAppConfig(this).getCityValue("city",
					"");
			if (cityStr.equals("")) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("first", true);

				moveToActivity(LocationActivity.class, bundle);
			} else {
				moveToActivity(MainActivity.class, null);
			}
			
		}else{
			moveToActivity(HelpActivity.class, null);
		}
		// Saving "1" after any route sends the next launch past HelpActivity.
		AppConfig.getAppConfig(this).saveFirstinValue("firstin1", "1");
		// Removes a pending exit message so that a button press followed by the timer cannot open
		// a second screen.
		handler.removeMessages(1);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The push SDK is told about pause and resume in step with the activity lifecycle.
		JPushInterface.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

}

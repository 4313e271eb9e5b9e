/*
 * Generates random two-colour-ball picks (six distinct red numbers from 1 to 33 plus a blue one
 * from 1 to 16) for the count passed in, lists them through a CaipiaoAdapter and, after
 * confirmation, posts them to the server. onCreate reads count and unitPoint from the intent,
 * builds the adapter and fills it. The refresh label regenerates the whole list, and the
 * RandomBall callback lets the adapter redraw a single pick. Dialog ids drive the flow: 1001
 * confirms the purchase and formats the list into ballArray before buyCaiP runs; 1002 follows a
 * successful purchase; 1003 follows a network failure.
 */
package com.ixlalia.ralralia.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalia.ralralia.AppGlobal;
import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.base.BaseActivity;
import com.http.json.JsonGetData;
import com.ralralia.adapter.CaipiaoAdapter;
import com.ralralia.common.Config;
import com.ralralia.common.Des;
import com.ralralia.model.ResultInfo;
import com.simple.easy.http.BeanListener;
import com.simple.easy.http.DataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;

/**
 * 用来给用户随机生成并兑换双色球彩票的
 *
 */
public class CaipiaoSelectedActivity extends BaseActivity {
	private int count;
	private TextView qiTips;
	private ListView listView;
	private TextView changeZoom;
	private Button button;
	private CaipiaoAdapter adapter;

	private String gameid = "SSQ";
	private Random random;

	/**
	 * Holds one formatted string per pick and is rebuilt on each confirmation, so earlier
	 * submissions are not resent.
	 */
	private JSONArray ballArray = new JSONArray();

	/**
	 * Overwritten in initData with the intent's value.
	 */
	private int unitPoint = 300; // 单个摇币数量

	private void buyCaiP() {
		showProgress();
		String desGameId = Des.encryptDES(gameid, "DES_KEY_PLACEHOLDER_3");
		String desAccountId = Des.encryptDES(
				String.valueOf(myApplication.getUid()), "DES_KEY_PLACEHOLDER_3");
		String desAppid = Des.encryptDES(myApplication.getAppId(),
				"DES_KEY_PLACEHOLDER_3");
		DataSet map = new DataSet("http://server.app-backend.example/app/molive_618/saveCaipiao.do");
		map.put("appid", desAppid);
		map.put("gameid", desGameId);
		map.put("accountId", desAccountId);
		map.put("token", Des.getSeralizedMuliteCode(
				myApplication.getSignature(), "TOKEN_SALT_PLACEHOLDER_3",
				map.getParams()));
		// "ball" is added after the token, so it is not part of the token input.
		map.put("ball", ballArray.toString());
		post(map, new BeanListener<ResultInfo>() {
			@Override
			public void fail(int statusCode, Exception e) {
				dismissProgress();
				showAlertDlg("对不起!", "兑换失败,请返回从新操作!", "", "", "确定", true, 1003);
			}

			@Override
			public void onSuccess(ResultInfo ri) {
				dismissProgress();
				// Status "0" shows dialog 1002; any other status shows the server message and
				// keeps the screen open.
				if (ri.getStatus().equals("0")) {
					showAlertDlg("恭喜您!", "彩票兑换成功,请至代购网站(www.lottery-agent.example)查询", "帐号是您的注册手机号码,密码为手机后6位",
							"前往查看", "下次查看", true, 1002);
				} else {
					showToast(ri.getMsg());
				}
			}

			@Override
			public ResultInfo parsedBean(String t) throws Exception {
				return JsonGetData.parseSimpleRs(t);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNotitleBarView(R.layout.activity_cai_piao_selected);
		initViews();
		initData();
		// Must follow initData, which creates random and the adapter and sets count.
		adapter.setList(randomData(count));
	}

	private void initViews() {
		findViewById(R.id.main_lay).setBackgroundColor(
				Color.parseColor(AppGlobal.ColorTheme));
		qiTips = (TextView) findViewById(R.id.qi_tip);
		changeZoom = (TextView) findViewById(R.id.change_zoom);
		button = (Button) findViewById(R.id.confire_buy);
		listView = (ListView) findViewById(R.id.zoom_show);
		changeZoom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.setList(randomData(count));
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, 2 tickets at 50000 each asks about 100000 coins.
				showAlertDlg("兑换彩票", "你确定花费" + unitPoint * count + "个摇币", "兑换"
						+ count + "注彩票(双色球)?", "确定", "取消", false, 1001);
			}
		});
	}

	public void Back(View view) {
		finish();
	}

	@Override
	protected void workOkBtn(int index) {
		super.workOkBtn(index);
		if (index == 1001) {
			if (adapter != null && adapter.getCount() > 0) {
				List<int[]> ball = adapter.getList();
				if (ball != null) {
					// 每次提交只发送当前列表中的号码
					ballArray = new JSONArray();
					for (int i = 0; i < ball.size(); i++) {
						int[] data = ball.get(i);
						// Picks with fewer than 7 numbers are skipped.
						if (data != null && data.length >= 7) {
							StringBuffer sb = new StringBuffer();
							// Trace for [3,15,22,7,30,1,9]: this loop builds ",03,15,22,07,30,01",
							// and deleteCharAt(0) then drops the leading comma before ":09" is
							// appended, giving "03,15,22,07,30,01:09"; the red numbers stay in
							// drawn order.
							for (int j = 0; j < 6; j++) {
								sb.append(",");
								if (data[j] < 10) {
									sb.append("0" + data[j]);
								} else {
									sb.append(data[j]);
								}
							}
							if (data[6] < 10) {
								sb.deleteCharAt(0).append(":")
										.append("0" + data[6]);
							} else {
								sb.deleteCharAt(0).append(":").append(data[6]);
							}
							ballArray.put(sb.toString());
						}
					}
					buyCaiP();
				}
			}
		} else if (index == 1002) {
			// Opens the agent's login page, then closes this screen.
			Config.scanInterNet(this, "http://www.lottery-agent.example/login.aspx");
			finish();
		} else if (index == 1003) {// 兑换失败退回上一窗口
			finish();
		}
	}

	@Override
	protected void workCancelBtn(int index) {
		super.workCancelBtn(index);
		// Cancelling dialog 1002 also closes the screen; cancelling dialog 1001 only dismisses it.
		if (index == 1002) {
			finish();
		}
	}

	private void initData() {
		// Falls back to 50000 when the extra is absent.
		unitPoint = getIntent().getIntExtra("unitPoint", 50000);
		random = new Random();
		count = getIntent().getExtras().getInt("count");
		qiTips.setText("已为您成功生成" + count + "注");

		((TextView) findViewById(R.id.needyb)).setText("所需摇币："
				+ (count * unitPoint));
		adapter = new CaipiaoAdapter(this);
		adapter.setRandomBall(randomBall);
		listView.setAdapter(adapter);
		// finish() does not stop onCreate, so randomData(0) still runs and sets an empty list.
		if (count <= 0) {
			finish();
			showToast("请至少购买一注");
		}
	}

	private List<int[]> randomData(int count) {
		List<int[]> balls = new ArrayList<int[]>();
		for (int i = 0; i < count; i++) {
			int[] ball = new int[7];
			for (int j = 0; j < 6; j++) {
				// On a duplicate, j-- followed by the loop's j++ redraws the same slot. For
				// example, if ball[2] equals ball[0], slot 2 is drawn again until it is unique.
				ball[j] = random.nextInt(33) + 1;

				if (j > 0) {// 和前面的数据重复了则重新生成
					for (int j2 = 0; j2 < j; j2++) {
						if (ball[j] == ball[j2]) {
							j--;
							break;
						}
					}
				}
				// The blue ball in slot 6 is redrawn on every pass of the red loop; the value from
				// the last pass is kept.
				ball[6] = random.nextInt(16) + 1;
			}
			balls.add(ball);
		}
		return balls;
	}

	/**
	 * Field initializers run before onCreate, so this is already non-null when initData gives it
	 * to the adapter.
	 */
	private RandomBall randomBall = new RandomBall() {
		@Override
		public int[] random() {
			return randomData(1).get(0);
		}
	};

	/**
	 * Lets the adapter ask for one fresh pick in the same 7-number layout that randomData
	 * produces.
	 */
	public interface RandomBall {
		/**
		 * 生成一个随机的组
		 */
		int[] random();
	}
}

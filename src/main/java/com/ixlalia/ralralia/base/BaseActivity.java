/*
 * Supplies a base activity that builds a shared title bar around each screen's layout, wires its
 * back button to finish, and offers helpers for toasts, navigation, network calls through one
 * shared client, a spinner dialog and several prompt dialogs. onCreate registers the activity with
 * AppManager and takes the client, and onDestroy cancels this activity's requests and hands it
 * back to AppManager, so subclasses overriding either must call super. Dialog buttons call the
 * overridable workOkBtn, workCancelBtn and workSingleBtn hooks with the caller's index, so one
 * subclass can tell several dialogs apart.
 */
package com.ixlalia.ralralia.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.dialog.TipsDialog;
import com.ixlalia.dm.android.DMManager;
import com.ixlalia.ralralia.MyApplication;
import com.ixlalia.ralralia.R;
import com.ralralia.common.AppManager;
import com.ralralia.common.TextUtils;
import com.simple.easy.http.ControlRequest;
import com.simple.easy.http.DataSet;
import com.simple.easy.http.DefaultNetworkClient;
import com.simple.easy.http.IResult;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	public DefaultNetworkClient client;
	public MyApplication myApplication;
	private Toast toast;
	/**
	 * These view fields are filled in by setContentView; which of them get set depends on the
	 * layout passed there.
	 */
	public LinearLayout baseLayout;
	public View actionbarTitle,main2Dsao;
	public LinearLayout contentView;
	public TextView action_right,tvCategory,titleSelect;
	public ImageView mainSelect; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content is set, which holds as long as subclasses call
		// super.onCreate before their own setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		client = DefaultNetworkClient.getInstance();
		myApplication = (MyApplication) getApplication();
		// Paired with the finishActivity or removeActivity call in onDestroy.
		AppManager.getAppManager().addActivity(this);
	}

	/**
	 * Bypasses the title-bar wrapping below and uses the layout as is.
	 */
	public void setNotitleBarView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	@Override
	public void setContentView(int layoutResID) {
		// The app_main layout carries its own title views, so it is used directly and its views
		// are looked up in it; every other layout is stacked below the shared
		// view_actionbar_noslide bar in a vertical LinearLayout.
		if(R.layout.app_main==layoutResID){
			RelativeLayout rlLayout = (RelativeLayout) getLayoutInflater()
				.inflate(layoutResID, null);
			action_right = (TextView) rlLayout.findViewById(R.id.action_right);
			titleSelect = (TextView) rlLayout.findViewById(R.id.titleSelect);
			mainSelect = (ImageView) rlLayout.findViewById(R.id.mainSelect);
			tvCategory = (TextView) rlLayout.findViewById(R.id.tv_category);
			main2Dsao = rlLayout.findViewById(R.id.main2Dsao);
			// This is the View overload, so it does not recurse into this method.
			setContentView(rlLayout);
			// Looks up action_back in the content just set, so it must follow setContentView, and
			// the layout must contain that id.
			backClickListener();
		}else{
			// Hides a right view left from an earlier call before the new bar's view replaces the
			// field.
			if (action_right != null) {
				action_right.setVisibility(View.GONE);
			}
			baseLayout = new LinearLayout(this);
			baseLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutInflater inflater = getLayoutInflater();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
			actionbarTitle = inflater.inflate(
				R.layout.view_actionbar_noslide, null);
			action_right = (TextView) actionbarTitle
				.findViewById(R.id.action_right);
			baseLayout.addView(actionbarTitle);
			// Only the screen's own layout gets MATCH_PARENT params; the bar keeps the default
			// params of addView.
			baseLayout.addView(inflater.inflate(layoutResID, null),
				layoutParams);
			setContentView(baseLayout);
			backClickListener();
		}
		
	}
	protected void backClickListener() {
		findViewById(R.id.action_back).setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}
	void changeThemColor(String color) {
	}

	/**
	 * Reuses one Toast so quick calls replace the text instead of queueing; text that
	 * TextUtils.isEmpty rejects shows nothing.
	 */
	public void showToast(String text) {
		if (!TextUtils.isEmpty(text)) {
			if (toast == null)
				toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
			else
				toast.setText(text);
			toast.show();
		}

	}

	public void moveToActivity(Class<? extends Activity> activityClass,
		Bundle bundle) {
		Intent intent = new Intent(this, activityClass);
		if (bundle != null)
			intent.putExtras(bundle);
		// With CLEAR_TOP, if the target is already in the task, the activities above it are
		// cleared instead of stacking a new copy on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	
	}

	public void moveToActivityForResult(Class<? extends Activity> activityClass,
		Bundle bundle, int requestCode) {
		Intent intent = new Intent(this, activityClass);
		if (bundle != null)
			intent.putExtras(bundle);
		// No flags are set here, unlike moveToActivity.
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void setTitle(CharSequence title) {
		// Writes into the action_title view of the current content, so it must be called after
		// setContentView.
		TextView action_title = (TextView) findViewById(R.id.action_title);
		action_title.setText(title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void logd(String msg) {
		// The tag is the runtime subclass name; prefixing an empty string turns a null msg into
		// the text null.
		Log.d(getClass().getSimpleName(), "" + msg);
	}

	protected void loge(String msg) {
		Log.e(getClass().getSimpleName(), "" + msg);
	}

	public <T> ControlRequest get(String url, IResult<T> iResult) {
		// Passing this ties the request to the activity, which onDestroy uses to cancel it.
		return client.get(this, url, iResult);
	}

	public <T> ControlRequest post(DataSet ds, IResult<T> iResult) {
		return client.post(this, ds, iResult);
	}

	public ProgressDialog dialog;

	/**
	 * The dialog is created once and reused; the isShowing check keeps repeated calls from showing
	 * it twice, and since it is not cancelable only dismissProgress closes it.
	 */
	public void showProgress() {
		if (dialog == null) {
			dialog = new ProgressDialog(this, ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("加载中");
			dialog.setCancelable(false);
		}
		if(!dialog.isShowing())
			dialog.show();
	}

	public void dismissProgress() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

	@Override
	protected void onDestroy() {
		// Cancels the requests started through this activity before it goes away.
		if (client != null)
			client.cancelRequests(this, true);

		// A finishing activity goes through finishActivity, while one destroyed without finishing,
		// for example on a configuration change, is only removed from the manager.
		if (isFinishing()) {
			AppManager.getAppManager().finishActivity(this);
		} else {
			AppManager.getAppManager().removeActivity(this);
		}
		super.onDestroy();
	}

	public DefaultNetworkClient getClient() {
		return client;
	}

	/**
	 * Builds a stock AlertDialog with one positive button calling workSingleBtn(index); a failure
	 * in show is caught and only printed.
	 */
	public void showSingleAlertDlg(String title, String msg, String posTitle,
		final int index) {
		AlertDialog alert = new AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(msg)
			.setCancelable(false)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setCancelable(false)
			.setPositiveButton(posTitle,
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						workSingleBtn(index);
					}
				}).create();
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Each button is added only when its label is non-empty, so a null or empty label leaves it
	 * out; each button calls its hook and then dismisses, and the gravity goes to the TipsDialog
	 * constructor.
	 */
	public void showAlertDlg(String title, String toptip, String secondtip,
		String posTitle, String negTitle, int gravity, final int index) {
		TipsDialog dialog = new TipsDialog(this, gravity);
		dialog.settitle(title);
		dialog.setToptip(toptip);
		dialog.setCancelable(false);
		dialog.setSecondTip(secondtip);
		if (!(android.text.TextUtils.isEmpty(posTitle)))
			dialog.setPositiveButton(posTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					workOkBtn(index);
					dialog.dismiss();
				}
			});
		if (!(android.text.TextUtils.isEmpty(negTitle)))
			dialog.setNegativeButton(negTitle, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					workCancelBtn(index);
					dialog.dismiss();

				}
			});
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other overloads, both buttons are always added, and the data object is passed
	 * through to the two-argument hooks.
	 */
	public void showAlertDlg(String title, String toptip, String secondtip,
		String posTitle, String negTitle, final int index, final Object data) {
		TipsDialog dialog = new TipsDialog(this);
		dialog.settitle(title);
		dialog.setToptip(toptip);
		dialog.setCancelable(false);
		dialog.setSecondTip(secondtip);
		dialog.setPositiveButton(posTitle, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				workOkBtn(index, data);
				dialog.dismiss();

			}
		});
		dialog.setNegativeButton(negTitle, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				workCancelBtn(index, data);
				dialog.dismiss();

			}
		});
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only when onlyone is "1" is a button added, and that is the negative one wired to
	 * workCancelBtn; posTitle is not read here.
	 */
	public void showSingleAlertDlg(String title, String toptip,
		String secondtip, String posTitle, String negTitle, String onlyone,
		final int index) {
		TipsDialog dialog = new TipsDialog(this, onlyone);
		dialog.setCancelable(false);
		dialog.settitle(title);
		dialog.setToptip(toptip);
		dialog.setSecondTip(secondtip);
		if (onlyone.equals("1")) {
			dialog.setNegativeButton(negTitle, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					workCancelBtn(index);
					dialog.dismiss();
				}
			});
		}
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAlertDlg(String title, String toptip, String secondtip,
		String posTitle, String negTitle, boolean duiqi, final int index) {
		TipsDialog dialog = new TipsDialog(this, duiqi);
		dialog.setCancelable(false);
		dialog.settitle(title);
		dialog.setToptip(toptip);
		dialog.setSecondTip(secondtip);
		if (!(android.text.TextUtils.isEmpty(posTitle)))
			dialog.setPositiveButton(posTitle, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					workOkBtn(index);
					dialog.dismiss();
				}
			});
		if (!(android.text.TextUtils.isEmpty(negTitle)))
			dialog.setNegativeButton(negTitle, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					workCancelBtn(index);
					dialog.dismiss();

				}
			});
		try {
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delegates to the overload above with duiqi set to false.
	 */
	public void showAlertDlg(String title, String toptip, String secondtip,
		String posTitle, String negTitle, final int index) {
		showAlertDlg(title, toptip, secondtip, posTitle, negTitle, false, index);
	}

	/**
	 * Empty hooks for subclasses to override; the dialogs call them with the index they were shown
	 * with.
	 */
	protected void workCancelBtn(int index) {
	}

	protected void workOkBtn(int index) {

	}

	public void workSingleBtn(int index) {

	}

	public void workOkBtn(int index, Object data) {

	}

	public void workCancelBtn(int index, Object data) {

	}

	/**
	 * Sets the visibility of the title bar's right view; only the icon_scan drawable also sets the
	 * icon and a click that calls DMManager's showOfferWall, so any other drawable changes nothing
	 * but visibility.
	 */
	public void updateRightAction(boolean isShow, int drawable) {
		if(isShow) action_right.setVisibility(View.VISIBLE);
		else action_right.setVisibility(View.GONE);
		if(drawable==R.drawable.icon_scan){
			action_right.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
			action_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DMManager.getInstance(BaseActivity.this).showOfferWall(BaseActivity.this);
				}
			});
		}
	}
}

/*
 * Gives app screens a shared base over BaseSupportFragment. It supplies the loading spinner, fills
 * the overlay BaseSupportFragment builds with a reload image and a no-data image, and sends
 * network calls through the host activity's client under this fragment's tag, so that onDetach can
 * cancel them. Dialog helpers pass button presses to overridable work* hooks with a caller-chosen
 * int index, so one subclass can tell several dialogs apart.
 */
package com.ixlalia.ralralia.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalia.dialog.TipsDialog;
import com.ixlalia.ralralia.MyApplication;
import com.ixlalia.ralralia.R;
import com.simple.easy.http.ControlRequest;
import com.simple.easy.http.DataSet;
import com.simple.easy.http.IResult;

public abstract class BaseFragment extends BaseSupportFragment<BaseActivity> {

    /**
     * Set in onCreate from the host activity's application, so it is null until onCreate has run.
     */
    protected MyApplication myApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: BaseSupportFragment.onCreate assigns activity, which the next line
        // reads.
        super.onCreate(savedInstanceState);

        myApplication = (MyApplication) activity.getApplication();
    }

    @Override
    protected View defineContainsProgressView(LayoutInflater inflater,
            Bundle savedInstanceState) {
        // Inflated with no parent because BaseSupportFragment.onCreateView attaches it with
        // MATCH_PARENT params and starts it GONE; a non-null result makes setContentShown swap
        // this spinner with the content.
        View v = inflater.inflate(R.layout.widget_spinner, null);
        return v;
    }

    @Override
    protected void initErrorView(LinearLayout emptyParent, LayoutInflater inflater) {
	// Added first to the overlay, so it is child 0, which showErrorView makes visible and
	// showNoData hides; tapping it retries through onEmptyClicked.
	ImageView imageView = new ImageView(activity);
	imageView.setImageResource(R.drawable.load_drawable);
	imageView.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			onEmptyClicked(v);
		}
	});
	emptyParent.addView(imageView);
    }
	
    @Override
    protected void initNoData(LinearLayout emptyParent, LayoutInflater inflater) {
	TextView textView = new TextView(activity);
	LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	// Only this image is added here, as child 1 of the overlay, the slot showNoData turns on and
	// showErrorView turns off.
	ImageView iv=new ImageView(activity);
	iv.setImageResource(R.drawable.no_collect_red);
	lp.gravity=Gravity.CENTER;
	iv.setLayoutParams(lp);
	emptyParent.addView(iv);
    }
    
    /**
     * setContentShown(false) shows the spinner and hides the content frame holding the overlay;
     * onShowToUserFirst, empty by default, is where a subclass reloads.
     */
    protected void onEmptyClicked(View v){
	setContentShown(false);
	onShowToUserFirst();
    }

    @Override
    public void onDetach() {
	// Asks the client to cancel requests queued under tag, the key get and post attach to each
	// call.
	activity.getClient().cancelRequests(tag, true);
        super.onDetach();
    }

    /**
     * Passing tag ties the request to this fragment so onDetach can cancel it; the ControlRequest
     * comes straight back from the client.
     */
    public <T> ControlRequest get(String url, IResult<T> iResult) {
	return activity.getClient().get(tag, url, iResult);
    }
    public <T> ControlRequest post(DataSet ds, IResult<T> iResult) {
	return activity.getClient().post(tag, ds, iResult);
    }
    
    public void showSingleAlertDlg(String title, String msg,
    		String posTitle, final int index) {
        // Not cancelable, so back or an outside tap cannot close it; only the positive button
        // does, and it reports index to workSingleBtn.
        AlertDialog alert = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setCancelable(false)
                .setPositiveButton(posTitle,
                		new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								workSingleBtn(index);
							}
                })
                .create();
        // Any exception from show() is printed and dropped, so the caller gets no sign that the
        // dialog failed to appear.
        try {
            alert.show();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
    
    public void showAlertDlg(String title, String toptip, String secondtip,
	    String posTitle, String negTitle, int gravity, final int index) {
        // gravity goes to the TipsDialog constructor; a button is added only when its title is
        // non-empty, so negTitle null or "" gives just the positive button.
        TipsDialog dialog = new TipsDialog(activity, gravity);
        dialog.settitle(title);
        dialog.setToptip(toptip);
        dialog.setCancelable(false);
        dialog.setSecondTip(secondtip);
        if (!TextUtils.isEmpty(posTitle))
	    dialog.setPositiveButton(posTitle,
		    new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			    workOkBtn(index);
			    dialog.dismiss();
			}
		    });
        if (!TextUtils.isEmpty(negTitle))
	    dialog.setNegativeButton(negTitle,
		    new DialogInterface.OnClickListener() {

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
    
    public void showAlertDlg(String title, String toptip, String secondtip,
	    String posTitle, String negTitle, final int index, final Object data) {
        // Unlike the other overloads, both buttons are set even with empty titles, and data
        // reaches the two-argument hooks untouched.
        TipsDialog dialog = new TipsDialog(activity);
        dialog.settitle(title);
        dialog.setToptip(toptip);
        dialog.setCancelable(false);
        dialog.setSecondTip(secondtip);
        dialog.setPositiveButton(posTitle,
		    new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			    workOkBtn(index,data);
			    dialog.dismiss();
			}
		    });
        dialog.setNegativeButton(negTitle,
		    new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			    workCancelBtn(index,data);
			    dialog.dismiss();
			}
		    });
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void showAlertDlg(String title, String toptip, String secondtip,
	    String posTitle, String negTitle, boolean duiqi, final int index) {
        // duiqi is passed straight to the TipsDialog constructor; blank titles leave out their
        // buttons as in the gravity overload.
        TipsDialog dialog = new TipsDialog(activity,duiqi);
        dialog.setCancelable(false);
        dialog.settitle(title);
        dialog.setToptip(toptip);
        dialog.setSecondTip(secondtip);
        if (!TextUtils.isEmpty(posTitle))
	    dialog.setPositiveButton(posTitle,
		    new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			    workOkBtn(index);
			    dialog.dismiss();
			}
		    });
        if (!TextUtils.isEmpty(negTitle))
	    dialog.setNegativeButton(negTitle,
		    new DialogInterface.OnClickListener() {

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

    public void showAlertDlg(String title, String toptip, String secondtip, String posTitle, String negTitle, final int index) {
        showAlertDlg(title, toptip, secondtip, posTitle, negTitle, false, index);
    }

    /**
     * Empty defaults: a subclass overrides the hooks for the dialogs it opens and uses index, plus
     * data in the two-argument forms, to tell them apart.
     */
    protected void workCancelBtn(int index) {
    }
    
    protected void workOkBtn(int index) {
    }
    
    public void workSingleBtn(int index){
    	
    }
    
    public void workOkBtn(int index, Object data) {
    }
    
    public void workCancelBtn(int index, Object data) {
    }
}

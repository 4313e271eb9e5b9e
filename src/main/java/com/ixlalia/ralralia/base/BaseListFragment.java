/*
 * Adapts BaseSupportListFragment for app list screens: a spinner replaces the default progress
 * view, and a tappable reload image replaces the empty text. Network calls go through the host
 * activity's client under tag so onDetach can cancel them.
 */
package com.ixlalia.ralralia.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlalia.ralralia.MyApplication;
import com.ixlalia.ralralia.R;
import com.simple.easy.http.ControlRequest;
import com.simple.easy.http.DataSet;
import com.simple.easy.http.IResult;

public abstract class BaseListFragment extends BaseSupportListFragment<BaseActivity> {

    protected MyApplication myApplication;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	// Runs first because BaseSupportListFragment.onCreate sets activity and tag.
	super.onCreate(savedInstanceState);

	myApplication = (MyApplication) activity.getApplication();
    }

    @Override
    protected View defineContainsProgressView(LayoutInflater inflater,
	    Bundle savedInstanceState) {
	View v = inflater.inflate(R.layout.widget_spinner, null);
	return v;
    }

    @Override
    protected View defineContainsListView(LayoutInflater inflater,
	    Bundle savedInstanceState) {
	// The parent's ListView carries android.R.id.list, which the base onCreateView looks up, so an
	// override must keep that id.
	return super.defineContainsListView(inflater, savedInstanceState);
    }

    @Override
    protected void initEmptyView(LinearLayout emptyParent, LayoutInflater inflater) {
	// With no android.R.id.empty child here, setEmptyText finds nothing to change; the list shows
	// this image while its adapter is empty or absent.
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
	
    protected void onEmptyClicked(View v){
	// Shows the progress container over the list, then onShowToUserFirst lets a subclass reload.
	setListShown(false);
	onShowToUserFirst();
    }

    public <T> ControlRequest get(String url, IResult<T> iResult) {
	return activity.getClient().get(tag, url, iResult);
    }

    public <T> ControlRequest post(DataSet ds, IResult<T> iResult) {
	return activity.getClient().post(tag, ds, iResult);
    }

    @Override
    public void onDetach() {
	activity.getClient().cancelRequests(tag, true);
	super.onDetach();
    }
}

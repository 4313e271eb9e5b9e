/*
 * Connects the activity's view fields to the views of its layout for ButterKnife: bind runs with
 * the activity as target once its content view is set, and unbind later clears the same fields.
 * The @Bind annotations in the activity and this class must name the same ids and fields, because
 * bind writes straight into those package-visible fields.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;
import com.ixlalia.ralralia.view.widget.YqsToolbar;

import se.emilsjolander.flipview.FlipView;

public class UnOpenAwardsRoomActivity$$ViewBinder<T extends UnOpenAwardsRoomActivity> implements ButterKnife.ViewBinder<T>{

	/**
	 * Each pair of lines looks a view up by id in source and casts it to the field's declared
	 * type. The quoted field name only labels the error ButterKnife raises when a required id is
	 * missing or the cast fails, so a layout that lacks any one of these ids stops binding at that
	 * point.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
		target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
		view = finder.findRequiredView(source, R.id.playAwardsCode, "field 'playAwardsCode'");
		target.playAwardsCode = finder.castView(view, R.id.playAwardsCode, "field 'playAwardsCode'");
		view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
		target.headImg = finder.castView(view, R.id.headImg, "field 'headImg'");
		view = finder.findRequiredView(source, R.id.nopen_jp_img, "field 'nopen_jp_img'");
		target.nopen_jp_img = finder.castView(view, R.id.nopen_jp_img, "field 'nopen_jp_img'");
		view = finder.findRequiredView(source, R.id.nopen_jqname_tv, "field 'nopen_jqname_tv'");
		target.nopen_jqname_tv = finder.castView(view, R.id.nopen_jqname_tv, "field 'nopen_jqname_tv'");
		view = finder.findRequiredView(source, R.id.nopen_jpprize_tv, "field 'nopen_jpprize_tv'");
		target.nopen_jpprize_tv = finder.castView(view, R.id.nopen_jpprize_tv, "field 'nopen_jpprize_tv'");
		view = finder.findRequiredView(source, R.id.nopen_num_tv, "field 'nopen_num_tv'");
		target.nopen_num_tv = finder.castView(view, R.id.nopen_num_tv, "field 'nopen_num_tv'");
		view = finder.findRequiredView(source, R.id.flip_view_day, "field 'flip_view_day'");
		target.flip_view_day = finder.castView(view, R.id.flip_view_day, "field 'flip_view_day'");
		view = finder.findRequiredView(source, R.id.flip_view_hour, "field 'flip_view_hour'");
		target.flip_view_hour = finder.castView(view, R.id.flip_view_hour,"field 'flip_view_hour'");
		view = finder.findRequiredView(source, R.id.flip_view_minute, "field 'flip_view_minute'");
		target.flip_view_minute = finder.castView(view, R.id.flip_view_minute, "field 'flip_view_minute'");
		view = finder.findRequiredView(source, R.id.flip_view_second, "field 'flip_view_second'");
		target.flip_view_second = finder.castView(view, R.id.flip_view_second, "field 'flip_view_second'");
	}

	/**
	 * Mirrors bind field for field, so the activity stops holding its views. A field added to bind
	 * but not here would keep its view after unbinding.
	 */
	@Override
	public void unbind(T target) {
		target.toolbar = null;
		target.gridView = null;
		target.playAwardsCode = null;
		target.headImg = null;
		target.nopen_jp_img = null;
		target.nopen_jqname_tv = null;
		target.nopen_jpprize_tv = null;
		target.nopen_num_tv = null;
		target.flip_view_day = null;
		target.flip_view_hour = null;
		target.flip_view_minute = null;
		target.flip_view_second = null;
	}

}

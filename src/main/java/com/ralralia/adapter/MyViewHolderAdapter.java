package com.ralralia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 复用 convertView 的适配器：第一次建 View 和 holder（存在 tag 里），之后只绑定数据
 */
public abstract class MyViewHolderAdapter<T> extends MyBaseAdapter<T> {

	public MyViewHolderAdapter(Context context, List<T> list) {
		super(context, list);
	}

	public abstract View buildConvertView(LayoutInflater inflater);

	public abstract Object buildHolder(View convertView);

	public abstract void bindViewData(Object holder, T object, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object holder;
		if (convertView == null) {
			convertView = buildConvertView(layoutInflater);
			holder = buildHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = convertView.getTag();
		}
		bindViewData(holder, list.get(position), position);
		return convertView;
	}
}

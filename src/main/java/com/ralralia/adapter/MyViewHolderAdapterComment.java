/*
 * Template adapter whose getView calls three subclass callbacks in order: build the view, build a
 * holder from it, then bind the item. It inflates a fresh view for every position and never reuses
 * convertView.
 */
package com.ralralia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 
 * 为每个对象返回一个View,View里绑定数据
 * 
 * 使用说明:你只需要实现callback就可以了,简单，快捷
 */
public abstract class MyViewHolderAdapterComment<T> extends MyBaseAdapter<T> {

	public MyViewHolderAdapterComment(Context context, List<T> list) {
		super(context, list);
	}

	public abstract View buildConvertView(LayoutInflater inflater, int position);

	/**
	 * The holder is typed as Object, so bindViewData must cast it back to whatever type
	 * buildHolder returned.
	 */
	public abstract Object buildHolder(View convertView, int position);

	public abstract void bindViewData(Object holder, T object, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 每次都新建View，不复用convertView
		View view = buildConvertView(layoutInflater, position);
		Object holder = buildHolder(view, position);
		bindViewData(holder, list.get(position), position);
		return view;
	}

}

package com.ixlalia.headlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表适配器：每组一个组头行，后跟该组的各行；子类按 (组, 组内位置) 给出数据和 View
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
	private static final int TYPE_HEADER = 0, TYPE_ITEM = 1;

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	@Override
	public final int getCount() {
		int count = 0;
		for (int s = 0; s < getSectionCount(); s++)
			count += getCountForSection(s) + 1;
		return count;
	}

	/** {组, 组内位置}，组头的组内位置为 -1 */
	private int[] locate(int position) {
		for (int s = 0; s < getSectionCount(); s++) {
			int n = getCountForSection(s) + 1;
			if (position < n)
				return new int[] { s, position - 1 };
			position -= n;
		}
		throw new IndexOutOfBoundsException();
	}

	@Override
	public final Object getItem(int position) {
		int[] l = locate(position);
		return l[1] < 0 ? null : getItem(l[0], l[1]);
	}

	@Override
	public final long getItemId(int position) {
		int[] l = locate(position);
		return l[1] < 0 ? -1 : getItemId(l[0], l[1]);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public boolean isEnabled(int position) {
		return locate(position)[1] >= 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int[] l = locate(position);
		return l[1] < 0 ? getSectionHeaderView(l[0], convertView, parent) : getItemView(l[0], l[1], convertView, parent);
	}
}

/*
 * Sets the pull-to-refresh spinner state programmatically for a SwipeRefreshLayout.
 */
package com.ixlalia.ralralia.control.util;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeLayoutUtils {
	/**
	 * 设置刷新状态
	 * @param layout
	 * @param isrefreshing
	 */
	public static void setRefreshing(SwipeRefreshLayout layout,boolean isrefreshing) {
		// Places the spinner between 0 and 100 px from the top without scaling, so it is visible
		// when refreshing is turned on from code.
		layout.setProgressViewOffset(false, 0, 100);
		layout.setRefreshing(isrefreshing);
	}


}

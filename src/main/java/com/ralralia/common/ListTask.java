/*
 * Collects Activity references in a list that is created on the first addActivityTask call, and
 * keeps duplicates.
 */
package com.ralralia.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ListTask
{
	//任务列表
	private List<Activity> mActTask;
	
	//添加任务
	public void addActivityTask(Activity act)
	{
		if(null == mActTask)
			mActTask = new ArrayList<Activity>();
		mActTask.add(act);
	}
	
	public void getActivityTask()
	{
	}
}

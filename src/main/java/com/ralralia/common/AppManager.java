package com.ralralia.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的界面栈
 */
public class AppManager {
	private static final Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance;

	public static AppManager getAppManager() {
		if (instance == null)
			instance = new AppManager();
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 界面重建时去掉旧的实例，不结束它 */
	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	public Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			if (!activity.isFinishing())
				activity.finish();
		}
	}

	/** 关闭这一类的所有界面 */
	public void finishActivity(Class<?> cls) {
		for (Activity a : new java.util.ArrayList<Activity>(activityStack))
			if (a.getClass().equals(cls))
				finishActivity(a);
	}

	public void finishAllActivity() {
		for (Activity a : activityStack)
			if (a != null && !a.isFinishing())
				a.finish();
		activityStack.clear();
	}

	public void AppExit() {
		finishAllActivity();
	}
}

/*
 * Serializable holder for one daily task: its name, points, shake counts, task type, finish flag
 * and task list id, each a String with a plain getter and setter.
 */
package com.ralralia.model;

import java.io.Serializable;

/**
 * 每日任务Model
 * 
 *
 */
public class Mission implements Serializable {

	/**
	 * Fixed stream id keeps serialized copies compatible.
	 */
	private static final long serialVersionUID = 811085997209954804L;
	private String name;
	private String points;
	private String shakenum;
	/**
	 * Both shake counts are text and must be parsed before any progress arithmetic.
	 */
	private String dayshakenum;
	private String tasktype;
	/**
	 * The finish flag is text, so checks compare strings, and an unset value reads null, not
	 * false.
	 */
	private String isfinish;
	private String tasklistid;
	public String getTasklistid() {
		return tasklistid;
	}

	public void setTasklistid(String tasklistid) {
		this.tasklistid = tasklistid;
	}

	public String getIsfinish() {
		return isfinish;
	}

	public void setIsfinish(String isfinish) {
		this.isfinish = isfinish;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getTasktype() {
		return tasktype;
	}

	public void setTasktype(String tasktype) {
		this.tasktype = tasktype;
	}

	public String getShakenum() {
		return shakenum;
	}

	public void setShakenum(String shakenum) {
		this.shakenum = shakenum;
	}

	public String getDayshakenum() {
		return dayshakenum;
	}

	public void setDayshakenum(String dayshakenum) {
		this.dayshakenum = dayshakenum;
	}

}

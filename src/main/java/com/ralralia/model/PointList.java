/*
 * Groups a creation time and a subpoints value with a list of DetailList entries; unlike the
 * serializable models, it does not implement Serializable.
 */
package com.ralralia.model;

import java.util.ArrayList;

/**
 * 积分列表的model
 * 
 *
 */
public class PointList {
	private String createtime;
	private String subpoints;
	public String getSubpoints() {
		return subpoints;
	}
	public void setSubpoints(String subpoints) {
		this.subpoints = subpoints;
	}
	private ArrayList<DetailList> detailLists;
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	/**
	 * Returns the stored list itself, so changes made by the caller alter this object.
	 */
	public ArrayList<DetailList> getDetailLists() {
		return detailLists;
	}
	public void setDetailLists(ArrayList<DetailList> detailLists) {
		this.detailLists = detailLists;
	}

	
}

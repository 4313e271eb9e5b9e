/*
 * Wraps a list of UserBlcMain entries in a single content field. Each entry holds a name, address,
 * prize image, prize name and open time, all as Strings. The list is stored as given and is null
 * until set.
 */
package com.ixlalia.ralralia.model;

import java.util.List;

public class BlcListInfo {
private List<UserBlcMain> content;
	
	
	public List<UserBlcMain> getContent() {
	return content;
}

public void setContent(List<UserBlcMain> content) {
	this.content = content;
}


	/**
	 * Static, so entries can be built without a BlcListInfo instance.
	 */
	public static  class  UserBlcMain{
		private String blcName;
		
		private String address;
		private String prizeBigImg;
		private String prizeName;
		private String openTime;
		
		
	
		public String getBlcName() {
			return blcName;
		}
		public void setBlcName(String blcName) {
			this.blcName = blcName;
		}
		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public String getPrizeBigImg() {
			return prizeBigImg;
		}
		public void setPrizeBigImg(String prizeBigImg) {
			this.prizeBigImg = prizeBigImg;
		}
		public String getPrizeName() {
			return prizeName;
		}
		public void setPrizeName(String prizeName) {
			this.prizeName = prizeName;
		}
		public String getOpenTime() {
			return openTime;
		}
		public void setOpenTime(String openTime) {
			this.openTime = openTime;
		}
		
		
		
		
	}
	
}

/*
 * Groups records into a list of Content entries, each with a long subtotal, a moth label and a
 * list of Recs. Each Recs holds an amount, type, body text and row timestamps as Strings. The
 * Content fields are public and also have accessors, so they can be read or written either way.
 * The subtotal is not computed from recs here, so keeping the two consistent is up to the caller.
 */
package com.ixlalia.ralralia.model;

import java.util.List;

//金币获取明细的Info
public class GainExperienceInfo {

	public List<Content> content;

	public List<Content> getContent() {
		return content;
	}

	public void setContent(List<Content> content) {
		this.content = content;
	}

	public static class Content {
		/**
		 * Stored, not summed, so changing recs does not update it.
		 */
		public long subtotal;
		public List<Recs> recs;
		public String moth;

		public long getSubtotal() {
			return subtotal;
		}

		public void setSubtotal(long subtotal) {
			this.subtotal = subtotal;
		}

		public List<Recs> getRecs() {
			return recs;
		}

		public void setRecs(List<Recs> recs) {
			this.recs = recs;
		}

		public String getMoth() {
			return moth;
		}

		public void setMoth(String moth) {
			this.moth = moth;
		}
	}

	public static class Recs {
		/**
		 * The amount is text; parse it before adding it into a subtotal.
		 */
		private String currencyNumber;
		private String currencyType;
		private String rowAddTime;
		private String rowUpdateTime;
		private String body;

		public String getBody() {
			return body;
		}

		public void setBody(String body) {
			this.body = body;
		}

		public String getCurrencyNumber() {
			return currencyNumber;
		}

		public void setCurrencyNumber(String currencyNumber) {
			this.currencyNumber = currencyNumber;
		}

		public String getCurrencyType() {
			return currencyType;
		}

		public void setCurrencyType(String currencyType) {
			this.currencyType = currencyType;
		}

		public String getRowAddTime() {
			return rowAddTime;
		}

		public void setRowAddTime(String rowAddTime) {
			this.rowAddTime = rowAddTime;
		}

		public String getRowUpdateTime() {
			return rowUpdateTime;
		}

		public void setRowUpdateTime(String rowUpdateTime) {
			this.rowUpdateTime = rowUpdateTime;
		}
	}

}

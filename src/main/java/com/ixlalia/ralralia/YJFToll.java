package com.ixlalia.ralralia;

/**
 * 易极付支付界面返回码的说明
 */
public class YJFToll {
	public static String getResult(int code) {
		switch (code) {
		case 200:
			return "支付成功";
		case 0:
			return "支付已取消";
		default:
			return "支付未完成(" + code + ")";
		}
	}
}

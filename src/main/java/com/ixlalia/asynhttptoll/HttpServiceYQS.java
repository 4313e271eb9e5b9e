/*
 * Wraps one static AsyncHttpClient, shared by all callers, behind a lazily created singleton. get
 * turns the parameter map into a URL-encoded query string, and the post overloads put the map, and
 * optionally files, into RequestParams. Responses reach the given handler asynchronously.
 */
package com.ixlalia.asynhttptoll;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 接口管理类 get 与 post 方法
 * 
 * 
 */
public class HttpServiceYQS {
	static HttpServiceYQS httpService;
	static AsyncHttpClient client = new AsyncHttpClient();

	public static HttpServiceYQS getInstance() {
		if (httpService == null) {
			httpService = new HttpServiceYQS();
		}
		return httpService;
	}

	/**
	 * Url enCode 处理
	 * 
	 * @param x
	 * @return 编码后的字串, 失败时为null
	 */
	public String enCode(String x) {
		if (x == null) {
			return null;
		}
		try {
			return URLEncoder.encode(x, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * GET 类请求
	 * 
	 * @param url
	 * @param _p
	 * @param _h
	 */
	public void get(String url, Map<String, String> _p,
			AsyncHttpResponseHandler _h) {

		// The last character is always cut: with {a=1, b=x y} the URL grows to url?a=1&b=x+y& and
		// becomes url?a=1&b=x+y, while an empty map leaves url? and only the ? is dropped. The
		// map's iteration order decides parameter order.
		url = url + "?";
		for (String key : _p.keySet()) {
			url = url + key + "=" + enCode(_p.get(key)) + "&";
		}
		url = url.substring(0, url.length() - 1);
		System.out.println("------GET请求:" + url);
		client.get(url, _h);
	}

	/**
	 * POST 类请求
	 * 
	 * @param url
	 * @param _p
	 * @param _h
	 * @param _f
	 */
	public void post(String url, Map<String, String> _p,
			AsyncHttpResponseHandler _h, Map<String, File> _f) {
		RequestParams request = new RequestParams();
		for (String key : _p.keySet()) {
			request.put(key, _p.get(key));
		}
		if (_f != null) {
			for (String key : _f.keySet()) {
				try {
					// A missing file is logged and skipped, so the request is still sent without
					// it.
					request.put(key, _f.get(key));
				} catch (FileNotFoundException e) {
					Log.e("HttpServiceYQS", "-------------HttpServiceYQS文件未找到");
					e.printStackTrace();
				}
			}
		}
		client.post(url, request, _h);
	}

	/**
	 * POST 类请求
	 * 
	 * @param url
	 * @param _p
	 * @param _h
	 */
	public void post(String url, Map<String, String> _p,
			AsyncHttpResponseHandler _h) {
		RequestParams request = new RequestParams();
		for (String key : _p.keySet()) {
			request.put(key, _p.get(key));
		}
		client.post(url, request, _h);
	}
}

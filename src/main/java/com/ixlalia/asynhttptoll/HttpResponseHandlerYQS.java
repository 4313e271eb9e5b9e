/*
 * Turns the raw callbacks of AsyncHttpResponseHandler into two. A response body that parses to a
 * non-empty JSON object goes to onSuccessYQS. Anything else goes to onFailureYQS with the body
 * text or a fixed message: an empty object, unparsable text, or a network or HTTP failure.
 * Subclasses implement only those two methods.
 */
package com.ixlalia.asynhttptoll;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口统一返回处理类 提供接口状态码 接口返回JSON对象 错误字串与错误异常
 */
public abstract class HttpResponseHandlerYQS extends AsyncHttpResponseHandler {
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)// 读响应返回内容
	{
		String res = "";
		try {
			res = new String(responseBody);
		
			System.out.println("响应："+res);
			
			JSONObject _json = new JSONObject(res);
			// An HTTP success whose body is {} is reported as a failure, with the body text as
			// both the message and the Throwable's message.
			if (_json != null && _json.length() > 0) {
				onSuccessYQS(_json, statusCode,headers);
			} else {
				/**
				 * 返回的JSON为空
				 */
				onFailureYQS(res, headers,statusCode, new Throwable(res));
			}
		} catch (JSONException e) {
			Log.e("httpresponseYQS", "-------------httpresponseYQS类异常");
			e.printStackTrace();
			/**
			 * 解释错误异常
			 */
			onFailureYQS(res, headers, statusCode,new Throwable(e.getMessage()));
		}

	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {// 网络异常
		// When the failure carries no body, the fixed network-error text is passed on instead.
		String x = "网络异常";
		if (responseBody != null) {
			x = new String(responseBody);
		}
		onFailureYQS(x, headers,statusCode, error);
	}

	/**
	 * 请求成功返回
	 * 
	 * @param _json
	 *            请求成功返回的JSON对象
	 */
	public abstract void onSuccessYQS(JSONObject _json, int statusCode,Header[] headers);

	/**
	 * 请求失败返回
	 * 
	 * @param _error
	 *            异常字串
	 * @param error
	 *            异常对象
	 */
	public abstract void onFailureYQS(String _error, Header[] headers, int statusCode,Throwable error);
}

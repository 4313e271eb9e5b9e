package com.simple.easy.http;

/**
 * Replacement for the easy-http library's result callback (not served here): the body is parsed
 * by parsedBean on a worker thread, then onSuccess or fail runs on the main thread.
 */
public interface IResult<T> {
	T parsedBean(String body) throws Exception;

	void onSuccess(T bean);

	void fail(int statusCode, Exception e);
}

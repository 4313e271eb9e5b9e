package com.simple.easy.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the easy-http library's client (not served here). Each get or post is a real
 * HTTP request, handed on to OkHttp on a worker thread; the body is parsed there by the callback's
 * parsedBean, and onSuccess or fail then runs on the main thread (fail gets the HTTP status, or -1
 * when there was no answer or it could not be parsed). Requests carry the caller's tag, so
 * cancelRequests(tag) drops every pending one of that caller.
 */
public class DefaultNetworkClient {
	private static DefaultNetworkClient instance;

	private final OkHttpClient http = new OkHttpClient();
	private final ExecutorService pool = Executors.newCachedThreadPool();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<ControlRequest> pending = new ArrayList<ControlRequest>();

	public static synchronized DefaultNetworkClient getInstance() {
		if (instance == null)
			instance = new DefaultNetworkClient();
		return instance;
	}

	public <T> ControlRequest get(Object tag, String url, IResult<T> result) {
		return send(tag, new Request.Builder().url(url).get().build(), result);
	}

	public <T> ControlRequest post(Object tag, DataSet ds, IResult<T> result) {
		RequestBody body;
		boolean multipart = false;
		for (Object v : ds.getMap().values())
			multipart |= v instanceof byte[];
		if (multipart) {
			MultipartBuilder mb = new MultipartBuilder().type(MultipartBuilder.FORM);
			for (Map.Entry<String, Object> e : ds.getMap().entrySet()) {
				if (e.getValue() instanceof byte[])
					mb.addFormDataPart(e.getKey(), e.getKey(),
							RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) e.getValue()));
				else
					mb.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
			}
			body = mb.build();
		} else {
			FormEncodingBuilder fb = new FormEncodingBuilder();
			for (Map.Entry<String, Object> e : ds.getMap().entrySet())
				fb.add(e.getKey(), String.valueOf(e.getValue()));
			body = fb.build();
		}
		return send(tag, new Request.Builder().url(ds.getUrl()).post(body).build(), result);
	}

	public void cancelRequests(Object tag, boolean mayInterrupt) {
		synchronized (pending) {
			for (Iterator<ControlRequest> it = pending.iterator(); it.hasNext();) {
				ControlRequest r = it.next();
				if (r.tag == tag || (tag != null && tag.equals(r.tag))) {
					r.cancel();
					it.remove();
				}
			}
		}
	}

	private <T> ControlRequest send(Object tag, final Request request, final IResult<T> result) {
		final ControlRequest control = new ControlRequest(tag);
		synchronized (pending) {
			pending.add(control);
		}
		pool.execute(new Runnable() {
			@Override
			public void run() {
				int code = -1;
				T bean = null;
				Exception error = null;
				try {
					Response response = http.newCall(request).execute();
					code = response.code();
					String body = response.body().string();
					if (response.isSuccessful())
						bean = result.parsedBean(body);
					else
						error = new Exception("HTTP " + code);
				} catch (Exception e) {
					error = e;
					code = -1;
				}
				final T done = bean;
				final Exception failure = error;
				final int status = code;
				main.post(new Runnable() {
					@Override
					public void run() {
						synchronized (pending) {
							pending.remove(control);
						}
						if (control.isCancelled())
							return;
						if (failure == null)
							result.onSuccess(done);
						else
							result.fail(status, failure);
					}
				});
			}
		});
		return control;
	}
}

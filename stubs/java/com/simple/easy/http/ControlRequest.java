package com.simple.easy.http;

/**
 * Replacement for the easy-http library's request handle (not served here): a request on its way,
 * which can be cancelled; a cancelled request reports nothing.
 */
public class ControlRequest {
	final Object tag;
	private volatile boolean cancelled;

	ControlRequest(Object tag) {
		this.tag = tag;
	}

	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}

/*
 * Releases the shared progress dialog and finishes the result page's activity unless it is already
 * finishing, so it does not call finish a second time after the user has closed the page.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ProgressDialog2;

final class FinishRunnable implements Runnable {
	private ResultPage page;

	FinishRunnable(ResultPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		ProgressDialog2.release();
		if (!page.activity.isFinishing()) {
			page.activity.finish();
		}
	}
}

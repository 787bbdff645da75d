package com.zenranex.sdk.server;

import android.net.Uri;
import android.os.AsyncTask;

import com.zenranex.sdk.common.GlobalData;

/**
 * Sends a request off the main thread and hands its result to the listener on the main thread.
 */
public abstract class BaseRequestTask extends AsyncTask<Object, Void, Object> {
	private HttpRequestResultListener listener;

	public BaseRequestTask(HttpRequestResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The account-server address from GlobalData, the path, and the request JSON as "param".
	 */
	protected String groupAccountUrl(String url, String param) {
		// The request JSON is percent-encoded, so quotes and braces survive the query; {"a":1}
		// becomes %7B%22a%22%3A1%7D.
		return GlobalData.getInstance().getURL() + url + "?param=" + Uri.encode(param);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the main thread; the listener must not be null.
		listener.onResult(result);
	}
}

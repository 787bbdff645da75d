package com.zenranex.sdk.server;

/**
 * Receives what a request task's doInBackground returned, on the main thread.
 */
public interface HttpRequestResultListener {
	/**
	 * LJUserAPI's listeners cast result to NoRegisterRsq, so every task must return one.
	 */
	void onResult(Object result);
}

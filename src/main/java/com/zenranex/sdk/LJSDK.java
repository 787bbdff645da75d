package com.zenranex.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenranex.sdk.callback.ILJSDKListener;
import com.zenranex.sdk.common.GlobalData;
import com.zenranex.sdk.observer.LJOrientationEventListener;

/**
 * Entry point of the SDK. Holds the game's activity and the listener that every plugin answers
 * through.
 */
public class LJSDK {
	/**
	 * One instance for the process; getInstance is synchronized so two threads can't each create
	 * one.
	 */
	private static LJSDK mLJSDK = null;
	private ILJSDKListener mListener;
	private Activity mActivity;
	private LJOrientationEventListener mOrientationListener;

	public synchronized static LJSDK getInstance() {
		if (mLJSDK == null)
			mLJSDK = new LJSDK();
		return mLJSDK;
	}

	public void setSDKListener(ILJSDKListener listener) {
		mListener = listener;
	}

	public ILJSDKListener getSDKListener() {
		return mListener;
	}

	public Activity getActivity() {
		return mActivity;
	}

	/**
	 * Always queues the runnable, even when called on the main thread, so it runs after the
	 * current work.
	 */
	public void runOnMainThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/**
	 * Fails when no account-server address is set in GlobalData, since every login needs it.
	 */
	public void init(Activity activity) {
		mActivity = activity;
		mOrientationListener = new LJOrientationEventListener(activity);
		// Null and "" both count as no URL; the address is not checked any further.
		String url = GlobalData.getInstance().getURL();
		boolean ok = url != null && url.length() > 0;
		// setSDKListener must come first, or this throws NullPointerException. The answer arrives
		// before init returns.
		mListener.onInitResult(ok, ok ? "init success" : "no account server URL");
	}
}

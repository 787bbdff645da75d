/*
 * Keeps strings in private Android SharedPreferences: general key-value pairs in one file and a
 * device id in a separate file. Reads return an empty string when nothing is stored.
 */
package com.zenranex.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 缓存工具类
 * Shared_Prefs
 * 
 */
public class SPUtils {
	private static final String table = "applacationData";
	
	//存放deviceId
	private static final String DEFAULT_NAME = "system_device_id";
	
	/**
	 * Synchronized on the class, so saves and reads through these two methods never interleave.
	 * The device id methods are not synchronized.
	 */
	public synchronized static void saveString(Context mContext, String key,
			String value) {
		SharedPreferences mySharedPreferences = mContext
				.getSharedPreferences(table, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString(key, value);
		// commit writes to disk before returning.
		editor.commit();
	}

	public synchronized static String getString(Context mContext, String key) {
		return mContext.getSharedPreferences(table,
				Activity.MODE_PRIVATE).getString(key, "");
	}
	
	/**
	 * Returns an empty string if setDeviceId was never called.
	 */
	public static String getDeviceId(Context mContext) {
		return mContext
				.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE)
				.getString("ad_dervice_id", "");
	}

	public static void setDeviceId(Context mContext, String device) {
		SharedPreferences mySharedPreferences = mContext
				.getSharedPreferences(DEFAULT_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("ad_dervice_id", device);
		editor.commit();
	}
}

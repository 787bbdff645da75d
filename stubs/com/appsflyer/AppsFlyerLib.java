package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer SDK: prints each event and keeps it as [eventName, eventValues].
 */
public class AppsFlyerLib {
	private static final AppsFlyerLib instance = new AppsFlyerLib();
	public final List<List<Object>> events = new ArrayList<List<Object>>();

	public static AppsFlyerLib getInstance() {
		return instance;
	}

	public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
		System.out.println("AppsFlyer " + eventName + " " + eventValues);
		events.add(Arrays.<Object> asList(eventName, eventValues));
	}
}

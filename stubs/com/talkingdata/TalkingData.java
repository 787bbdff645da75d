package com.talkingdata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the TalkingData analytics service: prints each call and keeps it as
 * [call, values...].
 */
public class TalkingData {
	public static final List<List<Object>> calls = new ArrayList<List<Object>>();

	public static void track(Context context, String call, Object... values) {
		List<Object> kept = new ArrayList<Object>();
		kept.add(call);
		kept.addAll(Arrays.asList(values));
		System.out.println("TalkingData " + kept);
		calls.add(kept);
	}
}

/*
 * Passes each analytics call to TalkingData.track as a call name followed by its values, in the
 * order given. The singleton keeps no state, so every method is a single pass-through, and the
 * activity serves only as the Context the tracker takes.
 */
package com.zenranex.sdk.plugin;

import android.app.Activity;

import com.talkingdata.TalkingData;

import java.util.Map;

/**
 * Hands each analytics call with its values to TalkingData.
 */
public class LJAnalyticsAPI {
	private static LJAnalyticsAPI mLJAnalyticsAPI = null;

	/**
	 * Creates the one instance lazily; being synchronized, two threads calling at once cannot both
	 * see null and build two.
	 */
	public synchronized static LJAnalyticsAPI getInstance() {
		if (mLJAnalyticsAPI == null)
			mLJAnalyticsAPI = new LJAnalyticsAPI();
		return mLJAnalyticsAPI;
	}

	public void setAccount(Activity activity, String accountId) {
		TalkingData.track(activity, "setAccount", accountId);
	}

	public void setGameServer(Activity activity, String serverId) {
		TalkingData.track(activity, "setGameServer", serverId);
	}

	public void setUserId(Activity activity, String userId, String userName) {
		TalkingData.track(activity, "setUserId", userId, userName);
	}

	public void setLevel(Activity activity, String level) {
		TalkingData.track(activity, "setLevel", level);
	}

	public void onBegin(Activity activity, String missionId) {
		TalkingData.track(activity, "onBegin", missionId);
	}

	public void onCompleted(Activity activity, String missionId) {
		TalkingData.track(activity, "onCompleted", missionId);
	}

	/**
	 * The map goes in as a single varargs value, so it is kept whole rather than spread into
	 * separate values.
	 */
	public void onEvent(Activity activity, String eventId, Map<String, Object> eventData) {
		TalkingData.track(activity, "onEvent", eventId, eventData);
	}
}

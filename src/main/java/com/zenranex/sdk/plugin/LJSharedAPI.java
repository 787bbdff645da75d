/*
 * Reads the fields each platform needs from one map and calls that platform's shareLink. Both
 * branches meet in one report line, so the result turns into the same onShare answer whichever
 * platform shared.
 */
package com.zenranex.sdk.plugin;

import com.zenranex.official.sdk.module.LJFacebookPlugin;
import com.zenranex.official.sdk.module.LJGooglePlugin;
import com.zenranex.sdk.LJSDK;

import java.util.Map;

/**
 * Link sharing, by the map's "type": "FB_Share_Link" or "GooglePlus_share_Link". The answer
 * comes back in onShare.
 */
public class LJSharedAPI {
	private static LJSharedAPI mLJSharedAPI = null;

	public synchronized static LJSharedAPI getInstance() {
		if (mLJSharedAPI == null)
			mLJSharedAPI = new LJSharedAPI();
		return mLJSharedAPI;
	}

	public void share(Map<String, Object> map) {
		String type = (String) map.get("type");
		boolean isShare;
		// Facebook takes url, title, contentDescription and imageUrl, while Google takes
		// contentUrl and desc, so the keys differ by platform.
		if ("FB_Share_Link".equals(type)) {
			isShare = LJFacebookPlugin.getInstance().shareLink((String) map.get("url"), (String) map.get("title"),
					(String) map.get("contentDescription"), (String) map.get("imageUrl"));
		} else if ("GooglePlus_share_Link".equals(type)) {
			isShare = LJGooglePlugin.getInstance().shareLink((String) map.get("contentUrl"), (String) map.get("desc"));
		} else {
			// Any other type, null included, returns without calling onShare, so the caller gets
			// no answer.
			return;
		}
		// Example: a Facebook share returning false gives onShare(false, "FB_Share_Link", "share
		// failed").
		LJSDK.getInstance().getSDKListener().onShare(isShare, type, isShare ? "shared" : "share failed");
	}
}

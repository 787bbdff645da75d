package com.zenranex.official.sdk.module;

import com.zenranex.sdk.LJSDK;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Stand-in for the maker's Facebook module: signs in the user that the host (the example, or a
 * test) set here, answers the profile through the SDK listener, and shares links.
 */
public class LJFacebookPlugin {
	private static final LJFacebookPlugin instance = new LJFacebookPlugin();
	/** The signed-in user; a null id means nobody is signed in. */
	public String userId;
	public String userName;

	public static LJFacebookPlugin getInstance() {
		return instance;
	}

	/** Returns the signed-in user's id, or null when nobody is signed in. */
	public String login() {
		return userId;
	}

	public void getMyInfo() {
		HashMap<String, Object> me = new HashMap<String, Object>();
		me.put("id", userId);
		me.put("name", userName);
		LJSDK.getInstance().getSDKListener().onGetMsg(userId != null, "FB_Me", new JSONObject(me).toString());
	}

	/** Refuses an empty link. */
	public boolean shareLink(String url, String title, String contentDescription, String imageUrl) {
		System.out.println("Facebook share: " + url + " " + title);
		return url != null && url.length() > 0;
	}
}

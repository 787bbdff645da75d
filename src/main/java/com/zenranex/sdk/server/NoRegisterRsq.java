package com.zenranex.sdk.server;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account server's answer. Code stays 0 (failure) when the answer can't be read.
 */
public class NoRegisterRsq {
	public int code;
	public String uid = "";
	public String token = "";
	public String message = "";

	public void parse(String result) throws JSONException {
		JSONObject json = new JSONObject(result);
		// getInt throws when "code" is missing or not a number; a "" body from HttpUtils ends
		// here, so code stays 0.
		code = json.getInt("code");
		// optString gives "" for an absent key.
		uid = json.optString("uid");
		token = json.optString("token");
		message = json.optString("message");
	}
}

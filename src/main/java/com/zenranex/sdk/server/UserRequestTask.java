/*
 * Runs one UserReq off the main thread: its fields become a single JSON param on the user path,
 * and the GET answer is parsed into a NoRegisterRsq that goes to the listener.
 */
package com.zenranex.sdk.server;

import com.zenranex.sdk.common.LJConstant;
import com.zenranex.sdk.common.LJURL;
import com.zenranex.sdk.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRequestTask extends BaseRequestTask {

	public UserRequestTask(HttpRequestResultListener listener) {
		super(listener);
	}

	@Override
	protected Object doInBackground(Object... params) {
		NoRegisterRsq rsp = new NoRegisterRsq();
		try {
			UserReq req = (UserReq) params[0];

			JSONObject jsonObj = new JSONObject();
			jsonObj.put("version", LJConstant.VersionCode);
			jsonObj.put("method", req.method);
			jsonObj.put("uid", req.uid);
			jsonObj.put("token", req.token);
			jsonObj.put("thirdtype", req.thirdtype);
			jsonObj.put("thirdid", req.thirdid);
			rsp.parse(HttpUtils.doGet(groupAccountUrl(LJURL.User, jsonObj.toString())));
		} catch (JSONException e) {
			// An empty body from a failed GET also throws here, leaving code at 0, so the listener
			// sees a failure.
			e.printStackTrace();
		}
		return rsp;
	}
}

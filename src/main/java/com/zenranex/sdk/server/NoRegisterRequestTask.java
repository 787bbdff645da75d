/*
 * Builds the no-register request JSON from a NoRegisterReq, sends it by GET to the QuickLogin URL
 * built by groupAccountUrl, and parses the reply into a NoRegisterRsq for the listener.
 */
package com.zenranex.sdk.server;

import com.zenranex.sdk.common.LJConstant;
import com.zenranex.sdk.common.LJURL;
import com.zenranex.sdk.util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NoRegisterRequestTask extends BaseRequestTask {

	public NoRegisterRequestTask(HttpRequestResultListener listener) {
		super(listener);
	}

	@Override
	protected Object doInBackground(Object... params) {
		NoRegisterRsq rsp = new NoRegisterRsq();
		try {
			// params[0] must be a NoRegisterReq, or the cast throws.
			NoRegisterReq req = (NoRegisterReq) params[0];

			JSONObject jsonObj = new JSONObject();
			jsonObj.put("version", LJConstant.VersionCode);
			jsonObj.put("method", LJConstant.NORegisterMethod);
			jsonObj.put("deviceid", req.deviceid);
			jsonObj.put("newdeviceid", req.newdeviceid);
			jsonObj.put("mobile", req.DeviceInfo);
			String result = HttpUtils.doGet(groupAccountUrl(LJURL.QuickLogin, jsonObj.toString()));
			rsp.parse(result);
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return rsp;

	}



}

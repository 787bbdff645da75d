package com.zenranex.sdk.plugin;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.zenranex.official.sdk.module.LJFacebookPlugin;
import com.zenranex.official.sdk.module.LJGooglePlugin;
import com.zenranex.sdk.LJSDK;
import com.zenranex.sdk.common.LJConstant;
import com.zenranex.sdk.server.HttpRequestResultListener;
import com.zenranex.sdk.server.NoRegisterReq;
import com.zenranex.sdk.server.NoRegisterRequestTask;
import com.zenranex.sdk.server.NoRegisterRsq;
import com.zenranex.sdk.server.UserReq;
import com.zenranex.sdk.server.UserRequestTask;
import com.zenranex.sdk.util.SPUtils;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Logins and account binding. Every login answers onLoginResult with a JSON string holding
 * "code" ("1" or "0"), "accountid" and "token"; a successful one saves the uid and token.
 */
public class LJUserAPI {
	private static LJUserAPI mLJUserAPI = null;

	public synchronized static LJUserAPI getInstance() {
		if (mLJUserAPI == null)
			mLJUserAPI = new LJUserAPI();
		return mLJUserAPI;
	}

	/**
	 * "quick" logs in by the device id, "token" with the saved uid and token, "facebook" and
	 * "google_game" with the signed-in third-party account.
	 */
	public void loginCustom(String loginType) {
		Activity activity = LJSDK.getInstance().getActivity();
		if ("quick".equals(loginType)) {
			String deviceId = SPUtils.getDeviceId(activity);
			// The id is made once and saved, so later quick logins reach the same account.
			if ("".equals(deviceId)) {
				deviceId = UUID.randomUUID().toString();
				SPUtils.setDeviceId(activity, deviceId);
			}
			NoRegisterReq req = new NoRegisterReq();
			req.deviceid = deviceId;
			req.DeviceInfo = Build.MODEL;
			// Quick login is the only one that needs no saved uid and token.
			new NoRegisterRequestTask(loginListener(loginType)).execute(req);
		} else if ("token".equals(loginType)) {
			// "" rather than null, so sendUserReq sends the request; the token check uses only the
			// saved uid and token, with no thirdtype.
			sendUserReq(LJConstant.VerifyTokenMethod, null, "", loginListener(loginType));
		} else if ("facebook".equals(loginType)) {
			sendUserReq(LJConstant.ThirdLogin, "facebook", getThirdId("facebook"), loginListener(loginType));
		} else if ("google_game".equals(loginType)) {
			// The "google_game" login type is sent to the server as thirdtype "google".
			sendUserReq(LJConstant.ThirdLogin, "google", getThirdId("google"), loginListener(loginType));
		}
	}

	/**
	 * "google_game" and "facebook" bind the signed-in account to the logged-in one;
	 * "googleUnBind" and "facebookUnBind" unbind it.
	 */
	public void bindCustom(final String bindType) {
		// The suffix alone decides: "googleUnBind" unbinds Google.
		final boolean unBind = bindType.endsWith("UnBind");
		// Anything not starting with "google" counts as Facebook, e.g. "facebookUnBind" or a
		// misspelt type.
		String thirdType = bindType.startsWith("google") ? "google" : "facebook";
		sendUserReq(unBind ? LJConstant.UnBindMethod : LJConstant.BindMethod, thirdType, getThirdId(thirdType),
				new HttpRequestResultListener() {
					@Override
					public void onResult(Object result) {
						NoRegisterRsq rsp = (NoRegisterRsq) result;
						HashMap<String, Object> data = new HashMap<String, Object>();
						data.put("code", rsp.code == LJConstant.SUCCESS ? "1" : "0");
						// bindType in the answer names only the direction, never the third-party
						// type.
						data.put("bindType", unBind ? "unBind" : "bind");
						data.put("message", rsp.message);
						LJSDK.getInstance().getSDKListener().onBindResult(new JSONObject(data).toString(), bindType);
					}
				});
	}

	/**
	 * The id of the account signed in to Google Play Games or Facebook, or null when nobody is.
	 */
	private String getThirdId(String thirdType) {
		if ("google".equals(thirdType)) {
			Player player = Games.Players.getCurrentPlayer((GoogleApiClient) LJGooglePlugin.getInstance().getGoogleGameApiClient());
			// A null player means nobody is signed in, which makes sendUserReq fail without a
			// request.
			return player == null ? null : player.getPlayerId();
		}
		return LJFacebookPlugin.getInstance().login();
	}

	/**
	 * Sends the request with the uid and token of the last login. Without a third-party id
	 * (null; the token check gives "") nothing is sent and the listener gets a failure.
	 */
	private void sendUserReq(String method, String thirdType, String thirdId, HttpRequestResultListener listener) {
		// On this path rsp keeps code 0 and "" uid and token, and the listener runs at once on the
		// calling thread, not through the main looper.
		if (thirdId == null) {
			NoRegisterRsq rsp = new NoRegisterRsq();
			rsp.message = "not signed in to " + thirdType;
			listener.onResult(rsp);
			return;
		}
		Activity activity = LJSDK.getInstance().getActivity();
		UserReq req = new UserReq();
		req.method = method;
		// Before any successful login the server refuses these; tokenLoginUsesTheSavedAccount
		// expects code 0 then.
		req.uid = SPUtils.getString(activity, LJConstant.LJ_UID);
		req.token = SPUtils.getString(activity, LJConstant.LJ_TOKEN);
		req.thirdtype = thirdType;
		req.thirdid = thirdId;
		new UserRequestTask(listener).execute(req);
	}

	private HttpRequestResultListener loginListener(final String loginType) {
		return new HttpRequestResultListener() {
			@Override
			public void onResult(Object result) {
				NoRegisterRsq rsp = (NoRegisterRsq) result;
				HashMap<String, Object> data = new HashMap<String, Object>();
				// Only success overwrites the saved uid and token, so a failed login leaves a
				// later token login working.
				if (rsp.code == LJConstant.SUCCESS) {
					Activity activity = LJSDK.getInstance().getActivity();
					SPUtils.saveString(activity, LJConstant.LJ_UID, rsp.uid);
					SPUtils.saveString(activity, LJConstant.LJ_TOKEN, rsp.token);
				}
				data.put("code", rsp.code == LJConstant.SUCCESS ? "1" : "0");
				// accountid and token are sent even on failure: "" unless the server gave values.
				data.put("accountid", rsp.uid);
				data.put("token", rsp.token);
				data.put("message", rsp.message);
				LJSDK.getInstance().getSDKListener().onLoginResult(new JSONObject(data).toString(), loginType);
			}
		};
	}
}

/*
 * Bridges a Unity game to a platform SDK for login, account binding, Google Play payment, sharing
 * and analytics. Unity calls the static methods, which post requests to the SDK, mostly on the UI
 * thread. Results come back asynchronously through the shared listener, which logs them and
 * forwards them to the Unity object named by OBJECT using UnitySendMessage. init must run first,
 * because it stores the Activity and Context that the other methods use and registers the
 * listener. Successful logins and purchases are also reported to the analytics API and AppsFlyer.
 */
package com.zenranex.lwoc;

import android.app.Activity;
import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.zenranex.official.sdk.Locojoyplatform;
import com.zenranex.official.sdk.module.LJFacebookPlugin;
import com.zenranex.official.sdk.module.LJGooglePlugin;
import com.zenranex.sdk.LJSDK;
import com.zenranex.sdk.callback.ILJSDKListener;
import com.zenranex.sdk.plugin.LJAnalyticsAPI;
import com.zenranex.sdk.plugin.LJPayAPI;
import com.zenranex.sdk.plugin.LJSharedAPI;
import com.zenranex.sdk.plugin.LJUserAPI;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSDK {
	private static Activity gameActivity = null;
	private static Context gameApplicationContext = null;
	
	/**
	 * Registered with LJSDK in init, so every SDK result passes through here. Callbacks send
	 * string payloads to Unity rather than calling the native init_cb and login_cb methods.
	 */
	static ILJSDKListener mILJSDKListener = new ILJSDKListener(){

		@Override
		public void onInitResult(Boolean isSuccess, Object result) {
			System.out.println("onInitResult:" + result);
			if (isSuccess) {
				UnityPlayer.UnitySendMessage(OBJECT, "init_cb", "1");
			} else {
				UnityPlayer.UnitySendMessage(OBJECT, "init_cb", "0");
			}
		}

		@Override
		public void onSwitchAccount() {
			
		}
		
		@Override
		public void onSwitchAccount(Object data) {

		}

		@Override
		public void onPayResult(Boolean isSuccess, int type, Object result) {
			// Only type 173 sends a result to Unity or tracks revenue. The other types are only
			// logged. Type 170 has no try block, so a null result there throws out of the
			// listener.
			switch (type) {
			case 173:
				try {
					if (isSuccess) {
						System.out.println("支付成功--" + result.toString());
						// pay_cb is sent before the Map cast. If the result is not a Map, or
						// priceAmountMicros is missing, Unity still receives the payment, and the
						// exception only skips the AppsFlyer event. For example, 4990000 micros is
						// reported as 4.99.
						UnityPlayer.UnitySendMessage(OBJECT, "pay_cb", result.toString());
						Map<String, Object> purchase = (Map<String, Object>) result;
						
						//AppsFlyer购买事件
						HashMap<String, Object> eventValue = new HashMap<String, Object>();
						// The SDK reports the price in micros; AppsFlyer takes currency units.
						eventValue.put("af_revenue", ((Number) purchase.get("priceAmountMicros")).doubleValue() / 1000000);
						eventValue.put("af_content_id", purchase.get("sku"));
						eventValue.put("af_currency",	purchase.get("priceCurrencyCode"));
						System.out.println(purchase.get("priceAmountMicros") + "  " +
										purchase.get("sku")  + "  " +
										purchase.get("priceCurrencyCode")  );
						AppsFlyerLib.getInstance().trackEvent(	gameApplicationContext,
																"af_purchase", 
																eventValue);
					} else {
						System.out.println("支付失败--" + result.toString());
					}
					System.out.println("Google_pay cb");
				} catch (Exception e) {
					System.out.println("支付失败--" + e.toString());
				}
				break;
			case 171:
				try {
					if (isSuccess) {
						System.out.println("查漏单成功--" + result.toString());
					}
				} catch (Exception e) {
				}
				break;
			case 170:
				System.out.println("QUERY_SKU_DETAILS_ASYNC--" + result.toString());
				break;
			case 172:
				try {
					if (isSuccess) {
						System.out.println("查询所有商品信息成功--" + result.toString());
					} else {
						System.out.println("查询所有商品信息失败--" + result.toString());
					}
				} catch (Exception e) {
					System.out.println("查询所有商品信息失败--" + result.toString());
				}
			default:
				break;
			}
		}

		@Override
		public void onLoginResult(Object data, String loginType) {
			System.out.println("onLoginResult:" + data);
			// If the JSON does not parse or "code" or "accountid" is missing, the failure is logged
			// and Unity still receives login_cb with the data as it came.
			try {
				// Both getString calls throw JSONException if their key is missing, so login_cb is
				// only sent here when "code" and "accountid" are both present. A null data throws
				// NullPointerException instead, which the second catch swallows, so Unity gets no
				// login_cb at all.
				JSONObject json = new JSONObject(data.toString());
				String code = json.getString("code");
				String accountid = json.getString("accountid");
				UnityPlayer.UnitySendMessage(OBJECT, "login_cb", data.toString());
				
				// Only code "1" counts as success. Only then is the account id passed to analytics
				// and a profile fetch started for the login channel. Other login types fetch
				// nothing.
				if ("1".equals(code)) {
					TalkingData_set_account(accountid);  //接入TalkingData
					System.out.println("loginType:"+loginType);
					if ("google_game".equals(loginType)) {
						System.out.println("GetGoogleGameInfo--");
						GetGoogleGameInfo();
					} else if ("google_plus".equals(loginType)) {
						GetGoogleGameInfo();
					} else if ("facebook".equals(loginType)) {
						System.out.println("getFacebookInfo--");
						getFacebookInfo();
					}
				} else {
					System.out.println("login fail");
				}
				
			} catch (JSONException e) {
				System.out.println("login fail--" + e.toString());
				UnityPlayer.UnitySendMessage(OBJECT, "login_cb", data.toString());
			} catch (Exception e) {
			}
		}
		
		// Sends only the player's display name to Unity. If the API client has no current player,
		// nothing is sent, so Unity should not wait on this callback.
		public void GetGoogleGameInfo() {
			GoogleApiClient apiClient = (GoogleApiClient) LJGooglePlugin.getInstance().getGoogleGameApiClient();
			Player player = Games.Players.getCurrentPlayer(apiClient);
			if (player != null) {
				UnityPlayer.UnitySendMessage(OBJECT, "get_google_account_info_cb", player.getName());
				
			}
		}
		
		// The profile returns asynchronously through onGetMsg with type "FB_Me" and then reaches
		// Unity as get_facebook_account_info_cb.
		public void getFacebookInfo() {
			LJFacebookPlugin.getInstance().getMyInfo();
		}

		@Override
		public void onBindResult(Object data, String bindType) {
			System.out.println("locojoy绑定：" + data);
			try {
				JSONObject obj = new JSONObject(data.toString());
				System.out.println(obj);
				// The cast requires "code" to be a JSON string. A numeric code throws
				// ClassCastException, which lands in the catch, so no bind_cb is sent. The
				// branches below read bindType from the JSON, and the bindType parameter appears
				// only in the log lines.
				String code = (String) (obj.get("code"));
				if ("1".equals(code)) {
					if ("bind".equals(obj.getString("bindType"))) {
						System.out.println("绑定成功" + bindType);
					} else if ("unBind".equals(obj.getString("bindType"))) {
						System.out.println("解绑成功" + bindType);
					}
				} else {
					System.out.println(obj.getString("message"));
					if ("bind".equals(obj.getString("bindType"))) {
						System.out.println("绑定失败" + bindType);
					} else if ("unBind".equals(obj.getString("bindType"))) {
						System.out.println("解绑失败" + bindType);
					}
				}
				// bind_cb carries the raw data for both success and failure, so Unity must read
				// "code" itself.
				UnityPlayer.UnitySendMessage(OBJECT, "bind_cb", data.toString());
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("失败" + bindType);		
			}
		}

		@Override
		public void onShare(Boolean isShare, String type, Object result) {
			System.out.println("onShare:");
			if (isShare) {
				System.out.println("分享成功");
				UnityPlayer.UnitySendMessage(OBJECT, "share_cb", "1"); 
			} else {
				System.out.println("分享失败");
				UnityPlayer.UnitySendMessage(OBJECT, "share_cb", "0");
			}
		}

		@Override
		public void onGetMsg(Boolean isGetMsg, String type, Object result) {
			System.out.println("onGetMsg:" + result.toString());
			// Only successful "FB_Me" messages are forwarded. Other message types are logged and
			// dropped.
			if (isGetMsg) {
				if ("FB_Me".equals(type)) {
					UnityPlayer.UnitySendMessage(OBJECT, "get_facebook_account_info_cb", result.toString());
				}
			}
		}
	};

	/**
	 * Name of the Unity GameObject that receives every UnitySendMessage call. Because it is a
	 * compile-time constant, the listener above can use it before this declaration.
	 */
	private static final String OBJECT = "startup";
	
	public static void init(Activity activity, Context ct) {
		gameActivity = activity;
		gameApplicationContext = ct;
		System.out.println("sdk init");
		// The listener is set before SDK init is posted, so onInitResult cannot fire before a
		// listener exists.
		LJSDK.getInstance().setSDKListener(mILJSDKListener);
		LJSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				LJSDK.getInstance().init(gameActivity);
			}
		});		
	}
	
	public static void login(final String msg) {
		LJSDK.getInstance().runOnMainThread(new Runnable() {			
			@Override
			public void run() {
				System.out.println("SDK login:" + msg);
				// Maps Unity's names to SDK channel names, so "google" becomes "google_game". Any
				// other msg does nothing, and no login_cb follows.
				if ("quick".equals(msg)) {
					LJUserAPI.getInstance().loginCustom("quick");
				} else if ("facebook".equals(msg)) {
					LJUserAPI.getInstance().loginCustom("facebook");
				} else if ("google".equals(msg)) {
					LJUserAPI.getInstance().loginCustom("google_game");
				} else if ("token".equals(msg)) {
					LJUserAPI.getInstance().loginCustom("token");
				}
				
			}
		});
		
	}
	public static void Google_pay(final String custom_para, final String roleid, final String channelid, final String serverid, final String sku,
			final String viplevel, final String level) {
		System.out.println("Google_pay:"+sku);
		// This throws NullPointerException if init has not stored an activity yet, as do the other
		// runOnUiThread calls below. The purchase outcome arrives later through onPayResult.
		gameActivity.runOnUiThread(new Runnable() { 
			@Override
			public void run() {
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("payType",
						"google_pay");
				params.put("self", custom_para);
				params.put("roleid", roleid);
				params.put("channelid", channelid);
				params.put("serverid", serverid);
				params.put("sku", sku);
				params.put("viplevel", viplevel);
				params.put("level", level); 
				LJPayAPI.getInstance().pay(params);
			}
		});
	}
	
	public static void Query_Missing_Order(final HashMap<String, Object> goods_data) {
		gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the keys of goods_data are used as SKUs, and the values are ignored. An
				// empty map passes an empty list to the SDK.
				ArrayList<String> skus = new ArrayList<String>();
				for (Map.Entry<String, Object> entry : goods_data.entrySet()) {
					skus.add(entry.getKey());
				}
				LJPayAPI.getInstance().queryMissingOrder(skus);
			}
		});
	}
	
	public static void Bind_Goole() {
		System.out.println("Bind_Goole");
		gameActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				LJUserAPI.getInstance().bindCustom("google_game");
			}
		});
	}
	
	public static void UnBind_Goole() {
		System.out.println("UnBind_Goole");
		gameActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				// Unbinding goes through bindCustom with a separate channel name. Its result comes
				// back through onBindResult like a bind does.
				LJUserAPI.getInstance().bindCustom("googleUnBind");
			}
		});
	}
	
	public static void Bind_Facebook() {
		System.out.println("Bind_Facebook");
		gameActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				LJUserAPI.getInstance().bindCustom("facebook");
			}
		});
	}
	
	public static void UnBind_facebook() {
		System.out.println("UnBind_facebook");
		gameActivity.runOnUiThread(new Runnable() {			
			@Override
			public void run() {
				LJUserAPI.getInstance().bindCustom("facebookUnBind");
			}
		});
	}
	
	/**
	 * Unlike the binding methods, this runs on the caller's thread and is not posted to the UI
	 * thread. The outcome reaches Unity as share_cb through onShare.
	 */
	public static void facebook_share_link(String url, String title, String content_desc, String imageUrl) {
		HashMap<String,Object> object = new HashMap<String,Object>();
		object.put("url", url);
		object.put("title", title);
		object.put("contentDescription", content_desc);
		object.put("imageUrl", imageUrl);
		object.put("peopleIds", null);
		object.put("type", "FB_Share_Link");
		LJSharedAPI.getInstance().share(object);
	}
	
	public static void google_share_link(String contentUrl, String desc) {
		HashMap<String,Object> object = new HashMap<String,Object>();
		object.put("type", "GooglePlus_share_Link");
		object.put("contentUrl", contentUrl);
		object.put("desc", desc);
		LJSharedAPI.getInstance().share(object);
		// The plugin action is set after share is requested, on the same thread.
		Locojoyplatform.getInstance().setPluginAction(Locojoyplatform.PluginAction.GOOGLEPLUS);
	}
	
	public static native void init_cb(int code,String message);
	public static native void login_cb(int code,String data);
	
	
	/**
	 * Called from onLoginResult after a successful login, using the accountid from the login JSON.
	 */
	public static void TalkingData_set_account(String accountId){
		System.out.println("TalkingData_set_account:" + accountId);
		LJAnalyticsAPI.getInstance().setAccount(gameActivity, accountId);
	}
	
	public static void TalkingData_set_game_server(String serverId){
		System.out.println("TalkingData_set_game_server:" + serverId);
		LJAnalyticsAPI.getInstance().setGameServer(gameActivity, serverId);
	}
	
	public static void TalkingData_set_user_id(String userId, String userName){
		System.out.println("TalkingData_set_user_id:" + userName);
		LJAnalyticsAPI.getInstance().setUserId(gameActivity, userId, userName);
		//AppsFlyer创建角色事件
		if(gameApplicationContext!=null){
			System.out.println("AppsFlyer set_game_role:" + userName);
			HashMap<String, Object> eventValue = new HashMap<String, Object>();
	        eventValue.put("userId", userId);
	        eventValue.put("userName", userName);
	        AppsFlyerLib.getInstance().trackEvent(gameApplicationContext, "loc_create_game_role", eventValue);
		}
	}
	
	public static void TalkingData_set_level(String level){
		System.out.println("TalkingData_set_level:" + level);
		LJAnalyticsAPI.getInstance().setLevel(gameActivity, level);
	}
	
	/**
	 * Pairs with TalkingData_on_completed. Both take the same missionId to mark one mission's
	 * start and end.
	 */
	public static void TalkingData_on_begin(String missionId){
		System.out.println("TalkingData_on_begin:" + missionId);
		LJAnalyticsAPI.getInstance().onBegin(gameActivity, missionId);
	}
	public static void TalkingData_on_completed(String missionId){
		System.out.println("TalkingData_on_completed:" + missionId);
		LJAnalyticsAPI.getInstance().onCompleted(gameActivity, missionId);
	}
	public static void TalkingData_on_event(String eventId, HashMap<String, Object> eventData){
		System.out.println("TalkingData_on_event:" + eventId);
		LJAnalyticsAPI.getInstance().onEvent(gameActivity, eventId, eventData);
	}
}

/*
 * Drives the SDK through GameSDK's static calls the way the Unity side would, against a fresh
 * local AccountServer for each test. It checks what reaches Unity, TalkingData and AppsFlyer. Each
 * answer is read with await, which idles the main looper so AsyncTask results and posted runnables
 * get delivered. The singletons and static lists live for the whole run, so setUp clears them, and
 * the server URL goes into GlobalData before init checks it.
 */
package com.zenranex.lwoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Player;
import com.talkingdata.TalkingData;
import com.unity3d.player.UnityPlayer;
import com.zenranex.accountserver.AccountServer;
import com.zenranex.official.sdk.module.LJFacebookPlugin;
import com.zenranex.official.sdk.module.LJGooglePlugin;
import com.zenranex.sdk.common.GlobalData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GameSDKTest {
	private Activity activity;
	private AccountServer server;

	/**
	 * Clears every static record and signed-in identity and sets the Google plugin back to unpaid,
	 * so nothing from the previous test carries over.
	 */
	@Before
	public void setUp() throws Exception {
		UnityPlayer.messages.clear();
		AppsFlyerLib.getInstance().events.clear();
		TalkingData.calls.clear();
		LJFacebookPlugin.getInstance().userId = null;
		googleClient().signedInPlayer = null;
		LJGooglePlugin.getInstance().setPaid(false, 0, null);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each test starts with empty account, binding and token tables on the server.
		server = new AccountServer();
		GlobalData.getInstance().setURL(server.getURL());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void init() throws Exception {
		GameSDK.init(activity, activity.getApplicationContext());
		assertEquals("1", await("init_cb"));
	}

	private static GoogleApiClient googleClient() {
		return (GoogleApiClient) LJGooglePlugin.getInstance().getGoogleGameApiClient();
	}

	/** Runs the main looper until Unity gets a message for method, and takes it; null if none comes. */
	private static String await(String method) throws InterruptedException {
		// Up to 300 rounds of idling plus a 10 ms sleep, about three seconds, give the background
		// HTTP request time to finish and its onPostExecute time to run.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			for (String[] message : UnityPlayer.messages) {
				if (message[1].equals(method)) {
					// The message is taken out so that a later await for the same method needs a
					// new one. Returning right after the removal keeps the for-each from touching
					// the changed list.
					UnityPlayer.messages.remove(message);
					return message[2];
				}
			}
			Thread.sleep(10);
		}
		// Tests use null to assert that a callback never came, which costs the full wait.
		return null;
	}

	private static JSONObject login(String type) throws Exception {
		GameSDK.login(type);
		return new JSONObject(await("login_cb"));
	}

	@Test
	public void initFailsWithoutAccountServerUrl() throws Exception {
		// With no URL, LJSDK.init reports failure, so init_cb carries "0".
		GlobalData.getInstance().setURL(null);
		GameSDK.init(activity, activity.getApplicationContext());
		assertEquals("0", await("init_cb"));
	}

	@Test
	public void quickLoginKeepsTheDeviceAccount() throws Exception {
		init();
		JSONObject first = login("quick");
		assertEquals("1", first.getString("code"));
		assertEquals(Arrays.asList("setAccount", first.getString("accountid")), TalkingData.calls.get(0));
		// The second quick login reuses the device id saved by the first, so the server's device
		// table maps it to the same account.
		assertEquals(first.getString("accountid"), login("quick").getString("accountid"));
	}

	@Test
	public void tokenLoginUsesTheSavedAccount() throws Exception {
		init();
		// No login has saved a uid and token yet, so the server does not treat the token check as
		// logged in and answers code 0.
		assertEquals("0", login("token").getString("code"));
		String accountid = login("quick").getString("accountid");
		// Now the saved uid and token match the server's, and it answers the same uid without
		// issuing a new token.
		JSONObject token = login("token");
		assertEquals("1", token.getString("code"));
		assertEquals(accountid, token.getString("accountid"));
	}

	@Test
	public void facebookLoginSendsTheProfile() throws Exception {
		init();
		assertEquals("0", login("facebook").getString("code"));
		// With no Facebook user set, no profile callback comes within the wait.
		assertNull(await("get_facebook_account_info_cb"));
		LJFacebookPlugin.getInstance().userId = "fb-1";
		LJFacebookPlugin.getInstance().userName = "Ann";
		// On this first third-party login the server opens a new account for the key
		// facebook:fb-1.
		assertEquals("1", login("facebook").getString("code"));
		assertEquals("Ann", new JSONObject(await("get_facebook_account_info_cb")).getString("name"));
	}

	@Test
	public void googleLoginSendsThePlayerName() throws Exception {
		init();
		googleClient().signedInPlayer = new Player("g-1", "Bob");
		assertEquals("1", login("google").getString("code"));
		assertEquals("Bob", await("get_google_account_info_cb"));
	}

	@Test
	public void bindingGoogleLogsInToTheBoundAccount() throws Exception {
		init();
		googleClient().signedInPlayer = new Player("g-1", "Bob");
		GameSDK.Bind_Goole();
		// Binding before any login fails, because the request carries no token the server knows.
		assertEquals("0", new JSONObject(await("bind_cb")).getString("code"));
		String accountid = login("quick").getString("accountid");
		GameSDK.Bind_Goole();
		JSONObject bind = new JSONObject(await("bind_cb"));
		assertEquals("1", bind.getString("code"));
		assertEquals("bind", bind.getString("bindType"));
		// Bind stored google:g-1 against the quick account, so the Google login resolves to it.
		// That login also issues a fresh token, which the unbind below then sends.
		assertEquals(accountid, login("google").getString("accountid"));
		GameSDK.UnBind_Goole();
		JSONObject unBind = new JSONObject(await("bind_cb"));
		assertEquals("1", unBind.getString("code"));
		assertEquals("unBind", unBind.getString("bindType"));
		// The binding is already gone, so the server's remove(key, uid) finds nothing and refuses.
		GameSDK.UnBind_Goole();
		assertEquals("0", new JSONObject(await("bind_cb")).getString("code"));
	}

	@Test
	public void bindingFacebookLogsInToTheBoundAccount() throws Exception {
		init();
		LJFacebookPlugin.getInstance().userId = "fb-1";
		String accountid = login("quick").getString("accountid");
		GameSDK.Bind_Facebook();
		assertEquals("1", new JSONObject(await("bind_cb")).getString("code"));
		assertEquals(accountid, login("facebook").getString("accountid"));
		GameSDK.UnBind_facebook();
		assertEquals("1", new JSONObject(await("bind_cb")).getString("code"));
		GameSDK.UnBind_facebook();
		assertEquals("0", new JSONObject(await("bind_cb")).getString("code"));
	}

	@Test
	public void unpaidPurchaseSendsNothing() throws Exception {
		init();
		// The plugin is unpaid after setUp, so neither a pay_cb nor an AppsFlyer event is
		// expected.
		GameSDK.Google_pay("self", "role", "ch", "s1", "gem", "2", "9");
		assertNull(await("pay_cb"));
		assertTrue(AppsFlyerLib.getInstance().events.isEmpty());
	}

	@Test
	public void paidPurchaseIsReportedAndConsumed() throws Exception {
		init();
		LJGooglePlugin.getInstance().setPaid(true, 990000, "USD");
		GameSDK.Google_pay("self", "role", "ch", "s1", "gem", "2", "9");
		String payCb = await("pay_cb");
		assertTrue(payCb, payCb.contains("sku=gem") && payCb.contains("priceAmountMicros=990000") && payCb.contains("roleid=role"));
		Map<String, Object> purchase = new HashMap<String, Object>();
		// 990000 micros is 0.99 in currency units, the revenue AppsFlyer is expected to receive.
		purchase.put("af_revenue", 0.99);
		purchase.put("af_content_id", "gem");
		purchase.put("af_currency", "USD");
		assertEquals(Arrays.asList("af_purchase", purchase), AppsFlyerLib.getInstance().events.get(0));
		// A reported purchase is consumed, so the missing-order query finds none.
		assertEquals("[]", missingOrders("gem"));
	}

	@Test
	public void missingOrdersListUnreportedPurchases() throws Exception {
		init();
		assertEquals("[]", missingOrders("gem"));
		LJGooglePlugin.getInstance().setPaid(true, 990000, "USD");
		// Buying directly skips the report and the consume, which leaves the purchase as a missing
		// order.
		LJGooglePlugin.getInstance().purchase("gem", new HashMap<String, Object>());
		assertTrue(missingOrders("gem").contains("sku=gem"));
	}

	/** What Query_Missing_Order logs after "查漏单成功--". */
	private static String missingOrders(String sku) {
		HashMap<String, Object> goods = new HashMap<String, Object>();
		goods.put(sku, 1);
		// System.out is swapped for a buffer because the query result is read from the log. The
		// finally puts the real stream back even if the call throws.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			GameSDK.Query_Missing_Order(goods);
		} finally {
			System.setOut(out);
		}
		// The trimmed text after the marker is the order list; "[]" means none.
		return log.toString().split("查漏单成功--")[1].trim();
	}

	@Test
	public void sharingALinkNeedsTheLink() throws Exception {
		init();
		// A non-empty link answers "1" and an empty one answers "0", on either platform.
		GameSDK.facebook_share_link("https://example.org", "t", "d", "");
		assertEquals("1", await("share_cb"));
		GameSDK.facebook_share_link("", "t", "d", "");
		assertEquals("0", await("share_cb"));
		GameSDK.google_share_link("https://example.org", "d");
		assertEquals("1", await("share_cb"));
		GameSDK.google_share_link("", "d");
		assertEquals("0", await("share_cb"));
	}

	@Test
	public void analyticsHoldsEachValue() throws Exception {
		init();
		HashMap<String, Object> eventData = new HashMap<String, Object>();
		eventData.put("k", "v");
		GameSDK.TalkingData_set_account("a1");
		GameSDK.TalkingData_set_game_server("s1");
		GameSDK.TalkingData_set_user_id("u1", "Ann");
		GameSDK.TalkingData_set_level("5");
		GameSDK.TalkingData_on_begin("m1");
		GameSDK.TalkingData_on_completed("m1");
		GameSDK.TalkingData_on_event("e1", eventData);
		// Calls are recorded in the order made, so the order of the list is checked along with the
		// values.
		assertEquals(Arrays.asList(Arrays.asList("setAccount", "a1"), Arrays.asList("setGameServer", "s1"),
				Arrays.asList("setUserId", "u1", "Ann"), Arrays.asList("setLevel", "5"), Arrays.asList("onBegin", "m1"),
				Arrays.asList("onCompleted", "m1"), Arrays.asList("onEvent", "e1", eventData)), TalkingData.calls);
		Map<String, Object> role = new HashMap<String, Object>();
		role.put("userId", "u1");
		role.put("userName", "Ann");
		// Setting the user id is also expected to send loc_create_game_role to AppsFlyer with the
		// id and name.
		assertEquals(Arrays.asList("loc_create_game_role", role), AppsFlyerLib.getInstance().events.get(0));
	}

	@Test
	public void tiltingTurnsTheScreen() throws Exception {
		// Auto-rotate and the accelerometer are set up before init, so the orientation listener
		// created there sees them.
		Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
		ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		init();
		// Gravity along +x (9.8) is expected to give landscape, and along -x reverse landscape.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 9.8f, 0, 0 }).build());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { -9.8f, 0, 0 }).build());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
	}
}

package com.zenranex.sdk.plugin;

import com.zenranex.official.sdk.module.LJGooglePlugin;
import com.zenranex.sdk.LJSDK;

import java.util.List;
import java.util.Map;

/**
 * Google Play purchases. Results come back in onPayResult: 173 for a purchase, 171 for the query
 * of missing orders.
 */
public class LJPayAPI {
	private static LJPayAPI mLJPayAPI = null;

	public synchronized static LJPayAPI getInstance() {
		if (mLJPayAPI == null)
			mLJPayAPI = new LJPayAPI();
		return mLJPayAPI;
	}

	/**
	 * Buys params' "sku" with the game's params as its payload. A paid purchase is consumed only
	 * after it has been reported, so one that was never reported stays a missing order.
	 */
	public void pay(Map<String, Object> params) {
		LJGooglePlugin google = LJGooglePlugin.getInstance();
		// params gives both the sku and the payload; a sku that is not a String throws
		// ClassCastException.
		Map<String, Object> purchase = google.purchase((String) params.get("sku"), params);
		if (purchase == null) {
			LJSDK.getInstance().getSDKListener().onPayResult(false, 173, "purchase of " + params.get("sku") + " not paid");
			return;
		}
		// Reported before consume: if the listener throws, the purchase stays unconsumed and
		// queryMissingOrder lists it.
		LJSDK.getInstance().getSDKListener().onPayResult(true, 173, purchase);
		google.consume(purchase);
	}

	/**
	 * Reports the paid purchases of these skus that are not consumed yet.
	 */
	public void queryMissingOrder(List<String> skus) {
		// Always reported as success, even when nothing is missing.
		LJSDK.getInstance().getSDKListener().onPayResult(true, 171, LJGooglePlugin.getInstance().queryPurchases(skus));
	}
}

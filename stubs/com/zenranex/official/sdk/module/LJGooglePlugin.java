package com.zenranex.official.sdk.module;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's Google module: the Play Games client, the Google+ link share and
 * Google Play billing. Billing answers unpaid unless a test's own call sets it paid.
 */
public class LJGooglePlugin {
	private static final LJGooglePlugin instance = new LJGooglePlugin();
	private final GoogleApiClient client = new GoogleApiClient();
	private boolean paid;
	private long priceAmountMicros;
	private String priceCurrencyCode;
	private final List<Map<String, Object>> unconsumed = new ArrayList<Map<String, Object>>();

	public static LJGooglePlugin getInstance() {
		return instance;
	}

	public Object getGoogleGameApiClient() {
		return client;
	}

	/** Refuses an empty link. */
	public boolean shareLink(String contentUrl, String desc) {
		System.out.println("Google+ share: " + contentUrl + " " + desc);
		return contentUrl != null && contentUrl.length() > 0;
	}

	/** For tests only: billing answers paid, at the product's price and currency given here. */
	public void setPaid(boolean paid, long priceAmountMicros, String priceCurrencyCode) {
		this.paid = paid;
		this.priceAmountMicros = priceAmountMicros;
		this.priceCurrencyCode = priceCurrencyCode;
	}

	/**
	 * The purchase, carrying the payload, or null when it is not paid. It stays unconsumed until
	 * consume is called.
	 */
	public Map<String, Object> purchase(String sku, Map<String, Object> payload) {
		if (!paid) {
			return null;
		}
		Map<String, Object> purchase = new HashMap<String, Object>(payload);
		purchase.put("sku", sku);
		purchase.put("priceAmountMicros", priceAmountMicros);
		purchase.put("priceCurrencyCode", priceCurrencyCode);
		unconsumed.add(purchase);
		return purchase;
	}

	public void consume(Map<String, Object> purchase) {
		unconsumed.remove(purchase);
	}

	/** The unconsumed purchases of these skus. */
	public List<Map<String, Object>> queryPurchases(List<String> skus) {
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> purchase : unconsumed) {
			if (skus.contains(purchase.get("sku"))) {
				found.add(purchase);
			}
		}
		return found;
	}
}

package com.zenranex.sdk.common;

/**
 * Account-server paths, joined to the GlobalData URL by BaseRequestTask.groupAccountUrl.
 */
public class LJURL {
	/**
	 * Paths begin with "/", so the GlobalData URL must not end with one.
	 */
	public final static String QuickLogin = "/user/quicklogin";
	public final static String User = "/user";
}

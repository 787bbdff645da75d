/*
 * Six string labels naming login routes, kept as constants so callers compare and pass identical
 * values.
 */
package com.zenranex.sdk.common;

public class LJLoginType {
	public static final String QQLOGIN="ThirdqqLogin";
	public static final String SINALOGIN="ThirdSinaLogin";
	public static final String WXLOGIN="WXLogin";
	public static final String LOCOJOYACCOUNTLOGIN="ZenraNexAccountLogin";
	public static final String NOREGISTERLOGIN="NoRegisterLogin";
	public static final String REGISTERLOGIN="RegisterLogin";
}

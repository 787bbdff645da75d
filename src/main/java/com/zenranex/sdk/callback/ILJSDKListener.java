package com.zenranex.sdk.callback;

/**
 * Every SDK result comes back through one of these methods.
 */
public interface ILJSDKListener {
	void onInitResult(Boolean isSuccess, Object result);

	void onSwitchAccount();

	void onSwitchAccount(Object data);

	/**
	 * type is 173 for a purchase and 171 for the missing-order query; see LJPayAPI.
	 */
	void onPayResult(Boolean isSuccess, int type, Object result);

	/**
	 * data is LJUserAPI's JSON string.
	 */
	void onLoginResult(Object data, String loginType);

	void onBindResult(Object data, String bindType);

	void onShare(Boolean isShare, String type, Object result);

	void onGetMsg(Boolean isGetMsg, String type, Object result);
}

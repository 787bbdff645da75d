package com.zenranex.sdk.server;

/**
 * An account request made with the uid and token of the last login: token check, third-party
 * login, bind and unbind differ only in their method.
 */
public class UserReq extends BaseReq {
	public String method;
	public String uid;
	public String token;
	public String thirdtype;
	/**
	 * JSONObject.put drops null values, so a null thirdtype is left out of the request.
	 */
	public String thirdid;
}

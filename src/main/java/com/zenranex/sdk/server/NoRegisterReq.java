/*
 * Fields for the no-register request; NoRegisterRequestTask sends DeviceInfo under the key
 * "mobile".
 */
package com.zenranex.sdk.server;

public class NoRegisterReq extends BaseReq {
	public String deviceid;
	public String newdeviceid;
	public String DeviceInfo;
}

package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat share SDK's API handle. WeChat is another app and is not installed here:
 * only a test's own call sets {@link #installed}. Requests sent are kept so a test can read them.
 */
public final class IWXAPI {
	public static boolean installed;
	public SendMessageToWX.Req lastReq;

	public boolean isWXAppInstalled() {
		return installed;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		lastReq = req;
		return installed;
	}
}

package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat share SDK's message (see IWXAPI). */
public final class WXMediaMessage {
	public String title;
	public String description;
	public byte[] thumbData;
	public WXWebpageObject mediaObject;

	public WXMediaMessage(WXWebpageObject object) {
		mediaObject = object;
	}
}

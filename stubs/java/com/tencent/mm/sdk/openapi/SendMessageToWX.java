package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat share SDK's send request (see IWXAPI). */
public final class SendMessageToWX {
	public static final class Req {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;
		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}

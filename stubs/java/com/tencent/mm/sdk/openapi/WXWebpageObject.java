package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat share SDK's web page object (see IWXAPI). */
public final class WXWebpageObject {
	public String webpageUrl;
}

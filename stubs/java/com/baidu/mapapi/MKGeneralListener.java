package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK's engine listener: the map engine is a renderer and is not rebuilt. */
public interface MKGeneralListener {
	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}

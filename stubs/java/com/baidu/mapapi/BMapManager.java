package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's engine manager: the map engine is a renderer and is not rebuilt.
 * It starts at once and reports no network or permission state to its listener.
 */
public final class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(MKGeneralListener listener) {
		return true;
	}
}

package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's location data: a fix in degrees, its accuracy (m) and heading. */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}

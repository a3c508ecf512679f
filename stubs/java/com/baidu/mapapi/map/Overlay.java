package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's overlay: something the map view draws over the map. */
public class Overlay {
}

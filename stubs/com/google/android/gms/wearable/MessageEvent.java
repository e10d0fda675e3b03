/*
 * Stand-in for Google Play services' Wearable MessageEvent (Play services cannot run here).
 */
package com.google.android.gms.wearable;

public interface MessageEvent {

    String getPath();
}

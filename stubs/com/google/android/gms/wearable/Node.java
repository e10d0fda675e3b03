/*
 * Stand-in for Google Play services' Wearable Node (Play services cannot run here).
 */
package com.google.android.gms.wearable;

public interface Node {

    String getId();

    String getDisplayName();
}

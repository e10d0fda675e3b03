/*
 * Stand-in for Google Play services' ConnectionResult (Play services cannot run here): the
 * stand-in client never fails to connect, so this carries nothing.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}

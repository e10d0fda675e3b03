/*
 * Gson model of a vehicle's drive state; each field takes the JSON key in its SerializedName, and
 * absent keys leave null or 0.
 */
package com.belmefen.teslawear.model;

import com.google.gson.annotations.SerializedName;

public class DriveState {

    @SerializedName("shift_state")
    public String shiftState;

    @SerializedName("speed")
    public int speed;

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("heading")
    public int heading;

    @SerializedName("gps_as_of")
    public long gpsAsOf;
}

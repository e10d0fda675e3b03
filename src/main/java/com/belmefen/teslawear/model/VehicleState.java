/*
 * Gson model of a vehicle state reply; each field reads the JSON key named in its SerializedName,
 * and a missing key leaves the Java default of 0 or false.
 */
package com.belmefen.teslawear.model;

import com.google.gson.annotations.SerializedName;

public class VehicleState {

    @SerializedName("df")
    public int df;

    @SerializedName("dr")
    public int dr;

    @SerializedName("pf")
    public int pf;

    @SerializedName("pr")
    public int pr;

    @SerializedName("ft")
    public int ft;

    @SerializedName("rt")
    public int rt;

    @SerializedName("locked")
    public boolean locked;

    @SerializedName("sun_roof_percent_open")
    public int sunRoofPercentOpen;
}

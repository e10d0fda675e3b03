/*
 * Gson model of one entry in the vehicle list; toString yields the vin, or null when the reply had
 * none.
 */
package com.belmefen.teslawear.model;

import com.google.gson.annotations.SerializedName;

public class Vehicle {

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("vin")
    public String vin;

    @SerializedName("color")
    public String color;

    @SerializedName("id")
    public String id;

    @SerializedName("state")
    public String state;

    @Override
    public String toString() {
        return this.vin;
    }
}

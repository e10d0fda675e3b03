/*
 * Holds the JSON reply to a vehicle command: its result and reason fields.
 */
package com.belmefen.teslawear.model;

import com.google.gson.annotations.SerializedName;

public class CommandResult {

    @SerializedName("result")
    public String result;

    @SerializedName("reason")
    public String reason;
}

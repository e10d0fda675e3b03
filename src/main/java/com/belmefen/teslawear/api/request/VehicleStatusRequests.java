/*
 * Builds GET requests that read one vehicle's status: the vehicle id fills the "{id}" slot, the
 * portal base URL is prefixed, and the reply is parsed as a VehicleState or a DriveState according
 * to the TypeToken passed in.
 */
package com.belmefen.teslawear.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.belmefen.teslawear.api.TeslaRequest;
import com.belmefen.teslawear.model.DriveState;
import com.belmefen.teslawear.model.VehicleState;
import com.belmefen.teslawear.util.Env;

import java.lang.reflect.Type;

public class VehicleStatusRequests {

    /**
     * "{id}" is the only placeholder in both paths, so for id 42 this becomes
     * "vehicles/42/command/vehicle_state".
     */
    public static final String ENDPOINT_VEHICLE_STATE = "vehicles/{id}/command/vehicle_state";

    public static final String ENDPOINT_DRIVE_STATE = "vehicles/{id}/command/drive_state";

    public static TeslaRequest<VehicleState> createGetVehicleStateRequest(String vehicleId, Response.Listener<VehicleState> responseListener,
                                                                          Response.ErrorListener errorListener) {
        String endpoint = ENDPOINT_VEHICLE_STATE.replace("{id}", vehicleId);

        Type type = new TypeToken<VehicleState>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + endpoint, type, responseListener, errorListener);
    }

    public static TeslaRequest<DriveState> createGetVehicleDriveStateRequest(String vehicleId, Response.Listener<DriveState> responseListener,
                                                                                               Response.ErrorListener errorListener) {
        // As with the other factories, a null vehicleId makes String.replace throw before any
        // request is built.
        String endpoint = ENDPOINT_DRIVE_STATE.replace("{id}", vehicleId);

        Type type = new TypeToken<DriveState>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + endpoint, type, responseListener, errorListener);
    }
}

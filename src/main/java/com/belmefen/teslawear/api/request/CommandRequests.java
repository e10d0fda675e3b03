/*
 * Builds vehicle command requests: each factory puts the vehicle id into the shared command path,
 * appends one command suffix, prefixes the portal base URL and asks for the reply to be parsed as
 * a CommandResult. Nothing is sent here; the caller queues the returned request.
 */
package com.belmefen.teslawear.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.belmefen.teslawear.api.TeslaRequest;
import com.belmefen.teslawear.model.CommandResult;
import com.belmefen.teslawear.util.Env;

import java.lang.reflect.Type;

public class CommandRequests {

    /**
     * "{id}" is replaced by the vehicle id, and each COMMAND_ suffix begins with '/' so it joins
     * directly; id 42 with COMMAND_HONK gives "vehicles/42/command/honk_horn".
     */
    public static final String ENDPOINT_COMMAND = "vehicles/{id}/command";

    public static final String COMMAND_DOOR_UNLOCK = "/door_unlock";

    public static final String COMMAND_DOOR_LOCK = "/door_lock";

    public static final String COMMAND_HONK = "/honk_horn";

    /**
     * "{state}" is filled in as given, with no URL encoding; the receiving service passes "open"
     * or "close".
     */
    public static final String COMMAND_SUNROOF = "/sun_roof_control?state={state}";

    private CommandRequests() {
    }

    /**
     * vehicleId must be non-null, because String.replace throws NullPointerException on a null
     * replacement; the same holds for every factory here.
     */
    public static TeslaRequest<CommandResult> createDoorUnlockRequest(String vehicleId, Response.Listener<CommandResult> responseListener, Response.ErrorListener errorListener) {
        String endpoint = ENDPOINT_COMMAND.replace("{id}", vehicleId) + COMMAND_DOOR_UNLOCK;

        Type type = new TypeToken<CommandResult>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + endpoint, type, responseListener, errorListener);
    }

    public static TeslaRequest<CommandResult> createDoorLockRequest(String vehicleId, Response.Listener<CommandResult> responseListener, Response.ErrorListener errorListener) {
        String endpoint = ENDPOINT_COMMAND.replace("{id}", vehicleId) + COMMAND_DOOR_LOCK;

        Type type = new TypeToken<CommandResult>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + endpoint, type, responseListener, errorListener);
    }

    public static TeslaRequest<CommandResult> createHonkRequest(String vehicleId, Response.Listener<CommandResult> responseListener, Response.ErrorListener errorListener) {
        String endpoint = ENDPOINT_COMMAND.replace("{id}", vehicleId) + COMMAND_HONK;

        Type type = new TypeToken<CommandResult>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + endpoint, type, responseListener, errorListener);
    }

    public static TeslaRequest<CommandResult> createSetSunroofStateRequest(String vehicleId, String state, Response.Listener<CommandResult> responseListener, Response.ErrorListener errorListener) {
        // Example: id "7" and state "open" give "vehicles/7/command/sun_roof_control?state=open",
        // so the query string rides inside the path that is appended to the base URL.
        String endpoint = ENDPOINT_COMMAND.replace("{id}", vehicleId) + COMMAND_SUNROOF.replace("{state}", state);

        Type type = new TypeToken<CommandResult>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + endpoint, type, responseListener, errorListener);
    }
}

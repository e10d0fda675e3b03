/*
 * Builds the sign-in requests against the portal base URL from Env: a GET of the login path, a
 * form-encoded POST of email and password to that same path, and a GET of the account's vehicle
 * list parsed into Vehicle objects. Each factory only builds a TeslaRequest, and a caller must
 * queue it before anything is sent.
 */
package com.belmefen.teslawear.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.belmefen.teslawear.api.TeslaRequest;
import com.belmefen.teslawear.model.Vehicle;
import com.belmefen.teslawear.util.Env;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

public class AuthRequests {

    public static final String ENDPOINT_VEHICLES = "vehicles";

    public static final String ENDPOINT_LOGIN = "login";

    /**
     * Private, so the class serves only as a holder of static factories.
     */
    private AuthRequests() {
    }

    public static TeslaRequest<String> createGetPortalSessionRequest(Response.Listener<String> responseListener,
                                                              Response.ErrorListener errorListener) {
        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + ENDPOINT_LOGIN,
                null, responseListener,
                errorListener);
    }

    public static TeslaRequest<String> createPerformLoginRequest(String email, String password, Response.Listener<String> responseListener,
                                                                 Response.ErrorListener errorListener) {
        TeslaRequest<String> request = new TeslaRequest<>(Request.Method.POST, Env.getPortalUrl() + ENDPOINT_LOGIN, null, responseListener,
                errorListener);

        // The field names are written already percent-encoded and only the values go through
        // formEncode; for example a password "a&b" is sent as "a%26b", so it cannot split off into
        // a second field.
        request.setBody("user_session%5Bemail%5D=" + formEncode(email) + "&user_session%5Bpassword%5D=" + formEncode(password));

        return request;
    }

    // Form-encodes a body value so characters like '&' or '+' survive
    private static String formEncode(String value) {
        // URLEncoder turns spaces into '+' as form encoding expects, and String.valueOf turns a
        // null value into the text "null" rather than throwing.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public static TeslaRequest<List<Vehicle>> createGetVehiclesRequest(Response.Listener<List<Vehicle>> responseListener,
                                                                        Response.ErrorListener errorListener) {
        // The anonymous TypeToken subclass keeps the generic List<Vehicle> type at runtime so the
        // reply can be parsed into a typed list.
        Type type = new TypeToken<List<Vehicle>>() {
        }.getType();

        return new TeslaRequest<>(Request.Method.GET,
                Env.getPortalUrl() + ENDPOINT_VEHICLES, type, responseListener, errorListener);
    }
}

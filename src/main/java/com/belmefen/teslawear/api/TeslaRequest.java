/*
 * Volley request for the Tesla portal that sends the stored sign-in cookies as one Cookie header,
 * can carry a String body as UTF-8, and turns the response into either the raw text or a
 * Gson-parsed object. Volley calls getHeaders and getBody when it sends the request, then
 * parseNetworkResponse on a worker thread, and finally deliverResponse with the parsed value on
 * the main thread.
 */
package com.belmefen.teslawear.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belmefen.teslawear.model.User;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request on the Tesla portal. With a null type the response body is delivered as a String,
 * otherwise it is parsed by Gson into the type. The saved sign-in cookies are sent along.
 */
public class TeslaRequest<T> extends Request<T> {

    private static final Gson GSON = new Gson();

    /**
     * Null means the response text itself is the result; the unchecked cast in
     * parseNetworkResponse then relies on T being String.
     */
    private final Type type;
    private final Response.Listener<T> listener;
    /**
     * Optional raw body; while it is null, getBody falls back to Volley's own body built from
     * getParams.
     */
    private String body;

    public TeslaRequest(int method, String url, Type type, Response.Listener<T> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.type = type;
        this.listener = listener;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body != null ? body.getBytes(StandardCharsets.UTF_8) : super.getBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map on each call, so cookies are read from User when Volley asks for headers, not
        // when the request is built.
        Map<String, String> headers = new HashMap<>();
        User user = User.getInstance();
        // When User.getInstance() gives null, the request goes out without any Cookie header.
        if (user != null) {
            StringBuilder cookies = new StringBuilder();
            appendCookie(cookies, User.COOKIE_PORTAL_SESSION, user.getTeslaPortalSession());
            appendCookie(cookies, User.COOKIE_USER_CREDENTIALS, user.getTeslaUserCredentials());
            // Left out when both values are null, so no empty Cookie header is sent.
            if (cookies.length() > 0) {
                headers.put("Cookie", cookies.toString());
            }
        }
        return headers;
    }

    private static void appendCookie(StringBuilder cookies, String name, String value) {
        if (value != null) {
            // Joins name=value pairs with "; " only between pairs: both set gives "<session
            // name>=a; <credentials name>=b", and a null value is skipped with no stray separator.
            cookies.append(cookies.length() > 0 ? "; " : "").append(name).append('=').append(value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; Volley's HttpHeaderParser falls back
            // to ISO-8859-1 when the header names none.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Text that isn't valid JSON for the type throws a JsonParseException subclass, caught
            // below.
            T result = type == null ? (T) text : GSON.<T>fromJson(text, type);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonParseException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}

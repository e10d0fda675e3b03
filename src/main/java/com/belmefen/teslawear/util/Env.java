package com.belmefen.teslawear.util;

import android.content.Context;
import android.util.Log;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.List;

/**
 * Logging, the cookies the portal set, and the portal's base URL.
 */
public class Env {

    /**
     * Tests pick out the app's log lines by this tag.
     */
    private static final String TAG = "TeslaWear";

    /** The system property that points the app at another portal, such as a local stand-in. */
    public static final String PROPERTY_PORTAL_URL = "teslawear.portal.url";

    public static final String DEFAULT_PORTAL_URL = "https://portal.vn.teslamotors.com/";

    private static final CookieManager cookieManager = new CookieManager();

    static {
        // Installed before the first request, so the portal's cookies are kept
        CookieHandler.setDefault(cookieManager);
    }

    private Env() {
    }

    /** The portal's base URL, ending in a slash. */
    public static String getPortalUrl() {
        // Read on every call, so setting the property later redirects all later requests.
        return System.getProperty(PROPERTY_PORTAL_URL, DEFAULT_PORTAL_URL);
    }

    public static List<HttpCookie> getAllCookies() {
        return cookieManager.getCookieStore().getCookies();
    }

    public static void log(Context context, String message) {
        Log.d(TAG, message);
    }

    public static void logException(Context context, Throwable e) {
        // String.valueOf turns a missing message into the text "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}

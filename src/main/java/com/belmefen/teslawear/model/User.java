/*
 * Keeps the session cookie values and the chosen vehicle id in one shared instance, loaded from
 * the default SharedPreferences when it is first created and written back by save. The setters
 * change only memory until save runs, and isAuthenticated reads storage rather than the field, so
 * a new session counts only once it has been saved.
 */
package com.belmefen.teslawear.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class User {

    /**
     * Cookie names; the matching stored values live under the KEY_ preference keys below.
     */
    public static final String COOKIE_PORTAL_SESSION = "_s_portal_session";

    public static final String COOKIE_USER_CREDENTIALS = "user_credentials";

    private static final String KEY_PORTAL_SESSION = "PORTAL_SESSION";

    private static final String KEY_USER_CREDENTIALS = "USER_CREDENTIALS";

    private static final String KEY_PREFERRED_VEHICLE_ID = "PREFERRED_VEHICLE_ID";

    /**
     * Stays null until getInstance(Context) first runs; the no-argument getInstance returns this
     * field as it is.
     */
    public static User instance;

    private String teslaPortalSession;

    private String teslaUserCredentials;

    private String preferredVehicleId;

    private User(Context context) {
        loadTeslaCredentials(context);
    }

    /**
     * The instance is created once per process; later calls ignore the context and do not reload
     * from storage.
     */
    public static User getInstance(Context context) {
        if (instance == null) {
            instance = new User(context);
        }

        return instance;
    }

    public static User getInstance() {
        return instance;
    }

    private void loadTeslaCredentials(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        this.teslaPortalSession = sharedPref.getString(KEY_PORTAL_SESSION, null);
        this.teslaUserCredentials = sharedPref.getString(KEY_USER_CREDENTIALS, null);
        this.preferredVehicleId = sharedPref.getString(KEY_PREFERRED_VEHICLE_ID, null);
    }

    public boolean isAuthenticated(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.contains(KEY_PORTAL_SESSION);
    }

    public void save(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Each commit writes what the editor holds so far. Android treats putString with a null
        // value as a remove, so saving a null session deletes the key and isAuthenticated then
        // returns false.
        prefsEditor.putString(KEY_PORTAL_SESSION, teslaPortalSession).commit();
        prefsEditor.putString(KEY_USER_CREDENTIALS, teslaUserCredentials).commit();
        prefsEditor.putString(KEY_PREFERRED_VEHICLE_ID, preferredVehicleId).commit();
    }

    public String getTeslaPortalSession() {
        return teslaPortalSession;
    }

    public void setTeslaPortalSession(String teslaPortalSession) {
        this.teslaPortalSession = teslaPortalSession;
    }

    public String getTeslaUserCredentials() {
        return teslaUserCredentials;
    }

    public void setTeslaUserCredentials(String teslaUserCredentials) {
        this.teslaUserCredentials = teslaUserCredentials;
    }

    public String getPreferredVehicleId() {
        return preferredVehicleId;
    }

    public void setPreferredVehicleId(String preferredVehicleId) {
        this.preferredVehicleId = preferredVehicleId;
    }
}

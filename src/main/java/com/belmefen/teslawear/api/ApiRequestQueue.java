/*
 * Keeps one Volley RequestQueue for the whole process: getInstance creates it on the first call,
 * synchronized so two threads can't both build one, and returns that same object afterwards.
 */
package com.belmefen.teslawear.api;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app.
 */
public class ApiRequestQueue {

    private static ApiRequestQueue instance;

    private final RequestQueue queue;

    private ApiRequestQueue(Context context) {
        // The application context is used because the queue lives as long as the process and must
        // not hold on to a passed activity.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized ApiRequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new ApiRequestQueue(context);
        }

        return instance;
    }

    public RequestQueue getQueue() {
        return queue;
    }
}

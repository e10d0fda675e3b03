/*
 * Stand-in for Google Play services' WearableListenerService (Play services cannot run here):
 * receives the messages that the stand-in MessageApi hands to it. When the service is not
 * started yet, an instance attaches itself to the app's context to take the message.
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    private static WearableListenerService running;

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public void onDestroy() {
        if (running == this) {
            running = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }

    static void deliver(Context context, String serviceClassName, MessageEvent event) {
        Context app = context.getApplicationContext();
        // onMessageReceived runs on the sender's thread; Play services calls it on a background
        // thread.
        WearableListenerService service = running;
        if (service == null || service.getApplicationContext() != app
                || !service.getClass().getName().equals(serviceClassName)) {
            try {
                service = (WearableListenerService) app.getClassLoader().loadClass(serviceClassName)
                    .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            service.attachBaseContext(app);
            service.onCreate();
        }
        service.onMessageReceived(event);
    }
}

/*
 * Receives messages from a paired wearable and turns each known path into a vehicle command
 * request, which is sent through the shared ApiRequestQueue. Before any command it checks that a
 * session key is stored and a preferred vehicle id is set; if either is missing, it posts a
 * notification that opens the sign-in screen. Each send method reads the vehicle id from the User
 * singleton, builds its request through CommandRequests and only logs the outcome, and this class
 * sends nothing back to the watch.
 */
package com.belmefen.teslawear.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.belmefen.teslawear.LoginActivity;
import com.belmefen.teslawear.R;
import com.belmefen.teslawear.api.ApiRequestQueue;
import com.belmefen.teslawear.api.TeslaRequest;
import com.belmefen.teslawear.api.request.CommandRequests;
import com.belmefen.teslawear.model.CommandResult;
import com.belmefen.teslawear.model.User;
import com.belmefen.teslawear.util.Env;

public class CommandReceiverService extends WearableListenerService {

    /**
     * A fixed id means a repeated not-signed-in notice replaces the one already shown instead of
     * stacking another.
     */
    public static final int NOT_AUTHED_NOTIFY_ID = 57835;

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        // getInstance(this) creates and loads the singleton if needed, so the send methods below
        // can rely on it existing.
        User user = User.getInstance(this);

        // Both checks are needed: a stored session alone is not enough without a chosen vehicle,
        // because every command path is built from the vehicle id.
        if (user.isAuthenticated(this) && user.getPreferredVehicleId() != null) {

            // Paths are compared without regard to case, so "command_unlock" also matches; a path
            // that matches none of the five is dropped with no log or notification.
            if (messageEvent.getPath().equalsIgnoreCase("COMMAND_UNLOCK")) {
                Env.log(this, "COMMAND_UNLOCK request being made...");
                sendUnlockDoorsCommand();
            } else if (messageEvent.getPath().equalsIgnoreCase("COMMAND_LOCK")) {
                Env.log(this, "COMMAND_LOCK request being made...");
                sendLockDoorsCommand();
            } else if (messageEvent.getPath().equalsIgnoreCase("COMMAND_HONK")) {
                Env.log(this, "COMMAND_HONK request being made...");
                sendHonkCommand();
            } else if (messageEvent.getPath().equalsIgnoreCase("COMMAND_OPEN_SUNROOF")) {
                Env.log(this, "COMMAND_OPEN_SUNROOF request being made...");
                // Both sunroof paths share one method and differ only in the state text placed in
                // the request.
                sendSetSunroofStateCommand("open");
            } else if (messageEvent.getPath().equalsIgnoreCase("COMMAND_CLOSE_SUNROOF")) {
                Env.log(this, "COMMAND_CLOSE_SUNROOF request being made...");
                sendSetSunroofStateCommand("close");
            }
        } else {
            sendNotAuthenticatedNotification();
        }
    }

    private void sendNotAuthenticatedNotification() {
        // Build the notification that leads to sign in
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("Tesla Command Error")
                        .setContentText("Tap to sign in to Tesla Command")
                        .setAutoCancel(true)
                        .setVibrate(new long[]{300});

        // TaskStackBuilder adds the parent activities declared for LoginActivity, so pressing back
        // from the sign-in screen leads to them rather than out of the app.
        Intent resultIntent = new Intent(this, LoginActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(LoginActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any earlier matching PendingIntent and
        // updates its extras instead of creating a second one.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        builder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOT_AUTHED_NOTIFY_ID, builder.build());
    }

    /**
     * Returns as soon as the request is queued; the CommandResult or VolleyError arrives later and
     * is only logged.
     */
    public void sendUnlockDoorsCommand() {
        //create request for doors unlock
        User user = User.getInstance(this);

        TeslaRequest<CommandResult> request = CommandRequests.createDoorUnlockRequest(user.getPreferredVehicleId(), new Response.Listener<CommandResult>() {
            @Override
            public void onResponse(CommandResult result) {
                Env.log(CommandReceiverService.this, "Command COMMAND_UNLOCK Result: " + result.result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Env.logException(CommandReceiverService.this, volleyError);
            }
        });

        //Add it to request queue to begin work
        ApiRequestQueue.getInstance(this).getQueue().add(request);
    }

    public void sendLockDoorsCommand() {
        //create request for doors lock
        User user = User.getInstance(this);

        TeslaRequest<CommandResult> request = CommandRequests.createDoorLockRequest(user.getPreferredVehicleId(), new Response.Listener<CommandResult>() {
            @Override
            public void onResponse(CommandResult result) {
                Env.log(CommandReceiverService.this, "Command COMMAND_LOCK Result: " + result.result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Env.logException(CommandReceiverService.this, volleyError);
            }
        });

        //Add it to request queue to begin work
        ApiRequestQueue.getInstance(this).getQueue().add(request);
    }

    public void sendHonkCommand() {
        //create request for honking the horn
        User user = User.getInstance(this);

        TeslaRequest<CommandResult> request = CommandRequests.createHonkRequest(user.getPreferredVehicleId(), new Response.Listener<CommandResult>() {
            @Override
            public void onResponse(CommandResult result) {
                Env.log(CommandReceiverService.this, "Command COMMAND_HONK Result: " + result.result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Env.logException(CommandReceiverService.this, volleyError);
            }
        });

        //Add it to request queue to begin work
        ApiRequestQueue.getInstance(this).getQueue().add(request);
    }

    public void sendSetSunroofStateCommand(String state) {
        //create request for setting the sunroof state
        User user = User.getInstance(this);

        // state is captured by the anonymous listener, so it must stay effectively final.
        TeslaRequest<CommandResult> request = CommandRequests.createSetSunroofStateRequest(user.getPreferredVehicleId(), state, new Response.Listener<CommandResult>() {
            @Override
            public void onResponse(CommandResult result) {
                // Any state other than "open" is logged as the close command; for example "close"
                // yields "COMMAND_CLOSE_SUNROOF".
                String command = "open".equals(state) ? "COMMAND_OPEN_SUNROOF" : "COMMAND_CLOSE_SUNROOF";
                Env.log(CommandReceiverService.this, "Command " + command + " Result: " + result.result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Env.logException(CommandReceiverService.this, volleyError);
            }
        });

        //Add it to request queue to begin work
        ApiRequestQueue.getInstance(this).getQueue().add(request);
    }
}

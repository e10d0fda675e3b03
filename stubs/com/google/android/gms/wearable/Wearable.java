/*
 * Stand-in for Google Play services' Wearable data layer (it needs Play services and a paired
 * device): the connected nodes are this app's own services that the manifest declares for
 * BIND_LISTENER, and a message sent to one is handed to that service's onMessageReceived.
 */
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class Wearable {

    public static final String BIND_LISTENER = "com.google.android.gms.wearable.BIND_LISTENER";

    public static final Object API = new Object();

    public static final NodeApi NodeApi = client -> {
        List<Node> nodes = listenerNodes(client);
        return new PendingResult<>(() -> nodes);
    };

    public static final MessageApi MessageApi = (client, nodeId, path, data) -> {
        boolean sent = false;
        for (Node node : listenerNodes(client)) {
            if (node.getId().equals(nodeId)) {
                // Runs before sendMessage returns and drops the data, so the event has only the
                // path.
                WearableListenerService.deliver(client.getContext(), nodeId, () -> path);
                sent = true;
            }
        }
        Status status = new Status(sent);
        return new PendingResult<>(() -> status);
    };

    private Wearable() {
    }

    private static List<Node> listenerNodes(GoogleApiClient client) {
        List<Node> nodes = new ArrayList<>();
        if (client.isConnected()) {
            Context context = client.getContext();
            Intent bind = new Intent(BIND_LISTENER).setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(bind, 0)) {
                String id = info.serviceInfo.name;
                nodes.add(new Node() {
                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public String getDisplayName() {
                        return "phone";
                    }
                });
            }
        }
        return nodes;
    }
}

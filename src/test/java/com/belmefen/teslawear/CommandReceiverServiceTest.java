/*
 * Robolectric tests of the Wearable message listener that the manifest declares, run against a
 * local PortalStandIn. Each test signs in or not, creates the service, feeds it a message path
 * through onMessageReceived, and then checks the portal's vehicle state, the TeslaWear log lines
 * and the posted notifications. Commands go out through Volley on other threads, so send waits for
 * the result line the service logs before any state is checked.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.belmefen.teslawear.service.CommandReceiverService;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import portal.PortalStandIn;

public class CommandReceiverServiceTest extends PortalTest {

    /** Creates the service that the manifest declares as the Wearable listener. */
    private WearableListenerService startReceiver() throws Exception {
        // Resolving the BIND_LISTENER intent goes through the manifest, so the test fails if the
        // service declaration is lost or names another class.
        ResolveInfo info = app.getPackageManager()
            .resolveService(new Intent(Wearable.BIND_LISTENER).setPackage(app.getPackageName()), 0);
        assertEquals(CommandReceiverService.class.getName(), info.serviceInfo.name);
        return Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(WearableListenerService.class))
            .create().get();
    }

    private static List<String> logs() {
        // Only the message text of every entry under the app's tag, at any level.
        return ShadowLog.getLogsForTag("TeslaWear").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private void send(WearableListenerService receiver, String path, String log) throws InterruptedException {
        // The event is a lambda giving just the path, so the service is exercised through the path
        // alone.
        receiver.onMessageReceived(() -> path);
        // Waiting for the exact result line also ensures the portal has answered before the
        // vehicle is inspected.
        waitFor(() -> logs().contains(log));
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void eachCommandReachesThePreferredVehicle() throws Exception {
        // Id "2" is the second of the two VINs the portal starts with, which is why index 1 is
        // read below.
        signInWithPreferredVehicle("2");
        WearableListenerService receiver = startReceiver();
        PortalStandIn.Vehicle vehicle = portal.getVehicles().get(1);

        send(receiver, "COMMAND_UNLOCK", "Command COMMAND_UNLOCK Result: true");
        assertFalse(vehicle.locked);
        send(receiver, "COMMAND_LOCK", "Command COMMAND_LOCK Result: true");
        assertTrue(vehicle.locked);
        send(receiver, "COMMAND_OPEN_SUNROOF", "Command COMMAND_OPEN_SUNROOF Result: true");
        assertEquals(100, vehicle.sunRoofPercentOpen);
        send(receiver, "COMMAND_CLOSE_SUNROOF", "Command COMMAND_CLOSE_SUNROOF Result: true");
        assertEquals(0, vehicle.sunRoofPercentOpen);
        // Sent in lower case yet logged as COMMAND_HONK, so path matching must ignore case and the
        // log must show the upper-case name.
        send(receiver, "command_honk", "Command COMMAND_HONK Result: true");
        assertEquals(1, vehicle.honks);

        // Vehicle 1 stays locked and never honked, showing commands reached only the preferred
        // vehicle; successful commands post no notification.
        PortalStandIn.Vehicle other = portal.getVehicles().get(0);
        assertTrue(other.locked);
        assertEquals(0, other.honks);
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void unknownPathSendsNothing() throws Exception {
        signInWithPreferredVehicle("1");

        // COMMAND_FLASH is not a handled path, so nothing may be logged or notified.
        startReceiver().onMessageReceived(() -> "COMMAND_FLASH");

        assertTrue(logs().isEmpty());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void notSignedInPostsTheSignInNotification() throws Exception {
        // No sign-in here: setup cleared the user and cookies, so the service has no session.
        startReceiver().onMessageReceived(() -> "COMMAND_UNLOCK");

        Notification notification = shadowOf(notifications()).getNotification(CommandReceiverService.NOT_AUTHED_NOTIFY_ID);
        assertEquals("Tesla Command Error", shadowOf(notification).getContentTitle().toString());
        assertEquals("Tap to sign in to Tesla Command", shadowOf(notification).getContentText().toString());
        assertEquals(R.drawable.ic_launcher, notification.getSmallIcon().getResId());
        // The last saved intent of the PendingIntent is the one opened on tap, and it has to
        // target LoginActivity.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(LoginActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
        assertTrue(logs().isEmpty());
        // Vehicle 1 still locked shows no command reached the portal.
        assertTrue(portal.getVehicles().get(0).locked);
    }

    @Test
    public void noPreferredVehiclePostsTheSignInNotification() throws Exception {
        // Signed in but with no preferred vehicle saved, the service must still post the sign-in
        // notification and send nothing.
        signIn();

        startReceiver().onMessageReceived(() -> "COMMAND_UNLOCK");

        assertEquals(1, shadowOf(notifications()).size());
        assertTrue(logs().isEmpty());
    }
}

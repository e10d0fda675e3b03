/*
 * Robolectric tests that send the app's request builders straight through the shared Volley queue
 * to a local PortalStandIn. Commands change vehicle 2, and the state requests must then parse that
 * change. An unknown vehicle id must reach the error listener together with the HTTP status.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.belmefen.teslawear.api.ApiRequestQueue;
import com.belmefen.teslawear.api.request.CommandRequests;
import com.belmefen.teslawear.api.request.VehicleStatusRequests;
import com.belmefen.teslawear.model.DriveState;
import com.belmefen.teslawear.model.VehicleState;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

public class VehicleStatusRequestsTest extends PortalTest {

    /**
     * One reference takes both success and error results, so send returns whichever listener
     * fired.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();

    private Object send(Request<?> request) throws InterruptedException {
        // Cleared first; otherwise the previous answer would end the wait at once.
        answer.set(null);
        ApiRequestQueue.getInstance(app).getQueue().add(request);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void vehicleAndDriveStateFollowThePortal() throws Exception {
        signIn();
        // Unlocking and opening the sunroof first makes the state read back differ from a fresh
        // vehicle's.
        send(CommandRequests.createDoorUnlockRequest("2", answer::set, answer::set));
        send(CommandRequests.createSetSunroofStateRequest("2", "open", answer::set, answer::set));

        VehicleState state = (VehicleState) send(VehicleStatusRequests.createGetVehicleStateRequest("2", answer::set, answer::set));
        assertFalse(state.locked);
        assertEquals(100, state.sunRoofPercentOpen);

        DriveState drive = (DriveState) send(VehicleStatusRequests.createGetVehicleDriveStateRequest("2", answer::set, answer::set));
        assertEquals("P", drive.shiftState);
        // A positive value shows the long gps_as_of field was filled from JSON.
        assertTrue(drive.gpsAsOf > 0);
    }

    @Test
    public void unknownVehicleReachesTheErrorListener() throws Exception {
        signIn();

        Object error = send(VehicleStatusRequests.createGetVehicleStateRequest("99", answer::set, answer::set));

        // The VolleyError keeps the portal's response, here a 404 for id 99.
        assertEquals(404, ((VolleyError) error).networkResponse.statusCode);
    }
}

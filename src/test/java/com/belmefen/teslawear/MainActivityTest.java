/*
 * Robolectric tests of the phone's vehicle list against a local PortalStandIn. After sign-in,
 * MainActivity fills a Spinner with the portal's VINs, stores the chosen vehicle's id under
 * PREFERRED_VEHICLE_ID and confirms with a toast. An empty list and a rejected session are
 * reported with toasts. With no session, or on log-out, it must clear all preferences and send the
 * user to LoginActivity.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends PortalTest {

    private MainActivity startMain() throws Exception {
        // A plain explicit intent, without the launcher action or category.
        return start(new Intent().setClassName(app, MainActivity.class.getName()));
    }

    private void assertOpensLogin(MainActivity main) {
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
            shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Every default shared preference has to be gone, including a preferred vehicle stored
        // earlier.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
    }

    @Test
    public void listsVehiclesByVinAndSavesTheChosenOne() throws Exception {
        signIn();

        MainActivity main = startMain();
        Spinner vehicles = main.findViewById(R.id.spVehicles);
        // Vehicles load asynchronously, and the portal started with two VINs.
        waitFor(() -> vehicles.getCount() == 2);

        assertEquals("5YJSA1CN5DFP00001", vehicles.getItemAtPosition(0).toString());
        assertEquals("5YJSA1CN5DFP00002", vehicles.getItemAtPosition(1).toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvWearActive).getVisibility());
        // With nothing stored yet, the first vehicle, id 1, is saved as preferred at once.
        assertEquals("1", pref("PREFERRED_VEHICLE_ID"));

        // Position 1 holds the second VIN, whose id is 2.
        vehicles.setSelection(1);
        waitFor(() -> "2".equals(pref("PREFERRED_VEHICLE_ID")));
        assertEquals("5YJSA1CN5DFP00002 set as preferred vehicle", ShadowToast.getTextOfLatestToast());

        // Reopened, the list shows the stored vehicle and keeps it
        Spinner reopened = startMain().findViewById(R.id.spVehicles);
        waitFor(() -> reopened.getCount() == 2);
        assertEquals("2", pref("PREFERRED_VEHICLE_ID"));
        // A new activity must select the stored id's position rather than save position 0 over it.
        assertEquals(1, reopened.getSelectedItemPosition());
    }

    @Test
    public void noVehiclesFoundAndFailures() throws Exception {
        // Restarted with no VINs, so the portal returns an empty list.
        restartPortal();
        signIn();

        MainActivity main = startMain();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No Vehicles Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.tvWearActive).getVisibility());
        assertNull(pref("PREFERRED_VEHICLE_ID"));

        // A session that the portal no longer knows
        restartPortal("5YJSA1CN5DFP00001");
        // Reset so that the wait below sees only the new toast.
        ShadowToast.reset();
        startMain();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed to retrieve vehicles", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notSignedInOpensLogin() throws Exception {
        // A preference stored without any sign-in must be cleared as well.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PREFERRED_VEHICLE_ID", "1").commit();

        assertOpensLogin(startMain());
    }

    @Test
    public void logOutClearsPreferencesAndOpensLogin() throws Exception {
        signIn();
        MainActivity main = startMain();
        waitFor(() -> pref("PREFERRED_VEHICLE_ID") != null);

        // Triggers the options menu's log-out item as if the user chose it.
        assertTrue(main.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.action_logout, 0));

        assertOpensLogin(main);
    }
}

/*
 * Robolectric tests of the watch's command screen against a local PortalStandIn. startCommands
 * launches CommandsActivity through its launcher intent and returns the first row of the stub
 * GridViewPager, one page per command. tap clicks a page and waits for the ConfirmationActivity
 * that the activity starts; its message and animation extras tell success from failure.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.wearable.activity.ConfirmationActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmefen.teslawear.model.Option;
import com.belmefen.teslawear.service.CommandReceiverService;

import org.junit.Test;

public class CommandsActivityTest extends PortalTest {

    /**
     * Expected label and message path of each page, in row order; both arrays must match the
     * activity's options in length and order.
     */
    private static final String[] LABELS = {"Unlock", "Lock", "Honk", "Open Sunroof", "Close Sunroof"};
    private static final String[] PATHS =
        {"COMMAND_UNLOCK", "COMMAND_LOCK", "COMMAND_HONK", "COMMAND_OPEN_SUNROOF", "COMMAND_CLOSE_SUNROOF"};

    private CommandsActivity commands;

    private ViewGroup startCommands() throws Exception {
        commands = start(launcher(CommandsActivity.class));
        // gvOptions is a stub GridViewPager, whose first child is the LinearLayout holding row 0.
        ViewGroup pages = (ViewGroup) ((ViewGroup) commands.findViewById(R.id.gvOptions)).getChildAt(0);
        assertNotNull(pages);
        return pages;
    }

    private Intent tap(View page) throws InterruptedException {
        page.performClick();
        // Polled, because the confirmation may be started only after the send completes elsewhere.
        waitFor(() -> shadowOf(commands).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(commands).getNextStartedActivity();
        assertEquals(ConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        return confirmation;
    }

    @Test
    public void tapOnUnlockUnlocksTheVehicle() throws Exception {
        signInWithPreferredVehicle("1");
        ViewGroup pages = startCommands();

        assertEquals(LABELS.length, pages.getChildCount());
        for (int i = 0; i < LABELS.length; i++) {
            View page = pages.getChildAt(i);
            assertEquals(LABELS[i], ((TextView) page.findViewById(R.id.tvLabel)).getText().toString());
            // Each page's tag is its Option, whose path must be one of the strings the receiver
            // service handles.
            assertEquals(PATHS[i], ((Option) page.getTag()).getCommandPath());
            assertNotNull(((ImageView) page.findViewById(R.id.ivIcon)).getDrawable());
        }

        Intent confirmation = tap(pages.getChildAt(0));

        assertEquals("Command Sent", confirmation.getStringExtra(ConfirmationActivity.EXTRA_MESSAGE));
        assertEquals(ConfirmationActivity.SUCCESS_ANIMATION,
            confirmation.getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, -1));
        // Vehicle 1 is preferred, so the unlock must reach the portal's first vehicle; this is
        // waited for because it travels through the receiver service and Volley.
        waitFor(() -> !portal.getVehicles().get(0).locked);
    }

    @Test
    public void noListenerToSendToShowsFailure() throws Exception {
        // Without the receiver service in the package manager there is no listener to deliver the
        // command to, which must show as failure.
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, CommandReceiverService.class));
        ViewGroup pages = startCommands();

        Intent confirmation = tap(pages.getChildAt(1));

        assertEquals("Command Failed", confirmation.getStringExtra(ConfirmationActivity.EXTRA_MESSAGE));
        assertEquals(ConfirmationActivity.FAILURE_ANIMATION,
            confirmation.getIntExtra(ConfirmationActivity.EXTRA_ANIMATION_TYPE, -1));
        // Nothing reached the service, so no notification is posted either.
        assertFalse(shadowOf(app.getSystemService(android.app.NotificationManager.class)).size() > 0);
    }
}

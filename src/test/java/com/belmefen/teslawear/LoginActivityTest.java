/*
 * Robolectric tests of the sign-in screen against a local PortalStandIn. A good password must save
 * both portal cookies and move on to MainActivity, and a wrong one must show the portal's status
 * in an alert. An unreachable portal must show an alert as soon as the screen opens.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import com.belmefen.teslawear.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends PortalTest {

    private LoginActivity startLogin() throws Exception {
        LoginActivity login = start(launcher(LoginActivity.class));
        // LoginActivity shows a ProgressDialog at start while it contacts the portal; it must be
        // the first dialog shown, and it must close before the form is used.
        Dialog loading = ShadowDialog.getShownDialogs().get(0);
        assertTrue(loading instanceof ProgressDialog);
        waitFor(() -> !loading.isShowing());
        return login;
    }

    @Test
    public void signInSavesBothCookiesAndOpensMain() throws Exception {
        LoginActivity login = startLogin();
        // Only that dialog was shown, since a working portal gives no error alert.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        signInWith(login, PASSWORD);
        waitFor(login::isFinishing);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Dropping the in-memory user makes getInstance(app) load what was saved, so the checks
        // cover what persisted rather than the live object.
        User.instance = null;
        User saved = User.getInstance(app);
        assertNotNull(saved.getTeslaPortalSession());
        assertNotNull(saved.getTeslaUserCredentials());
        assertTrue(saved.isAuthenticated(app));
    }

    @Test
    public void wrongPasswordShowsStatusAndStaysHere() throws Exception {
        LoginActivity login = startLogin();

        signInWith(login, "wrong");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
            && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert message begins with the HTTP status, 401 for the wrong password.
        assertTrue(String.valueOf(shadowOf(alert).getMessage()).startsWith("401"));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed attempt must leave the stored user unauthenticated.
        assertFalse(User.getInstance(app).isAuthenticated(app));
    }

    @Test
    public void portalDownShowsAlertOnStart() throws Exception {
        // With the portal stopped before launch, the first portal request fails.
        stopPortal();

        startLogin();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(shadowOf(alert).getMessage().length() > 0);
        // The failure is shown as an alert only, not as a toast.
        assertNull(ShadowToast.getLatestToast());
    }
}

/*
 * Base of the Robolectric tests that drive the app against a local PortalStandIn. Before each test
 * it starts a portal with two VINs, points Env's portal-URL system property at it, and drops any
 * in-memory user and cookies; after each test it stops the portal. Subclasses open activities with
 * start and launcher, as the manifest resolves them, use signIn to obtain a saved session, and use
 * waitFor to run the main looper while Volley answers on its own threads.
 */
package com.belmefen.teslawear;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.belmefen.teslawear.model.User;
import com.belmefen.teslawear.util.Env;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.function.BooleanSupplier;

import portal.PortalStandIn;

/** Runs the app under Robolectric against the portal stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTest {

    protected static final String EMAIL = "driver@example.com";
    /**
     * Contains &, = and +, so sign-in succeeds only if the app escapes them in what it sends.
     */
    protected static final String PASSWORD = "p&ss=w+rd";

    protected Application app;
    protected PortalStandIn portal;

    @Before
    public void startPortal() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Two vehicles, which the other tests refer to as ids 1 and 2.
        restartPortal("5YJSA1CN5DFP00001", "5YMVK9NH7OYR41003");
        forgetSession();
    }

    /** Drops the session in memory, as a new process of the app starts without it. */
    private static void forgetSession() {
        User.instance = null;
        // Touching Env runs its static block, which installs its CookieManager as the default
        // handler; without that, the cast below could meet null or another handler.
        Env.getPortalUrl();
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
    }

    protected void restartPortal(String... vins) throws Exception {
        // Stops any running portal first, so only one is listening.
        stopPortal();
        portal = new PortalStandIn(0, EMAIL, PASSWORD, vins);
        // Env.getPortalUrl reads this property on each call, so requests built after this line go
        // to the new portal.
        System.setProperty(Env.PROPERTY_PORTAL_URL, portal.getUrl());
    }

    @After
    public void stopPortal() {
        if (portal != null) {
            portal.stop();
        }
    }

    /** Runs the main looper until the condition holds, while Volley works on its own threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A ten-second deadline, checked after each pass.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the main-thread work already queued, such as Volley deliveries, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Starts the activity that the manifest gives for the intent, as Android does. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // Resolving through the manifest makes a missing activity, or one without the matching
        // intent filter, fail here.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("not in the manifest: " + intent, info);
        Class<T> activity = (Class<T>) Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected Intent launcher(Class<? extends Activity> activity) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, activity.getName());
    }

    protected static void signInWith(LoginActivity login, String password) {
        ((EditText) login.findViewById(R.id.etEmail)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnSignIn).performClick();
    }

    /** Signs in through LoginActivity, then forgets the session as a new process of the app would. */
    protected void signIn() throws Exception {
        LoginActivity login = start(launcher(LoginActivity.class));
        signInWith(login, PASSWORD);
        waitFor(login::isFinishing);
        // Takes the MainActivity intent off the started-activity queue, so later checks see only
        // their own.
        shadowOf(login).getNextStartedActivity();
        // Now only what the app persisted carries the session.
        forgetSession();
        // The user is reloaded from storage here, so this shows the sign-in was saved.
        assertTrue(User.getInstance(app).isAuthenticated(app));
    }

    protected void signInWithPreferredVehicle(String id) throws Exception {
        signIn();
        // Saved, so that the id outlives the in-memory user.
        User.getInstance(app).setPreferredVehicleId(id);
        User.getInstance(app).save(app);
    }

    protected String pref(String key) {
        return PreferenceManager.getDefaultSharedPreferences(app).getString(key, null);
    }
}

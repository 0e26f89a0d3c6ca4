/*
 * Robolectric tests of the push registration MainActivity runs at start. They use the same
 * SharedPreferences file in which the activity keeps its registration id and app version. A stored
 * id is reused only when it was saved with the current versionCode; otherwise start-up sends a
 * token. The server can't be reached here, so nothing is stored after sending.
 */
package com.prirolia.salsambo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 13: push registration at start, kept per app version. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    private SharedPreferences prefs;
    private int versionCode;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        // The installed versionCode, so an id can be stored as if saved by this version or by the
        // one before it.
        versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
    }

    /** Starts the app, waits for the background tasks queued at start, registration among them, and
     * tells whether a token was sent to the school's server (which can't be reached here). */
    private boolean startSendsAToken() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // An empty task on AsyncTask's serial executor runs only after every task queued before
        // it, so waiting up to sixty seconds for it waits for the work queued at start.
        FutureTask<Void> afterStartTasks = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(afterStartTasks);
        afterStartTasks.get(60, TimeUnit.SECONDS);
        // The upload's response handler, made off the main thread, logs that it runs synchronously.
        return !ShadowLog.getLogsForTag("AsyncHttpRH").isEmpty();
    }

    @Test
    public void firstStartSendsATokenAndStoresNoneWhenTheUploadFails() throws Exception {
        assertTrue(startSendsAToken());
        assertNull(prefs.getString(MainActivity.PROPERTY_REG_ID, null));
    }

    @Test
    public void idStoredForThisVersionIsKept() throws Exception {
        prefs.edit().putString(MainActivity.PROPERTY_REG_ID, "stored").putInt("appVersion", versionCode).commit();
        assertFalse(startSendsAToken());
        assertEquals("stored", prefs.getString(MainActivity.PROPERTY_REG_ID, null));
    }

    @Test
    public void idStoredForAnotherVersionRegistersAgain() throws Exception {
        // versionCode - 1 makes the stored id look saved by an older install, which must not be
        // reused.
        prefs.edit().putString(MainActivity.PROPERTY_REG_ID, "stored").putInt("appVersion", versionCode - 1).commit();
        assertTrue(startSendsAToken());
    }
}

/*
 * Robolectric tests of helpers used beside the pages: the crash handler and the MyException and
 * MyIOException reports, all shown by BugReportActivity, plus the message dialog,
 * SharedPreferencee storage, the ImageCountAsyncTask ping and Common.getUniqueDeviceId. Each test
 * starts from a fully set-up MainActivity.
 */
package com.prirolia.salsambo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.garrobex.asynctask.ImageCountAsyncTask;
import com.prirolia.zonabanda.model.Common;

import cosmos.ebook.exception.BugReportActivity;
import cosmos.ebook.exception.MyException;
import cosmos.ebook.exception.MyIOException;

import java.util.concurrent.TimeUnit;

import net.valbevio.streamscraper.util.SharedPreferencee;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 14-19: crash and error reports, message dialog, settings, image-count ping, device id. */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndHelpersTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the report that the intent starts and returns the text it shows. */
    private static String shownReport(Intent intent) {
        // The intent must target BugReportActivity, and building that activity from the same
        // intent shows exactly the text the extra carries.
        assertEquals(BugReportActivity.class.getName(), intent.getComponent().getClassName());
        BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class, intent).setup().get();
        return ((TextView) report.findViewById(R.id.text)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void uncaughtExceptionOpensTheBugReportAndEndsTheProcess() {
        // The handler installed at start is called directly on the test thread, so the process
        // kill is only recorded by ShadowProcess and does not end the run.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The report starts with the line printStackTrace writes first: the exception class and
        // its message.
        assertTrue(shownReport(intent).startsWith("java.lang.IllegalStateException: boom"));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void errorsFromCodeShowTheirMessageAndTrace() {
        new MyException("bad lesson").showException(activity);
        // MyException and MyIOException put their message on its own line, followed by a trace
        // that starts with their class name.
        assertTrue(shownReport(shadowOf(activity).getNextStartedActivity()).startsWith("bad lesson\n" + MyException.class.getName()));
        new MyIOException("bad file").showException(activity);
        assertTrue(shownReport(shadowOf(activity).getNextStartedActivity()).startsWith("bad file\n" + MyIOException.class.getName()));
    }

    @Test
    public void messageDialogShowsTitleMessageAndButton() {
        // The button reads OK unless a fourth argument gives another label, and the one-argument
        // form also shows OK; pressing the button dismisses the dialog.
        new MessageAlertDialog(activity, "Class", "Salsa at eight").show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Class", text(dialog, R.id.title_text));
        assertEquals("Salsa at eight", text(dialog, R.id.message_text));
        assertEquals("OK", text(dialog, R.id.Button01));
        dialog.findViewById(R.id.Button01).performClick();
        assertFalse(dialog.isShowing());
        new MessageAlertDialog(activity, "Class", "Salsa at eight", "Got it").show();
        assertEquals("Got it", text(ShadowDialog.getLatestDialog(), R.id.Button01));
        new MessageAlertDialog(activity).show();
        assertEquals("OK", text(ShadowDialog.getLatestDialog(), R.id.Button01));
    }

    @Test
    public void storedSettingsAreReadBack() {
        new SharedPreferencee(activity).setData("level", "salsa 2");
        assertEquals("salsa 2", new SharedPreferencee(activity).getData("level"));
        // A key that was never stored reads back as null.
        assertNull(new SharedPreferencee(activity).getData("never set"));
    }

    @Test
    public void imageCountPingEndsDoneWithoutAHost() throws Exception {
        // No host is reachable here, yet the task must still finish with DONE instead of failing.
        assertEquals("DONE", new ImageCountAsyncTask().execute().get(60, TimeUnit.SECONDS));
    }

    @Test
    public void deviceIdComesFromTheTelephonyManager() {
        // The id comes from the shadowed TelephonyManager, and without READ_PHONE_STATE it must
        // come back null instead of throwing.
        shadowOf((TelephonyManager) activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", Common.getUniqueDeviceId(activity));
        shadowOf((TelephonyManager) activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        assertNull(Common.getUniqueDeviceId(activity));
    }
}

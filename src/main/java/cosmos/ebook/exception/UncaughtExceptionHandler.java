/*
 * Default handler for uncaught exceptions. It turns the stack trace into a string, writes it to
 * standard error and opens BugReportActivity with it in a new task. It then finishes the given
 * context if that context is an Activity, and kills its own process, so the failed app never keeps
 * running.
 */
package cosmos.ebook.exception;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shows any uncaught exception's stack trace in BugReportActivity, then ends the process.
 */
public class UncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Context myContext;

    public UncaughtExceptionHandler(Context context) {
        myContext = context;
    }

    public void uncaughtException(Thread thread, Throwable exception) {
        StringWriter stackTrace = new StringWriter();
        exception.printStackTrace(new PrintWriter(stackTrace));
        System.err.println(stackTrace);

        // A new task, since this may run on any thread.
        Intent intent = new Intent(myContext, BugReportActivity.class);
        intent.putExtra(BugReportActivity.STACKTRACE, stackTrace.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myContext.startActivity(intent);

        if (myContext instanceof Activity) {
            ((Activity) myContext).finish();
        }
        Process.killProcess(Process.myPid());
    }
}

/*
 * IOException subtype, so it can be thrown wherever I/O failures are declared. Its own message
 * string is shown through showException, which prints the stack trace and launches
 * BugReportActivity with message and trace under "fbreader.stacktrace".
 */
package cosmos.ebook.exception;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class MyIOException  extends IOException {

    public MyIOException(String errMsg) {
        mErrMsg = errMsg;
    }


    /**
     * Writes the trace to standard error and then starts BugReportActivity with mErrMsg, a newline
     * and the full trace.
     */
    public void showException(Context pContext) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        printStackTrace(pw);
        System.err.println(sw);

        Intent LaunchIntent = new Intent(pContext, BugReportActivity.class);
        LaunchIntent.putExtra("fbreader.stacktrace", mErrMsg + "\n" + sw.toString());
        pContext.startActivity(LaunchIntent);
    }

    private static final long serialVersionUID = -3432621815256815972L;
    public final String mErrMsg;
}

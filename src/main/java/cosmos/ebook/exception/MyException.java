/*
 * Checked exception that carries its own message string. showException prints the stack trace to
 * standard error and opens BugReportActivity with the message and trace joined under the
 * "fbreader.stacktrace" extra.
 */
package cosmos.ebook.exception;

import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;

public class MyException extends Exception {
    /**
     * The message is kept only in mErrMsg and is not passed to the Exception constructor.
     */
    public MyException(String errMsg) {
        mErrMsg = errMsg;
    }
    public void showException(Context pContext) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        printStackTrace(pw);
        System.err.println(sw);

        Intent LaunchIntent = new Intent(pContext, BugReportActivity.class);
        LaunchIntent.putExtra("fbreader.stacktrace", mErrMsg + "\n" + sw.toString());
        pContext.startActivity(LaunchIntent);
    }

    private static final long serialVersionUID = 4701954088741428081L;
    public final String mErrMsg;
}

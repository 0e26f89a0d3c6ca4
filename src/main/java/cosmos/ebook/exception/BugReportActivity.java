/*
 * Activity that shows the report text from the intent extra STACKTRACE in the shared
 * single-TextView layout. When the extra is absent, the text is empty.
 */
package cosmos.ebook.exception;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prirolia.salsambo.R;

/**
 * Shows the error report handed on under STACKTRACE.
 */
public class BugReportActivity extends Activity {

    /** The extra MyException, MyIOException and UncaughtExceptionHandler put the report under. */
    public static final String STACKTRACE = "fbreader.stacktrace";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_text);
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra(STACKTRACE));
    }
}

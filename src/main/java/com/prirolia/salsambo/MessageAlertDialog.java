/*
 * Shows a simple custom alert: a title, a message and one button that closes the dialog. Callers
 * pass the texts to a constructor. onCreate runs the first time the dialog is created or shown; it
 * inflates R.layout.dialog and copies the texts into its views.
 */
package com.prirolia.salsambo;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MessageAlertDialog extends AlertDialog implements android.view.View.OnClickListener {
    String btnText = "";
    Context dialogContext;
    public Button okButton;
    String dialogTitle = "", dialogMessage = "";
    /**
     * True only after the four-argument constructor; otherwise the button keeps the label set in
     * the layout.
     */
    boolean hasButtonText = false;
    TextView messageText, titleText;

    public MessageAlertDialog(Context context) {
        super(context);
        this.dialogContext = context;
    }

    public MessageAlertDialog(Context context, String title, String msg) {
        super(context);
        this.dialogTitle = title;
        this.dialogMessage = msg;
        hasButtonText = false;
    }

    public MessageAlertDialog(Context context, String title, String msg, String btnTxt) {
        super(context);
        this.dialogTitle = title;
        this.dialogMessage = msg;
        this.btnText = btnTxt;
        hasButtonText = true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog);
        titleText = findViewById(R.id.title_text);
        messageText = findViewById(R.id.message_text);
        // okButton stays null until this method has run, so callers must show the dialog before
        // touching it.
        okButton = findViewById(R.id.Button01);
        if (hasButtonText) {
            okButton.setText(btnText.toString());
        }

        okButton.setOnClickListener(this);
        titleText.setText(dialogTitle.toString());
        messageText.setText(dialogMessage.toString());
    }

    /**
     * Any click on the button dismisses the dialog, and no result is passed back.
     */
    public void onClick(View v) {
        this.dismiss();
    }
}

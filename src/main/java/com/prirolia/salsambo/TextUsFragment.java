/*
 * Button page labelled TEXT; its click casts the host to MainActivity and runs showSMSActivity().
 */
package com.prirolia.salsambo;

import android.view.View;

/**
 * Page 4: runs MainActivity's showSMSActivity().
 */
public class TextUsFragment extends ActionFragment {

    @Override
    String getLabel() {
        return "TEXT";
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).showSMSActivity();
    }
}

/*
 * Button page labelled CALL; its click casts the host to MainActivity and runs showCall().
 */
package com.prirolia.salsambo;

import android.view.View;

/**
 * Page 7: runs MainActivity's showCall().
 */
public class CallFragment extends ActionFragment {

    @Override
    String getLabel() {
        return "CALL";
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).showCall();
    }
}

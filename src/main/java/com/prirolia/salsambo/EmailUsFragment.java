/*
 * Button page labelled EMAIL; its click casts the host to MainActivity and runs
 * showEmailActivity().
 */
package com.prirolia.salsambo;

import android.view.View;

/**
 * Page 6: runs MainActivity's showEmailActivity().
 */
public class EmailUsFragment extends ActionFragment {

    @Override
    String getLabel() {
        return "EMAIL";
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) getActivity()).showEmailActivity();
    }
}

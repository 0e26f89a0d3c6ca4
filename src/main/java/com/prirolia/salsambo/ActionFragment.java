/*
 * Base for pages that show a single button. onCreateView inflates the shared button layout, labels
 * the button with the subclass's getLabel() and makes the fragment itself the click listener, so
 * each subclass supplies only a label and onClick.
 */
package com.prirolia.salsambo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * A page with one button that runs one of MainActivity's actions, as the side menu does.
 */
abstract class ActionFragment extends Fragment implements View.OnClickListener {

    abstract String getLabel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_button, container, false);
        Button button = view.findViewById(R.id.action_button);
        button.setText(getLabel());
        button.setOnClickListener(this);
        return view;
    }
}

/*
 * Page that puts the website, email and phone from Common on three lines of one TextView. The
 * auto-link mask is set before the text because links are made when the text is set, so each of
 * the three entries becomes tappable.
 */
package com.prirolia.salsambo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolia.zonabanda.model.Common;

/**
 * Page 8: the school's website, email and phone, as links.
 */
public class InfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        TextView text = view.findViewById(R.id.text);
        text.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        text.setText(Common.WEBSITE + "\n" + Common.EMAIL + "\n" + Common.PHONE);
        return view;
    }
}

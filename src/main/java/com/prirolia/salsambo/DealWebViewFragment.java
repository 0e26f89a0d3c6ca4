/*
 * Page that shows one of four web sites in a WebView. newInstance stores an index in the
 * arguments, getUrl maps that index to a URL, and onCreateView loads the URL with JavaScript
 * enabled. Subclasses can override getUrl to load another address and skip the index entirely.
 */
package com.prirolia.salsambo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirolia.zonabanda.model.Common;

/**
 * A page holding one WebView with the site of its side-menu label.
 */
public class DealWebViewFragment extends Fragment {

    private static final String ARG_INDEX = "index";
    // By index: LESSON, LATIN NIGHTS, GET ON THE LIST, FACEBOOK.
    private static final String[] URLS = {Common.LESSONS, Common.EVENTS, Common.GETINTHELIST, Common.FACEBOOK};

    public static DealWebViewFragment newInstance(int index) {
        DealWebViewFragment fragment = new DealWebViewFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment must have come from newInstance with an index from 0 to 3, since the arguments
     * are read here; for example, index 2 gives Common.GETINTHELIST.
     */
    protected String getUrl() {
        return URLS[getArguments().getInt(ARG_INDEX)];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.fragment_web, container, false);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
        return webView;
    }
}

/*
 * Web page that always loads Common.TRAFFIC with the parent's WebView setup, so it needs no index
 * argument.
 */
package com.prirolia.salsambo;

import com.prirolia.zonabanda.model.Common;

/**
 * Page 10: the traffic map of the school's city, in the web page's WebView.
 */
public class TrafficFragment extends DealWebViewFragment {

    @Override
    protected String getUrl() {
        return Common.TRAFFIC;
    }
}

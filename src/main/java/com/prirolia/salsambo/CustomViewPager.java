/*
 * ViewPager that never intercepts or handles touches, so swipes cannot change the page and only
 * code calling setCurrentItem moves it.
 */
package com.prirolia.salsambo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of activity_tab. Pages are changed only through the side menu and the action bar,
 * so swipes are not taken.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false leaves every touch to the page's own views, such as a WebView.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

/*
 * Extends the androidx ViewPager only to guard touch interception: an IllegalArgumentException
 * from the superclass is logged with its message and cause through the AppContainer logger, and
 * the pager then reports that it does not intercept.
 */
package com.evdenia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.ads.AppContainer;

// Swallows IllegalArgumentException thrown by the pager while intercepting touch events
public class HackyViewPager extends androidx.viewpager.widget.ViewPager {

    private final String logTag = "HackyViewPager";

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            AppContainer.getInstance().getLogger().log(logTag,"Exception::"+e.getMessage()+", "+e.getCause());
            // Returning false leaves this touch event to the child views instead of the pager.
            return false;
        }
    }
}

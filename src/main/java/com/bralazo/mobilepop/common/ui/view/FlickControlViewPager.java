/*
 * ViewPager whose swiping can be switched off. While pagingEnabled is false, touch and intercept
 * handling skip ViewPager's own logic and return a decoded boolean instead. pagingEnabled starts
 * false, so paging stays off until setPagingEnabled(true) is called.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bralazo.mobilepop.POPApplication;

import unnamed.StringDecoder;

public class FlickControlViewPager extends ViewPager {
    public boolean pagingEnabled;

    public FlickControlViewPager(Context context) {
        this(context, null);
    }

    public FlickControlViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // When paging is off, the pager's drag handling never sees the event, and the returned
        // value comes from comparing a decoded number with 1.
        return this.pagingEnabled ? super.onTouchEvent(motionEvent) : Integer.parseInt(StringDecoder.decode(-1205046790, 723632396, new byte[]{-24}, -1351208877, false)) > 1;
    }

    @Override // androidx.viewpager.widget.ViewPager
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // Runs only while paging is off, so touches passing through an enabled pager do not reset
        // the inactivity timer here.
        POPApplication.getInstance().resetInactivityTimer();
        return Integer.parseInt(StringDecoder.decode(-1205046790, 723632396, new byte[]{-24}, -1351208877, false)) > 1;
    }

    public void setPagingEnabled(boolean z) {
        this.pagingEnabled = z;
    }
}

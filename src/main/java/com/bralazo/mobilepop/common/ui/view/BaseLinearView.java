/*
 * Base linear layout that holds a LayoutInflater for its context, applies CommonUtils typeface
 * handling to itself during construction, and passes each click to the shared ClickThrottle
 * instance.
 */
package com.bralazo.mobilepop.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.CommonUtils;
import unnamed.ClickThrottle;

public class BaseLinearView extends LinearLayout implements View.OnClickListener {
    public LayoutInflater inflater;

    public BaseLinearView(Context context) {
        this(context, null);
    }

    public BaseLinearView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Bound to the context given to the constructor, so inflated views share that context's
        // theme and resources.
        this.inflater = LayoutInflater.from(context);
        CommonUtils.applyTypefaceRecursively(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The value returned by allowClick, if any, is not used here.
        ClickThrottle.getInstance().allowClick(view);
    }
}

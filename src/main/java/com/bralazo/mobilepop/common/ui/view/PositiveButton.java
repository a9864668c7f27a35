package com.bralazo.mobilepop.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralazo.mobilepop.R;

/**
 * Confirm button of the popups and input views; the twin of NegativeButton.
 * The label comes from the ButtonText attribute of the layout or from setText.
 */
public class PositiveButton extends LinearLayout {

    public TextView positiveButtonTextView;

    public PositiveButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    private void initView(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_positive_button, this);
        positiveButtonTextView = rootView.findViewById(R.id.tv_positive_button_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonText);
        String positiveButtonText = typedArray.getString(0); // ButtonText: index 0 = text
        typedArray.recycle();

        if (!TextUtils.isEmpty(positiveButtonText)) {
            positiveButtonTextView.setText(positiveButtonText);
        }
    }

    public void setText(CharSequence text) {
        positiveButtonTextView.setText(text);
    }

    public void setText(int resId) {
        positiveButtonTextView.setText(resId);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }
}

/*
 * Each constructor only forwards to the matching AppCompatTextView constructor. The two-argument
 * one is the constructor that layout inflation calls.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text view in layouts; plain AppCompatTextView behaviour.
 */
public class XTextView extends AppCompatTextView {

    public XTextView(Context context) {
        super(context);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

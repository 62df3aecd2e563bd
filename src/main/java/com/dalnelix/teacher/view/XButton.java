/*
 * Each constructor only forwards to the matching AppCompatButton constructor. The two-argument one
 * is the constructor that layout inflation calls.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button in layouts; plain AppCompatButton behaviour.
 */
public class XButton extends AppCompatButton {

    public XButton(Context context) {
        super(context);
    }

    public XButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

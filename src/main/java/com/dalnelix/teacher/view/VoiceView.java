package com.dalnelix.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Voice-level area of the class-details screen. The app only shows or hides it and feeds it no
 * level, so it draws nothing of its own.
 */
public class VoiceView extends View {

    public VoiceView(Context context) {
        super(context);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

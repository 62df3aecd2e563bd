/*
 * draw rebuilds a rounded-rectangle path over the view's current size on every frame and clips the
 * canvas to it. It then draws through super.draw and restores the canvas. Because the clip is
 * applied in draw rather than onDraw, everything the view paints falls inside the rounded shape.
 */
package com.dalnelix.teacher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView clipped to a rectangle with rounded corners (8dp radius), background included.
 */
public class XCRoundRectImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // 8 dp converted to pixels; at density 3 this gives 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from reaching what is drawn after this view on the same
        // canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.draw(canvas);
        canvas.restore();
    }
}

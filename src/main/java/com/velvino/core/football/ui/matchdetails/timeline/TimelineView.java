package com.velvino.core.football.ui.matchdetails.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The timeline's middle column: a vertical line through a round marker, with a short arm from
 * the marker to the side of the team that had the event (left for the first team).
 */
public class TimelineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mLeftLine;
    private boolean mHideArms;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(4f);
    }

    /** true draws the arm to the left (first team), false to the right. */
    public void setLeftLine(boolean left) {
        mLeftLine = left;
        invalidate();
    }

    /** true draws no arm. */
    public void hideLeftRight(boolean hide) {
        mHideArms = hide;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(centerX, 0, centerX, getHeight(), mPaint);
        canvas.drawCircle(centerX, centerY, Math.min(getWidth(), getHeight()) / 6f, mPaint);
        if (!mHideArms) {
            canvas.drawLine(centerX, centerY, mLeftLine ? 0 : getWidth(), centerY, mPaint);
        }
    }
}

/*
 * Draws a half-circle results chart in which each party's LeadPlusResults becomes a slice of 180
 * degrees in proportion to the total. setData stores the total and the parties, then invalidates.
 * onMeasure sizes the drawing rectangles and the dashed centre line that onDraw relies on.
 * drawnFraction scales every slice, and the animating setData drives it from 0 to 1. Parties whose
 * name contains "awaited" get an outline instead of a fill.
 */
package com.velvino.core.electionNativee.ui.electionresult.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;
import com.velvino.core.electionNativee.ui.electionresult.model.Party;
import com.velvino.core.utils.LogUtils;

import java.util.List;

public class ResultsPieChart extends View {

    private final String TAG = getClass().getSimpleName();
    private final float MAX_ANGLE = 180f;
    private List<Party> parties;
    float total;
    int width = 0;
    int halfHeight = 0;
    private int awaitedStrokeColor = 0xFF000000;
    private Paint piePaint;
    private Paint awaitedPaint;

    private RectF pieRect;
    private RectF awaitedPieRect;
    private Paint dottedPaint;

    private Path dottedPath;
    private float fix = 1;
    /** The share of each slice drawn so far; below 1 only while setData(data, true) animates. */
    private float drawnFraction = 1f;

    public ResultsPieChart(Context context) {
        this(context, null);
    }

    public ResultsPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        pieRect = new RectF();
        awaitedPieRect = new RectF();
        dottedPath = new Path();
        dottedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedPaint.setColor(0xFF000000);
        dottedPaint.setStrokeWidth(4);
        dottedPaint.setStyle(Paint.Style.STROKE);
        dottedPaint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        fix = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        awaitedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        awaitedPaint.setStyle(Paint.Style.STROKE);
        awaitedPaint.setStrokeWidth(strokeWidth);
        awaitedPaint.setColor(awaitedStrokeColor);
        piePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        piePaint.setStrokeWidth(2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // half-circle chart: height is half the measured width
        width = getMeasuredWidth();
        halfHeight = width / 2;

        setMeasuredDimension(width, halfHeight);
        // Example: a measured width of 400 gives a view 200 tall. With no padding, pieRect is
        // 0,0,400,400, a circle centred at (200,200), so only its upper half falls inside the
        // view.
        pieRect.set(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), (halfHeight - getPaddingBottom()) * 2);
        // Inset by one dp on every side so the one-dp outline of an awaited slice stays inside the
        // view instead of being cut at its edges.
        awaitedPieRect.set(getPaddingLeft() + fix, getPaddingTop() + fix, width - getPaddingRight() - fix, (halfHeight - getPaddingBottom() - fix) * 2);

        dottedPath.reset();
        dottedPath.moveTo(width / 2, halfHeight - getPaddingBottom());
        dottedPath.lineTo(width / 2, getPaddingTop() + fix);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (parties != null && !parties.isEmpty()) {
            // Angles run clockwise from three o'clock, so -180 is the left end and slices stack
            // clockwise over the top toward the right.
            float currentAngle = -180f;
            for (int i = 0; i < parties.size(); i++) {

                // A party without a colour gets a clear slice.
                piePaint.setColor(TextUtils.isEmpty(parties.get(i).getCol()) ? Color.TRANSPARENT
                        : Color.parseColor("#" + parties.get(i).getCol()));
                // Example: a total of 200 and a count of 50 give 45 degrees, times the drawn
                // fraction; Float.parseFloat throws if the count is not a number.
                float sweepAngle = toSweepAngle(Float.parseFloat(parties.get(i).getLeadPlusResults())) * drawnFraction;
                if (sweepAngle != 0) {
                    // The second party is drawn from the right end backward and does not advance
                    // currentAngle. With sweeps of 90, 60 and 30, the first fills -180 to -90, the
                    // second 0 to -60 and the third -90 to -60, meeting the second.
                    if (i == 1) {
                        canvas.drawArc(pieRect, 0, -sweepAngle, true, piePaint);
                    } else {
                        // Needs a non-null name; such a slice uses the inset rectangle and
                        // awaitedPaint rather than the party colour.
                        if (parties.get(i).getNm().toLowerCase().contains("awaited")) {
                            canvas.drawArc(awaitedPieRect, currentAngle, sweepAngle, true, awaitedPaint);
                        } else {
                            canvas.drawArc(pieRect, currentAngle, sweepAngle, true, piePaint);
                        }
                        currentAngle += sweepAngle;
                    }
                }
            }
        }
        canvas.drawPath(dottedPath, dottedPaint);

    }

    private float toSweepAngle(float count) {
        return (MAX_ANGLE * count) / total;
    }

    public void setData(Dtype data) {
        if (data != null) {
            // Throws NumberFormatException if the total is not a number; drawnFraction is left as
            // it was.
            total = Float.parseFloat(data.getTotal());
            this.parties = data.getP();
            invalidate();
        }
    }

    /**
     * As setData(data); with animate the slices grow from nothing to their size.
     */
    public void setData(Dtype data, boolean animate) {
        setData(data);
        if (animate && data != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(800);
            // Each frame stores the animated value in drawnFraction and invalidates, so onDraw
            // rescales every sweep.
            animator.addUpdateListener(animation -> {
                drawnFraction = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    public void setAwaitedStrokeColor(String colorCode) {
        try {
            // Expects hex digits without '#'; any parse failure is logged and falls back to opaque
            // black.
            awaitedStrokeColor = Color.parseColor("#" + colorCode);
        } catch (Exception e) {
            LogUtils.LOGE(TAG, e.getMessage());
            awaitedStrokeColor = 0xFF000000;
        }
        awaitedPaint.setColor(awaitedStrokeColor);
        invalidate();
    }
}

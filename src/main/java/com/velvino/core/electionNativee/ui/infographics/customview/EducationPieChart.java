package com.velvino.core.electionNativee.ui.infographics.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velvino.core.electionNativee.ui.infographics.pojo.EducationLevel;

import java.util.Map;
import java.util.TreeMap;

/**
 * This is a custom view, which draws pie chart for Education section.
 */

public class EducationPieChart extends View implements View.OnTouchListener {

    private static final int DIALOG_SHOW_INTERVAL = 5000;
    private final float MAX_ANGLE = 180;
    private float totalCount, base;
    int viewWidth = 0, viewHeight = 0;
    private int bigPieRadius;
    private int smallPieRadius;
    private float maxOffset, maxAngle, paddingBottom;
    int centerX = 0, centerY = 0;
    private int selectedSectionIndex = -1;
    private Paint paint;
    private Paint whitePaint;
    private Paint dotPaint;
    private RectF pieRect, halfPieRect;
    private TreeMap<EducationLevel, Integer> data;
    private String[] colors;
    int touchRadius;
    private float pointerX, pointerY, perpendicular;
    private int thetha;
    private Rect textBounds = new Rect();
    private boolean toDraw = false, toDrawText = false;
    private Handler handler;
    private Paint boxPaint;
    private Paint boxBoundaryPaint;
    private float offset;
    /**
     * Callback to hide the selected section label after some time.
     */
    private Runnable callback = new Runnable() {
        @Override
        public void run() {
            toDraw = false;
            invalidate();
        }
    };
    private Paint boxHeadingPaint;
    private Paint boxSubHeadingPaint;

    public EducationPieChart(Context context) {
        this(context, null);
    }

    public EducationPieChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler();
        pieRect = new RectF();
        halfPieRect = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setShadowLayer(4, 2, 2, Color.BLACK);
        whitePaint.setFakeBoldText(true);
        whitePaint.setTextSize(dpToPx(11.5f));
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(Color.parseColor("#EEFFFFFF"));
        boxPaint.setShadowLayer(4, 2, 2, Color.BLACK);
        boxBoundaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxBoundaryPaint.setStyle(Paint.Style.STROKE);
        boxBoundaryPaint.setStrokeWidth(dpToPx(1));
        boxHeadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxHeadingPaint.setColor(Color.BLACK);
        boxHeadingPaint.setTextSize(dpToPx(10));
        boxSubHeadingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxSubHeadingPaint.setColor(Color.BLACK);
        boxSubHeadingPaint.setTextSize(dpToPx(11));
        boxSubHeadingPaint.setFakeBoldText(true);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.BLACK);
        dotPaint.setStrokeWidth(10);
        setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // The view is a half circle, so its height is always half its width and the centre is on
        // the bottom edge.
        viewHeight = viewWidth / 2;
        setMeasuredDimension(viewWidth, viewHeight);
        centerX = viewWidth / 2;
        centerY = viewHeight;
        maxOffset = dpToPx(90);
        bigPieRadius = viewHeight;
        // This is the inner radius of the ring. For example, a width of 720px at density 2 gives a
        // height of 360, maxOffset of 180 and an inner radius of 180.
        smallPieRadius = (int) (viewHeight - maxOffset);
        paddingBottom = dpToPx(5);
        // This is a full circle whose lower half falls below the view, so only the top half shows.
        // Re-measuring resets any inset left by the reveal animation.
        pieRect.set(0, 0, viewWidth, viewHeight * 2 - paddingBottom);
        // The hole is inset by maxOffset on every side and is painted white over the sections to
        // turn the pie into a ring.
        halfPieRect.set(maxOffset, maxOffset, viewWidth - maxOffset, (viewHeight * 2) - maxOffset - paddingBottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float currentAngle = -MAX_ANGLE;
        if (data != null && !data.isEmpty()) {
            int sectionNo = 0;
            for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
                float sectionAngle = sectionAngle(entry.getValue());
                // colors must be set before data is drawn and hold at least data.size() hex
                // strings without '#', in the same key order as the TreeMap.
                paint.setColor(Color.parseColor("#" + colors[sectionNo]));
                // Each section after the first starts 1 degree later than its slot, which leaves a
                // thin gap between neighbours.
                if (sectionNo == 0) {
                    canvas.drawArc(pieRect, currentAngle, sectionAngle, true, paint);
                } else if (sectionNo == data.size() - 1) {
                    canvas.drawArc(pieRect, currentAngle + 1, sectionAngle, true, paint);
                } else {
                    canvas.drawArc(pieRect, currentAngle + 1, sectionAngle - 1, true, paint);
                }
                currentAngle += sectionAngle;
                ++sectionNo;
            }

            // draw half pie to give it shape of half pie chart and avoid the results half circle and triangle shaped section in first and last in arc.
            canvas.drawArc(halfPieRect, 0, 360, true, whitePaint);

            // draw text
            if (toDrawText) {
                currentAngle = -MAX_ANGLE;
                for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
                    float sectionAngle = sectionAngle(entry.getValue());
                    double textMidAngle = Math.toRadians(currentAngle + sectionAngle / 2);
                    // Labels sit at 70% of the outer radius along the section's middle angle. For
                    // example, a radius of 360px puts them 252px from the centre.
                    int x = (int) ((viewWidth / 2) + 0.7 * bigPieRadius * Math.cos(textMidAngle));// Column/x
                    int y = (int) ((viewHeight - dpToPx(5)) + 0.7 * bigPieRadius * Math.sin(textMidAngle));// Row/y
                    currentAngle += sectionAngle;

                    String text = entry.getKey().getValue() + ": " + entry.getValue().toString();
                    whitePaint.getTextBounds(text, 0, text.length(), textBounds);
                    canvas.drawText(text, x - textBounds.width() / 2, y + textBounds.height() / 2, whitePaint);
                }
            }

            // selected info box
            if (toDraw) {
                // Every redraw while the box is shown restarts the 5 second timer, so it hides 5
                // seconds after the last redraw.
                handler.removeCallbacks(callback);
                if (selectedSectionIndex != -1) {
                    int i = 0;
                    String heading = "";
                    int totalCount = 0;
                    // The selected entry is found by iterating in TreeMap key order, the same
                    // order used for drawing, colours and hit testing.
                    for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
                        if (selectedSectionIndex == i) {
                            heading = entry.getKey().getValue();
                            totalCount = entry.getValue();
                        }
                        i++;
                    }
                    drawSelectedInfoBox(canvas, heading, totalCount);
                    handler.postDelayed(callback, DIALOG_SHOW_INTERVAL);
                }
            }
        }
    }

    private void drawSelectedInfoBox(Canvas canvas, String heading, int count) {
        Rect bounds = new Rect();
        boxHeadingPaint.getTextBounds(heading, 0, heading.length(), bounds);
        float headingWidth = bounds.width();
        float headingHeight = bounds.height();

        String subHeading = "MLAs: " + count;
        boxSubHeadingPaint.getTextBounds(subHeading, 0, subHeading.length(), bounds);
        float subHeadingWidth = bounds.width();
        float subHeadingHeight = bounds.height();

        float textWidth = subHeadingWidth > headingWidth ? subHeadingWidth : headingWidth;
        float padding = dpToPx(10);
        float boxWidth = textWidth + 2 * padding;
        float boxHeight = headingHeight + subHeadingHeight + 2 * padding;

        // Touches in the left half open the box to the right, and touches in the right half open
        // it to the left. If there is not enough room below the touch, the box goes above it.
        float boxLeft = pointerX <= viewWidth / 2 ? pointerX : pointerX - boxWidth;    // to make sure dialog is always within bounds of screen
        float boxTop = ((viewHeight - pointerY) < boxHeight) ? pointerY - boxHeight : pointerY;   // to make sure dialog is always within bounds of screen

        RectF rectF = new RectF();
        rectF.set(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight);
        canvas.drawRoundRect(rectF, dpToPx(2), dpToPx(2), boxPaint);
        boxBoundaryPaint.setColor(Color.parseColor("#" + colors[selectedSectionIndex]));
        canvas.drawRoundRect(rectF, dpToPx(2), dpToPx(2), boxBoundaryPaint);
        canvas.drawText(heading, boxLeft + padding, boxTop + padding + headingHeight, boxHeadingPaint);
        canvas.drawText(subHeading, boxLeft + padding, boxTop + padding + headingHeight + subHeadingHeight, boxSubHeadingPaint);
    }

    /**
     * Calculate sweep angle for section.<br/>
     * Sweep angle = maxAngle*sectionValue/totalValue
     *
     * @param sectionValue value of section, whose sweep angle has to be calculated
     * @return sweepAngle
     */
    private float sectionAngle(float sectionValue) {
        // maxAngle is 0 until setData runs and grows to 180 during the reveal, so all sections
        // scale together. For example, value 30 of total 120 at full angle gives 45 degrees.
        // totalCount must be non-zero, otherwise float division yields Infinity or NaN.
        return maxAngle * sectionValue / totalCount;
    }

    /**
     * Populate the chart with data. Animation is not applied in this function.
     *
     * @param data       set of values to be plotted in Pie chart
     * @param totalCount sum of all values, to be used to calculated measurements of each section of pie chart
     */
    public void setData(TreeMap<EducationLevel, Integer> data, int totalCount) {
        setData(data, totalCount, false);
    }

    /**
     * Populate chart with data.
     *
     * @param data            set of values to be plotted in Pie chart
     * @param totalCount      sum of all values, to be used to calculated measurements of each section of pie chart
     * @param showRevealEffect should the animation be applied or not
     */
    public void setData(TreeMap<EducationLevel, Integer> data, int totalCount, boolean showRevealEffect) {
        // Null is ignored and the previous data and selection stay.
        if (data == null) {
            return;
        }

        selectedSectionIndex = -1;  // reset any selection, if any
        this.data = data;
        // The map is kept by reference, and totalCount must match the sum used for the angles.
        this.totalCount = totalCount;
        toDrawText = false;
        if (showRevealEffect) {
            // Sweeps the total angle from 0 to 180 so the sections grow in from the left end.
            ValueAnimator viewAnim = ValueAnimator.ofFloat(0, MAX_ANGLE);
            viewAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    maxAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });

            // Shrinks the inset from maxOffset to 10px so the pie grows outward from the hole's
            // size. This relies on onMeasure having already set maxOffset and viewWidth.
            ValueAnimator offsetAnim = ValueAnimator.ofFloat(maxOffset, 10);
            offsetAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    offset = (float) animation.getAnimatedValue();

                    pieRect.set(offset, offset, viewWidth - offset, (viewHeight * 2) - offset - paddingBottom);
                    invalidate();
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(viewAnim, offsetAnim);
            animatorSet.setDuration(700);
            animatorSet.setInterpolator(new FastOutSlowInInterpolator());
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) { // show section texts after animation ends
                    super.onAnimationEnd(animation);
                    toDrawText = true;
                    invalidate();
                }
            });
            animatorSet.start();
        } else { // skip animation
            maxAngle = MAX_ANGLE;
            // Without the reveal, maxAngle jumps straight to 180 and labels show at once.
            offset = 20;
            toDrawText = true;
            invalidate();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pointerX = event.getX();
                pointerY = event.getY();
                // Distances from the centre, which sits on the bottom edge: perpendicular is
                // height above the bottom, base is the horizontal offset. Both are non-negative
                // inside the view.
                perpendicular = (viewHeight - pointerY);
                if (pointerX <= viewWidth / 2)
                    base = (viewWidth / 2) - pointerX;
                else
                    base = (pointerX - viewWidth / 2);

                // angle of the touch point measured from the left end of the half pie
                if (pointerX >= viewWidth / 2) {
                    // Measured clockwise from the left end of the arc, so the right half maps to
                    // 90..180. For example, a touch 45 degrees above the right horizontal gives
                    // 180 - 45 = 135. The int cast drops the fraction.
                    thetha = (90 - (int) Math.toDegrees(Math.atan(perpendicular / base))) + 90;
                } else {
                    // On the left half, atan(perpendicular / base) is already the angle from the
                    // left horizontal, 0..90. When base is 0, the float division gives Infinity
                    // and atan returns 90 degrees, straight up.
                    thetha = ((int) Math.toDegrees(Math.atan(perpendicular / base)));
                }

                touchRadius = (int) Math.sqrt((base * base) + (perpendicular * perpendicular));

                // Only touches strictly inside the ring count. The hole and anything outside the
                // outer radius clear the selection.
                if (touchRadius > smallPieRadius && touchRadius < bigPieRadius) {
                    toDraw = true;
                    selectedSectionIndex = getSelectedSectionPosition();
                } else {
                    toDraw = false;
                }
                invalidate();
                // Consuming ACTION_DOWN is needed to receive the following ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                invalidate();
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * Utility function to convert dp to pixels value.
     *
     * @param dp dp value to be converted to pixels.
     * @return dp converted pixels.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Find the section selected by user.
     *
     * @return position of the selected section, or -1 if none.
     */
    private int getSelectedSectionPosition() {
        float currentAngle = -MAX_ANGLE;
        int index = 0;
        if (data != null && !data.entrySet().isEmpty()) {
            for (Map.Entry<EducationLevel, Integer> entry : data.entrySet()) {
                currentAngle = currentAngle + sectionAngle(entry.getValue());
                // Section end angles run from -180 to 0, so adding 180 puts them in the same
                // 0..180 frame as thetha. The first section ending past the touch angle wins.
                // While maxAngle is below 180 during the reveal, touches past the drawn sections
                // return -1.
                if (currentAngle + 180 > thetha) {
                    return index;
                }
                index++;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Set colors for chart sections. Each color is a Hex value string without '#'.
     *
     * @param colors colors string with each string in array in hex format(without '#').
     */
    public void setColors(String[] colors) {
        this.colors = colors;
    }
}

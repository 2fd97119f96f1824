/*
 * Draws stacked vertical bars in four column slots, with a scaled y-axis, a rotated "Total MLAs"
 * caption and each bar's total above it, and reports taps on a stack segment. setData finds the
 * tallest bar and derives the axis step and maximum. It then sizes the grid from the height saved
 * in onMeasure and either animates animatedTotalCellHeight up from zero or sets it at once. onDraw
 * turns each value into pixels through valueToHeight, so the bars grow with the animation.
 * cellWidth is worked out while drawing, and onTouch reuses it with the same height scale to map a
 * released touch back to a column and segment. setData therefore needs to run after the view has
 * been measured.
 */
package com.velvino.core.electionNativee.ui.infographics.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velvino.core.electionNativee.ui.infographics.callback.OnBarStackItemSelectedListener;
import com.velvino.core.electionNativee.ui.infographics.pojo.Bar;
import com.velvino.core.electionNativee.ui.infographics.pojo.StackItem;

import java.util.ArrayList;

public class BarStackView extends View implements View.OnTouchListener {
    /**
     * Receives the column label and the tapped StackItem from onTouch.
     */
    private OnBarStackItemSelectedListener mListener;

    /**
     * Size saved in onMeasure. setData reads the height to size the grid, and drawing uses both
     * values.
     */
    private int width;
    private int height;
    private Paint labelPaint;
    private Paint guideLinePaint;
    private Paint textPaint;
    private Paint boldPaint;
    private Paint stackPaint;
    private ArrayList<Bar> data;
    Rect textBounds;
    /**
     * Gap between the bottom margin and the baseline the bars stand on; the short tick lines span
     * it.
     */
    float bottomPadding;
    /**
     * Sentinel the hit tests return when a touch misses.
     */
    private int INVALID_INDEX = -1;
    /**
     * Last x and y seen on down or move. ACTION_UP hit-tests this point, not the up event's own
     * coordinates.
     */
    float touchPosition[];
    /**
     * labelX and labelY are the pivot of the rotated caption, set in setData. topMargin stays 0.
     */
    float labelX, labelY, leftMargin, topMargin, bottomMargin, rightMargin;

    // Changing parameters
    private float animatedTotalCellHeight;
    /**
     * Vertical spacing between guide lines; noOfLines rows of this height fill the plot area.
     */
    private float cellHeight;
    /**
     * Axis value of the top guide line. valueToHeight divides by maxY plus divisionY, so the full
     * plot height stands for that sum.
     */
    private float maxY;
    /**
     * Value step between guide lines. setData computes it with integer arithmetic, so it always
     * holds a whole number.
     */
    private float divisionY;
    private float noOfLines;
    private float stackWidth;
    /**
     * Width of each of the four column slots. It is set in drawColumnLabels, so it is zero until
     * the first draw.
     */
    private float cellWidth;

    // Color palette
    private String[] ageColors;
    /**
     * Palettes of hex strings without the leading '#', indexed by getColors.
     */
    private String[] educationColors;

    public BarStackView(Context context) {
        super(context);
        initPaints();
    }

    public BarStackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Sets the default scale values and builds every Paint, with sizes converted from dp. The
     * left, bottom and right margins reserve room for the axis labels. The view also registers
     * itself as its own touch listener.
     */
    private void initPaints() {
        touchPosition = new float[2];
        animatedTotalCellHeight = 0f;
        cellHeight = 0f;
        maxY = 90f;
        labelX = 0f;
        labelY = 0f;
        divisionY = 10f;
        noOfLines = 0f;
        leftMargin = 0;
        topMargin = 0;
        bottomMargin = 0;
        rightMargin = 0;
        stackWidth = 0f;
        cellWidth = 0f;
        textBounds = new Rect();

        bottomPadding = dpToPx(4);
        leftMargin = dpToPx(40);
        bottomMargin = dpToPx(20);
        rightMargin = dpToPx(20);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#4d759e"));
        labelPaint.setTextSize(dpToPx(12));
        labelPaint.setFakeBoldText(true);

        guideLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guideLinePaint.setColor(Color.parseColor("#80848484"));
        guideLinePaint.setStrokeWidth(dpToPx(0.5f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#848484"));
        textPaint.setTextSize(dpToPx(10));

        stackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        boldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boldPaint.setColor(Color.parseColor("#212121"));
        boldPaint.setTextSize(dpToPx(10));
        boldPaint.setFakeBoldText(true);

        setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the size is stored here. A later size change does not rescale the grid until
        // setData runs again, because cellHeight is computed only there.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw Vertical "Total MLAs" Label
        canvas.save();
        // Rotating by -90 degrees about the label point makes the text read bottom to top. Save
        // and restore keep the rotation from affecting the rest of the drawing.
        canvas.rotate(-90, labelX, labelY);
        canvas.drawText("Total MLAs", labelX, labelY, labelPaint);
        canvas.restore();

        // Draw the base line of the graph i.e. __ type line
        if (data != null) {
            // drawColumnLabels has to run first, because it sets the cellWidth and stackWidth that
            // the bars below use.
            drawColumnLabels(canvas);
            drawYAxis(canvas);

            for (int i = 0; i < data.size(); i++) {
                // Each bar starts at the baseline and stacks its items upward; startFillingAt
                // tracks the top of the part drawn so far.
                float startFillingAt = (height - bottomMargin - bottomPadding );
                for (int j = 0; j < data.get(i).getData().size(); j++) {
                    StackItem stackItem = data.get(i).getData().get(j);
                    float stackHeight = valueToHeight(stackItem.getValue());
                    stackPaint.setColor(Color.parseColor(getColors(stackItem.getLabel())));

                    // The 0.5dp insets (top on the first item, bottom on the last, both on middle
                    // ones) leave a 1dp gap between adjacent segments while the outer ends stay
                    // flush. A single-item bar takes this first branch. Horizontally each rect
                    // spans half the stack width either side of the column centre, leftMargin + (i
                    // + 0.5) * cellWidth.
                    if (j == 0) {
                        canvas.drawRect(
                                (leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)) - stackWidth / 2),
                                ((startFillingAt - stackHeight) + dpToPx(0.5f)),
                                (leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)) + stackWidth / 2),
                                startFillingAt,
                                stackPaint
                        );
                    } else if (j == data.get(i).getData().size() - 1) {
                        canvas.drawRect(
                                (leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)) - stackWidth / 2),
                                ((startFillingAt - stackHeight)),
                                (leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)) + stackWidth / 2),
                                startFillingAt - dpToPx(0.5f),
                                stackPaint
                        );
                    } else {
                        canvas.drawRect(
                                (leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)) - stackWidth / 2),
                                ((startFillingAt - stackHeight) + dpToPx(0.5f)),
                                (leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)) + stackWidth / 2),
                                (startFillingAt - dpToPx(0.5f)),
                                stackPaint
                        );
                    }
                    startFillingAt -= stackHeight;
                }

                // After the loop, startFillingAt is the top of the stack, so the bar's total is
                // centred over the column, lifted 5px before measuring and 5dp more when drawn.
                String heightValue = String.valueOf(data.get(i).getHeight());
                float position[] = measureLabel(heightValue, leftMargin + ((i + 1) * cellWidth - (cellWidth / 2)), (startFillingAt - 5), boldPaint);
                canvas.drawText(heightValue, position[0], position[1] - dpToPx(5), boldPaint);
            }
        }
    }

    public void setOnBarStackItemSelectedListener(OnBarStackItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * A null list is ignored and the previous data stays. The list is kept by reference.
     */
    public void setData(ArrayList<Bar> data, boolean animate) {
        if (data != null) {
            this.data = data;

            int highestValue = 0;

            for (Bar e : this.data) {
                if (e.getHeight() > highestValue) {
                    highestValue = e.getHeight();
                }
            }

            // Integer arithmetic: the next multiple of 50 above the tallest bar, divided by 10,
            // gives the step. For a tallest bar of 137: 137 % 50 = 37, so (187 - 37) / 10 = 15. A
            // tallest bar of 0 gives 5, so the step is never 0 for non-negative heights.
            divisionY = ((highestValue + 50) - (highestValue % 50)) / 10;
            int midValue = (highestValue % (int)divisionY);
            // maxY rounds the tallest bar down to a whole step and adds one step, or two when the
            // remainder is past half a step. For 137: 137 % 15 = 2, not above 7.5, so maxY = 135 +
            // 15 = 150. For 48: the step is 5 and the remainder 3 is above 2.5, so maxY = 45 + 10
            // = 55.
            if (midValue > divisionY / 2) {
                maxY = ((highestValue - midValue) + (divisionY * 2));
            } else {
                maxY = ((highestValue - midValue) + (divisionY));
            }

            // For maxY 150 and step 15 this gives 11 lines, labelled 0 to 150. cellHeight divides
            // the area between topMargin and the baseline into that many rows, so totalCellHeight
            // equals that area and the value maxY + divisionY (165 here) maps to its full height.
            noOfLines = (int) ((int) maxY / divisionY) + 1;
            cellHeight = (height - bottomMargin - bottomPadding - topMargin) / noOfLines;
            final float totalCellHeight = noOfLines * cellHeight;

            // Calculate position of vertical "Total MLAs" label
            textPaint.getTextBounds("Total MLAs", 0, "Total MLAs".length(), textBounds);
            // The caption is measured unrotated. Its height centres it across the left margin
            // (shifted 2dp), and half its width is added to labelY so it sits centred along the
            // plot height.
            labelX = (leftMargin / 2) - (textBounds.height() / 2) + (dpToPx(2));
            labelY = ((height - bottomMargin) / 2f) + (textBounds.width() / 2);

            if (animate) {
                // Each frame stores the animated height and redraws, so every segment grows from
                // the baseline over 1.5 seconds. The touch hit test uses the same value, so it
                // matches what is on screen mid-animation.
                ValueAnimator anim = ValueAnimator.ofFloat(0, totalCellHeight);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        animatedTotalCellHeight = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                anim.setDuration(1500);
                anim.setInterpolator(new FastOutSlowInInterpolator());
                anim.start();
            } else {
                animatedTotalCellHeight = totalCellHeight;
                invalidate();
            }
        }
    }

    /**
     * Splits the width between the margins into four equal slots, each bar half a slot wide. For a
     * 400px view with 40px left and 20px right margins, cellWidth is 85 and bar 0 spans 61.25 to
     * 103.75 around its centre at 82.5. It draws the baseline ticks and, for slots that hold a
     * bar, the part of the label before any ':'.
     */
    private void drawColumnLabels(Canvas canvas) {
        /**
         * Draw labels and guide lines
         */

        cellWidth = (width - leftMargin - rightMargin) / 4f;
        stackWidth = cellWidth / 2f;
        // Tick at the left edge, spanning the bottom padding; the loop adds one at the right edge
        // of each slot.
        canvas.drawLine(leftMargin, (height - bottomPadding - bottomMargin), leftMargin, (height - bottomMargin), guideLinePaint);

        if (data != null) {
            for (int i = 0; i < 4; i++) {
                canvas.drawLine(
                        leftMargin + ((i + 1) * cellWidth),
                        (height - bottomPadding - bottomMargin),
                        leftMargin + ((i + 1) * cellWidth),
                        (height - bottomMargin),
                        guideLinePaint
                );

                float labelX = leftMargin + ((i + 1) * cellWidth - (cellWidth / 2));
                float labelY = (height - bottomMargin);

                // Ticks are drawn for all four slots, but labels only where a bar exists.
                if (data.size() > i) {
                    String label = data.get(i).getLabel();
                    if (label.contains(":"))  {
                        float position[] = measureLabel(label.split(":")[0], labelX, labelY, textPaint);
                        canvas.drawText(label.split(":")[0], position[0], position[1] + dpToPx(5), textPaint);
                    } else {
                        float position[] = measureLabel(data.get(i).getLabel(), labelX, labelY, textPaint);
                        canvas.drawText(data.get(i).getLabel(), position[0], position[1] + dpToPx(5), textPaint);
                    }
                }
            }

        }
    }

    /**
     * Draws noOfLines horizontal lines, cellHeight apart upward from the baseline. Each is
     * labelled divisionY * i, right-aligned 5dp left of the plot. With step 15 and 11 lines the
     * labels run 0, 15 and so on up to 150.
     */
    private void drawYAxis(Canvas canvas) {
        /**
         * Draw guide lines
         */
        if (data != null) {
            for (int i = 0; i < noOfLines; i++) {
                canvas.drawLine(
                        leftMargin,
                        height - bottomPadding - bottomMargin - (i * cellHeight),
                        width - rightMargin,
                        height - bottomPadding - bottomMargin - (i * cellHeight),
                        guideLinePaint
                );

                String heightValue = String.valueOf((int) divisionY * i);
                float position[] = measureLabelAligned(heightValue, leftMargin, height - bottomPadding - bottomMargin - (i * cellHeight), textPaint, true, 5);
                canvas.drawText(heightValue, position[0], position[1], textPaint);
            }

        }
    }

    /**
     * Converts using the display density of the view's context.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Scales a value against maxY + divisionY so the bars and the labelled lines share one scale.
     * While animating, animatedTotalCellHeight is below its final value, so all heights shrink in
     * proportion. With 165 as the divisor and a final height of 330px, a value of 50 is 100px.
     */
    private float valueToHeight(int stackItemValue) {
        return (stackItemValue * animatedTotalCellHeight) / (maxY + divisionY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down, move and up return true so the view keeps receiving the gesture; other actions are
        // left unconsumed.
        boolean consumed = true;
        int selectedCol;
        int selectedStack;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPosition[0] = event.getX();
                touchPosition[1] = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchPosition[0] = event.getX();
                touchPosition[1] = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                selectedCol = getSelectedColumnIndex();
                selectedStack = getSelectedStackIndex();
                // Column and segment must both hit. The segment test also checks the column index
                // against data.size(), which keeps data.get below in range.
                if (selectedCol != INVALID_INDEX && selectedStack != INVALID_INDEX) {
                    mListener.onSelected((data.get(selectedCol)).getLabel(),(data.get(selectedCol)).getData().get(selectedStack));
                }
                break;
            // other actions
            default:
                consumed = false;
        }
        return consumed;
    }

    /**
     * Hits only inside the drawn bar width, not the whole slot. The bounds are strict, so a touch
     * exactly on an edge misses. All four slots are checked whether or not they hold data.
     */
    private int getSelectedColumnIndex() {
        int selectedColumnIndex;
        float firstX;
        float lastX;
        for (selectedColumnIndex = 0; selectedColumnIndex < 4; ++selectedColumnIndex) {
            firstX = leftMargin + ((selectedColumnIndex + 1) * cellWidth - (cellWidth / 2)) - stackWidth / 2;
            lastX = firstX + stackWidth;
            if (touchPosition[0] > firstX && touchPosition[0] < lastX) {
                return selectedColumnIndex;
            }
        }
        return INVALID_INDEX;
    }

    /**
     * Walks the column's items bottom-up with the same heights as onDraw, ignoring the 0.5dp gaps.
     * It returns the index of the item whose span strictly contains the touch y, so a touch above
     * the stack or in the bottom padding misses.
     */
    private int getSelectedStackIndex() {
        int selectedColumnIndex;
        int selectedStackIndex;
        if (data == null || data.size() == 0) {
            return INVALID_INDEX;
        }
        selectedColumnIndex = getSelectedColumnIndex();

        if (selectedColumnIndex != INVALID_INDEX && selectedColumnIndex < data.size()) {
            float startFillingAt = (height - bottomMargin - bottomPadding);

            selectedStackIndex = 0;
            // With the index at 0, this only checks that the column has at least one item.
            if (selectedStackIndex < data.get(selectedColumnIndex).getData().size()) {
                for (StackItem item : data.get(selectedColumnIndex).getData()) {
                    float stackHeight = valueToHeight(item.getValue());
                    if (touchPosition[1] < startFillingAt && touchPosition[1] > startFillingAt - stackHeight) {
                        return selectedStackIndex;
                    } else {
                        startFillingAt = startFillingAt - stackHeight;
                    }
                    selectedStackIndex++;
                }
            }
        }
        return INVALID_INDEX;
    }

    private float[] measureLabel(String label, float x, float y, Paint textPaint) {
        return measureLabelAligned(label, x, y, textPaint, false, 0);
    }

    /**
     * With align set, the text's right edge sits align_padding dp left of x, and the text is
     * raised by the same padding. Otherwise the text is centred on x, with its baseline half the
     * text height below y, which centres it vertically about y.
     */
    private float[] measureLabelAligned(String label, float x, float y, Paint textPaint, boolean align, int align_padding) {
        float position[] = new float[2];
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        if (align) {
            position[0] = x - textBounds.width() - dpToPx(align_padding);
            position[1] = y + textBounds.height() - dpToPx(align_padding);
        } else {
            position[0] = x - textBounds.width() / 2;
            position[1] = y + textBounds.height() / 2;
        }
        return position;
    }


    /**
     * getColors reads the palettes on every call, so a new palette takes effect on the next draw.
     */
    public void setAgeColors(String[] ageColors) {
        this.ageColors = ageColors;
    }

    public void setEducationColors(String[] educationColors) {
        this.educationColors = educationColors;
    }

    /**
     * Known age and education labels map to fixed palette slots (0 to 2 for age, 0 to 5 for
     * education) with a '#' prefix. A null or empty palette falls back to a built-in colour, and
     * any other label gets the default. A non-empty palette needs at least that many entries.
     * onDraw passes the result to Color.parseColor, which throws on a malformed string.
     */
    public String getColors(String label) {
        String color;
        switch (label) {
            case "25-40 years":
                if (ageColors != null && ageColors.length != 0) {
                    color = "#" + ageColors[0];
                } else {
                    color = "#2f7ed8";
                }
                break;
            case "41-60 years":
                if (ageColors != null && ageColors.length != 0) {
                    color = "#" + ageColors[1];
                } else {
                    color = "#0d233a";
                }
                break;
            case "Over 60 years":
                if (ageColors != null && ageColors.length != 0) {
                    color = "#" + ageColors[2];
                } else {
                    color = "#8bbc21";
                }
                break;
            case "Doctorate":
                if (educationColors != null && educationColors.length != 0) {
                    color = "#" + educationColors[0];
                } else {
                    color = "#50B432";
                }
                break;
            case "Post Graduates":
                if (educationColors != null && educationColors.length != 0) {
                    color = "#" + educationColors[1];
                } else {
                    color = "#6A0888";
                }
                break;
            case "Graduates":
                if (educationColors != null && educationColors.length != 0) {
                    color = "#" + educationColors[2];
                } else {
                    color = "#24CBE5";
                }
                break;
            case "Class XIIth":
                if (educationColors != null && educationColors.length != 0) {
                    color = "#" + educationColors[3];
                } else {
                    color = "#D358F7";
                }
                break;
            case "Class Xth":
                if (educationColors != null && educationColors.length != 0) {
                    color = "#" + educationColors[4];
                } else {
                    color = "#FE2E64";
                }
                break;
            case "Class VIIIth":
                if (educationColors != null && educationColors.length != 0) {
                    color = "#" + educationColors[5];
                } else {
                    color = "#ED561B";
                }
                break;
            default:
                color = "#ED561B";
                break;
        }
        return color;
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// a line chart view. It lays out its axes and legend, draws its grid, lines, circles, value labels
// and legend on the canvas, and selects the entry nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View implements LineDataProvider {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description is never drawn by this stub, whereas MPAndroidChart draws its text,
     * "Description Label" by default, in the lower right corner of the chart while it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineChartRenderer renderer;
    private LineData data;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private float extraTop;
    private float extraBottom;
    private float extraLeft;
    private float extraRight;
    private boolean touchEnabled = true;
    /**
     * Nothing reads scaleEnabled, pinchZoom, doubleTapToZoom or highlightPerDrag here, so this
     * chart never zooms, pans or highlights while dragging, unlike MPAndroidChart, which does all
     * of these by default.
     */
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;

    public LineChart(Context context) {
        super(context);
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new LineChartRenderer(this, animator, viewPortHandler);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData lineData) {
        data = lineData;
        highlight = null;
        invalidate();
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public LineChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(LineChartRenderer lineRenderer) {
        renderer = lineRenderer;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setExtraTopOffset(float offset) {
        extraTop = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        extraRight = Utils.convertDpToPixel(offset);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    private void prepare() {
        xAxis.calculate(data.getXMin(), data.getXMax());
        // Unless a custom minimum or maximum is set, both y axes here always reach down to zero
        // and get no spare room beyond the data; MPAndroidChart's YAxis does not pull in zero this
        // way and by default adds 10 percent of the range as space at the top and bottom.
        axisLeft.calculate(Math.min(0f, data.getYMin()), data.getYMax());
        axisRight.calculate(Math.min(0f, data.getYMin()), data.getYMax());
        leftTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xAxis.mAxisMaximum - xAxis.mAxisMinimum,
                axisLeft.mAxisMaximum - axisLeft.mAxisMinimum, axisLeft.mAxisMinimum);
        rightTransformer.prepareMatrixValuePx(xAxis.mAxisMinimum, xAxis.mAxisMaximum - xAxis.mAxisMinimum,
                axisRight.mAxisMaximum - axisRight.mAxisMinimum, axisRight.mAxisMinimum);

        float pad = Utils.convertDpToPixel(5f);
        float left = pad + extraLeft;
        float right = pad + extraRight;
        float top = pad + extraTop;
        float bottom = pad + extraBottom;
        if (axisLeft.isEnabled()) left += labelWidth(axisLeft) + axisLeft.getXOffset();
        if (axisRight.isEnabled()) right += labelWidth(axisRight) + axisRight.getXOffset();
        if (xAxis.isEnabled()) {
            float labelHeight = xAxis.getTextSize() + xAxis.getYOffset();
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) top += labelHeight;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) bottom += labelHeight;
        }
        if (legend.isEnabled() && data.getDataSetCount() > 0) {
            bottom += legendHeight() + legend.getYOffset();
        }
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        applyText(axis);
        float max = 0f;
        for (float v : axis.computeLabels()) max = Math.max(max, textPaint.measureText(axis.getFormattedLabel(v)));
        return max;
    }

    private void applyText(com.github.mikephil.charting.components.ComponentBase component) {
        textPaint.setTextSize(component.getTextSize());
        textPaint.setColor(component.getTextColor());
        textPaint.setTypeface(component.getTypeface());
    }

    /** Lays out the legend entries in rows (wrapping when enabled); returns the total height. */
    private float legendHeight() {
        applyText(legend);
        float lineHeight = Math.max(legend.getTextSize(), legend.getFormSize()) + legend.getYEntrySpace();
        int rows = 1;
        float x = 0f;
        float width = getWidth() - legend.getXOffset() * 2;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            float w = legendEntryWidth(data.getDataSetByIndex(i));
            if (legend.isWordWrapEnabled() && x > 0 && x + w > width) {
                rows++;
                x = 0f;
            }
            x += w + legend.getXEntrySpace();
        }
        return rows * lineHeight;
    }

    private float legendEntryWidth(ILineDataSet set) {
        String label = set.getLabel() == null ? "" : set.getLabel();
        return legend.getFormSize() + legend.getFormToTextSpace() + textPaint.measureText(label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(noDataTextColor);
            textPaint.setTextSize(Utils.convertDpToPixel(12f));
            textPaint.setTypeface(null);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        prepare();
        textPaint.setTextAlign(Paint.Align.LEFT);
        if (xAxis.isDrawGridLinesBehindDataEnabled()) drawGrids(canvas);
        renderer.drawData(canvas);
        if (!xAxis.isDrawGridLinesBehindDataEnabled()) drawGrids(canvas);
        drawAxes(canvas);
        renderer.drawValues(canvas);
        if (highlight != null) renderer.drawHighlighted(canvas, highlight);
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private void drawGrids(Canvas canvas) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            gridPaint(xAxis);
            for (float v : xAxis.computeLabels()) {
                float px = (float) leftTransformer.getPixelForValues(v, 0f).x;
                canvas.drawLine(px, viewPortHandler.contentTop(), px, viewPortHandler.contentBottom(), linePaint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) continue;
            gridPaint(axis);
            Transformer t = getTransformer(axis.getAxisDependency());
            for (float v : axis.computeLabels()) {
                float py = (float) t.getPixelForValues(xAxis.mAxisMinimum, v).y;
                canvas.drawLine(viewPortHandler.contentLeft(), py, viewPortHandler.contentRight(), py, linePaint);
            }
        }
        linePaint.setPathEffect(null);
    }

    private void gridPaint(AxisBase axis) {
        linePaint.setColor(axis.getGridColor());
        linePaint.setStrokeWidth(axis.getGridLineWidth());
        linePaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawAxes(Canvas canvas) {
        float top = viewPortHandler.contentTop();
        float bottom = viewPortHandler.contentBottom();
        float left = viewPortHandler.contentLeft();
        float right = viewPortHandler.contentRight();
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
            float lineY = atBottom ? bottom : top;
            if (xAxis.isDrawAxisLineEnabled()) {
                axisPaint(xAxis);
                canvas.drawLine(left, lineY, right, lineY, linePaint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                applyText(xAxis);
                textPaint.setTextAlign(Paint.Align.CENTER);
                float textY = atBottom ? bottom + xAxis.getYOffset() + xAxis.getTextSize() : top - xAxis.getYOffset();
                for (float v : xAxis.computeLabels()) {
                    float px = (float) leftTransformer.getPixelForValues(v, 0f).x;
                    canvas.drawText(xAxis.getFormattedLabel(v), px, textY, textPaint);
                }
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            boolean isLeft = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            float lineX = isLeft ? left : right;
            if (axis.isDrawAxisLineEnabled()) {
                axisPaint(axis);
                canvas.drawLine(lineX, top, lineX, bottom, linePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                applyText(axis);
                textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float textX = isLeft ? lineX - axis.getXOffset() : lineX + axis.getXOffset();
                Transformer t = getTransformer(axis.getAxisDependency());
                for (float v : axis.computeLabels()) {
                    float py = (float) t.getPixelForValues(xAxis.mAxisMinimum, v).y + axis.getTextSize() / 3f;
                    canvas.drawText(axis.getFormattedLabel(v), textX, py, textPaint);
                }
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    private void axisPaint(AxisBase axis) {
        linePaint.setPathEffect(null);
        linePaint.setColor(axis.getAxisLineColor());
        linePaint.setStrokeWidth(axis.getAxisLineWidth());
    }

    private void drawLegend(Canvas canvas) {
        applyText(legend);
        float lineHeight = Math.max(legend.getTextSize(), legend.getFormSize()) + legend.getYEntrySpace();
        float width = getWidth() - legend.getXOffset() * 2;
        float rowTop = getHeight() - legendHeight();
        float x = 0f;
        float y = rowTop;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            float w = legendEntryWidth(set);
            if (legend.isWordWrapEnabled() && x > 0 && x + w > width) {
                x = 0f;
                y += lineHeight;
            }
            float start = legend.getXOffset() + x;
            // Only RIGHT changes the start here, so a CENTER alignment lays the legend out from
            // the left, whereas MPAndroidChart centres the legend entries across the chart.
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                start = getWidth() - legend.getXOffset() - x - w;
            }
            float cy = y + lineHeight / 2f;
            formPaint.setColor(set.getColor());
            float size = legend.getFormSize();
            switch (legend.getForm()) {
                case NONE:
                case EMPTY:
                    break;
                case CIRCLE:
                    canvas.drawCircle(start + size / 2f, cy, size / 2f, formPaint);
                    break;
                case LINE:
                    formPaint.setStrokeWidth(Utils.convertDpToPixel(2f));
                    canvas.drawLine(start, cy, start + size, cy, formPaint);
                    break;
                default:
                    canvas.drawRect(start, cy - size / 2f, start + size, cy + size / 2f, formPaint);
                    break;
            }
            canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), start + size + legend.getFormToTextSpace(),
                    cy + legend.getTextSize() / 3f, textPaint);
            x += w + legend.getXEntrySpace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (gestureListener != null) gestureListener.onChartSingleTapped(event);
            if (highlightPerTap) selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the entry nearest the touch among the entries at the nearest x; a second tap on it clears. */
    private void selectNearest(float touchX, float touchY) {
        Highlight best = null;
        Entry bestEntry = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointD p = t.getPixelForValues(e.getX(), e.getY());
                double d = Math.abs(p.x - touchX) * 1000 + Math.abs(p.y - touchY);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                    bestEntry = e;
                }
            }
        }
        boolean same = best != null && highlight != null && highlight.getX() == best.getX()
                && highlight.getDataSetIndex() == best.getDataSetIndex();
        highlight = same ? null : best;
        if (selectionListener != null) {
            if (highlight == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(bestEntry, highlight);
        }
        invalidate();
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not serve:
// draws the lines, their circles, value labels and the highlight of a line chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer {
    protected LineDataProvider mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        Path path = new Path();
        MPPointD prev = null;
        Entry prevEntry = null;
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            // The animator's phase is not applied, so nothing animates, unlike MPAndroidChart,
            // which scales the drawn values by the animation phase.
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
            if (prev == null) {
                path.moveTo((float) p.x, (float) p.y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float dx = (float) (p.x - prev.x) * set.getCubicIntensity() * 2f;
                path.cubicTo((float) prev.x + dx, (float) prev.y, (float) p.x - dx, (float) p.y, (float) p.x, (float) p.y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo((float) p.x, (float) prev.y);
                path.lineTo((float) p.x, (float) p.y);
            } else {
                path.lineTo((float) p.x, (float) p.y);
            }
            prev = p;
            prevEntry = e;
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        c.drawPath(path, mRenderPaint);

        // Circles are drawn here together with the line, while MPAndroidChart draws them in
        // drawExtras and only when the data set has circles enabled.
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
            mRenderPaint.setColor(set.getCircleColor());
            c.drawCircle((float) p.x, (float) p.y, radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mRenderPaint.setColor(0xFFFFFFFF);
                c.drawCircle((float) p.x, (float) p.y, radius / 2f, mRenderPaint);
            }
        }
    }

    protected boolean shouldDrawValues(ILineDataSet set) {
        return set.isDrawValuesEnabled() && set.getEntryCount() > 0;
    }

    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!shouldDrawValues(set)) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setColor(set.getColor());
            float offset = Utils.convertDpToPixel(set.getCircleRadius()) + Utils.convertDpToPixel(3f);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                MPPointD p = trans.getPixelForValues(e.getX(), e.getY());
                // The text is built straight from the y value, not through the data set's value
                // formatter as in MPAndroidChart.
                String text = e.getY() == Math.rint(e.getY()) ? String.valueOf((long) e.getY()) : String.valueOf(e.getY());
                c.drawText(text, (float) p.x, (float) p.y - offset, mValuePaint);
            }
        }
    }

    /**
     * Takes one Highlight, where MPAndroidChart's drawHighlighted takes an array of them.
     */
    public void drawHighlighted(Canvas c, Highlight h) {
        LineData data = mChart.getLineData();
        ILineDataSet set = data == null ? null : data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || !set.isHighlightEnabled()) return;
        MPPointD p = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(h.getX(), h.getY());
        mHighlightPaint.setColor(set.getColor());
        mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        if (set.isVerticalHighlightIndicatorEnabled()) {
            c.drawLine((float) p.x, mViewPortHandler.contentTop(), (float) p.x, mViewPortHandler.contentBottom(), mHighlightPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            c.drawLine(mViewPortHandler.contentLeft(), (float) p.y, mViewPortHandler.contentRight(), (float) p.y, mHighlightPaint);
        }
    }
}

/*
 * Parses a vector drawable's XML resource into a tree of VGroup and VFullPath nodes and draws that
 * tree itself. Each draw rereads the nodes' colour and alpha fields, so edits show the next time
 * the drawable is drawn. create walks the XML once, keeping a stack of open groups; findGroup
 * searches the tree by name; draw maps the viewport onto the bounds and recurses through the
 * groups, applying each one's translate and scale. Attributes other than the ones create reads are
 * ignored.
 */
package com.velvino.core.electionNative.maps.vectorchildfinder;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * A vector drawable read from its XML whose groups and paths stay reachable by name, so the D-type
 * map can recolour and fade single paths (a constituency each) while it is shown. It reads the
 * vector's size and viewport, groups (name, translate, scale) and paths (name, pathData, fill and
 * stroke colour, alpha and width).
 */
public class VectorDrawableCompat extends Drawable {

    /**
     * Namespace of the android: attributes. Every lookup uses it, so attributes without that
     * prefix are not found.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * An unnamed root with no transform; create puts it at the bottom of the group stack.
     */
    private final VGroup mRoot = new VGroup();
    private float mViewportWidth;
    private float mViewportHeight;
    private int mWidth;
    private int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The drawable alpha (0 to 255) from setAlpha, multiplied into each path's own alpha when
     * drawn.
     */
    private int mAlpha = 255;

    /** A group of the vector: its children are groups and paths, in drawing order. */
    public static class VGroup {
        /**
         * Holds both VGroup and VFullPath objects; drawGroup treats anything that is not a VGroup
         * as a VFullPath.
         */
        public final ArrayList<Object> mChildren = new ArrayList<>();
        String mName;
        float translateX;
        float translateY;
        float scaleX = 1f;
        float scaleY = 1f;
    }

    /** A path of the vector; the colours and alphas may change while it is shown. */
    public static class VFullPath {
        String mName;
        Path mPath;
        int fillColor = Color.TRANSPARENT;
        int strokeColor = Color.TRANSPARENT;
        float strokeWidth;
        /**
         * Fractions from 0 to 1, multiplied with the colour's own alpha and reread on every draw.
         */
        public float fillAlpha = 1f;
        public float strokeAlpha = 1f;

        public int getFillColor() {
            return fillColor;
        }

        public void setFillColor(int color) {
            fillColor = color;
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        public void setStrokeColor(int color) {
            strokeColor = color;
        }
    }

    static VectorDrawableCompat create(Resources res, int resId) throws IOException, XmlPullParserException {
        VectorDrawableCompat drawable = new VectorDrawableCompat();
        ArrayDeque<VGroup> groups = new ArrayDeque<>();
        groups.push(drawable.mRoot);
        try (XmlResourceParser parser = res.getXml(resId)) {
            // A group tag is added to the group on top of the stack and pushed, and its end tag
            // pops it, so nested groups land at the right depth. Paths are added to the current
            // top but never pushed.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    switch (parser.getName()) {
                        case "vector":
                            drawable.mWidth = (int) dimension(res, parser, "width");
                            drawable.mHeight = (int) dimension(res, parser, "height");
                            // A missing viewport defaults to the pixel size, giving a scale of 1
                            // when bounds match that size.
                            drawable.mViewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", drawable.mWidth);
                            drawable.mViewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", drawable.mHeight);
                            break;
                        case "group":
                            VGroup group = new VGroup();
                            group.mName = parser.getAttributeValue(ANDROID, "name");
                            group.translateX = parser.getAttributeFloatValue(ANDROID, "translateX", 0f);
                            group.translateY = parser.getAttributeFloatValue(ANDROID, "translateY", 0f);
                            group.scaleX = parser.getAttributeFloatValue(ANDROID, "scaleX", 1f);
                            group.scaleY = parser.getAttributeFloatValue(ANDROID, "scaleY", 1f);
                            groups.peek().mChildren.add(group);
                            groups.push(group);
                            break;
                        case "path":
                            VFullPath path = new VFullPath();
                            path.mName = parser.getAttributeValue(ANDROID, "name");
                            path.mPath = PathParser.createPathFromPathData(parser.getAttributeValue(ANDROID, "pathData"));
                            path.fillColor = color(res, parser, "fillColor");
                            path.strokeColor = color(res, parser, "strokeColor");
                            path.strokeWidth = parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0f);
                            path.fillAlpha = parser.getAttributeFloatValue(ANDROID, "fillAlpha", 1f);
                            path.strokeAlpha = parser.getAttributeFloatValue(ANDROID, "strokeAlpha", 1f);
                            groups.peek().mChildren.add(path);
                            break;
                        default:
                            break;
                    }
                } else if (event == XmlPullParser.END_TAG && "group".equals(parser.getName())) {
                    groups.pop();
                }
            }
        }
        return drawable;
    }

    /**
     * A resource reference is resolved through Resources. A literal loses its trailing letters and
     * is scaled only for dp or dip: "24dp" at density 2.0 gives 48, "24px" gives 24, and a missing
     * attribute gives 0.
     */
    private static float dimension(Resources res, XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID, name, 0);
        if (resId != 0) {
            return res.getDimension(resId);
        }
        String value = parser.getAttributeValue(ANDROID, name);
        if (value == null) {
            return 0f;
        }
        float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
        return value.endsWith("dp") || value.endsWith("dip") ? number * res.getDisplayMetrics().density : number;
    }

    /**
     * A missing colour is transparent, so such a fill or stroke draws nothing visible. Literals go
     * through Color.parseColor, which takes #RRGGBB or #AARRGGBB.
     */
    private static int color(Resources res, XmlResourceParser parser, String name) {
        int resId = parser.getAttributeResourceValue(ANDROID, name, 0);
        if (resId != 0) {
            return res.getColor(resId, null);
        }
        String value = parser.getAttributeValue(ANDROID, name);
        return value == null ? Color.TRANSPARENT : Color.parseColor(value);
    }

    /** The first group of that name, depth first; null when none has it. */
    VGroup findGroup(VGroup group, String name) {
        for (Object child : group.mChildren) {
            if (child instanceof VGroup) {
                // A child whose name matches is returned before its own children are searched.
                // Otherwise the search descends into it before trying the next sibling.
                VGroup found = name.equals(((VGroup) child).mName) ? (VGroup) child : findGroup((VGroup) child, name);
                if (found != null) return found;
            }
        }
        return null;
    }

    VGroup root() {
        return mRoot;
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero or negative viewport would give an infinite or inverted scale, so nothing is
        // drawn.
        if (mViewportWidth <= 0 || mViewportHeight <= 0) return;
        canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        // Maps viewport units onto the bounds: a viewport 100 wide drawn into bounds 300 wide
        // scales by 3.
        canvas.scale(getBounds().width() / mViewportWidth, getBounds().height() / mViewportHeight);
        drawGroup(canvas, mRoot);
        canvas.restore();
    }

    private void drawGroup(Canvas canvas, VGroup group) {
        // Save and restore around each group confine its translate and scale to its children, and
        // nested groups compose with it.
        canvas.save();
        canvas.translate(group.translateX, group.translateY);
        canvas.scale(group.scaleX, group.scaleY);
        for (Object child : group.mChildren) {
            if (child instanceof VGroup) {
                drawGroup(canvas, (VGroup) child);
            } else {
                VFullPath path = (VFullPath) child;
                // The fill is always drawn and the stroke only when its width is above 0. That
                // width is in viewport units, because it is applied after the scaling.
                mPaint.setStyle(Paint.Style.FILL);
                // With fillAlpha 0.5 and drawable alpha 255 the factor is 0.5, so a fully opaque
                // fill draws at alpha 128.
                mPaint.setColor(withAlpha(path.fillColor, path.fillAlpha * mAlpha / 255f));
                canvas.drawPath(path.mPath, mPaint);
                if (path.strokeWidth > 0) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(path.strokeWidth);
                    mPaint.setColor(withAlpha(path.strokeColor, path.strokeAlpha * mAlpha / 255f));
                    canvas.drawPath(path.mPath, mPaint);
                }
            }
        }
        canvas.restore();
    }

    private static int withAlpha(int color, float alpha) {
        // Keeps the RGB bits and scales the colour's alpha by the factor clamped to 0..1:
        // 0xFF336699 at 0.5 gives round(127.5) = 128, that is 0x80336699. The clamp keeps the
        // shifted value within one byte.
        return (color & 0x00FFFFFF) | (Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, alpha))) << 24);
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        // Sets no invalidate; the value applies at the next draw.
        mAlpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter sits on the shared Paint, so it applies to both fills and strokes.
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, since paths and alphas can leave pixels uncovered or
        // partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}

package com.velvino.core.views.parallax;

import android.content.Context;
import android.graphics.Rect;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.VideoEnabledWebview;

/**
 * Scroll view that wraps its only child in a RelativeLayout so a parallax view can sit above it.
 * It also zooms an image when over-scrolled.
 */
public class ParallaxScrollView extends NestedScrollView implements
        ParallaxScrollEvent,
        AbsListView.OnScrollListener {

    public static final double ZOOM_X2 = 2.0;
    public static final double NO_ZOOM = 1.0;

    private static final String TAG = LogUtils.makeLogTag(ParallaxScrollView.class);

    public boolean isEnableScrolling() {
        return bEnableScrolling;
    }

    public void setEnableScrolling(boolean bEnableScrolling) {
        this.bEnableScrolling = bEnableScrolling;
    }

    /**
     * When false, touches neither scroll this view nor are intercepted.
     */
    private boolean bEnableScrolling = true;

    /**
     * Initializes a new {@link com.velvino.core.views.parallax.ParallaxScrollView}
     * with a {@link android.content.Context} and an {@link android.util.AttributeSet}.
     *
     * @param context The <code>Context</code> the view is running in,
     *                through which it can
     * access the current theme, resources, etc.
     * @param attrs   The attributes of the XML tag that is inflating the view
     */
    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new ParallaxHelper(context, attrs);
        bindScrollEvent();
    }

    /**
     * Initializes a new {@link com.velvino.core.views.parallax.ParallaxScrollView}
     * with a {@link android.content.Context}.
     *
     * @param context The <code>Context</code> the view is running in,
     *                through which it can access the current theme,
     * resources, etc.
     */
    public ParallaxScrollView(Context context) {
        super(context);
        mHelper = new ParallaxHelper(context, null);
        bindScrollEvent();
    }

    /**
     * Initializes a new {@link com.velvino.core.views.parallax.ParallaxScrollView}
     * with a {@link android.content.Context}, {@link android.util.AttributeSet}
     * and an int 'defStyle'.
     *
     * @param context  The <code>Context</code> the view is running in,
     *                 through which it can access the current theme,
     *                 resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view
     * @param defStyle The default style to apply to this view. If 0, no style
     *                 will be applied (beyond what is included in the theme).
     *                 This may either be an attribute resource,
     *                 whose value will be retrieved from the current theme,
     *                 or an explicit style resource.
     */
    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHelper = new ParallaxHelper(context, attrs);
        bindScrollEvent();
    }

    /**
     * Sets an event to capture the user's scrolling
     * @param scrollEvent The implementation of the scroll event
     */
    public void setScrollEvent(ParallaxScrollEvent scrollEvent) {
        mScrollEvent = scrollEvent;
    }

    private void bindScrollEvent() {
        mHelper.setScrollEvent(this);
    }

    /**
     * Gets the parameters of the ParallaxScrollView
     * @return The {@link Parameters} for the parallax effect
     */
    public Parameters getParameters() {
        return mHelper.getParameters();
    }

    /**
     * Sets the parallax effect parameters.
     * @param parameters The {@link Parameters} object to set
     * new parameters to the parallax view.
     */
    public void setParameters(Parameters parameters) {
        mHelper.setParameters(parameters);
    }

    /**
     * Set the parallax view, placed above the scroll content.
     * @param view The actual parallax view.
     */
    public void setParallaxView(View view) {
        // Does nothing until content has been added, because addView creates mWrapper and
        // mInternalView.
        if(getChildCount() > 0 && getChildAt(0) != null) {
            if(mHelper.getParallaxView() != null) {
                mWrapper.removeView(mParallaxWrapper);
            }

            mParallaxWrapper = new CustomRelativeWrapper(getContext());
            // The BELOW rule needs a positive id, and a new view has none.
            if(mParallaxWrapper.getId() <= 0) {
                mParallaxWrapper.setId(ApplicationUtils.generateViewId());
            }

            mParallaxWrapper.addView(view);

            // Inserted first, with the content laid out below it.
            mWrapper.addView(mParallaxWrapper, 0);
            ((RelativeLayout.LayoutParams) mInternalView.getLayoutParams())
                    .addRule(RelativeLayout.BELOW,
                            mParallaxWrapper.getId());
            mHelper.setParallaxView(view);
        }
    }

    public void setOverScrollImageView(ParrallaxNetworkView imageView){
        mImageView=imageView;
    }
    public void setIsVisibleCheckView(FrameLayout layout, ProgressBar progressBar){
        taboolaLayout = layout;
        mWidgetLoader = progressBar;
    }

    public void setOnVisibilityListener(VisibilityListener visibilityListener){
        mVisibilityListener = visibilityListener;
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Only the first child is kept and placed in the wrapper. Later calls with params are
        // ignored.
        if(getChildCount() == 0) {
            mInternalView = child;
            mWrapper = new RelativeLayout(getContext());
            mWrapper.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mWrapper.addView(mInternalView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            super.addView(mWrapper, params);
        }
    }

    @Override
    public void onScroll(double progress, double heightPixelsOffset,
                         View parallaxView) {

        // mParallaxWrapper is set here, because the helper only reports once setParallaxView has
        // given it a view.
        mParallaxWrapper.setClipY(Math.round((float) heightPixelsOffset));
        if (mScrollEvent != null) {
            mScrollEvent.onScroll(progress, heightPixelsOffset, parallaxView);
        }
    }
    
    /**
     * Computes the default image height (230dp) from the display density.
     * @param context the current context 
     */
    public void init(Context context) {
        // Converts dp to px. Example: at 480 dpi this is 690 px. Call it before the first layout,
        // or a zero-height image falls back to 0.
        mDefaultImageViewHeight = (int)(230 * (context.getResources().getDisplayMetrics().densityDpi / 160f));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The limits are computed only once, on the first layout that has an image.
        updateOverScrollLimits(mZoomRatio);
    }

    @Override
    public void onScrollStateChanged(AbsListView listView,int scrollState)
    {
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
     // If the listener consumes the over-scroll, the default handling is skipped.
     return   scrollByListener.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent) || super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }



    /**
     * Animates a view's layout height from its current height to the target.
     */
    public class ResetAnimimation extends Animation {

        View view;
        int startHeight,targetHeight, heightDelta;

        protected ResetAnimimation(View view, int targetHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.startHeight = view.getHeight();
            this.heightDelta = this.targetHeight - this.startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {

            // Example: start 500, target 300, delta -200. At time 0.5 this gives 300 + 100 = 400.
            int height=(int) (targetHeight-heightDelta*(1-interpolatedTime));
            view.getLayoutParams().height=height;
            view.requestLayout();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mHelper.updateParallax(getScrollY());
        if (mImageView != null){
            View parentImageView=(View) mImageView.getParent();
            // Once the image's parent scrolls above the top padding while the image is enlarged,
            // the image shrinks by that distance (never below its base height) and its parent is
            // pinned at top 0.
            if(parentImageView.getTop() < getPaddingTop() && mImageView.getHeight() > mImageViewHeight){
                mImageView.getLayoutParams().height=Math.max(mImageView.getHeight()-(getPaddingTop()-parentImageView.getTop()), mImageViewHeight);
                parentImageView.layout(parentImageView.getLeft(), 0, parentImageView.getRight(), parentImageView.getHeight());
                mImageView.requestLayout();
            }
        }

        // The visibility check runs only after the loader is gone.
        if (null!=taboolaLayout && null!= mWidgetLoader && View.GONE == mWidgetLoader.getVisibility()) {
            checkTaboolaVisibility(taboolaLayout);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent){
        boolean result = false;
        // When scrolling is disabled, this returns false and the touch listener is not told.
        if(isEnableScrolling()){
            // The listener runs before super, so a release always checks for a height reset.
            touchListener.onTouch(motionEvent);
            result = super.onTouchEvent(motionEvent);
        }

        return  result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return isEnableScrolling() ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    private TouchListener touchListener = new TouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            if(event.getAction()==MotionEvent.ACTION_UP){
                if(mImageView!=null){
                    // This also fires at exactly the base height, which animates no change.
                    if(((mImageViewHeight-1)<mImageView.getHeight())){
                        ResetAnimimation resetAnimimation=new ResetAnimimation(mImageView,mImageViewHeight);
                        resetAnimimation.setDuration(300);
                        mImageView.startAnimation(resetAnimimation);
                    }
                }

            }
        }
    };


    interface TouchListener {
        public void onTouch(MotionEvent event);
    }



    private OverScrollListener scrollByListener = new OverScrollListener() {
        @Override
        public boolean onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                      int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // On a touch over-scroll, grows the image (by half the pull) up to its maximum height
            // when pulling down, and shrinks it back towards its base height when scrolling up.
            if (mImageView != null &&
                    mImageView.getHeight() <= mDrawableMaxHeight && isTouchEvent) {
                if (deltaY < 0) {
                    // deltaY is negative when pulling down, and half the pull is added. Example:
                    // height 400, deltaY -60 gives 430. Odd deltas truncate toward zero.
                    int basePos = mImageView.getHeight() - (deltaY / 2);
                    if (basePos >= mImageViewHeight) {
                        mImageView.getLayoutParams().height = (mImageView.getHeight() - (deltaY / 2)) < mDrawableMaxHeight ?
                                mImageView.getHeight() - (deltaY / 2) : mDrawableMaxHeight;
                        mImageView.requestLayout();
                    }
                } else if (mImageView.getHeight() > mImageViewHeight) {
                    mImageView.getLayoutParams().height = (mImageView.getHeight() - deltaY) > mImageViewHeight ?
                            (mImageView.getHeight() - deltaY) : mImageViewHeight;
                    mImageView.requestLayout();

                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void requestChildFocus(View child, View focused) {
        // Ignores focus requests from web views, so the scroll position is not moved to them.
        if (focused instanceof WebView || focused instanceof VideoEnabledWebview) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    private void checkTaboolaVisibility(View view) {
        Rect scrollBounds = new Rect();
        getHitRect(scrollBounds);
        // Fires on every scroll change while any part of the view is visible, not only when it
        // becomes visible.
        if (view.getLocalVisibleRect(scrollBounds)) {
            LogUtils.LOGD(TAG,"scrollview taboola is visible");
            if (mVisibilityListener != null){
                mVisibilityListener.onVisibilityChanged();
            }
        } else {
            LogUtils.LOGD(TAG,"scrollview taboola is not visible");
        }
    }

    private void updateOverScrollLimits(double zoomRatio){
        // -1 marks limits as not yet computed, so this block runs once.
        if (mImageViewHeight == -1 && mImageView != null && mImageView.getDrawable() != null){
            mImageViewHeight = mImageView.getHeight();
            if (mImageViewHeight <= 0){
                mImageViewHeight = mDefaultImageViewHeight;
            }
            // The max height is the drawable height scaled to the view width, times a zoom ratio
            // above 1. Example: a 1000x600 drawable in a 500 px wide view gives 300; a zoom of 2
            // gives 600. Waits until the image has a drawable.
            double drawableRatio = (double)mImageView.getDrawable().getIntrinsicWidth() / mImageView.getWidth();
            mDrawableMaxHeight = (int)((double)mImageView.getDrawable().getIntrinsicHeight() / drawableRatio * (zoomRatio > 1 ? zoomRatio : 1));
        }
}

    /**
     * Has an effect only if called before the layout that computes the limits.
     */
    public void setZoomRatio(double zoomRatio) {
        mZoomRatio = zoomRatio;
    }

    private double mZoomRatio;
    private int mDrawableMaxHeight = -1;
    private int mImageViewHeight = -1;
    private int mDefaultImageViewHeight = 0;
    private ParrallaxNetworkView mImageView;
    private ParallaxScrollEvent mScrollEvent;
    private CustomRelativeWrapper mParallaxWrapper;
    private View mInternalView;
    private RelativeLayout mWrapper;
    private final ParallaxHelper mHelper;
    private VisibilityListener mVisibilityListener;
    private FrameLayout taboolaLayout;
    private ProgressBar mWidgetLoader;

    public interface VisibilityListener{
        void onVisibilityChanged();
    }

    interface OverScrollListener{
        public boolean onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                      int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }
}

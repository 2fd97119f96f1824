/*
 * A video view that replaces the size its base class measures with one taken straight from the
 * parent's measure specs; the three constructors only pass through to the base class.
 */
package com.velvino.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView
{

	  public FullScreenVideoView(Context context) {
          super(context);
      }

      public FullScreenVideoView(Context context, AttributeSet attrs) {
          super(context, attrs);
      }

      public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
          super(context, attrs, defStyle);
      }

      // Takes all the space offered by the parent instead of keeping the video's aspect ratio.
      @Override
      protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          // The base pass still runs so the view's own measuring logic finishes before its result
          // is overwritten.
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
          int width = widthMeasureSpec;
          int height = heightMeasureSpec;
          setMeasuredDimension(width, height);
      }
}

/*
 * Callback that receives the capped scroll progress, the pixel shift applied and the moved view.
 */
package com.velvino.core.views.parallax;

import android.view.View;

public interface ParallaxScrollEvent {
	void onScroll(double progress, double heightPixelsOffset,
			View parallaxView);
}

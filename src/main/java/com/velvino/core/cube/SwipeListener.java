package com.velvino.core.cube;

/**
 * Hears the swipes that HorizontalSwipeGesture recognises, one call per direction.
 */
public interface SwipeListener {
    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeTop();

    void onSwipeBottom();
}

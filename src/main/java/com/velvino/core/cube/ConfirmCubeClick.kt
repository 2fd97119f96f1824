package com.velvino.core.cube

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import com.velvino.core.ui.BaseActivity

/**
 * The story page's cube gesture: a confirmed single tap (not the start of a scroll or a double
 * tap) on the widget it watches opens the cube.
 */
class ConfirmCubeClick(private val context: Context?) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val activity = context as? BaseActivity ?: return false
        activity.launchCube()
        return true
    }
}

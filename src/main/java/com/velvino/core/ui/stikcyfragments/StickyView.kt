/*
 * Callback target for a screenshot response or a screenshot load error.
 */
package com.velvino.core.ui.stikcyfragments

interface StickyView {
    fun updateScreenShotView(response: String?)

    fun onResponseScreenShotError()
}

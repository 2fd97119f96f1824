package com.velvino.core.ui.stikcyfragments

/**
 * enableAutoUpdate schedules a reload that only cleanUp cancels.
 */
interface StickyPresenter {

    /**
     * @param v The view that receives the sticky data.
     */
    fun attachView(v: StickyView)

    /**
     * Cancels any pending auto-refresh.
     */
    fun cleanUp()

    /**
     * Schedules a delayed reload using the configured auto-refresh interval.
     */
    fun enableAutoUpdate()

    /**
     * Loads the sticky data from the supplied URL.
     */
    fun loadSctickyData(url: String?)
}

package com.velsalin.fireworklibrary

/**
 * Marks a value that names what a click on a video link does (FireworkSDK.CLICK_ACTION_POP).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AppClickLink

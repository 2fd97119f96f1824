/*
 * Display labels used as recirculation source strings. The handler forwards any such string
 * unchanged, so renaming a value changes what is reported. Several values differ from their
 * constant names, so search by value as well as by name.
 */
package com.velvino.core.analytics

/**
 * Marfeel recirculation source values.
 */
object MarfeelSource {

    /**
     * Same text as MarfeelLandingPage.HOME.
     */
    const val HOME = "Home"
    const val CATEGORY = "Category"
    const val DETAIL = "Detail"
    const val LIVE_TV = "Live TV"
    const val VIDEO_DETAIL = "Video Detail"
    const val BOTTOM_NAV = "Bottom Nav"
    /**
     * The value is "Menu Page", not the constant's name.
     */
    const val HAMBURGER = "Menu Page"
    const val DEEPLINK = "Deeplink"
    const val WIDGET = "Home Widget"
    const val CUBE = "Cube Widget"
    const val PUSH_NOTIFICATION = "Push Notification"
    const val AUTHOR_DETAIL = "Author Detail"
    const val NEWSLETTER_WIDGET = "Newsletter Widget"
    const val MY_ACCOUNT = "My Account"
    const val SHOW_LISTING = "Show Listing"
    const val NEWSLETTER = "Newsletter"
    const val NEWS_LISTING = "News Listing"
    /**
     * The value is "Alert", so reports show that text rather than the constant's name.
     */
    const val NOTIFICATION_HUB = "Alert"
    const val VIDEOS = "Videos"
    const val PHOTOS = "Photos"
    const val PHOTO_DETAIL = "Photo Detail"
    const val SHOW_DETAIL = "Show Detail"
    const val SEARCH_RESULT = "Search Result"
    const val SCHEDULE = "Schedule"
    const val PREMIUM = "ExampleNews Premium"
    const val LOGIN = "Login"
    const val SIGNUP = "Sign Up"
    const val SETTINGS = "Settings"
    const val PODCASTS = "Podcasts"
}

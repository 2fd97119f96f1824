/*
 * Landing page name constants; the values are plain strings that may contain spaces.
 */
package com.velvino.core.analytics

object MarfeelLandingPage {
    const val HOME = "Home"
    const val ONBOARDING = "On Boarding"
}

// Stand-in for Marfeel Compass's page tracker (com.marfeel.compass.tracker), not served on Maven Central.
// Keeps the current page, user and scroll state in memory; nothing is sent.
package com.marfeel.compass.tracker

import android.content.Context
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.marfeel.compass.core.model.compass.UserType

class CompassTracking private constructor() {
    private var currentPage: String? = null
    private var recirculationSource: String? = null
    private var landingPage: String? = null
    private val pageVars = HashMap<String, String>()
    private var userId: String? = null
    private var userType: UserType = UserType.Anonymous
    private var scrollPercentage = 0
    private val conversions = ArrayList<String>()

    fun trackNewPage(url: String) = startPage(url, null)
    fun trackNewPage(url: String, recirculation: String?) = startPage(url, recirculation)
    /**
     * The view is ignored in this stub, unlike Compass, which follows it to measure scroll depth;
     * the same holds for the other overloads that take a view.
     */
    fun trackNewPage(url: String, recyclerView: RecyclerView, recirculation: String?) = startPage(url, recirculation)
    fun trackNewPage(url: String, scrollView: ScrollView, recirculation: String?) = startPage(url, recirculation)
    fun trackNewPage(url: String, scrollView: NestedScrollView, recirculation: String?) = startPage(url, recirculation)

    fun trackScreen(screen: String) = startPage(screen, null)
    fun trackScreen(screen: String, recirculation: String?) = startPage(screen, recirculation)
    fun trackScreen(screen: String, recyclerView: RecyclerView, recirculation: String?) = startPage(screen, recirculation)
    fun trackScreen(screen: String, scrollView: ScrollView, recirculation: String?) = startPage(screen, recirculation)
    fun trackScreen(screen: String, scrollView: NestedScrollView, recirculation: String?) = startPage(screen, recirculation)

    private fun startPage(page: String, recirculation: String?) {
        currentPage = page
        recirculationSource = recirculation
        scrollPercentage = 0
        pageVars.clear()
    }

    fun stopTracking() {
        currentPage = null
    }

    fun setLandingPage(page: String) {
        landingPage = page
    }

    fun setPageVar(name: String, value: String) {
        pageVars[name] = value
    }

    fun setUserId(id: String) {
        userId = id
    }

    fun setUserType(type: UserType) {
        userType = type
    }

    fun trackConversion(conversion: String) {
        conversions.add(conversion)
    }

    fun updateScrollPercentage(percentage: Int) {
        scrollPercentage = percentage
    }

    companion object {
        private val instance = CompassTracking()

        /**
         * Every argument is ignored here, whereas Compass sets up tracking for the account.
         */
        @JvmStatic
        fun initialize(context: Context, accountId: String, pageTechnology: Int) {}

        @JvmStatic
        fun getInstance(): CompassTracking = instance
    }
}

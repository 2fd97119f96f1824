/*
 * Builds the Explore More call-to-action by inflating its layout into this FrameLayout and wiring
 * its two buttons. The main button runs doOnButtonClick. The close button runs doOnCloseClick and
 * then empties the layout.
 */
package com.cyratra.android

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton

internal class TBLExploreMoreCTAButton @JvmOverloads constructor(context: Context,
                                                        doOnButtonClick: () -> Unit,
                                                        private val doOnCloseClick: () -> Unit = {}
 ) : FrameLayout(context) {

    private var exploreMoreCTA: Button
    private var exploreMoreCTAClose: ImageButton
    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.tbl_explore_more_button_layout, this, true)
        exploreMoreCTA = findViewById(R.id.explore_more_cta)

        exploreMoreCTAClose = findViewById(R.id.explore_more_cta_close)
        // Clips each button's drawing to its outline shape.
        exploreMoreCTA.clipToOutline = true
        exploreMoreCTAClose.clipToOutline = true

        exploreMoreCTA.setOnClickListener { doOnButtonClick() }

        // Runs the close callback before removing the child views. The FrameLayout itself stays in
        // place but shows nothing afterwards.
        exploreMoreCTAClose.setOnClickListener {
            doOnCloseClick.invoke()
            removeExploreMoreButton()
        }
    }

    fun removeExploreMoreButton() {
       this.removeAllViews()
    }
}

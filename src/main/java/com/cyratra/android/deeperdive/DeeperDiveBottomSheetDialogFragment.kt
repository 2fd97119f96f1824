/*
 * Shows a TBLClassicDeeperDiveFullScreenUnit view inside a bottom sheet dialog, along with a close
 * button, a tooltip opened from the beta badge, and dark or light styling. newInstance puts the
 * unit and the dark-mode flag into plain fields. onCreateDialog lets the window draw behind the
 * system bars, and onCreateView inflates the layout. onViewCreated then adds the unit to
 * deeper_dive_main_lyt, wires the clicks, sizes the content and applies the theme.
 * onConfigurationChanged sizes the content again, and onDestroyView takes the unit out of its
 * container so that a later view can add it.
 */
package com.cyratra.android.deeperdive

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.cyratra.android.R
import com.cyratra.android.TBLClassicDeeperDiveFullScreenUnit
import com.cyratra.android.global_components.ui.bottomsheet.TBLBottomSheetDialogFragment
import com.cyratra.android.utils.TBLLogger

import kotlin.math.max

class DeeperDiveBottomSheetDialogFragment : TBLBottomSheetDialogFragment() {

    companion object {

        private val TAG: String? = DeeperDiveBottomSheetDialogFragment::class.simpleName

        @JvmStatic
        fun newInstance(
            deeperDiveUnit: TBLClassicDeeperDiveFullScreenUnit,
            isDarkMode: Boolean
        ): DeeperDiveBottomSheetDialogFragment {
            // The values are set on the new instance's fields and not put in an arguments Bundle,
            // so they exist only on this instance.
            return DeeperDiveBottomSheetDialogFragment().apply {
                tblClassicDeeperDiveFullScreenUnit = deeperDiveUnit
                this.isDarkModeEnabled = isDarkMode
            }
        }
    }

    /**
     * This is lateinit because only newInstance assigns it, so onViewCreated and onDestroyView
     * both check isInitialized before using it.
     */
    private lateinit var tblClassicDeeperDiveFullScreenUnit: TBLClassicDeeperDiveFullScreenUnit
    private lateinit var mRootView: View
    private lateinit var deeperDiveContentLayout: LinearLayout
    private lateinit var closeButton: ImageButton
    private lateinit var tooltipCard: FrameLayout
    private lateinit var tooltipDescriptionText: TextView
    private lateinit var tooltipCloseButton: ImageButton
    /**
     * When false, which is the default, onViewCreated applies the light drawables and black
     * tooltip text.
     */
    private var isDarkModeEnabled = false

    @Suppress("DEPRECATION")
    fun getScreenContentSize(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val windowInsets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            windowMetrics.bounds.height() -
                windowInsets.top -
                windowInsets.bottom
        } else {
            resources.displayMetrics.heightPixels
        }
    }

    /**
     * Sets the content height at once, then installs an insets listener on mRootView. It does this
     * only if the main layout is found and has a ViewGroup parent. A view holds one such listener,
     * so repeated calls replace the listener rather than stacking it. mRootView and
     * deeperDiveContentLayout must already be assigned, or the lateinit access throws.
     */
    fun updateContentLayout() {
        val params = deeperDiveContentLayout.layoutParams as LinearLayout.LayoutParams
        val windowSize = getScreenContentSize()
        params.height = windowSize

        val v = mRootView.findViewById<LinearLayout>(R.id.deeper_dive_main_lyt)
        if (v != null) {
            val parentLayout = v.parent as? ViewGroup
            if (parentLayout != null) {
                // Grow the content by the navigation bar height and keep it above the keyboard / navigation bar
                ViewCompat.setOnApplyWindowInsetsListener(mRootView) { insetsView, insets ->
                    val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                    val contentParams = deeperDiveContentLayout.layoutParams as? LinearLayout.LayoutParams
                    if (contentParams != null) {
                        // The navigation bar height is added back because the window draws behind
                        // it. For example, 2272 plus 48 gives 2320. The params are reassigned only
                        // when the height changes, which avoids requesting layout on every insets
                        // pass.
                        val newHeight = getScreenContentSize() + navigationBars.bottom
                        if (contentParams.height != newHeight) {
                            contentParams.height = newHeight
                            deeperDiveContentLayout.layoutParams = contentParams
                        }
                    }
                    // The left and right navigation insets become horizontal padding, which covers
                    // side navigation bars in landscape. The existing top and bottom padding is
                    // kept.
                    insetsView.setPadding(
                        navigationBars.left,
                        insetsView.paddingTop,
                        navigationBars.right,
                        insetsView.paddingBottom
                    )
                    // The larger of the keyboard and navigation insets wins. With the keyboard at
                    // 900 and the bar at 48, the padding is 900. With the keyboard closed, the
                    // keyboard inset is 0 and the padding is 48.
                    parentLayout.setPadding(0, 0, 0, max(imeBottom, navigationBars.bottom))
                    // Consuming the insets stops them from reaching the child views, so the
                    // children do not pad for the same bars a second time.
                    WindowInsetsCompat.CONSUMED
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation or resize changes the window height, so the content height is computed again.
        updateContentLayout()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With decor fitting turned off, the content extends behind the system bars and the insets
        // reach the listener in updateContentLayout.
        dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.dialog_fragment_deeper_dive, container, false)

        return mRootView
    }

    /**
     * Detaches [tblClassicDeeperDiveFullScreenUnit] from the view that is about to be destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        if (::tblClassicDeeperDiveFullScreenUnit.isInitialized) {
            // A View can have only one parent. Detaching here lets onViewCreated add the same unit
            // again without addView throwing.
            view?.findViewById<LinearLayout>(R.id.deeper_dive_main_lyt)?.removeView(tblClassicDeeperDiveFullScreenUnit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!::tblClassicDeeperDiveFullScreenUnit.isInitialized) {
            TBLLogger.d(TAG, "tblClassicDeeperDiveFullScreenUnit has not been initialized")
            // Without the unit there is nothing to show, so the dialog closes before any views are
            // bound.
            this.dismiss()
            return
        }

        // Collecting the time the user opened the page:
        tblClassicDeeperDiveFullScreenUnit.pageOpenTime = SystemClock.elapsedRealtime()

        deeperDiveContentLayout = view.findViewById(R.id.deeper_dive_content_lyt)
        closeButton = view.findViewById(R.id.deeper_dive_close_button)
        tooltipCard = view.findViewById(R.id.deeper_dive_tooltip_card)
        tooltipDescriptionText = view.findViewById(R.id.deeper_dive_tooltip_description)
        tooltipCloseButton = view.findViewById(R.id.deeper_dive_tooltip_close_button)

        // We need to set the layout params of the deeper dive full-sized view
        tblClassicDeeperDiveFullScreenUnit.apply {
            // MATCH_PARENT on both axes makes the unit fill deeper_dive_main_lyt.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val container = view.findViewById<LinearLayout>(R.id.deeper_dive_main_lyt)
        container.addView(tblClassicDeeperDiveFullScreenUnit)

        closeButton.setOnClickListener {
            dismiss()
            // The listener keeps running after dismiss, so the close event is still reported.
            tblClassicDeeperDiveFullScreenUnit.reportMixpanelCloseEvent()
        }

        // This must come after deeperDiveContentLayout is bound, because updateContentLayout reads
        // its layout params.
        updateContentLayout()

        val betaBadge = view.findViewById<TextView>(R.id.deeper_dive_beta_badge)
        betaBadge.setOnClickListener { tooltipCard.visibility = View.VISIBLE }

        // GONE rather than INVISIBLE, so the hidden tooltip takes up no space.
        tooltipCloseButton.setOnClickListener { tooltipCard.visibility = View.GONE }

        // Set up "Explore more" flow
        val exploreMoreBtn = view.findViewById<TextView>(R.id.deeper_dive_explore_more_btn)

        exploreMoreBtn.setOnClickListener {
        }

        // Set up appropriate UI theme (dark/light)
        if (isDarkModeEnabled) {
            // Dark mode pairs the light close icons and white tooltip text with the dark
            // backgrounds.
            closeButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_light)
            deeperDiveContentLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tbl_deeper_dive_bottom_sheet_background_dark
            )
            tooltipCard.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tbl_deeper_dive_tooltip_background_dark
            )
            tooltipDescriptionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            tooltipCloseButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_light)
        } else {
            // Light mode uses the reverse: dark close icons and black text on the light
            // backgrounds.
            closeButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_dark)
            deeperDiveContentLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tbl_deeper_dive_bottom_sheet_background_light
            )
            tooltipCard.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tbl_deeper_dive_tooltip_background_light
            )
            tooltipDescriptionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            tooltipCloseButton.setImageResource(R.drawable.tbl_ic_deeper_dive_close_dark)
        }
    }

}

/*
 * Shows a bottom sheet listing video qualities and handles a pick in one of two ways. A choice
 * whose label contains "High", made by a user whose stored subscription flag is false, pauses the
 * player, marks the premium prompt visible and stacks the AdsFreeNew screen over the playback
 * container without saving the choice. Any other choice is stored in PreferencesManager and
 * reported through OnQualitySelectListener. The host must call setQualitySelectionCallBack, and
 * optionally setFullScreen and setDeviceLink, before the user taps a row. configureBottomSheet
 * styles the dialog's sheet container and edge-to-edge insets.
 */
package com.velvino.core.video.ui

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.livetv.ui.LiveTvActivity
import com.velvino.core.livetv.ui.LiveTvHomeFragment
import com.velvino.core.subscription.ui.AdsFreeNew
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.video.adapter.QualityListAdapter
import com.velvino.core.video.videoplayerutil.OnQualitySelectListener
import com.velvino.core.video.videoplayerutil.VideoFragment
import unnamed.BottomSheetShowListener

class HLSQualityControlBottomSheet : BottomSheetDialogFragment() {
    /**
     * Nullable on purpose: null is treated as not fullscreen, because the code compares with ==
     * true and falls back with ?: false.
     */
    private var isFullScreen: Boolean? = false

    /**
     * Late-initialised: a tap in either branch reads this property and throws
     * UninitializedPropertyAccessException if setQualitySelectionCallBack was never called.
     */
    private lateinit var onQualitySelectListener: OnQualitySelectListener
    private var selectedVideoQuality: String = ""
    private var deviceLink: String? = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this@HLSQualityControlBottomSheet, 1))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.quality_selection_bottom_sheet, container, false)
        val bottomSheet = v.findViewById<LinearLayout>(R.id.bottom_sheet)


        // BottomSheetBehavior.from throws IllegalArgumentException unless bottom_sheet's layout
        // params carry a BottomSheetBehavior. skipCollapsed makes a hide go straight from expanded
        // to hidden.
        val behavior = BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED

            skipCollapsed = true
        }

        val recyclerView = v.findViewById<RecyclerView>(R.id.listViewQuality)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        val hlsQualityListAdapter = QualityListAdapter(requireActivity())
        recyclerView.adapter = hlsQualityListAdapter
        hlsQualityListAdapter.setOnClickListener(object : QualityListAdapter.OnClickListener {
            override fun onClick(value: String) {
                recyclerView.setAndUpdateHaptics(
                    HapticFeedbackConstants.CONTEXT_CLICK,
                )
                val isPremium = PreferencesManager.getInstance(context).isSubscribedUser


                // The match is case-sensitive and a substring match. For example, "1080p High" is
                // gated for a non-subscriber, while "high" is saved directly.
                if (!isPremium && value.contains("High")) {
                    if (requireActivity() is VideoPlayActivity || requireActivity() is LiveTvActivity) {
                        val fragment =
                            requireActivity().supportFragmentManager.findFragmentById(R.id.play_container)
                        if (fragment is VideoDetailFragment || fragment is LiveTvHomeFragment) {
                            val fragmentVideo =
                                fragment.childFragmentManager.findFragmentById(R.id.media_container)
                            // The player is found through two fragment managers: play_container in
                            // the activity, then media_container in its child manager. If any
                            // level differs, the pause and fullscreen exit are skipped silently.
                            if (fragmentVideo is VideoFragment) {

                                fragmentVideo.onPause()
                                // The fullscreen toggle runs only when the host reported
                                // fullscreen, so the subscription screen opens in the normal
                                // layout.
                                if (isFullScreen == true) {
                                    fragmentVideo.toggleFullscreen()
                                }
                            }
                        }
                    }
                    if (requireActivity() is VideoPlayActivity) {
                        (requireActivity() as VideoPlayActivity).setPremiumPurchaseVisible(true)
                    }
                    if (requireActivity() is LiveTvActivity){
                        (requireActivity() as LiveTvActivity).setPremiumPurchaseVisible(true)
                    }
                    // Open the ad-free subscription screen on live TV and video playback
                    if (requireActivity() is LiveTvActivity || requireActivity() is VideoPlayActivity) {
                        val adsFreeNew = AdsFreeNew.newInstance(ConfigManager.getInstance().defaultWebUrl)
                        // The listener, fullscreen flag and device link are handed on, so the
                        // subscription screen receives the same playback context this sheet was
                        // given.
                        adsFreeNew.setQualityListener(onQualitySelectListener)
                        adsFreeNew.setIsFullScreen(isFullScreen ?: false)
                        adsFreeNew.setDeviceLink(deviceLink ?: "")
                        // The screen is added to the back stack over play_container, so Back
                        // removes it and returns to the paused player.
                        FragmentHelper.addANDAddToBackStack(requireActivity(), R.id.play_container, adsFreeNew, null)
                    }


                    dismiss()
                } else {
                    dismiss()
                    // Here the sheet closes first. The preference is then written before the
                    // listener runs, so a listener that reads the stored quality sees the new
                    // value.
                    selectedVideoQuality = value
                    activity?.let {
                        PreferencesManager.getInstance(it).setSelectedVideoQuality(selectedVideoQuality)
                    }
                    onQualitySelectListener.onQualitySelect()
                }
            }
        })

        return v
    }

    fun setDeviceLink(deviceLink: String) {
        this.deviceLink = deviceLink
    }

    fun setFullScreen(isFullScreen: Boolean?) {
        this.isFullScreen = isFullScreen
    }

    fun setQualitySelectionCallBack(onQualitySelectListener: OnQualitySelectListener) {
        this.onQualitySelectListener = onQualitySelectListener
    }

    companion object {
        @JvmStatic
        fun configureBottomSheet(
            d:    DialogInterface,
        ) {
            /** Called when the dialog is shown. */
            val dialog = d as BottomSheetDialog
            // This looks up the Material container that wraps the inflated layout, not the
            // layout's own bottom_sheet view.
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

            // The transparent container lets the inflated layout's own background and shape show
            // through.
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)

            bottomSheet?.let { sheet ->

                BottomSheetBehavior.from(sheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    }

                val window = dialog.window
                // On API 30 and above, the window draws behind the system bars. Older versions
                // keep their default fitting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window?.setDecorFitsSystemWindows(false)
                }

                // Bottom padding is reset to 0 on every inset dispatch. The insets are returned
                // unconsumed, so child views still receive them.
                ViewCompat.setOnApplyWindowInsetsListener(sheet) { view, insets ->
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
                    insets
                }
            }
        }
    }
}

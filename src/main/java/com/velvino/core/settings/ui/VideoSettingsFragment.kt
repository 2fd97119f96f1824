/*
 * Shows the video settings screen with picture-in-picture and audio rows. The arguments give a
 * title and a navigation position, which are used later to open the ads-free screen. Creating the
 * view turns on the home activity's back button and binds the widgets, and detaching turns it off
 * again. Once the view exists, subscribed users get both rows clickable and a marker chosen from
 * the stored background-playback preference, while other users get only the audio row wired and
 * both markers hidden.
 */
package com.velvino.core.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.subscription.ui.AdsFreeNew
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.fonts.RobotoRegularTextView
import unnamed.SettingsClickListener

class VideoSettingsFragment : BaseFragment() {
    private var textPictureInPicture: RobotoRegularTextView? = null
    private var textAudio: RobotoRegularTextView? = null
    private var headerText: RobotoRegularTextView? = null
    private var pipLayout: ConstraintLayout? = null
    private var audioLayout: ConstraintLayout? = null
    private var imagePip: ImageView? = null
    private var imageAudio: ImageView? = null
    private var txtUpgradePremium: RobotoRegularTextView? = null
    private var mTitle: String? = null
    /**
     * Stays -1 when the fragment has no arguments, and is passed unchanged to getWebUrl when the
     * ads-free screen opens.
     */
    private var mNavigationPosition = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read only when arguments exist; per Bundle, a missing key yields null
        // for the title and 0 for the position.
        if (arguments != null) {
            mTitle = requireArguments()
                .getString("title")
            mNavigationPosition = requireArguments()
                .getInt("navigation_position")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The back button lasts as long as this fragment: it is turned on here and turned off in
        // onDetach, in both cases only when hosted by HomeActivity.
        if (activity != null && activity is HomeActivity) {
            val homeScreenActivity = activity as HomeActivity?
            homeScreenActivity!!.enableBackButton(true)
        }
        // A view field stays null if its id is absent from the layout, so later code reaches these
        // fields only through safe calls or null checks.
        val view = inflater.inflate(R.layout.fragment_video_settings, container, false)
        textPictureInPicture = view.findViewById(R.id.txt_pip)
        textAudio = view.findViewById(R.id.txt_audio)
        headerText = view.findViewById(R.id.header_text)
        pipLayout = view.findViewById(R.id.pipLayout)
        audioLayout = view.findViewById(R.id.audioLayout)
        imagePip = view.findViewById(R.id.image_pip)
        imageAudio = view.findViewById(R.id.image_audio)
        txtUpgradePremium = view.findViewById(R.id.txt_upgrade)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        if (activity != null && activity is HomeActivity) {
            val homeScreenActivity = activity as HomeActivity?
            homeScreenActivity!!.enableBackButton(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preferenceManager = PreferencesManager.getInstance(
            requireActivity()
        )
        val isSubscribedUser = preferenceManager.isSubscribedUser
        // The preference must be non-null here, or the !! throws.
        if (isSubscribedUser!!) {
            headerText?.visibility = View.GONE
            txtUpgradePremium?.visibility = View.GONE
            textAudio?.setText(R.string.label_audio)
            updateImageVisibility()
            // The integer given to SettingsClickListener selects what a tap does; subscribers get
            // 0 on the audio row and 1 on the picture-in-picture row.
            audioLayout?.setOnClickListener(SettingsClickListener(this, 0))
            pipLayout?.setOnClickListener(SettingsClickListener(this, 1))
        } else {
            // Non-subscribers get only the audio row wired, with code 2, and the
            // picture-in-picture row has no listener.
            audioLayout?.setOnClickListener(SettingsClickListener(this, 2))
            imagePip?.visibility = View.GONE
            imageAudio?.visibility = View.GONE
        }
    }

    fun updateImageVisibility() {
        val backgroundPlaybackFromPreference =
            PreferencesManager.getInstance(requireActivity())
                .readBPFromPreference()
        // Exactly one marker is visible: a stored value of 2 marks the audio row, and any other
        // value marks picture-in-picture.
        if (backgroundPlaybackFromPreference == 2) {
            if (imageAudio != null) {
                imageAudio!!.visibility = View.VISIBLE
            }
            if (imagePip != null) {
                imagePip!!.visibility = View.GONE
            }
        } else {
            if (imageAudio != null) {
                imageAudio!!.visibility = View.GONE
            }
            if (imagePip != null) {
                imagePip!!.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The fragment must be non-null and attached to an activity, since it is dereferenced with
         * !! and requireActivity throws otherwise.
         */
        fun openAdsFreeFragment(fragment: VideoSettingsFragment?) {
            val afn = AdsFreeNew.newInstance(
                ConfigManager.getInstance()
                    .configuration
                    .getWebUrl(fragment!!.mNavigationPosition),
                fragment.mTitle
            )
            // The subscription launch flag is cleared before the screen opens.
            PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
                .launchSubscriptionFromDrawer(false)
            val animEnter = R.anim.settings_anim_enter
            val animExit = R.anim.settings_anim_exit
            val fm = fragment.requireActivity().supportFragmentManager
            // Nothing opens when the activity has no container view. An empty container gets a
            // plain replace; an occupied one is replaced with enter and exit animations and added
            // to the back stack, so back returns to the previous fragment.
            if (fragment.requireActivity().findViewById<View?>(R.id.container) != null) {
                if (fm.findFragmentById(R.id.container) == null) {
                    FragmentHelper.replaceFragment(
                        fragment.requireActivity(),
                        R.id.container,
                        afn
                    )
                } else {
                    FragmentHelper.replaceAndAddToBackStack(
                        fragment.requireActivity(),
                        R.id.container,
                        afn,
                        null,
                        animEnter,
                        0,
                        0,
                        animExit
                    )
                }
            }
        }
    }
}

/*
 * Opens a photo album reached through a deep link and hosts the fragment that shows it. onCreate
 * reads the launch extras, picks a toolbar title, and matches that title against the bottom bar
 * menu to choose which tab to highlight. The title comes from the configured navigation section,
 * or from the capitalised deep-link category when the screen was opened from the home widget or no
 * navigation exists. On a fresh start it builds a DeepLinkingPhotoFragment from the intent extras
 * and asks ConfigManager to download the album, handing the fragment and this activity to the
 * success listener. Back navigation returns a result whose contents depend on whether the home
 * widget opened the screen.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.android.volley.Response
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.fcm.FcmRegisterUtil
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.DeepLinkingPhotoFragment
import com.velvino.core.common.util.BottomBarNavigationUtility
import com.velvino.core.utils.LifecycleUtil
import com.velvino.core.utils.setColoredStatusBar
import java.util.Locale
import unnamed.ContentInsetsListener
import unnamed.ErrorReporter3
import unnamed.EventDispatcher2

class DeeplinkingAlbumActivity : BaseActivity(), BaseFragment.OnPhotoDetailFragmentListener, BaseFragment.GCMListener {
    private var mSectionPos = 0
    private var mPhotoList: Array<Parcelable?>? = null
    /**
     * Album URL handed to ConfigManager.downloadAlbum in onCreate.
     */
    private var mDeeplink: String? = ""
    /**
     * Starts from the intent extra, but onCreate overwrites it with the result of matching the
     * title against the bottom menu.
     */
    private var mActiveBottomTabPos = 0
    private var mWidgetTitle: String? = ""
    private var mSlugName: String? = ""
    private var mAppLink: String? = null

    override fun onAddPhotoDetailFragment(detailFragment: Fragment, tag: String) {
        // The tag argument is ignored; the fragment is always added with the same zoom and slide
        // animations.
        addContentFragmentWithAnimation(
            detailFragment,
            R.anim.zoom_in,
            0,
            R.anim.slide_in_from_left,
            R.anim.settings_anim_exit
        )
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it. Home widget callers get the configured default navigation position; all
        // others get a fixed "current position" of 1.
        if (mIsFromHomeWidget)  {
            returnIntent.putExtra("navigation_position", ConfigManager.getInstance().defaultNavPos)
            setResult(10000, returnIntent)
        } else {
            returnIntent.putExtra("current position", 1)
            setResult(1111, returnIntent)
        }
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        var title: String = ""
        // The status bar is coloured before super.onCreate runs.
        setColoredStatusBar(ContextCompat.getColor(this, android.R.color.black),this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        mActiveBottomTabPos = intent.getIntExtra(
            "selected_bottom_nav_pos",
            -1
        )
        mAppLink = intent.getStringExtra("app_links")
        mWidgetTitle = intent.getStringExtra("widget_title")
        mSlugName = intent.getStringExtra("slug_name")
        mNavigationPos = intent.getIntExtra(
            "navigation_position",
            0
        )
        mDeeplink = intent.getStringExtra("deep_link_url")
        mSectionPos = intent.getIntExtra(
            "section_position",
            0
        )
        mPhotoList = intent?.getParcelableArrayExtra("photo_detail")
        mIsFromHomeWidget = intent.getBooleanExtra("homewidget", false)
        initViews()
        setIsDetailPage(true)
        launchNavigation(ConfigManager.getInstance().configuration, true)
        enableBackButton(true)
        val navigation =
            ConfigManager.getInstance().getNavigation(mNavigationPos)
        // mSectionPos is used directly as an index, so it must lie within the section list
        // whenever that list is non-empty.
        if (navigation != null && !mIsFromHomeWidget) {
            val sections = navigation.section
            title = if (sections != null && sections.size > 0) {
                navigation.section[mSectionPos].title
            } else {
                ""
            }
        } else {
            // The first letter of the category is upper-cased and the rest kept, so "sports"
            // becomes "Sports"; an empty category gives an empty title.
            if (!TextUtils.isEmpty(ConfigManager.getInstance().getDeeplinkCategory(mAppLink))) {
                val deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(mAppLink)
                title =
                    deeplinkCategory.substring(0, 1)
                        .uppercase(Locale.getDefault()) + deeplinkCategory.substring(1)
            } else {
                title = ""
            }
        }

        setTitle(title)
        // Runs only on first creation with extras, so recreating the activity does not start
        // another download.
        if ((savedInstanceState == null) && (intent != null) && (intent.extras != null)) {
            val fragment: Fragment = DeepLinkingPhotoFragment()
            // These extras are written before setArguments copies intent.extras, so the fragment
            // receives the title just set and the current bottom tab position.
            intent.putExtra("section_name", this.title);
            intent.putExtra("widget_title", mWidgetTitle);
            intent.putExtra("slug_name", mSlugName);
            intent.putExtra(
                "selected_bottom_nav_pos",
                getActiveBottomTabPos()
            )
            fragment.setArguments(intent.extras)
            hideLoader()
            // The fragment is not added here; it and this activity are passed to the success
            // listener, which receives the downloaded Albums.
            ConfigManager.getInstance().downloadAlbum(
                this,
                mDeeplink,
                EventDispatcher2(fragment, this, 18) as Response.Listener<Albums>,
                ErrorReporter3(27)
            )
        }
        Log.d("DeeplinkedPhotoDetail", "getSelectedBottomNavTabPos  $toolbarTitle")
        val bottomBarNavigationUtility = BottomBarNavigationUtility.getNewInstance()
        val activeMenuItems = bottomBarNavigationUtility.menuTitleList
        // The index stays -1 unless the title is non-empty and appears exactly in the menu list.
        // Otherwise the loop counts up to the first case-insensitive match, e.g. menu
        // ["Home","Photos","Video"] with title "Photos" stops at 1.
        var activeMenuItemsPos = -1
        if ((activeMenuItems != null) && activeMenuItems.isNotEmpty()) {
            if (!TextUtils.isEmpty(toolbarTitle)) {
                if ((activeMenuItems.isNotEmpty() && activeMenuItems.contains(toolbarTitle))) {
                    activeMenuItemsPos = 0
                    for (menuItem in activeMenuItems) {
                        if (toolbarTitle.toString().equals(
                                menuItem,
                                true
                            )
                        ) break
                        activeMenuItemsPos += 1
                    }
                    // no menu title matched ignoring case
                    if (activeMenuItemsPos == activeMenuItems.size) {
                        activeMenuItemsPos = -1
                    }
                }
            }

        }
        // This replaces the value read from the "selected_bottom_nav_pos" extra.
        mActiveBottomTabPos = activeMenuItemsPos
        // With no matching tab, every bottom tab is unselected and mHandleTabChange is set.
        if (mActiveBottomTabPos == -1) {
            unselectBototmMenuTab()
            mHandleTabChange = true
        } else {
            selectBottomBarItem(mActiveBottomTabPos)
        }

        ViewCompat.setOnApplyWindowInsetsListener(
            mBottomBar,
            ErrorReporter3(26)
        )
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(android.R.id.content),
            ContentInsetsListener(this, 5)
        )
        // On Android Q and later, the system contrast scrim behind the navigation bar is turned
        // off.
        if ((window != null) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)) {
            window.setNavigationBarContrastEnforced(false)
        }
        setStatusBarParams()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the class that onResume registers with LifecycleUtil.
        LifecycleUtil.setCurrentActivity(null)
    }

    override fun onResume() {
        super.onResume()
        LifecycleUtil.setCurrentActivity(DeeplinkingAlbumActivity::class.java)
    }

    override fun registerGCM() {
        FcmRegisterUtil.updateGcmToNdtvServer()
    }

    /**
     * Nothing is unregistered for this screen.
     */
    override fun unregisterGCM() {}

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // The configuration is copied with fontScale fixed at 1.0, so the system font size
            // setting does not scale text here. A null context falls through to the plain super
            // call.
            val override = Configuration(newBase.resources.configuration).apply {
                fontScale = 1.0f
            }
            super.attachBaseContext(newBase.createConfigurationContext(override))
            return
        }
        super.attachBaseContext(newBase)
    }

    companion object {
        private const val TAG = "DeeplinkedPhotoDetail"
    }
}

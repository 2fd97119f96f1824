/*
 * Shows the news sections of one navigation entry as swipeable pages, with a tab strip kept in
 * step with a ViewPager2. onCreate picks the navigation, preferring a one-shot deeplink
 * navigation, and starts two game word-list downloads. onActivityCreated filters the sections and
 * either builds the pager at once or fetches sections over the network, and the Volley callbacks
 * then build it. setupViewPager wires the adapter, tab titles, colours, a selection listener that
 * tracks mSecPos, and an optional choose-layout chip. onResume and the StickyView callbacks then
 * drive the toolbar, an app-icon prompt and a sticky screenshot or HTML banner.
 */
package com.velvino.core.ui;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.adapters.SectionPagerAdapterNew;
import com.velvino.core.ui.stikcyfragments.StickyScreenShotServicePresenter;
import com.velvino.core.ui.stikcyfragments.StickyView;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.ZoomOutPageTransformerNew;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityBitmapTarget;
import unnamed.GameQuestionsConsumer;

@SuppressWarnings("unchecked")
public class HomeFragment extends BaseFragment implements Response.ErrorListener,
        Response.Listener<Navigation>, StickyView {

    // Adapter
    public SectionPagerAdapterNew mAdapter;

    /**
     * Built in onCreateView; methods called before that, such as moveToSelectedTabPos, check it
     * for null and do nothing.
     */
    public ViewPager2 mPager;

    /**
     * Read from the "is_from_cube" argument in onCreate; newInstance does not set it, so it stays
     * false unless a caller adds the key.
     */
    public boolean bIsFromCube;

    /**
     * Reset to false on every onActivityCreated; nothing in this class sets it back to true.
     */
    public boolean isInitialized = false;

    // Sliding tab for sections
    private TabLayout mSlidingTab;

    /**
     * Scroll container around the tab strip; scrollTabIntoView moves it so the chosen tab sits
     * near its centre.
     */
    private HorizontalScrollView mTabScrollView;
    
    /**
     * Pill-shaped chip shown only when the navigation asks for the choose-layout entry and a
     * "chooselayout" custom API exists.
     */
    private LinearLayout mChooseLayoutTab;
    private TextView mChooseLayoutTitle;

    /**
     * Read from the "deeplink_list" argument in onCreate.
     */
    public boolean isDeeplinkList;

    /**
     * Holds the hangman download subscription, which onStop disposes.
     */
    private Disposable disposable;

    /**
     * Holds the jumble download subscription, which onDestroy disposes.
     */
    private Disposable jumbleDisposable;

    //Navigation Object
    public Navigation currentNavigation;

    /**
     * The navigation whose sections and list URL drive the pager: the deeplink navigation when one
     * was waiting, else the one at mNavPos.
     */
    private Navigation mNavigation;

    /**
     * True when mNavigation came from the one-shot deeplink slot; it decides whether downloaded
     * sections are written back to config and which index the activity's menus are told about.
     */
    private boolean mDeeplinkNavigationBool;

    // Selected Navigation Position
    private int mNavPos;

    // Selected Drawer Position
    private int mSelectedDrawerPos;

    /**
     * Index of the selected section tab. It starts as the "section_position" argument and is then
     * overwritten by each tab selection.
     */
    private int mSecPos;

    /**
     * Set in onCreate when the navigation at mNavPos is premium; setupViewPager then paints the
     * tab strip with the spotlight colour.
     */
    private boolean isFromPremiumSection = false;

    /**
     * Last selected section title, handed to each new SectionPagerAdapterNew and cleared in
     * onPause.
     */
    private String mPrevSelectedTitle;

    // Sections List
    public List sections = null;

    /**
     * Thin loader shown while sections download and toggled by child screens through
     * showHideTopHorizontalLoader.
     */
    private ProgressBar mProgressBar;

    /**
     * Shown when there is no connection or the section download failed twice.
     */
    private View noInterNet;

    /**
     * Switches the tab strip between two styles: with it set, tabs lose their pill backgrounds and
     * use the section name and a red indicator; without it, tabs get pill backgrounds. It must be
     * set before setupViewPager runs to take effect.
     */
    public boolean radioAdded;

    /**
     * Counts section-download retries; it is only ever incremented, so one retry is allowed in the
     * fragment's life.
     */
    private int mRetryForConfig;

    /**
     * Created and attached in onCreateView, so its results come back through updateScreenShotView
     * and onResponseScreenShotError.
     */
    private StickyScreenShotServicePresenter stickyScreenShotServicePresenter;

    /**
     * True while the user drags the pager, false once it goes idle; the settling state leaves it
     * unchanged.
     */
    private boolean isPagerSwipeInProgress = false;

    /**
     * Only the two positions are put in the arguments; the other keys read in onCreate then
     * default to 0 or false.
     */
    public static HomeFragment newInstance(int navigationPosition, int sectionPosition) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every position stays 0 and mNavigation stays null, so
        // onActivityCreated falls through to fetchSectionList, which then requests nothing.
        if (getArguments() != null) {
            mNavPos = getArguments().getInt("navigation_position");
            mSelectedDrawerPos = getArguments().getInt("current_drawer_pos");
            mSecPos = getArguments().getInt("section_position");
            isDeeplinkList = getArguments().getBoolean("deeplink_list");
            bIsFromCube = getArguments().getBoolean("is_from_cube");
            if (ConfigManager.getInstance() != null) {
                if (ConfigManager.getInstance().getConfiguration() != null) {
                    // Looked up with the activity only to learn whether this entry is premium.
                    Navigation navigation = ConfigManager.getInstance().getNavigation(mNavPos, getActivity());
                    if (navigation != null) {
                        if (navigation.getIsPremium()) {
                            isFromPremiumSection = true;
                        }
                    }

                    // The deeplink navigation is taken once and cleared, so the next HomeFragment
                    // to be created falls back to the indexed navigation.
                    if (ConfigManager.getInstance().getConfiguration().deeplinkNavigation != null) {
                        mNavigation = ConfigManager.getInstance().getConfiguration().deeplinkNavigation;
                        ConfigManager.getInstance().getConfiguration().deeplinkNavigation = null;
                        mDeeplinkNavigationBool = true;
                    } else {
                        mDeeplinkNavigationBool = false;
                        mNavigation = ConfigManager.getInstance().getNavigation(mNavPos);
                    }
                }
            }

            Log.d(TAG, "Micro sectab position :" + mSecPos);
        }
        // For a deeplink this mirrors mNavigation; otherwise it is the activity-aware lookup of
        // the same index. Its feed URL and section background colour steer filtering and tab
        // styling below.
        currentNavigation = mDeeplinkNavigationBool ? mNavigation : ConfigManager.getInstance().getNavigation(mNavPos, getActivity());

        // The jumble subscription is kept in its own field and disposed in onDestroy. The hangman
        // subscription is kept in disposable and disposed in onStop.
        downloadJumbleGameData();
        downloadHangmanGameData();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only looks up the views here; the pager is filled later, in setupViewPager.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mSlidingTab = (TabLayout) rootView.findViewById(R.id.sliding_tab);
        mTabScrollView = (HorizontalScrollView) rootView.findViewById(R.id.tab_scroll_view);
        mChooseLayoutTab = (LinearLayout) rootView.findViewById(R.id.choose_layout_tab);
        mChooseLayoutTitle = (TextView) rootView.findViewById(R.id.choose_layout_title);
        mPager = (ViewPager2) rootView.findViewById(R.id.view_pager);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.horizontal_loader);
        noInterNet = rootView.findViewById(R.id.layout_no_internet);
        // The presenter needs this fragment as its StickyView before any load, and
        // stopStickyService and the load methods rely on it being non-null.
        stickyScreenShotServicePresenter = new StickyScreenShotServicePresenter();
        stickyScreenShotServicePresenter.attachView(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Everything below runs again when the activity is recreated, rebuilding the pager from
        // mNavigation's sections.
        isInitialized = false;
        if (getActivity() != null && mNavigation != null) {
            getActivity().setTitle(mNavigation.getTitle());
            sections = mNavigation.getSections();
            // The section filter is skipped when the user has chosen the regular home page in
            // preferences.
            if (sections != null && !PreferencesManager.getInstance(getActivity()).isSwitchToRegularHomePage()) {
                if (!sections.isEmpty() && !TextUtils.isEmpty(currentNavigation.getFeedUrl())) {
                    // Walks from the end so that removing an entry does not shift the indices
                    // still to be visited. A section is dropped when its top-nav value is empty or
                    // "0", or when it carries its own tab list. For example [A top-nav "1", B
                    // top-nav "0", C top-nav ""] leaves only A.
                    for (int i = sections.size() - 1; i >= 0; i--) {
                        if (TextUtils.isEmpty(((Section) sections.get(i)).getTopNav())) {
                            sections.remove(i);
                        } else if (!TextUtils.isEmpty(((Section) sections.get(i)).getTopNav()) && ((Section) sections.get(i)).getTopNav().equals("0")) {
                            sections.remove(i);
                        } else {
                            if (((Section) sections.get(i)).getTabList() != null && !((Section) sections.get(i)).getTabList().isEmpty()) {
                                sections.remove(i);
                            }
                        }
                    }
                }
            }
        }
        // Any non-empty section list builds the pager right away; an empty or missing list falls
        // to the network fetch in the last branch.
        if (mNavigation != null && sections != null && !sections.isEmpty()) {
            setupViewPager(sections);
        } else if (mNavigation != null && sections != null && !sections.isEmpty() && ((ConfigManager.getInstance().isBackFromPhotoDetail) || (ConfigManager.getInstance().isBackFromTvShowsVideoListing))) {
            ConfigManager.getInstance().isBackFromPhotoDetail = false;
            ConfigManager.getInstance().isBackFromTvShowsVideoListing = false;
            setupViewPager(sections);
        } else if (mNavigation != null && sections != null && !sections.isEmpty()
                && TextUtils.isEmpty(mNavigation.getList())) {
            setupViewPager(sections);
        } else {
            fetchSectionList();
        }
    }

    /**
     * Without a connection it only shows the no-internet view and sends no request. Otherwise it
     * shows the loader and asks ConfigManager to download the navigation's list URL, with this
     * fragment as both the response and the error listener.
     */
    public void fetchSectionList() {

        if(!NetworkUtil.isInternetOn(getActivity())){
            noInterNet.setVisibility(View.VISIBLE);
        }else{
            noInterNet.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            // A navigation without a list URL leaves the loader showing and sends no request.
            if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getList()))
                ConfigManager.getInstance().downloadSection(mNavigation.getList(), this, this);
        }
    }

    /**
     * Posting to the main looper defers the page change until after the current frame's work, so
     * it also works right after setupViewPager. The jump is not animated, and the tab strip is
     * then scrolled to match.
     */
    public void moveToSelectedTabPos(int newPos) {
        if (mPager != null) {
            new Handler().post(() -> {
                mPager.setCurrentItem(newPos, false);
                scrollTabIntoView(newPos);
            });
        }
    }

    /**
     * Same steps as moveToSelectedTabPos: a posted, unanimated page change followed by scrolling
     * the tab into view.
     */
    public void smoothScrollToSelectedPos(int newPos) {
        if (mPager != null) {
            new Handler().post(() -> {
                mPager.setCurrentItem(newPos, false);
                scrollTabIntoView(newPos);
            });
        }
    }


    /**
     * Centres the tab at the given position inside the horizontal scroll view. Out-of-range
     * positions and views not yet built are ignored. The measurement is posted to the tab so that
     * it reads the tab's position after layout.
     */
    public final void scrollTabIntoView(int position) {
        if (mTabScrollView == null || mSlidingTab == null) return;

        // A TabLayout's first child is the strip that holds one view per tab.
        ViewGroup tabStrip = (ViewGroup) mSlidingTab.getChildAt(0);
        if (tabStrip == null) return;

        if (position >= tabStrip.getChildCount()) return;

        View tab = tabStrip.getChildAt(position);
        if (tab == null) return;

        // Wait for layout
        tab.post(() -> {
            int tabLeft = mSlidingTab.getLeft() + tab.getLeft();
            int center = tabLeft + tab.getWidth() / 2;
            // Example: strip left 0, tab left 300, tab width 100, scroll width 400 gives a centre
            // of 350 and scrollX 150; a negative result, for tabs near the start, is clamped to 0.
            int scrollX = center - mTabScrollView.getWidth() / 2;

            mTabScrollView.smoothScrollTo(Math.max(0, scrollX), 0);
        });
    }

    /**
     * Builds the pager and tab strip for the given Section list. It runs both from
     * onActivityCreated and from onResponse, and each run creates a new adapter and mediator and
     * adds another tab-selection listener and page callback.
     */
    public final void setupViewPager(List sections) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLangLogo();
        }
        mPager.setPageTransformer(new ZoomOutPageTransformerNew());
        // The adapter hosts its pages in the child fragment manager, which is why child fragments
        // are looked up there later.
        mAdapter = new SectionPagerAdapterNew("", mNavigation, getChildFragmentManager(), getLifecycle(), sections, mNavPos, mSelectedDrawerPos, mPrevSelectedTitle);
        mPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mPager.setAdapter(mAdapter);
        // Increase swipe threshold
        try {
            // Reflection reads ViewPager2's inner RecyclerView and triples its touch slop, so a
            // drag must travel further before it becomes a page swipe. For example, a slop of 8 px
            // becomes 24 px. If the private fields are not found, the default slop is kept.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(mPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 3); // Increase the threshold
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Marks which tabs got the default pill background in the mediator callback, so the
        // background can be set again after the TabLayout's own base background is cleared below.
        boolean[] selectedIndices = new boolean[sections != null ? sections.size() : 0];
        // The mediator calls this once per page when attach runs, creating the tabs and keeping
        // tab selection and pager position linked.
        new TabLayoutMediator(mSlidingTab, mPager, (tab, position) -> {


            String tabTitle;
            if (sections != null){
                Section section = (Section) sections.get(position);
                // Title order: the section name only in radio mode, then the tab title, then the
                // tab name, and the literal "False" when none is set.
                if (!TextUtils.isEmpty(section.getSectionName()) && radioAdded) {
                    tabTitle = section.getSectionName();
                } else if (!TextUtils.isEmpty(section.getTabTitle())) {
                    tabTitle = section.getTabTitle();
                } else if (!TextUtils.isEmpty(section.getTabname())) {
                    tabTitle = section.getTabname();
                } else {
                    tabTitle = "False";
                }
            } else
                tabTitle = "False";

                tab.setCustomView(R.layout.tab_custom_view);

                View tabView = tab.view;

                // Tab TextView
                TextView tabTextView = tabView.findViewById(R.id.tabTitle);
                tabTextView.setText(tabTitle);

                // Apply font color
                applyFontColor(tabTextView, sections != null && position < sections.size() ? (Section) sections.get(position) : null);

                // Assign default background ONLY (no selected logic here)
                if (!(radioAdded && getActivity() != null)) {
                    // In non-radio mode this replaces the colour applyFontColor just set, so every
                    // tab starts with the selected-text colour.
                    tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_pill_selected_text));
                    // Pill backgrounds are used only when the navigation has no section background
                    // colour of its own.
                    if (currentNavigation == null || TextUtils.isEmpty(currentNavigation.getSectionbgcolor())) {
                        if (ContextCompat.getDrawable(requireActivity(), R.drawable.tab_pill_unselected) != null) {
                            tabView.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.tab_pill_unselected));
                            selectedIndices[position] = true;
                        }
                    }
                }
        }).attach();

        // The tab strip holds one child per tab created by the mediator above.
        LinearLayout tabLayout = ((LinearLayout) mSlidingTab.getChildAt(0));

        // Radio mode clears the TabLayout's background resource and each tab's base background
        // through reflection, so no pill or ripple is drawn and only the indicator marks the
        // selection.
        if (radioAdded && getActivity() != null) {

            // Apply Updated Spacing
            ViewGroup.LayoutParams params = mSlidingTab.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mSlidingTab.setLayoutParams(params);
            try {
                Field bgField = mSlidingTab.getClass()
                        .getDeclaredField("tabBackgroundResId");
                bgField.setAccessible(true);
                bgField.set(mSlidingTab, 0);
            } catch (Exception e){
            }

            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                View tab = tabLayout.getChildAt(i);
                try {
                    Field field =
                            tab.getClass().getDeclaredField("baseBackgroundDrawable");
                    field.setAccessible(true);
                    field.set(tab, null);
                } catch (Exception e){
                }
                tab.setBackground(null);
            }
            // Hide default TabLayout indicator
            mSlidingTab.setSelectedTabIndicator(new GradientDrawable());

            // Optional: set indicator height
            mSlidingTab.setSelectedTabIndicatorHeight(
                    (int) getResources().getDimension(R.dimen.tab_indicator_height)
            );

            // Optional: red indicator color
            mSlidingTab.setSelectedTabIndicatorColor(
                    ContextCompat.getColor(getActivity(), R.color.red_card)
            );

            // More than 4 sections switch the strip to scrolling; 4 or fewer share the width
            // equally.
            if (sections != null && sections.size() > 4) {
                mSlidingTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mSlidingTab.setTabMode(TabLayout.MODE_FIXED);
            }
        }else if (tabLayout != null) {
            // Clearing the tab view's base background first keeps the TabLayout from drawing its
            // own background under the pill when the tab is refreshed.
            if (getActivity() != null) {
                // Apply default background
                for (int i = 0; i < tabLayout.getChildCount() && i < selectedIndices.length; i++) {
                    if (selectedIndices[i]) {
                        View tab = tabLayout.getChildAt(i);
                        try {
                            Field field =
                                    tab.getClass().getDeclaredField("baseBackgroundDrawable");
                            field.setAccessible(true);
                            field.set(tab, null);
                        } catch (Exception e){
                        }
                        tab.setBackground(
                                ContextCompat.getDrawable(getActivity(), R.drawable.tab_pill_unselected)
                        );
                    }
                }
            }
        }



        // A single section needs no tabs, so the strip is hidden; otherwise premium entries get
        // the configured spotlight colour.
        if (sections != null && sections.size() == 1)
            mSlidingTab.setVisibility(View.GONE);
        else if (isFromPremiumSection) {
            if (ConfigManager.getInstance() != null)
                mSlidingTab.setBackgroundColor(
                        ConfigManager.getInstance().getSpotlightColor(getContext())
                );
        }

        // Colours the initially selected tab's title and indicator from its section's font
        // colours, and greys the other titles when the navigation has its own section background
        // colour.
        if (getActivity() != null && !radioAdded) {
            // Set the initial background for the selected tab
            if (sections != null && mSecPos >= 0 && mSecPos < sections.size()) {
                View customView = mSlidingTab.getTabAt(mSecPos).getCustomView();
                if (customView != null) {
                    TextView textView = customView.findViewById(R.id.tabTitle);
                    applyFontColor(textView, mSecPos >= 0 && mSecPos < sections.size() ? (Section) sections.get(mSecPos) : null);
                    if (currentNavigation != null && !TextUtils.isEmpty(currentNavigation.getSectionbgcolor())) {
                        updateUnselectedTabColors();
                    }
                    setIndicatorColor(mSecPos, sections);
                }
            }
        }
        // On each selection it tints the new tab and restores the previous one, taken from mSecPos
        // before mSecPos is updated. It then records the new position and title, pauses media in
        // detail pages and refreshes the toolbar.
        mSlidingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (getActivity() == null) return;

                // Previous selected view
                View previousView = null;
                // mSecPos still points at the old tab here, which is how the previous view is
                // found.
                if (mSecPos >= 0 && mSecPos < mSlidingTab.getTabCount()) {
                    TabLayout.Tab previousTab = mSlidingTab.getTabAt(mSecPos);
                    if (previousTab != null) {
                        previousView = previousTab.view;
                    }
                }

                // New selected view
                View view = tab.view;

                // Selected color
                int selectedBg = ContextCompat.getColor(getActivity(), R.color.tab_pill_selected_bg);
                int selectedText = ContextCompat.getColor(getActivity(), R.color.tab_pill_selected_text);
                int unSelectedBgColor = ContextCompat.getColor(getActivity(), R.color.tab_pill_unselected);
                // The unselected colour is rebuilt as hex text for parseColor. For example,
                // 0xFFEEEEEE becomes "#ffeeeeee", which parseColor reads as ARGB.
                String unSelectedColor = "#" + Integer.toHexString(unSelectedBgColor);

                // Apply selected color
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Radio mode tints the chosen tab with the selected colour. Otherwise the new
                    // and the previous tab get the same tint, and the selection shows only through
                    // the text colour.
                    if (radioAdded) {
                        if (view.getBackground() != null)
                            view.getBackground().setTint(selectedBg);
                    } else if (view.getBackground() != null) {
                        view.getBackground().setTint(Color.parseColor((currentNavigation == null || TextUtils.isEmpty(currentNavigation.getSectionbgcolor())) ? unSelectedColor : currentNavigation.getSectionbgcolor()));
                    }
                }

                // Restore previous tab color
                if (previousView != null && !previousView.equals(view)) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && previousView.getBackground() != null) {
                        previousView.getBackground().setTint(Color.parseColor((currentNavigation == null || TextUtils.isEmpty(currentNavigation.getSectionbgcolor())) ? unSelectedColor : currentNavigation.getSectionbgcolor()));
                    }

                    // apply text color as before
                    TextView tabTextView = previousView.findViewById(R.id.tabTitle);
                    tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.section_bg_tab_unselected_color));
                }

                // Update current selected position
                mSecPos = tab.getPosition();
                scrollTabIntoView(mSecPos);

                // Apply new text color
                TextView currentTabTextView = view.findViewById(R.id.tabTitle);
                currentTabTextView.setTextColor(selectedText);

                // Update previous selected title
                if (sections != null && mSecPos < sections.size())
                    setPrevSelectedTitle(HomeFragment.this, ((Section) sections.get(mSecPos)).getTitle());

                // Pause media playing in detail pages
                if (getChildFragmentManager() != null) {
                    // Web detail pages held by the pager are told to pause their media, so audio
                    // or video does not keep playing on a page that is no longer shown.
                    for (Fragment currentFragment : getChildFragmentManager().getFragments()) {
                        if (currentFragment instanceof NewsDetailWebFragment) {
                            ((NewsDetailWebFragment) currentFragment).webViewManager.pauseAllMedia();
                        }
                    }
                }

                // The adapter is handed the current child fragment manager on every selection.
                mAdapter.registerChildFragmentFragmentManager(getChildFragmentManager());
                setToolBarTitle();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        
        // Setup ChooseLayout tab
        if (mChooseLayoutTab != null && mChooseLayoutTitle != null) {
            // The chip needs both the navigation's choose-layout flag equal to "1" and a
            // "chooselayout" custom API entry.
            boolean shouldShowChooseLayout = mNavigation != null && "1".equals(mNavigation.getChooseLayout());
            Api customApiObj = null;
    
            if (ConfigManager.getInstance() != null)
                customApiObj = ConfigManager.getInstance().getCustomApiObj("chooselayout");
    
            if (shouldShowChooseLayout && customApiObj != null && getActivity() != null) {
                String title = !TextUtils.isEmpty(customApiObj.getTitle()) ? customApiObj.getTitle() : getString(R.string.choose_layout_title);
                mChooseLayoutTitle.setText(title);
                String textColorStr = null;
                // Colour order: the dark-mode colour when dark mode is on and it is set, then the
                // light-mode colour, then the generic colour.
                if (AppUtilsKt.checkIfDarkMode(getActivity()) && !TextUtils.isEmpty(customApiObj.getDmColor())) {
                    textColorStr = customApiObj.getDmColor();
                } else if (!TextUtils.isEmpty(customApiObj.getLmColor())) {
                    textColorStr = customApiObj.getLmColor();
                } else {
                    textColorStr = customApiObj.getColor();
                }
                int textColor = Color.parseColor("#333333"); // default dark gray
                try {
                    // A missing '#' is added before parsing; an empty or unparsable value keeps
                    // the dark-grey default.
                    if (!TextUtils.isEmpty(textColorStr)) {
                        if (!textColorStr.startsWith("#")) {
                            textColorStr = "#" + textColorStr;
                        }
                        textColor = Color.parseColor(textColorStr);
                    }
                } catch (IllegalArgumentException e) {
                    textColor = Color.parseColor("#333333");
                }
                mChooseLayoutTitle.setTextColor(textColor);
                
                // Alpha 51 of 255 is about 20%, so a text colour of #336699 gives a background of
                // 0x33336699.
                int bgColor = Color.argb(51, // alpha for ~20%
                        Color.red(textColor),
                        Color.green(textColor),
                        Color.blue(textColor));
                
                // Apply background with alpha color
                android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
                shape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                shape.setCornerRadius(getResources().getDimensionPixelSize(R.dimen._16sdp));
                shape.setColor(bgColor);
                mChooseLayoutTab.setBackground(shape);
        
                mChooseLayoutTab.setVisibility(View.VISIBLE);
                
                final String displayTitle = title;
                // A click sends drawer position -1 with the chip's title in the bundle, so the
                // activity can open the choose-layout screen under that title.
                mChooseLayoutTab.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("chooselayouttitle", displayTitle);
                    ((BaseActivity) getActivity()).navDrawerItemSelected(-1, bundle);
                });
            } else {
                mChooseLayoutTab.setVisibility(View.GONE);
            }
        }

        // Done after the mediator is attached so the tab strip follows the initial page. Position
        // 0 is already at the start of the strip, so only later positions are scrolled into view.
        mPager.setCurrentItem(mSecPos, false);
        if (mSecPos > 0) {
            scrollTabIntoView(mSecPos);
        }

        // Only the scroll state is tracked; page selection is handled through the tab listener
        // above.
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager2.SCROLL_STATE_IDLE:
                        isPagerSwipeInProgress = false;
                        //State idle : ViewPager is in idle, do nothing
                        break;
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        //State dragging : ViewPager is currently being dragged
                        isPagerSwipeInProgress = true;
                        break;
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        //State settling : ViewPager is in settling, automatically moves to the final item
                        break;
                }
            }
        });
    }

    /**
     * Static setter that lets other classes clear or set the drag flag of a given instance, for
     * example after a gesture they handled themselves.
     */
    public static void setPagerSwipeInProgress(HomeFragment homeFragment, boolean pagerSwipeInProgress) {
        homeFragment.isPagerSwipeInProgress = pagerSwipeInProgress;
    }

    public boolean isPagerSwipeInProgress() {
        return isPagerSwipeInProgress;
    }

    /**
     * Turns off user swiping on the pager while code can still change pages; it does nothing
     * before the view is built.
     */
    public void disablePagerSwipe() {
        if (mPager != null)
            mPager.setUserInputEnabled(false);
    }

    public void enablePagerSwipe() {
        if (mPager != null)
            mPager.setUserInputEnabled(true);
    }

    /**
     * Sets the selected tab indicator color from the font color of the section at the given position.
     */
    public final void setIndicatorColor(final int color, final List sections) {
        // The first argument is used as the index into sections. The dark-mode font colour is
        // tried first, then the light-mode one, then the theme colour. Unlike applyFontColor, no
        // '#' is added here, so any value parseColor rejects throws IllegalArgumentException and
        // leads to the default colour.
        try {
            if (AppUtilsKt.checkIfDarkMode(getActivity()) && !TextUtils.isEmpty(((Section) sections.get(color)).getFontColorDm()))
                mSlidingTab.setSelectedTabIndicatorColor(Color.parseColor(((Section) sections.get(color)).getFontColorDm()));
            else if (!TextUtils.isEmpty(((Section) sections.get(color)).getFontColorLm()))
                mSlidingTab.setSelectedTabIndicatorColor(Color.parseColor(((Section) sections.get(color)).getFontColorLm()));
            else {
                if (getActivity() != null) {
                    mSlidingTab.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.tab_indicator_color));
                }
            }
        } catch (IllegalArgumentException e) {
            if (getActivity() != null)
                mSlidingTab.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.tab_indicator_color));
        }
    }

    /**
     * Greys the title of every tab that is not selected; the selected tab's colour is left as it
     * is.
     */
    public final void updateUnselectedTabColors() {
        for (int i = 0; i < mSlidingTab.getTabCount(); i++) {
            TabLayout.Tab tab = mSlidingTab.getTabAt(i);
            if (tab != null && !tab.isSelected()) {
                View tabView = tab.view;
                TextView textView = tabView.findViewById(R.id.tabTitle);
                textView.setTextColor(
                        ContextCompat.getColor(
                                getActivity(), R.color.section_bg_tab_unselected_color
                        )
                );
            }
        }
    }

    /**
     * Sets the title colour from the section's font colour, using the dark-mode value in dark mode
     * when set, else the light-mode value. A missing '#' is added. A null section, an empty value
     * or a failed parse falls back to the selected-text colour; a null view or a detached fragment
     * changes nothing.
     */
    public final void applyFontColor(TextView textView, Section section) {
        if (textView == null || getActivity() == null) return;

        String colorHex = null;

        if (section != null) {
            if (AppUtilsKt.checkIfDarkMode(getActivity())
                    && !TextUtils.isEmpty(section.getFontColorDm())) {
                colorHex = section.getFontColorDm();
            } else if (!TextUtils.isEmpty(section.getFontColorLm())) {
                colorHex = section.getFontColorLm();
            }
        }

        if (!TextUtils.isEmpty(colorHex)) {
            if (!colorHex.startsWith("#")) {
                colorHex = "#" + colorHex;
            }
            try {
                textView.setTextColor(Color.parseColor(colorHex));
                return;
            } catch (IllegalArgumentException e) {
                LogUtils.LOGD("HomeFragment", "Invalid section font color: " + colorHex);
            }
        }

        // Fallback color
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.tab_pill_selected_text));
    }

    /**
     * Asks the adapter which page it considers current; null until setupViewPager has run.
     */
    public Fragment getCurrentFragment() {
        if (mPager != null && mAdapter != null) {
            return mAdapter.getCurrentFragment();
        }
        return null;
    }

    /**
     * Finds the visible page by tag, using "f" plus the pager's current index, the tag
     * FragmentStateAdapter gives its fragments when item ids equal positions. For example, page 2
     * is looked up as "f2".
     */
    public Fragment getCurrentViewPagerFragment() {
        if (mAdapter != null && mPager != null && isAdded()) {
            return getChildFragmentManager().findFragmentByTag("f" + mPager.getCurrentItem());
        }
        return null;
    }
    public TabLayout getmSlidingTab() {
        return mSlidingTab;
    }

    public void setmSlidingTab(TabLayout mSlidingTab) {
        this.mSlidingTab = mSlidingTab;
    }

    /**
     * A non-empty section list hides the loader and error view, writes the sections back to config
     * for non-deeplink navigation, and builds the pager. An empty list changes nothing. A null
     * response or a detached fragment is treated like an error and uses up the single retry.
     */
    @Override
    public void onResponse(Navigation response) {
        if (getActivity() != null && response != null) {
            this.sections = response.getSections();
            if (sections != null && !sections.isEmpty()) {
                mProgressBar.setVisibility(View.GONE);
                noInterNet.setVisibility(View.GONE);
                if (!mDeeplinkNavigationBool)
                    ConfigManager.getInstance().updateConfigLocally(getActivity(), mNavPos, response);
                setupViewPager(sections);
            }
        } else {
            // Example: on the first failure the counter goes from 0 to 1 and the fetch is
            // repeated; on the second, 1 is not below 1, so the no-internet view and a failure
            // dialog are shown.
            if (mRetryForConfig < 1) {
                mRetryForConfig++;
                fetchSectionList();
            } else {
                noInterNet.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showNetworkDialogue(getString(R.string.download_failure_msg));
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shares the retry rule with onResponse: one repeat fetch, then the failure view and
        // dialog.
        if (mRetryForConfig < 1) {
            mRetryForConfig++;
            fetchSectionList();
        } else {
            noInterNet.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showNetworkDialogue(getString(R.string.download_failure_msg));
            }
        }
    }

    /**
     * Must be called before setupViewPager; changing it later does not restyle tabs that already
     * exist.
     */
    public void setRadioAdded(boolean radioAdded) {
        this.radioAdded = radioAdded;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics screen type falls back to "Home" when the config has no title for mNavPos,
        // while the navigation title itself is passed on as it is, possibly null.
        String pageName = "", mCurrentScreenName = null;
        if (ConfigManager.getInstance().getConfiguration() != null) {
            mCurrentScreenName = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavPos);
        }
        pageName = (!TextUtils.isEmpty(mCurrentScreenName)) ? mCurrentScreenName : "Home";
        MarfeelAnalyticsHandler.INSTANCE.setCurrentScreenType(pageName);
        MarfeelAnalyticsHandler.INSTANCE.setCurrentNavTitle(mCurrentScreenName);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // When the visible page is a web or deeplink news detail, the toolbar and menu updates
            // below run only if that page is not in full screen; any other page gets them always.
            if ((getCurrentViewPagerFragment() != null && getCurrentViewPagerFragment() instanceof NewsDetailWebFragment) || getCurrentViewPagerFragment() instanceof DeeplinkingNewsDetailFragment) {
                Fragment newsDetailFrag = getCurrentViewPagerFragment();
                if (!(newsDetailFrag instanceof NewsDetailWebFragment) || !((NewsDetailWebFragment) newsDetailFrag).isFullScreen) {
                    if (!(newsDetailFrag instanceof DeeplinkingNewsDetailFragment) || !((DeeplinkingNewsDetailFragment) newsDetailFrag).isFullScreen) {
                        setToolBarTitle();
                        // A deeplinked navigation reports its own index to the activity; otherwise
                        // the index is looked up by navigation title in the current configuration.
                        if (mDeeplinkNavigationBool) {
                            ((BaseActivity) getActivity()).updateNavigationIndex(mNavPos);
                            ((BaseActivity) getActivity()).updateBottomMenu(mNavPos);
                        } else if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getTitle())) {
                            if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null) {
                                ((BaseActivity) getActivity()).updateNavigationIndex(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.getTitle()));
                                ((BaseActivity) getActivity()).updateBottomMenu(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.getTitle()));
                            }
                        }

                        // The app-icon prompt is considered only when native Hindi support is off
                        // and the bottom sheet is not already showing.
                        Boolean isAppIconChangeBottomSheetVisible = PreferencesManager.getInstance(getActivity()).isAppIconChangeBottomSheetVisible();
                        if (!AppUtilsKt.checkIsNativeHindiSupported() && !isAppIconChangeBottomSheetVisible) {
                            long mLastUpdatedTime = PreferencesManager.getInstance(getActivity()).getTimeOfLangChange();
                            long APP_ICON_DIALOG_THRESHOLD = 20;
                            // Minutes since the last language change: a change 25 minutes ago
                            // gives 25, which meets the threshold of 20 and lets the prompt
                            // through.
                            long TIME_TO_CHNAGE_APP_ICON = (long) ((System.currentTimeMillis() - mLastUpdatedTime) / (1000 * 60));
                            Log.d(TAG, "TIME_TO_CHNAGE_APP_ICON   " + TIME_TO_CHNAGE_APP_ICON);
                            if (TIME_TO_CHNAGE_APP_ICON > 0 && TIME_TO_CHNAGE_APP_ICON >= APP_ICON_DIALOG_THRESHOLD) {
                                String editionAbb = PreferencesManager.getInstance(getActivity()).getEditionAbb();
                                // The edition "int" always shows the prompt; other editions show
                                // it only when a launcher drawable named after the current
                                // language exists, since getIdentifier returns 0 for a missing
                                // resource.
                                if (!TextUtils.isEmpty(editionAbb) && editionAbb.equals("int")) {
                                    ((BaseActivity) getActivity()).showIconChangeBottomSheet();
                                } else {
                                    String iconRes = "@drawable/ic_launcher_" + PreferencesManager.getInstance(getActivity()).getLanguage();
                                    int resId = getResources().getIdentifier(iconRes, null, NdtvApplication.getApplication().getPackageName());
                                    if (resId != 0) {
                                        ((BaseActivity) getActivity()).showIconChangeBottomSheet();
                                    }
                                }
                            }
                        }

                        // Picks the sticky banner for the current toolbar title; the normal
                        // toolbar is restored only when the navigation has no section background
                        // colour.
                        handleSticky();
                        if (currentNavigation == null || TextUtils.isEmpty(currentNavigation.getSectionbgcolor())) {
                            ((BaseActivity) getActivity()).setNormalToolbar();
                        }
                    }
                }
            } else {
                // Same steps as the detail-page branch above, but without the full-screen check.
                setToolBarTitle();
                if (mDeeplinkNavigationBool) {
                    ((BaseActivity) getActivity()).updateNavigationIndex(mNavPos);
                    ((BaseActivity) getActivity()).updateBottomMenu(mNavPos);
                } else if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getTitle())) {
                    if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getConfiguration() != null) {
                        ((BaseActivity) getActivity()).updateNavigationIndex(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.getTitle()));
                        ((BaseActivity) getActivity()).updateBottomMenu(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.getTitle()));
                    }
                }

                Boolean isAppIconChangeBottomSheetVisible = PreferencesManager.getInstance(getActivity()).isAppIconChangeBottomSheetVisible();
                if (!AppUtilsKt.checkIsNativeHindiSupported() && !isAppIconChangeBottomSheetVisible) {
                    long mLastUpdatedTime = PreferencesManager.getInstance(getActivity()).getTimeOfLangChange();
                    long APP_ICON_DIALOG_THRESHOLD = 20;
                    long TIME_TO_CHNAGE_APP_ICON = (long) ((System.currentTimeMillis() - mLastUpdatedTime) / (1000 * 60));
                    Log.d(TAG, "TIME_TO_CHNAGE_APP_ICON   " + TIME_TO_CHNAGE_APP_ICON);
                    if (TIME_TO_CHNAGE_APP_ICON > 0 && TIME_TO_CHNAGE_APP_ICON >= APP_ICON_DIALOG_THRESHOLD) {
                        String editionAbb = PreferencesManager.getInstance(getActivity()).getEditionAbb();
                        if (!TextUtils.isEmpty(editionAbb) && editionAbb.equals("int")) {
                            ((BaseActivity) getActivity()).showIconChangeBottomSheet();
                        } else {
                            String iconRes = "@drawable/ic_launcher_" + PreferencesManager.getInstance(getActivity()).getLanguage();
                            int resId = getResources().getIdentifier(iconRes, null, NdtvApplication.getApplication().getPackageName());
                            if (resId != 0) {
                                ((BaseActivity) getActivity()).showIconChangeBottomSheet();
                            }
                        }
                    }
                }
                handleSticky();
                if (currentNavigation == null || TextUtils.isEmpty(currentNavigation.getSectionbgcolor())) {
                    ((BaseActivity) getActivity()).setNormalToolbar();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The navigation title, or "Home", is stored as the pending recirculation source for
        // analytics.
        String pageName = "", mCurrentScreenName = null;
        if (ConfigManager.getInstance().getConfiguration() != null) {
            mCurrentScreenName = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavPos);
        }

        pageName = (TextUtils.isEmpty(mCurrentScreenName)) ? "Home" : mCurrentScreenName;
        MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource(pageName);
        // Stops the screenshot presenter's work so no updates arrive while the fragment is paused;
        // onResume starts it again through handleSticky.
        stopStickyService();
        mPrevSelectedTitle = "";
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes the hangman subscription; the jumble one is disposed in onDestroy.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (jumbleDisposable != null && !jumbleDisposable.isDisposed()) {
            jumbleDisposable.dispose();
        }
    }

    /**
     * Lets a page fragment find its navigation: when its parent HomeFragment was opened from a
     * deeplink, that deeplink navigation wins; otherwise the entry at the given index is read from
     * config.
     */
    public static Navigation getNavigationForTab(Fragment fragment, int mPgNavMenu) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof HomeFragment) {
            HomeFragment homeFragment = (HomeFragment) parentFragment;
            if (homeFragment.mDeeplinkNavigationBool && homeFragment.mNavigation != null) {
                return homeFragment.mNavigation;
            }
        }
        return ConfigManager.getInstance().getNavigation(mPgNavMenu);
    }

    /**
     * Returns the parent's resolved navigation, which for a deeplink is not the entry at mNavPos.
     */
    public static Navigation getCurrentNavigation(HomeFragment homeFragment) {
        return homeFragment.mNavigation;
    }

    public void hideTabLayout() {
        if (mTabScrollView != null)
            mTabScrollView.setVisibility(View.GONE);
        if (mSlidingTab != null)
            mSlidingTab.setVisibility(View.GONE);
    }

    /**
     * The scroll container is shown at once, while the strip follows after 500 ms.
     */
    public void showTabLayout() {
        if (mTabScrollView != null)
            mTabScrollView.setVisibility(View.VISIBLE);
        
        if (mSlidingTab == null)
            return;
            
        mSlidingTab.postDelayed(() -> mSlidingTab.setVisibility(View.VISIBLE), 500);
    }

    /**
     * When the "sticky_html" custom API is enabled (status "1") and its section string contains
     * the toolbar title, the screenshot is hidden and the activity shows the HTML sticky.
     * Otherwise the web view is hidden and a screenshot is loaded from the premium or non-premium
     * service, depending on the user's subscription. The check is a substring match: sections
     * "Home,World" and title "World" match.
     */
    public void handleSticky() {

        Api api = ConfigManager.getInstance().getCustomApiObj("sticky_html");
        if (api != null && !TextUtils.isEmpty(api.getUrl()) && !TextUtils.isEmpty(api.getStatus())
                && !TextUtils.isEmpty(api.getSections()) && !TextUtils.isEmpty((CharSequence) getToolbarTitle())
                && api.getStatus().equalsIgnoreCase("1") && api.getSections().contains((CharSequence) getToolbarTitle())) {

            hideStickyScreenShot();

            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                if (((BaseActivity) getActivity()) != null) {
                    ((BaseActivity) getActivity()).handleHtmlSticky();
                }
            }
        } else {

            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = ((BaseActivity) getActivity());
                if (baseActivity != null) {
                    if (baseActivity.getStickyScreenShot() != null) {
                        baseActivity.getStickyScreenShotWebView().setVisibility(View.GONE);
                    }
                }
            }

            if (PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
                loadStickyScreenshotForPremium();
            } else {
                loadStickyScreenshotForNonPremium();
            }
        }
    }

    /**
     * True when the navigation at the given index has a light-mode logo; any exception is logged
     * to Crashlytics and gives false.
     */
    public boolean isLogoEnabled(int position) {
        try {
            if (ConfigManager.getInstance() != null) {
                Navigation nav = ConfigManager.getInstance().getNavigation(position);
                if (nav != null && getActivity() != null) {
                    return !TextUtils.isEmpty(nav.getLogoLm());
                }

            }
        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
        return false;
    }

    public final void hideStickyScreenShot(){
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity != null) {
                if (baseActivity.getStickyScreenShot() != null) {
                    baseActivity.getStickyScreenShot().setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Loads the non-premium screenshot when the "screenshot_service_nonpremium" API is enabled and
     * its section string contains the toolbar title, and hides the screenshot otherwise. The load
     * is posted to the main looper, and night mode selects the dark-mode URL.
     */
    public void loadStickyScreenshotForNonPremium() {
        Api api = ConfigManager.getInstance().getCustomApiObj("screenshot_service_nonpremium");
        if (api != null && !TextUtils.isEmpty(api.getUrl()) && !TextUtils.isEmpty(api.getStatus())
                && api.getStatus().equalsIgnoreCase("1") && !TextUtils.isEmpty((CharSequence) getToolbarTitle())
                && !TextUtils.isEmpty(api.getSections()) && !TextUtils.isEmpty((CharSequence) getToolbarTitle())
                && api.getSections().contains((CharSequence) getToolbarTitle())) {
            if (stickyScreenShotServicePresenter != null) {
                new Handler().post(() -> {
                    // Dark mode uses its own screenshot url
                    boolean isNightMode = PreferencesManager.getInstance(NdtvApplication.getApplication()
                            .getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
                    if (isNightMode) {
                        stickyScreenShotServicePresenter.loadSctickyData(api.getDmurl());
                    } else {
                        stickyScreenShotServicePresenter.loadSctickyData(api.getUrl());
                    }
                });
            }
        } else {
            hideStickyScreenShot();
        }
    }

    /**
     * Premium counterpart of loadStickyScreenshotForNonPremium, reading the "screenshot_service"
     * API with the same status, title and night-mode rules.
     */
    public void loadStickyScreenshotForPremium() {
        Api api = ConfigManager.getInstance().getCustomApiObj("screenshot_service");
        if (api != null && !TextUtils.isEmpty(api.getUrl()) && !TextUtils.isEmpty(api.getStatus())
                && !TextUtils.isEmpty(api.getSections()) && !TextUtils.isEmpty((CharSequence) getToolbarTitle()) && api.getStatus().equalsIgnoreCase("1")
                && api.getSections().contains((CharSequence) getToolbarTitle())) {
            if (stickyScreenShotServicePresenter != null) {
                new Handler().post(() -> {
                    // Dark mode uses its own screenshot url
                    boolean isNightMode = PreferencesManager.getInstance(NdtvApplication.getApplication()
                            .getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
                    if (isNightMode) {
                        stickyScreenShotServicePresenter.loadSctickyData(api.getDmurl());
                    } else {
                        stickyScreenShotServicePresenter.loadSctickyData(api.getUrl());
                    }
                });
            }
        } else {
            hideStickyScreenShot();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Method to set Activity Title
     */
    public void setToolBarTitle() {
        // Without a titled navigation the activity's title and options menu are left unchanged.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getTitle())) {
                getActivity().invalidateOptionsMenu();
                getActivity().setTitle(mNavigation.getTitle());
            }
        }
    }

    /**
     * Method to download Jumble game Data
     */
    public void downloadJumbleGameData() {
        // The version counts only when the entry has a word-list path and a non-zero version;
        // otherwise it stays 0 and nothing is downloaded.
        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("jumble_game");
        float jumbleAdsVersion = 0.0f;
        if (customApiObj != null) {
            if (!TextUtils.isEmpty(customApiObj.getWordlist()) && customApiObj.getAdsVersionFloat() != 0.0f) {
                jumbleAdsVersion = customApiObj.getAdsVersionFloat();
            }
        }

        // Downloads only when the configured version is non-zero and greater than the stored one.
        // GameQuestionsConsumer stores the list and the config's version.
        if (jumbleAdsVersion != 0 && jumbleAdsVersion > PreferencesManager.getInstance(getActivity()).getJumbleGameVersion()) {
            // Example: configured version 2.0 over a stored 1.5 starts a download, while a stored
            // 2.0 skips it. The error consumer does nothing, so a failed download changes nothing
            // here.
            String jumbleGamePath = customApiObj.getWordlist();
            jumbleDisposable = RetrofitInstance.getRetrofitInstance().
                    create(ApiService.class).
                    getGameData(jumbleGamePath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GameQuestionsConsumer(this, 1), throwable -> {

                    });
        }
    }

    /**
     * Method to download Hangman game Data
     */
    public void downloadHangmanGameData() {
        // Same flow as the jumble download, with the "hangman_game" entry, its own stored version
        // and consumer mode 0 instead of 1.
        Api customApiObj = ConfigManager.getInstance().getCustomApiObj("hangman_game");
        float hangmanAdsVersion = 0.0f;
        if (customApiObj != null) {
            if (!TextUtils.isEmpty(customApiObj.getWordlist()) && customApiObj.getAdsVersionFloat() != 0.0f) {
                hangmanAdsVersion = customApiObj.getAdsVersionFloat();
            }
        }

        // Downloads only when the configured version is non-zero and greater than the stored
        // hangman version; the subscription goes into the field that onStop disposes.
        if (hangmanAdsVersion != 0 && hangmanAdsVersion > PreferencesManager.getInstance(getActivity()).getHangManGameVersion()) {
            String hangmanGamePath = customApiObj.getWordlist();
            disposable = RetrofitInstance.getRetrofitInstance().
                    create(ApiService.class).
                    getGameData(hangmanGamePath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GameQuestionsConsumer(this, 0), throwable -> {

                    });
        }
    }

    /**
     * Copies word, hint and difficulty into fresh NewsItems, skipping null items and items with an
     * empty word. A difficulty of 0 or less is replaced by the default, so difficulty 0 with
     * default 2 becomes 2. A null source list leaves the destination unchanged.
     */
    public static void copyNewsItems(ArrayList<NewsItems> destList, List<NewsItems> sourceList, int defaultDifficulty) {
        if (sourceList == null) return;
        for (NewsItems item : sourceList) {
            if (item == null || TextUtils.isEmpty(item.word)) continue;
            NewsItems newsItem = new NewsItems();
            newsItem.word = item.word;
            newsItem.hint = item.hint;
            newsItem.difficulty = item.difficulty > 0 ? item.difficulty : defaultDifficulty;
            destList.add(newsItem);
        }
    }

    /**
     * Same as copyNewsItems, but it also copies the is_hinglish flag.
     */
    public static void copyNewsItemsWithHinglish(ArrayList<NewsItems> destList, List<NewsItems> sourceList, int defaultDifficulty) {
        if (sourceList == null) return;
        for (NewsItems item : sourceList) {
            if (item == null || TextUtils.isEmpty(item.word)) continue;
            NewsItems newsItem = new NewsItems();
            newsItem.word = item.word;
            newsItem.hint = item.hint;
            newsItem.is_hinglish = item.is_hinglish;
            newsItem.difficulty = item.difficulty > 0 ? item.difficulty : defaultDifficulty;
            destList.add(newsItem);
        }
    }

    /**
     * StickyView callback with a downloaded screenshot path. It acts only when the section string
     * of the matching screenshot service contains the toolbar title.
     */
    @Override
    public void updateScreenShotView(String imgPath) {
        String sections = null;
        if (!PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
            if (ConfigManager.getInstance().getCustomApiSections("screenshot_service_nonpremium") != null)
                sections = ConfigManager.getInstance().getCustomApiSections("screenshot_service_nonpremium");
        } else {
            if (ConfigManager.getInstance().getCustomApiSections("screenshot_service") != null)
                sections = ConfigManager.getInstance().getCustomApiSections("screenshot_service");
        }
        if (!(getActivity() == null || TextUtils.isEmpty((CharSequence) sections))
                && !TextUtils.isEmpty((CharSequence) getToolbarTitle())
                && sections.contains((CharSequence) getToolbarTitle())) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity != null && baseActivity.getStickyScreenShot() != null) {
                if (!TextUtils.isEmpty(imgPath) && getActivity() != null && getActivity() instanceof BaseActivity) {
                    Api stickyScreenshotApi = null;
                    if (!PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
                        stickyScreenshotApi = ConfigManager.getInstance().getCustomApiObj("screenshot_service_nonpremium");
                    } else {
                        stickyScreenshotApi = ConfigManager.getInstance().getCustomApiObj("screenshot_service");
                    }
                    getViewModelStore();
                    if (stickyScreenshotApi != null && !TextUtils.isEmpty(stickyScreenshotApi.getWidth())) {
                        // The screenshot shows only while a HomeFragment fills the container, and
                        // is hidden while a web detail page is in full view; in that case the
                        // presenter is stopped too.
                        Fragment fragment = (Fragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
                        if (fragment instanceof HomeFragment) {
                            Fragment newsDetailFragment = ((HomeFragment) fragment).getCurrentViewPagerFragment();
                            if (newsDetailFragment instanceof NewsDetailWebFragment) {
                                if (((NewsDetailWebFragment) newsDetailFragment).isFullView) {
                                    baseActivity.getStickyScreenShot().setVisibility(View.GONE);
                                    stopStickyService();
                                } else {
                                    baseActivity.getStickyScreenShot().setVisibility(View.VISIBLE);
                                    baseActivity.hideHumburger(false);
                                }
                            } else {
                                baseActivity.getStickyScreenShot().setVisibility(View.VISIBLE);
                                baseActivity.hideHumburger(false);
                            }
                        } else {
                            baseActivity.getStickyScreenShot().setVisibility(View.GONE);
                        }
                        try {
                            // The width is the screen width times the configured factor. For
                            // example, 1080 px at factor "0.4" gives 432; an unparsable factor
                            // falls back to two fifths of the screen, which is also 432 here.
                            baseActivity.getStickyScreenShot().getLayoutParams().width = (int)((float)ApplicationUtils.getScreenWidth(getActivity()) * Float.parseFloat(stickyScreenshotApi.getWidth()));
                            baseActivity.getStickyScreenShot().requestLayout();
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                            baseActivity.getStickyScreenShot().getLayoutParams().width = ApplicationUtils.getScreenWidth(getActivity()) * 2 / 5;
                            baseActivity.getStickyScreenShot().requestLayout();
                        }
                    }
                }
                // The bitmap is loaded into an ActivityBitmapTarget for the activity, and auto
                // update is then switched on so the presenter keeps refreshing the image.
                Glide.with(this).asBitmap().load(imgPath).into(new ActivityBitmapTarget(baseActivity, 1));
                if (stickyScreenShotServicePresenter != null) {
                    stickyScreenShotServicePresenter.enableAutoUpdate();
                }
            }
        }
    }

    /**
     * Presenter error callback: it only hides the screenshot view and leaves the presenter's state
     * as it is.
     */
    @Override
    public void onResponseScreenShotError() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity != null && baseActivity.getStickyScreenShot() != null) {
                baseActivity.getStickyScreenShot().setVisibility(View.GONE);
            }
        }

    }


    /**
     * Called from onPause and when a detail page goes full view.
     */
    public void stopStickyService() {
        if (stickyScreenShotServicePresenter != null) {
            stickyScreenShotServicePresenter.cleanUp();
        }
    }

    /**
     * Static so that other classes can record the selected title on a given instance; the stored
     * value is passed to the next adapter and cleared in onPause.
     */
    public static void setPrevSelectedTitle(HomeFragment homeFragment, String mCurrentItemTitle) {
        if (TextUtils.isEmpty(homeFragment.mPrevSelectedTitle) || TextUtils.isEmpty(mCurrentItemTitle) || homeFragment.mPrevSelectedTitle != mCurrentItemTitle) {
            homeFragment.mPrevSelectedTitle = mCurrentItemTitle;
        }
    }

    /** Shows or hides the loader under the tabs while a child screen loads. */
    public void showHideTopHorizontalLoader(boolean show) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Base fragment for the election screens: a tab strip over a pager of per-state child fragments.
 * Subclasses' newInstance methods write the arguments that onCreate reads. onViewCreated then
 * binds the views, creates the pager adapter and calls the init hook, where a subclass fills the
 * adapter and calls setupViewPager. The comma-separated state and URL strings of the config
 * section, found by section and navigation position, are split into lists that line up by index.
 * The selected page index is tracked for subclasses, and banner ads and screen-view tracking
 * follow resume, pause and visibility changes.
 */
package com.velvino.core.electionNativee.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNativee.adapter.StatesPagerAdapter;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.NdtvViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseExtendedNativeElectionFragment extends BaseFragment {

    /**
     * Resolved from the runtime class, so each subclass gets its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    private String navigationUrl;
    private String title;
    private int navigationPosition;
    private int sectionPosition;
    private StatesPagerAdapter statesPagerAdapter;
    ProgressBar progressBar;
    /**
     * Separator for the section's multi-value strings; String.split treats it as a regex, in which
     * a comma has no special meaning.
     */
    private final String SPLIT_LITERAL = ",";

    TabLayout tabLayout;
    NdtvViewPager viewPager;
    /**
     * Index of the last page selected in the pager. It is 0 until the page listener first fires,
     * and subclasses read it through getSelectionPosition.
     */
    private int mSelectionStatePosition = 0;


    /**
     * Reads the four arguments that the subclasses' newInstance writes. Without arguments the
     * strings stay null and both positions stay 0, and getSection then looks up the section at
     * those positions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            Bundle args = getArguments();
            navigationUrl = args.getString("navigation_url");
            title = args.getString("title");
            navigationPosition = args.getInt("navigation_position");
            sectionPosition = args.getInt("category_pos");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_extended_election_native, container, false);
    }

    /**
     * The order matters: bindViews must create the adapter before init lets a subclass fill it and
     * call setupViewPager.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        init();
    }

    private void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_states);
        viewPager = (NdtvViewPager) view.findViewById(R.id.vp_states);
        viewPager.setPagingEnabled(false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the index is kept; subclasses' getUrl methods use it to pick the URL for
                // the visible tab.
                mSelectionStatePosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the child fragment manager because the pages are nested inside this fragment. The
        // adapter stays empty until a subclass's init fills it.
        statesPagerAdapter = new StatesPagerAdapter(getChildFragmentManager());
    }

    protected void setupViewPager() {
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(statesPagerAdapter);
        // The tabs are hidden only when the adapter holds exactly one page, e.g. a section listing
        // a single state; with zero or with two or more pages they stay visible.
        int visiblity = statesPagerAdapter.getCount() == 1 ? View.GONE : View.VISIBLE;
        tabLayout.setVisibility(visiblity);

    }

    /**
     * Hook called at the end of onViewCreated, once the views and adapter exist. It does nothing
     * here; subclasses override it to fill the adapter and call setupViewPager.
     */
    protected void init() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests the banner ad for this navigation and section on every resume; onPause hides it
        // again.
        loadBannerAd(navigationPosition, sectionPosition, "www.velvino.com/elections", false, -1, false, false, false);
    }

    private void trackScreenView() {
        Navigation navigation = ConfigManager.getInstance().getNavigation(navigationPosition);
        Section section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        // Nothing is sent when either config entry is missing or the fragment is not visible,
        // which covers hint changes that arrive before the view exists. E.g. navigation
        // "Elections" with section "Results" gives "Election Native - Elections-Results".
        if (navigation != null && section != null && isVisible()) {
            String screenName = "Election Native - " + navigation.getTitle() + "-" + section.getTitle();
            GAHandler.getInstance(getActivity()).SendScreenView(screenName);
            GTMHandler.pushNonArticleScreenValue(getActivity(), screenName);
        }
    }

    /**
     * Calls trackScreenView on every hint change, whether true or false; only the checks inside it
     * decide whether anything is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        trackScreenView();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideBannerIf();
    }


    public void showHideProgress(boolean status) {
        if (progressBar != null) {
            // INVISIBLE keeps the bar's layout space; the null check covers calls made before
            // bindViews has run.
            progressBar.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Looks the section up again on each call instead of caching it. The list getters below call
     * it several times and expect a non-null result.
     */
    protected Section getSection() {
        return ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
    }


    /**
     * Splits the section's state list on commas: "A,B" gives [A, B] and "A" gives [A], while a
     * null or empty value gives an empty list. Entries are not trimmed, and split drops trailing
     * empty entries, so "A," gives [A].
     */
    protected List<String> getStates() {
        List<String> states = new ArrayList<>();
        if (getSection().getStateList() != null && !getSection().getStateList().isEmpty()) {
            String state = getSection().getStateList();
            if (state.contains(SPLIT_LITERAL)) {
                String[] statesArray = state.split(SPLIT_LITERAL);
                states.addAll(Arrays.asList(statesArray));
            } else {
                states.add(state);
            }
        }
        return states;
    }

    /**
     * Splits the candidate-list URL string in the same way as getStates; subclasses index the
     * result by state position.
     */
    protected List<String> getCandidatesUrlList() {
        List<String> candidatesListUrl = new ArrayList<>();
        if (getSection().getCandidateListUrl() != null && !getSection().getCandidateListUrl().isEmpty()) {
            String url = getSection().getCandidateListUrl();
            if (url.contains(SPLIT_LITERAL)) {
                String[] candidatesUrl = url.split(SPLIT_LITERAL);
                candidatesListUrl.addAll(Arrays.asList(candidatesUrl));
            } else {
                candidatesListUrl.add(url);
            }
        }
        return candidatesListUrl;
    }

    /**
     * Splits the lead URLs in the same way; element i belongs to the state shown on tab i.
     */
    protected List<String> getLeadUrls() {
        List<String> leadUrls = new ArrayList<>();
        if (getSection().getLeadListUrl() != null && !getSection().getLeadListUrl().isEmpty()) {
            String leadUrl = getSection().getLeadListUrl();
            if (leadUrl.contains(SPLIT_LITERAL)) {
                String[] leadUrlsArray = leadUrl.split(SPLIT_LITERAL);
                leadUrls.addAll(Arrays.asList(leadUrlsArray));
            } else {
                leadUrls.add(leadUrl);
            }
        }

        return leadUrls;
    }

    /**
     * Splits the party-standing URL string in the same way, one entry per comma-separated value.
     */
    protected List<String> getPartyStandingUrl() {
        List<String> partyStandingUrl = new ArrayList<>();
        if (getSection().getPartyStandingUrl() != null && !getSection().getPartyStandingUrl().isEmpty()) {
            String partyStandingUrlValue = getSection().getPartyStandingUrl();
            if (partyStandingUrlValue.contains(SPLIT_LITERAL)) {
                String[] partyStandingUrlsArray = partyStandingUrlValue.split(SPLIT_LITERAL);
                partyStandingUrl.addAll(Arrays.asList(partyStandingUrlsArray));
            } else {
                partyStandingUrl.add(partyStandingUrlValue);
            }
        }
        return partyStandingUrl;
    }

    /**
     * Splits the data-list URL string in the same way; a null or empty value gives an empty list.
     */
    protected List<String> getDataUrls() {
        List<String> dataUrls = new ArrayList<>();
        if (getSection().getDataListUrl() != null && !getSection().getDataListUrl().isEmpty()) {
            String dataUrl = getSection().getDataListUrl();
            if (dataUrl.contains(SPLIT_LITERAL)) {
                String[] dataUrlsArray = dataUrl.split(SPLIT_LITERAL);
                dataUrls.addAll(Arrays.asList(dataUrlsArray));
            } else {
                dataUrls.add(dataUrl);
            }
        }
        return dataUrls;
    }

    protected String getNavigationUrl() {
        return navigationUrl;
    }

    protected String getTitle() {
        return title;
    }

    protected int getNavigationPosition() {
        return navigationPosition;
    }

    protected int getSectionPosition() {
        return sectionPosition;
    }

    /**
     * Null until bindViews runs in onViewCreated.
     */
    protected StatesPagerAdapter getStatesPagerAdapter() {
        return statesPagerAdapter;
    }

    protected int getSelectionPosition() {
        return mSelectionStatePosition;
    }
}

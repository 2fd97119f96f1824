/*
 * Hosts the education infographic: a heading, a total count, a scroll view with an ad slot and a
 * frame where child fragments stack. A pie chart fragment is added once on first creation. The
 * party-wise breakup and the candidate list are added over it with addToBackStack, and the back
 * button removes them again, swapping which of the back and breakup buttons is visible. Each
 * navigation sends a screen-view analytics event, and the Taboola ad loads at once when the
 * content cannot scroll, otherwise when the scroll listener reports the ad view visible.
 */
package com.velvino.core.electionNativee.ui.infographics.educaiton;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;

import java.util.Locale;

public class EducationContainerFragment extends BaseExtendedInfographicsFragment implements View.OnClickListener, TaboolaElectionFragment.ViewVisibleImpl {
    /**
     * These tags let navigateBack and closeEducationCandidatesListFragment find the child
     * fragments they remove.
     */
    private final String FRAGMENT_EDUCATION_PIE_CHART = "education_pie_chart_fragment";
    private final String FRAGMENT_PARTY_WISE_BREAKUP = "education_wise_breakup_fragment";
    private final String FRAGMENT_EDUCATION_CANDIDATE_LIST = "education_candidate_list";
    TextView tvHeading, tvTotalCandidates;
    Button btnPartyWiseBreakup, btnBack;
    private FocusAwareScrollView scrollView;
    private boolean isScrollable;
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;

    public static EducationContainerFragment newInstance(int position, int alertsItemsPosition,
                                                         String storyTitle, String itemURL, String pageTitle, String itemType, String dataURL,
                                                         String color, String statusColorInner,
                                                         String sponsors) {
        Bundle args = new Bundle();
        args.putInt("nav_pos", position);
        args.putInt("sec_pos", alertsItemsPosition);
        args.putString("nav_title", storyTitle);
        args.putString("sec_title", itemURL);
        args.putString("tab_title", pageTitle);
        args.putString("item_type", itemType);
        args.putString("data_url", dataURL);
        args.putString("status_color", color);
        args.putString("status_color_inner", statusColorInner);
        args.putString("sponsors", sponsors);

        EducationContainerFragment fragment = new EducationContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        bindViews(view);
        // canScroll runs after bindViews because it needs the scroll view, and this fragment acts
        // as its own visibility listener.
        isScrollable = canScroll(scrollView);
        if (isScrollable)
            setScrollListener(mScrollViewListener, scrollView);
        // After a configuration change the child fragment manager restores its fragments, so a
        // non-empty list means the pie chart already exists and must not be added twice.
        if (getChildFragmentManager().getFragments().size() == 0) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.frame_layout, EducationPieChartFragment.newInstance(getItemType(), getDataURL(), getStatusColor(), getSponsors()),
                            FRAGMENT_EDUCATION_PIE_CHART)
                    .commit();
            sendScreenViewGAEvent();
        }
        // The ad loads here only when no scroll event could trigger it and the base class has not
        // marked it as loaded.
        if (!isScrollable && !isTaboolaAdLoaded) {
            // hitting taboola if not scroll-able
            showTaboolaAd(null, getTabTitle());
        }


    }

    private void bindViews(View view) {
        tvHeading = view.findViewById(R.id.tv_heading);
        tvHeading.setText("How educated are your MLAs?");
        taboolaView = view.findViewById(R.id.taboola_view);
        tvTotalCandidates = view.findViewById(R.id.tv_total_candidates);
        scrollView = view.findViewById(R.id.sv_education);
        btnPartyWiseBreakup = view.findViewById(R.id.btn_party_wise_breakup);
        btnPartyWiseBreakup.setOnClickListener(this);
        btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
    }

    /**
     * Needs bindViews to have run, since it writes to tvTotalCandidates.
     */
    public void setTotalCandidates(int total) {
        tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", total));
    }

    public void openEducationCandidatesListFragment(String partyName, String selectedEducationLevel) {
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame_layout,
                        EducationCandidateListFragment.newInstance(getItemType(),
                                getDataURL(), getStatusColor(), getStatusColorInner(), getSponsors(), partyName, selectedEducationLevel), FRAGMENT_EDUCATION_CANDIDATE_LIST)
                .addToBackStack(null)
                .commit();
        // The "_" + level suffix belongs only to the else branch of the conditional, so
        // "Others:A|B|" logs just "Others", while "XYZ" with level "Graduate" logs "XYZ_Graduate".
        sendScreenViewGAEvent(partyName.contains(":") ? partyName.split(":")[0] : partyName + "_" + selectedEducationLevel);
    }

    /**
     * Called by the list fragment's close icon; it removes that fragment in a new transaction and
     * logs the container's own screen view again.
     */
    public void closeEducationCandidatesListFragment() {
        getChildFragmentManager().beginTransaction()
                .remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_EDUCATION_CANDIDATE_LIST))
                .commit();
        sendScreenViewGAEvent();
    }

    private void showPartyWiseBreakup() {
        getChildFragmentManager().beginTransaction()
                .add(R.id.frame_layout,
                        EducationWiseBreakupFragment.newInstance(getItemType(),
                                getDataURL(), getStatusColorInner(), getSponsors()), FRAGMENT_PARTY_WISE_BREAKUP)
                .addToBackStack(null)
                .commit();
        sendScreenViewGAEvent("Party-wise breakup");
        // Shows back and hides the breakup button, so only one breakup fragment can be opened from
        // this button until back is pressed.
        if (btnBack.getVisibility() == View.INVISIBLE) {
            btnBack.setVisibility(View.VISIBLE);
            btnPartyWiseBreakup.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes the candidate list synchronously first, then queues removal of the breakup, leaving
     * the pie chart in place, and restores the breakup button. Each removal uses its own
     * transaction, so whichever fragment is open goes away in one tap.
     */
    private void navigateBack() {
        if (getChildFragmentManager().findFragmentByTag(FRAGMENT_EDUCATION_CANDIDATE_LIST) != null)
            getChildFragmentManager().beginTransaction()
                    .remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_EDUCATION_CANDIDATE_LIST))
                    .commitNowAllowingStateLoss();
        Fragment chartFragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_PARTY_WISE_BREAKUP);
        if (chartFragment != null)
            getChildFragmentManager().beginTransaction()
                .remove(chartFragment)
                .commit();
        sendScreenViewGAEvent();
        if (btnPartyWiseBreakup.getVisibility() == View.INVISIBLE) {
            btnPartyWiseBreakup.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                navigateBack();
                break;

            case R.id.btn_party_wise_breakup:
                showPartyWiseBreakup();
                break;
        }
    }

    /**
     * Called through the listener passed to setScrollListener in onViewCreated once the ad view
     * comes into view.
     */
    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null, getTabTitle());
    }
}

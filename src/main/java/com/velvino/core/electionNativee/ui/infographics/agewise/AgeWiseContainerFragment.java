/*
 * Hosts the age-wise infographic: a scroll view with a heading, a total count and gender tabs
 * above a child frame where chart, candidate list and gender fragments are stacked. On first
 * creation it adds AgeWiseBreakupFragment. That child then calls onBarStackItemSelected to push an
 * AgeWiseCandidateListFragment, and the list calls closeCandidatesFragment to remove it. The
 * gender tabs open a Common2Fragment, or update the one already on top. Each open and close sends
 * a screen-view event through sendScreenViewGAEvent. The ad is shown at once when the scroll view
 * cannot scroll; otherwise the scroll listener triggers it through isTaboolaViewVisible.
 */
package com.velvino.core.electionNativee.ui.infographics.agewise;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNativee.ui.infographics.base.Common2Fragment;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.electionNativee.ui.infographics.pojo.StackItem;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AgeWiseContainerFragment extends BaseExtendedInfographicsFragment implements View.OnClickListener, TaboolaElectionFragment.ViewVisibleImpl {
    /**
     * Tags under which children are added, so the close methods can find them again with
     * findFragmentByTag.
     */
    private static final String FRAGMENT_BAR_STACK = "fragment_bar_stack";
    private static final String FRAGMENT_CANDIDATE_LIST = "fragment_candidate_list";
    private static final String FRAGMENT_GENDER = "fragment_gender";
    private ViewVisibleImpl mScrollViewListener;
    private FocusAwareScrollView mScrollView;

    private boolean isScrollable;
    private TextView tvTotalCandidates;

    public AgeWiseContainerFragment() {
        // Required empty public constructor
    }

    public static AgeWiseContainerFragment newInstance(int navPos, int secPos, String navTitle, String secTitle, String tabTitle, String itemType, String dataUrl, String statusColor, String statusColorInner, String sponsors) {
        Bundle args = new Bundle();
        args.putInt("nav_pos", navPos);
        args.putInt("sec_pos", secPos);
        args.putString("nav_title", navTitle);
        args.putString("sec_title", secTitle);
        args.putString("tab_title", tabTitle);
        args.putString("item_type", itemType);
        args.putString("data_url", dataUrl);
        args.putString("status_color", statusColor);
        args.putString("status_color_inner", statusColorInner);
        args.putString("sponsors", sponsors);
        AgeWiseContainerFragment fragment = new AgeWiseContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_age_wise, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mScrollViewListener = this;
        initViews(view);
        // canScroll is checked after initViews has set mScrollView. Its result decides whether the
        // ad waits for the scroll listener or is requested directly below.
        isScrollable = canScroll(mScrollView);
        if (isScrollable) {
            setScrollListener(mScrollViewListener,mScrollView);
        }
        // When the fragment is recreated, the child fragment manager restores its children, so
        // this check stops a second chart and a second screen-view event from being added.
        if (getChildFragmentManager().getFragments().size() == 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout, AgeWiseBreakupFragment.newInstance(getDataURL(), getItemType(), getStatusColor()), FRAGMENT_BAR_STACK);
            transaction.commit();
            sendScreenViewGAEvent();
        }
        // isTaboolaAdLoaded keeps this path from requesting the ad again once it has loaded.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(null, getTabTitle());
        }
    }

    private void initViews(View view) {
        taboolaView = view.findViewById(R.id.taboola_view);
        RobotoBoldTextView tvHeading = view.findViewById(R.id.tv_heading);
        tvHeading.setText("Age-wise break-up");
        tvTotalCandidates = view.findViewById(R.id.tv_total_candidates);
        mScrollView = view.findViewById(R.id.sv_agewise);

        // A separate fetch is used only for the total count. On failure the text keeps whatever
        // the layout defines.
        new CommonDataManager().getCandidates(getDataURL(), true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> list) {
                tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", list.size()));
            }

            @Override
            public void onFailure(Throwable error) {
                //Not needed
            }
        });

        view.findViewById(R.id.tv_all).setOnClickListener(this);
        view.findViewById(R.id.tv_male).setOnClickListener(this);
        view.findViewById(R.id.tv_female).setOnClickListener(this);
    }

    /**
     * The segment label becomes the list's ageGroup, so the list opens scrolled to that band. The
     * list is added over the chart with a back stack entry. Because the ternary binds before the
     * concatenation, "Others:A|B|" sends the event label "Others", while a plain name P with label
     * "25-40 years" sends "P_25-40 years".
     */
    public void onBarStackItemSelected(String partyName, StackItem item) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.frame_layout, AgeWiseCandidateListFragment.newInstance(getItemType(), getDataURL(), getStatusColor(), getSponsors(), partyName, item.getLabel()), FRAGMENT_CANDIDATE_LIST);
        transaction.addToBackStack(null);
        transaction.commit();
        sendScreenViewGAEvent(partyName.contains(":") ? partyName.split(":")[0] : partyName + "_" + item.getLabel());
    }

    public void closeCandidatesFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Removes the list found by its tag in a new transaction, separate from the back stack
        // entry added when it was opened.
        transaction.remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_CANDIDATE_LIST));
        transaction.commit();
        sendScreenViewGAEvent();
    }

    public void openGenderFragment(String gender) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Stacking stops when there is more than the chart and the topmost child is already a
        // Common2Fragment; that fragment just switches gender. Otherwise a new one is added with
        // the inner status color.
        if (fragments.size() > 1 && fragments.get(fragments.size() - 1) instanceof Common2Fragment) {
            ((Common2Fragment) fragments.get(fragments.size() - 1)).setGender(gender);
        } else {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.frame_layout, Common2Fragment.newInstance(getItemType(), getDataURL(), getStatusColorInner(), getSponsors(), gender), FRAGMENT_GENDER);
            transaction.addToBackStack(null);
            transaction.commit();
        }
        sendScreenViewGAEvent(gender);

    }

    public void closeGenderFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Removes the gender fragment found by its tag, then sends the container's own screen
        // view.
        transaction.remove(getChildFragmentManager().findFragmentByTag(FRAGMENT_GENDER));
        transaction.commit();
        sendScreenViewGAEvent();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Each tab passes a fixed lowercase gender string, which is also used as the event
                // label.
                openGenderFragment("all");
                break;

            case R.id.tv_male:
                openGenderFragment("male");
                break;

            case R.id.tv_female:
                openGenderFragment("female");
                break;
        }
    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null, getTabTitle());
    }
}

/*
 * Shows the candidates of one party bar from the age-wise chart, ordered by age band, with a
 * search box and band shortcuts. onCreate reads the arguments, onViewCreated builds the views and
 * then has a CommonPresenter fetch candidates from dataUrl; the presenter calls back showLoading,
 * hideLoading and updateCandidates. updateCandidates stores the full list and runs
 * filterCandidates, which keeps the bar's parties, applies the search text, groups by age (up to
 * 40, 41 to 60, over 60), hands the merged list to the adapter and scrolls to the band named by
 * ageGroup. Band labels jump to the first candidate of a band, and the close icon asks the parent
 * AgeWiseContainerFragment to remove this fragment.
 */
package com.velvino.core.electionNativee.ui.infographics.agewise;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.common.CommonMvpView;
import com.velvino.core.electionNativee.ui.infographics.common.CommonPresenter;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CandidateAdapter;

public class AgeWiseCandidateListFragment extends Fragment implements View.OnClickListener, CommonMvpView {
    private String dataUrl;
    private String statusColor;
    /**
     * Always three entries once onCreate has run, and passed to the adapter with every new list.
     */
    private String[] colors;
    private CommonPresenter<CommonMvpView> mPresenter;
    /**
     * Full list from the latest fetch; it stays null until the first updateCandidates, and
     * filterCandidates does nothing while it is null.
     */
    private ArrayList<Candidate> candidates;

    private CandidateAdapter adapter;
    private RecyclerView rvCandidates;
    private EditText etSearch;
    private String partyName;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int firstVisibleItemPosition = 0;
    /**
     * One list instance that is cleared and refilled on each filter, and the same instance is
     * handed to the adapter every time.
     */
    private ArrayList<Candidate> filteredCandidates;
    /**
     * Label of the bar segment that opened this list; pull-to-refresh clears it so the refetched
     * list opens at the top.
     */
    private String ageGroup;

    /**
     * Of these keys, onCreate reads back only data_url, status_color, PARTY_NAME and AGE_GROUP.
     * The party name is either one party or a merged form such as "Others:A|B|".
     */
    public static AgeWiseCandidateListFragment newInstance(String itemType, String dataUrl,
                                                           String statusColor, String sponsors,
                                                           String partyName, String ageGroup) {
        AgeWiseCandidateListFragment fragment = new AgeWiseCandidateListFragment();
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("data_url", dataUrl);
        args.putString("status_color", statusColor);
        args.putString("sponsors", sponsors);
        args.putString("PARTY_NAME", partyName);
        args.putString("AGE_GROUP", ageGroup);
        fragment.setArguments(args);
        return fragment;
    }

    public AgeWiseCandidateListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataUrl = getArguments().getString("data_url", null);
            statusColor = getArguments().getString("status_color", null);
            // The empty defaults give the split in initViews and the equalsIgnoreCase in
            // scrollToAgeGroup a non-null string when a key is absent.
            partyName = getArguments().getString("PARTY_NAME", "");
            ageGroup = getArguments().getString("AGE_GROUP", "");
        }
        // Uses the supplied colors only when they split into exactly three comma-separated parts;
        // a value with two parts, or no comma, falls back to the three defaults.
        if (!TextUtils.isEmpty(statusColor) && statusColor.contains(",") && statusColor.split(",").length == 3) {
            colors = statusColor.split(",");
        } else {
            colors = new String[]{"8bbc21", "0d233a", "2f7ed8"};
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_age_wise_candidates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The presenter is attached after initViews because its callbacks use swipeRefreshLayout
        // and the adapter.
        mPresenter = new CommonPresenter<>();
        mPresenter.attachView(this);
        mPresenter.fetchCandidates(dataUrl, false, false, "");
    }

    private void initViews(View view) {
        RobotoBoldTextView tvPartyName = view.findViewById(R.id.tv_party_name);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the band and the search text before refetching means the new list is
                // shown without a text filter and scrolled to index 0.
                ageGroup = "";
                etSearch.setText("");
                mPresenter.fetchCandidates(dataUrl, false, false, "");
            }
        });
        rvCandidates = view.findViewById(R.id.rv_candidates);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action filters the list; typing alone does not.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterCandidates();
                    return true;
                }
                return false;
            }
        });
        TextView tvAbove25 = view.findViewById(R.id.tv_above_25);
        TextView tvAbove40 = view.findViewById(R.id.tv_above_40);
        TextView tvAbove60 = view.findViewById(R.id.tv_above_60);
        tvAbove25.setOnClickListener(this);
        tvAbove40.setOnClickListener(this);
        tvAbove60.setOnClickListener(this);

        // Shows the part before any colon, so "Others:A|B|" gives "Party: Others" and a name with
        // no colon is shown whole.
        tvPartyName.setText(String.format("Party: %s", partyName.split(":")[0]));

        ivClose.setOnClickListener(this);

        rvCandidates.setLayoutManager(new LinearLayoutManager(view.getContext()));
        adapter = new CandidateAdapter();
        rvCandidates.setAdapter(adapter);
    }

    @Override
    public void showLoading() {
        // Both loading callbacks check the current state first, so a repeated call does not toggle
        // the indicator again.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // Reset before filtering; scrollToAgeGroup then reads the real first visible position
        // again.
        firstVisibleItemPosition = 0;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.candidates = candidates;
        filterCandidates();
    }

    private void filterCandidates() {
        if (candidates == null) {
            return;
        }
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }

        ArrayList<Candidate> first = new ArrayList<>();
        ArrayList<Candidate> second = new ArrayList<>();
        ArrayList<Candidate> third = new ArrayList<>();
        // The bar's party, or for the merged bar "Others:A|B|" the parties after the colon.
        List<String> barParties = Arrays.asList(partyName.substring(partyName.indexOf(':') + 1).split("\\|"));
        // A candidate is kept only if its party is listed and its age is non-empty. Each kept
        // candidate goes to one of three bands: age 40 goes to first, 41 to second, and 61 to
        // third.
        for (Candidate candidate : candidates) {
            // Matches when the candidate's party is one of barParties.
            if (!TextUtils.isEmpty(candidate.getParty()) && barParties.contains(candidate.getParty())) {
                // The search text is trimmed and lowercased, then matched as a substring of the
                // lowercased candidate.toString(), so which fields are searchable depends on
                // Candidate.toString.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim().toLowerCase())) {
                    if (candidate.toString().toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase()) && !TextUtils.isEmpty(candidate.getAge())) {
                        int age = Integer.parseInt(candidate.getAge());
                        if (age <= 40) {
                            first.add(candidate);
                        } else if (age > 40 && age <= 60) {
                            second.add(candidate);
                        } else if (age > 60) {
                            third.add(candidate);
                        }
                    }
                } else if (!TextUtils.isEmpty(candidate.getAge())) {
                    int age = Integer.parseInt(candidate.getAge());
                    if (age <= 40) {
                        first.add(candidate);
                    } else if (age > 40 && age <= 60) {
                        second.add(candidate);
                    } else if (age > 60) {
                        third.add(candidate);
                    }
                }
            }
        }

        // Appending the bands in order gives a list sorted by band, with each band keeping its
        // fetch order; scrollToAgeGroup relies on this to find where a band starts.
        filteredCandidates.addAll(first);
        filteredCandidates.addAll(second);
        filteredCandidates.addAll(third);
        adapter.setData(filteredCandidates, colors);

        scrollToAgeGroup(ageGroup, 0);
    }

    /**
     * Scans for the first candidate in the named band. index stays 0 when no candidate matches or
     * the label is unknown (such as "" after a refresh), so the list goes to the top. Every entry
     * has a non-empty age, because filterCandidates skips the others.
     */
    private void scrollToAgeGroup(String ageGroup, int offset) {
        //first index of age group
        int index = 0;
        for (int i = 0; i < filteredCandidates.size(); i++) {
            int age = Integer.parseInt(filteredCandidates.get(i).getAge());
            if (ageGroup.equalsIgnoreCase("25-40 years")) {
                if (age <= 40) {
                    index = i;
                    break;
                }
            } else if (ageGroup.equalsIgnoreCase("41-60 years")) {
                if (age > 40 && age <= 60) {
                    index = i;
                    break;
                }
            } else if (ageGroup.equalsIgnoreCase("Over 60 years")) {
                if (age > 60) {
                    index = i;
                    break;
                }
            }
        }

        //scroll to index position
        if (index != -1) {
            // The cast relies on the LinearLayoutManager set in initViews.
            firstVisibleItemPosition = ((LinearLayoutManager) rvCandidates.getLayoutManager()).findFirstVisibleItemPosition();
            // offset is added only when the target lies below the first visible row. For example,
            // with first visible 2, target 5 and offset 1, it scrolls to 6; with first visible 8
            // and target 5, it scrolls to 5.
            if (firstVisibleItemPosition < index) {
                rvCandidates.getLayoutManager().scrollToPosition(index + offset);
            } else {
                rvCandidates.getLayoutManager().scrollToPosition(index);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close icon relies on the parent being the container fragment that added this
                // list.
                if (getParentFragment() != null) {
                    ((AgeWiseContainerFragment) getParentFragment()).closeCandidatesFragment();
                }
                break;

            case R.id.tv_above_25:
                // The first band uses offset 0, while the two later bands use 1 when scrolling
                // down.
                scrollToAgeGroup("25-40 years", 0);
                break;

            case R.id.tv_above_40:
                scrollToAgeGroup("41-60 years", 1);
                break;

            case R.id.tv_above_60:
                scrollToAgeGroup("Over 60 years", 1);
                break;
        }
    }
}

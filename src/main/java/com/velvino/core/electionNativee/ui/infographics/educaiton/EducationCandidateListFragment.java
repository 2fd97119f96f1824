/*
 * Shows the candidates of one chart bar, either a single party or a merged group, ordered by
 * education level. Six coloured tabs scroll to where each level starts, and a search box narrows
 * the list. onCreate reads the arguments and picks the tab colours, onViewCreated wires the views
 * and asks a CommonPresenter for data, and the presenter delivers the list through
 * updateCandidates. applyFilter then rebuilds filteredCandidates from the full list, the party
 * filter and the search text, hands it to the adapter and scrolls to the level chosen when the
 * fragment was opened. Swipe-to-refresh clears that level and the search text before fetching
 * again.
 */
package com.velvino.core.electionNativee.ui.infographics.educaiton;

import android.graphics.Color;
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
import com.velvino.core.electionNativee.ui.infographics.common.CommonMvpPresenter;
import com.velvino.core.electionNativee.ui.infographics.common.CommonMvpView;
import com.velvino.core.electionNativee.ui.infographics.common.CommonPresenter;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.electionNativee.ui.infographics.pojo.EducationLevel;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CandidateListAdapter;

public class EducationCandidateListFragment extends Fragment implements View.OnClickListener, CommonMvpView {

    private RobotoBoldTextView tvDoctorate, tvPostGraduate, tvGraduate, tvClass12, tvClass10, tvBelowClass10;
    private EditText etSearch;
    private RecyclerView rvCandidates;

    /**
     * Only written and read inside scrollToEducationLevel; it holds the first visible row at the
     * time of the last scroll.
     */
    private int firstVisibleItemPosition = 0;
    private CandidateListAdapter candidatesAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * educationLevel is the level chosen when the fragment was opened; applyFilter scrolls to it
     * after every rebuild until a refresh sets it to null.
     */
    private String statusColorInner, educationLevel;
    /**
     * Six hex colours without '#', in tab order: doctorate, post graduate, graduate, class 12,
     * class 10, below class 10. The same array is also handed to the adapter.
     */
    private String[] colors;
    private ArrayList<Candidate> candidates;
    private CommonMvpPresenter<CommonMvpView> mPresenter;
    /**
     * Reused across filters: it is cleared and refilled in place, and the same instance is passed
     * to the adapter each time.
     */
    private ArrayList<Candidate> filteredCandidates;

    private String dataURL, partyName;

    /**
     * Of the arguments stored here, onCreate reads only data_url, status_color_inner, PARTY_NAME
     * and EDUCATION_LEVEL. partyName is either one party or a merged form such as "Others:A|B|".
     */
    public static EducationCandidateListFragment newInstance(String itemType, String dataUrl, String color,
                                                             String statusColorInner,
                                                             String sponsors, String partyName, String selectedEducationLevel) {
        EducationCandidateListFragment fragment = new EducationCandidateListFragment();
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("data_url", dataUrl);
        args.putString("status_color_inner", statusColorInner);
        args.putString("sponsors", sponsors);
        args.putString("PARTY_NAME", partyName);
        args.putString("EDUCATION_LEVEL", selectedEducationLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataURL = getArguments().getString("data_url", null);
            statusColorInner = getArguments().getString("status_color_inner", null);
            partyName = getArguments().getString("PARTY_NAME", null);
            educationLevel = getArguments().getString("EDUCATION_LEVEL", null);
        }
        // Custom colours are used only when the string splits into exactly six pieces. For
        // example, six comma-separated hex codes are used, while three codes or a single value
        // fall back to the defaults. Each piece must be a hex colour without '#', because
        // onViewCreated prefixes '#' and passes it to Color.parseColor.
        if (!TextUtils.isEmpty(statusColorInner) && statusColorInner.contains(",") && statusColorInner.split(",").length == 6) {
            colors = statusColorInner.split(",");
        } else {
            colors = new String[6];
            colors[0] = "50B432";
            colors[1] = "6A0888";
            colors[2] = "24CBE5";
            colors[3] = "D358F7";
            colors[4] = "FE2E64";
            colors[5] = "ED561B";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_candidates, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RobotoBoldTextView tvPartyName = view.findViewById(R.id.tv_party_name);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);

        tvDoctorate = view.findViewById(R.id.tv_doctorates);
        tvDoctorate.setBackgroundColor(Color.parseColor("#" + colors[0]));
        tvDoctorate.setOnClickListener(this);

        tvPostGraduate = view.findViewById(R.id.tv_post_graduate);
        tvPostGraduate.setBackgroundColor(Color.parseColor("#" + colors[1]));
        tvPostGraduate.setOnClickListener(this);

        tvGraduate = view.findViewById(R.id.tv_graduate);
        tvGraduate.setBackgroundColor(Color.parseColor("#" + colors[2]));
        tvGraduate.setOnClickListener(this);

        tvClass12 = view.findViewById(R.id.tv_class_xii);
        tvClass12.setBackgroundColor(Color.parseColor("#" + colors[3]));
        tvClass12.setOnClickListener(this);

        tvClass10 = view.findViewById(R.id.tv_class_x);
        tvClass10.setBackgroundColor(Color.parseColor("#" + colors[4]));
        tvClass10.setOnClickListener(this);

        tvBelowClass10 = view.findViewById(R.id.tv_below_class_xth);
        tvBelowClass10.setBackgroundColor(Color.parseColor("#" + colors[5]));
        tvBelowClass10.setOnClickListener(this);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the level makes the next applyFilter scroll to the top, since no
                // education value equals null.
                educationLevel = null;
                etSearch.setText("");
                mPresenter.fetchCandidates(dataURL, false, false, "");
            }
        });

        rvCandidates = view.findViewById(R.id.rv_candidates);
        etSearch = view.findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action can arrive before the presenter has delivered any data, so
                    // the filter runs only once candidates exist.
                    if (candidates != null) {
                        applyFilter();
                    }
                    return true;
                }
                return false;
            }
        });

        mPresenter = new CommonPresenter<>();
        mPresenter.attachView(this);
        mPresenter.fetchCandidates(dataURL, false, false, "");

        // The header shows the text before the first colon, e.g. "Others:A|B|" gives "Party:
        // Others" and "XYZ" gives "Party: XYZ".
        tvPartyName.setText(String.format("Party: %s", partyName.split(":")[0]));

        ivClose.setOnClickListener(this);
        rvCandidates.setLayoutManager(new LinearLayoutManager(view.getContext()));
        candidatesAdapter = new CandidateListAdapter();
        rvCandidates.setAdapter(candidatesAdapter);

    }

    /**
     * Drives the swipe spinner both for pull-to-refresh and for loads the presenter starts itself.
     */
    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Presenter callback that replaces the full list and rebuilds the filtered view, keeping the
     * current search text.
     */
    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        this.candidates = candidates;
        applyFilter();
    }

    /**
     * Candidates are sorted into six buckets by normalized education, and the buckets are
     * concatenated with doctorate first, so the order within a level stays the source order.
     * Anything that does not normalize to one of the first five levels, including class 8 and
     * unknown values, lands in the last bucket.
     */
    private void applyFilter() {
        if (filteredCandidates == null) {
            filteredCandidates = new ArrayList<>();
        } else {
            filteredCandidates.clear();
        }
        ArrayList<Candidate> bucket0 = new ArrayList<>();
        ArrayList<Candidate> bucket1 = new ArrayList<>();
        ArrayList<Candidate> bucket2 = new ArrayList<>();
        ArrayList<Candidate> bucket3 = new ArrayList<>();
        ArrayList<Candidate> bucket4 = new ArrayList<>();
        ArrayList<Candidate> bucket5 = new ArrayList<>();
        // The bar's party, or for the merged bar "Others:A|B|" the parties after the colon.
        List<String> barParties = Arrays.asList(partyName.substring(partyName.indexOf(':') + 1).split("\\|"));

        // Without a colon, indexOf returns -1, so the whole name becomes the single party. For
        // "Others:A|B|", split drops the trailing empty piece and barParties is ["A", "B"].
        for (Candidate candidate : candidates) {
            // Matches when the candidate's party is one of barParties.
            if (!TextUtils.isEmpty(candidate.getParty()) && barParties.contains(candidate.getParty())) {
                // Search text is trimmed and lowercased, so spaces alone mean no search; a
                // candidate matches when the text is a substring of its lowercased toString().
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim().toLowerCase())) {
                    if (candidate.toString().toLowerCase().contains(etSearch.getText().toString().trim().toLowerCase())) {
                        String education = normalizeEducation(candidate.getEducation());
                        if (education.equalsIgnoreCase(EducationLevel.DOCTORATE.getValue())) {
                            bucket0.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.POST_GRADUATES.getValue())) {
                            bucket1.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.GRADUATES.getValue())) {
                            bucket2.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.CLASS_12.getValue())) {
                            bucket3.add(candidate);
                        } else if (education.equalsIgnoreCase(EducationLevel.CLASS_10.getValue())) {
                            bucket4.add(candidate);
                        } else {
                            bucket5.add(candidate);
                        }
                    }
                } else {
                    String education = normalizeEducation(candidate.getEducation());
                    if (education.equalsIgnoreCase(EducationLevel.DOCTORATE.getValue())) {
                        bucket0.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.POST_GRADUATES.getValue())) {
                        bucket1.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.GRADUATES.getValue())) {
                        bucket2.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.CLASS_12.getValue())) {
                        bucket3.add(candidate);
                    } else if (education.equalsIgnoreCase(EducationLevel.CLASS_10.getValue())) {
                        bucket4.add(candidate);
                    } else {
                        bucket5.add(candidate);
                    }
                }
            }
        }

        filteredCandidates.addAll(bucket0);
        filteredCandidates.addAll(bucket1);
        filteredCandidates.addAll(bucket2);
        filteredCandidates.addAll(bucket3);
        filteredCandidates.addAll(bucket4);
        filteredCandidates.addAll(bucket5);
        candidatesAdapter.setCandidates(filteredCandidates, colors);
        // Offset 0 here, so after a rebuild the first candidate of the chosen level is the target,
        // without the extra step the tabs add.
        scrollToEducationLevel(educationLevel, 0);

    }

    /**
     * Finds the first filtered index whose normalized education equals level, ignoring case, and
     * scrolls there, adding offset only when that index lies below the first visible row. Example:
     * with first visible 0 and graduates starting at 7, offset 1 gives scrollToPosition(8); with
     * first visible 10 the same tap scrolls to 7. A null level, or a level no candidate has, gives
     * index 0.
     */
    private void scrollToEducationLevel(String level, int offset) {
        // Falls back to the top of the list when no candidate has the level
        int candidateLevelIndex = 0;
        for (int i = 0; i < filteredCandidates.size(); i++) {
            Candidate candidate = filteredCandidates.get(i);
            if (normalizeEducation(candidate.getEducation()).equalsIgnoreCase(level)) {
                candidateLevelIndex = i;
                break;
            }
        }
        // The cast relies on the LinearLayoutManager set in onViewCreated.
        firstVisibleItemPosition = ((LinearLayoutManager) rvCandidates.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleItemPosition < candidateLevelIndex) {
            rvCandidates.getLayoutManager().scrollToPosition(candidateLevelIndex + offset);
        } else {
            rvCandidates.getLayoutManager().scrollToPosition(candidateLevelIndex);
        }
    }

    @Override
    public void onClick(View v) {
        // Every level tab but the last scrolls with offset 1. The last tab looks for CLASS_8, so
        // last-bucket candidates with other unrecognized values are not matched, and with no class
        // 8 candidate it scrolls to the top.
        switch (v.getId()) {
            case R.id.iv_close:
                Fragment parentFragment = getParentFragment();
                // Closing is delegated to the parent container, which removes this fragment by its
                // tag; hosted anywhere else, the tap does nothing.
                if (parentFragment != null && parentFragment instanceof EducationContainerFragment) {
                    ((EducationContainerFragment) parentFragment).closeEducationCandidatesListFragment();
                }

                break;

            case R.id.tv_doctorates:
                scrollToEducationLevel(EducationLevel.DOCTORATE.getValue(), 1);
                break;

            case R.id.tv_post_graduate:
                scrollToEducationLevel(EducationLevel.POST_GRADUATES.getValue(), 1);
                break;

            case R.id.tv_graduate:
                scrollToEducationLevel(EducationLevel.GRADUATES.getValue(), 1);
                break;

            case R.id.tv_class_xii:
                scrollToEducationLevel(EducationLevel.CLASS_12.getValue(), 1);
                break;

            case R.id.tv_class_x:
                scrollToEducationLevel(EducationLevel.CLASS_10.getValue(), 1);
                break;

            case R.id.tv_below_class_xth:
                scrollToEducationLevel(EducationLevel.CLASS_8.getValue(), 0);
                break;

        }
    }

    /**
     * Maps spelling variants, compared ignoring case, to EducationLevel values; e.g. "Class XIIth"
     * and "class 12" both become the CLASS_12 value. Any unlisted string is returned unchanged and
     * so falls into the last bucket of applyFilter.
     */
    private String normalizeEducation(String education) {
        if (education.equalsIgnoreCase("graduate")
                || education.equalsIgnoreCase("graduates")
                || education.equalsIgnoreCase("graduate_professional")
                || education.equalsIgnoreCase("graduate professional")) {
            education = EducationLevel.GRADUATES.getValue();
        } else if (education.equalsIgnoreCase("post_graduate")
                || education.equalsIgnoreCase("post graduate")
                || education.equalsIgnoreCase("post_graduates")
                || education.equalsIgnoreCase("post graduates")) {
            education = EducationLevel.POST_GRADUATES.getValue();
        } else if (education.equalsIgnoreCase("doctorate")) {
            education = EducationLevel.DOCTORATE.getValue();

        } else if (education.equalsIgnoreCase("class 12")
                || education.equalsIgnoreCase("class 12th")
                || education.equalsIgnoreCase("class xii")
                || education.equalsIgnoreCase("class xiith")) {
            education = EducationLevel.CLASS_12.getValue();
        } else if (education.equalsIgnoreCase("class x")
                || education.equalsIgnoreCase("class xth")
                || education.equalsIgnoreCase("class 10")
                || education.equalsIgnoreCase("class 10th")) {
            education = EducationLevel.CLASS_10.getValue();
        } else if (education.equalsIgnoreCase("class viii")
                || education.equalsIgnoreCase("class viiith")
                || education.equalsIgnoreCase("class 8")
                || education.equalsIgnoreCase("class 8th")) {
            education = EducationLevel.CLASS_8.getValue();
        }
        return education;
    }
}

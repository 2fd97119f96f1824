/*
 * Shows a pull-to-refresh list of candidates for one infographics tab, with a text search and two
 * labels that narrow it to male or female candidates. When the view is created, it wires the
 * views, creates and attaches a CommonPresenter, and asks it for the candidates at the data URL.
 * The presenter answers through showLoading, updateCandidates and hideLoading. Every trigger
 * (first load, refresh, the two labels and the keyboard search action) calls the presenter's
 * fetchCandidates, which downloads and filters again. updateCandidates sorts the filtered result
 * by item type before handing it to the adapter.
 */
package com.velvino.core.electionNative.infographics.common;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.analytics.ChartBeatAnalyticsHandler;
import com.velvino.core.electionNativee.ui.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CommonFragment extends BaseExtendedInfographicsFragment implements CommonMvpView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key for the inner status colour; the other keys in newInstance are written as
     * literals.
     */
    private static final String EXTRA_STATUS_COLOR_INNER = "status_color_inner";

    /**
     * The sort in updateCandidates matches criminal and wealth exactly, but the heading check
     * matches wealth ignoring case, so age-wise and any other type get the criminal heading and
     * are not reordered.
     */
    public static final String TYPE_AGE_WISE = "age-wise";
    public static final String TYPE_CRIMINAL = "criminal";
    public static final String TYPE_WEALTH = "wealth";

    private CommonMvpPresenter<CommonMvpView> mPresenter;
    private CommonAdapter commonAdapter;

    /**
     * Created in onViewCreated on the main thread, so runnables posted to it run there after the
     * current callback returns.
     */
    private Handler handler;

    private SwipeRefreshLayout swipeRefreshLayout;

    private EditText etSearchQuery;
    public TextView tvMale;
    public TextView tvFemale;
    private TextView tvTotalCandidates;

    /**
     * Two hex colour strings without the leading #: index 0 colours the male label and index 1 the
     * female label.
     */
    private String[] colors;

    /**
     * Read from the arguments in initViews and sent with every onResume screen view.
     */
    private String webUrl, pageView;


    public CommonFragment() {

    }

    /**
     * Puts each parameter into the argument bundle under a fixed key, so the values survive the
     * fragment being re-created; initViews reads web_url and page_view back from it.
     */
    public static CommonFragment newInstance(int navigationPosition, int position, String mainCategoryTitle, String subCategoryTitle, String featureTitle, String itemType, String dataUrl, String statusColor, String statusColorInner, String sponsors,String webUrl,String pageView) {
        Bundle args = new Bundle();
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", position);
        args.putString("navigation_title", mainCategoryTitle);
        args.putString("section_name", subCategoryTitle);
        args.putString("tab_title", featureTitle);
        args.putString("item_type", itemType);
        args.putString("data_url", dataUrl);
        args.putString("status_color", statusColor);
        args.putString(EXTRA_STATUS_COLOR_INNER, statusColorInner);
        args.putString("sponsors", sponsors);
        args.putString("web_url", webUrl);
        args.putString("page_view", pageView);
        CommonFragment fragment = new CommonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void hideLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each label starts a new fetch with only its own sex flag set, so the presenter ignores
        // any search text; the search box itself is left unchanged.
        switch (v.getId()) {
            case R.id.tv_male:
                mPresenter.fetchCandidates(getDataURL(), true, false, null);
                break;

            case R.id.tv_female:
                mPresenter.fetchCandidates(getDataURL(), false, true, null);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onViewCreated has already created mPresenter; cleanUp drops the presenter's
        // reused filtered list.
        mPresenter.cleanUp();
    }

    @Override
    public void onRefresh() {
        // Clears the box so it matches the fetch that follows, which resets both sex flags and the
        // query.
        etSearchQuery.setText("");

        if (mPresenter != null) {
            mPresenter.fetchCandidates(getDataURL());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // webUrl and pageView are set by initViews during onViewCreated, which runs before
        // onResume.
        ChartBeatAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), webUrl, pageView);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();

        sendScreenViewGAEvent();

        initViews(view);

        // The presenter is created only after initViews because fetchCandidates calls showLoading
        // straight away, and that needs swipeRefreshLayout.
        mPresenter = new CommonPresenter<>();
        mPresenter.attachView(this);

        mPresenter.fetchCandidates(getDataURL());
    }

    @Override
    public void showLoading() {
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void updateCandidates(ArrayList<Candidate> candidates) {
        // A null result changes nothing on screen. An empty result clears the list but leaves the
        // total label as it was.
        if(candidates!=null) {
            try {
                // Criminal sorts by case count and wealth by total assets, both highest first. An
                // empty case count sorts after every non-empty one. Other types, or wealth pairs
                // where either value is empty, compare as equal. Non-numeric values or a contract
                // violation throw, and that is swallowed. The list is then shown in whatever order
                // the sort left it.
                Collections.sort(candidates, new Comparator<Candidate>() {
                    @Override
                    public int compare(Candidate lhs, Candidate rhs) {
                        // Example for criminal: cases "3" against "7" gives 7 - 3 = 4, which is
                        // positive, so the "3" candidate goes after the "7" one. "" against "2"
                        // gives Boolean.compare(true, false) = 1, so the empty one goes last.
                        switch (getItemType()) {
                            case TYPE_CRIMINAL:
                                if (!TextUtils.isEmpty(lhs.getCasesTotal()) && !TextUtils.isEmpty(rhs.getCasesTotal())) {
                                    return Integer.valueOf(rhs.getCasesTotal()) - Integer.valueOf(lhs.getCasesTotal());
                                }
                                return Boolean.compare(TextUtils.isEmpty(lhs.getCasesTotal()), TextUtils.isEmpty(rhs.getCasesTotal()));
                            case TYPE_WEALTH:
                                if (!TextUtils.isEmpty(lhs.getTotalAssets()) && !TextUtils.isEmpty(rhs.getTotalAssets())) {
                                    return new BigInteger(rhs.getTotalAssets()).compareTo(new BigInteger(lhs.getTotalAssets()));
                                }
                                break;
                        }
                        return 0;
                    }
                });
            }catch(Exception re){

            }

            // Shows the presenter's unfiltered total from the last successful download, not this
            // list's size, so the number stays the same under a sex or search filter.
            if (candidates.size() > 0)
                tvTotalCandidates.setText(String.format(Locale.getDefault(), "Total MLAs: %d", mPresenter.getTotalCandidates()));

            // The adapter gets the list in the order it has after sorting.
            commonAdapter.swapData(candidates);
        }
    }

    public final void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        tvMale = view.findViewById(R.id.tv_male);
        tvMale.setOnClickListener(this);
        tvFemale = view.findViewById(R.id.tv_female);
        tvFemale.setOnClickListener(this);
        if (getArguments()!=null){
            webUrl = getArguments().getString("web_url");
            pageView = getArguments().getString("page_view");
        }

        // A value such as "FF0000,00FF00" splits into exactly two parts. A value with no comma,
        // with more than two parts, or empty falls back to the built-in pair.
        if (!TextUtils.isEmpty(getStatusColor()) && getStatusColor().contains(",") && getStatusColor().split(",").length == 2)
            colors = getStatusColor().split(",");
        else
            colors = new String[]{"4897F1", "263C53"};

        // Color.parseColor needs the # added here, and it throws if a part is not a valid colour
        // string.
        tvMale.setBackgroundColor(Color.parseColor("#" + colors[0]));
        tvFemale.setBackgroundColor(Color.parseColor("#" + colors[1]));

        TextView tvHeading = view.findViewById(R.id.tv_heading);
        // Only the wealth type gets the wealth heading; every other type gets the criminal-record
        // heading.
        if (getItemType().equalsIgnoreCase(TYPE_WEALTH))
            tvHeading.setText(getResources().getString(R.string.label_how_rich_are_your_mlas));
        else
            tvHeading.setText(getResources().getString(R.string.label_criminal_record_of_your_mlas));

        tvTotalCandidates = view.findViewById(R.id.tv_total_candidates);

        etSearchQuery = view.findViewById(R.id.et_search_query);
        etSearchQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a query; returning true consumes it, and
                // other actions return false to keep default handling. The fetch is posted, so the
                // trimmed text is read when the runnable runs, and both sex flags are cleared so
                // the text filter applies.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.fetchCandidates(getDataURL(), false, false, etSearchQuery.getText().toString().trim());
                        }
                    });
                    return true;
                }
                return false;
            }
        });

        final RecyclerView recyclerView = view.findViewById(R.id.rv_candidates);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Created here, before any fetch result can arrive, so updateCandidates always has an
        // adapter to swap data into.
        commonAdapter = new CommonAdapter(getItemType(), getStatusColor(), getSponsors());

        // The adapter is attached in a later main-thread message; swapData from updateCandidates
        // goes to commonAdapter whether or not it is attached yet.
        handler.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.setAdapter(commonAdapter);
            }
        });
    }
}

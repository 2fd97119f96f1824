/*
 * Shows the candidates standing in one constituency: a spinner of constituency names, a detail
 * panel for the candidate marked Won or Leading, and a list of the remaining candidates.
 * onViewCreated asks ElectionCandidatesPresenter for the constituency names, and the presenter
 * answers through the view callbacks. The first answer builds the spinner and list adapters; a
 * spinner selection then requests that constituency's detail. Each refresh is run by a Handler
 * timer and sets isRefresh to true, which refills the same lists in place and reloads the
 * remembered constituency. The spinner is disabled while a detail request is pending and
 * re-enabled once updateSuperCandidateData has filled the panel.
 */
package com.velvino.core.electionNativee.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNativee.adapter.CandidateRecyclerview;
import com.velvino.core.electionNativee.pojo.CandidateData;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.cyratra.android.TaboolaWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CandidatesFragment extends TaboolaElectionFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, ElectionCandidatesContract.ElectionCandidatesView, TaboolaElectionFragment.ViewVisibleImpl {

    /**
     * Created and attached in onCreateView; onDestroyView cleans it up and detaches it, and
     * onDetach detaches it again.
     */
    ElectionCandidatesPresenter presenter;

    private View mRootView;
    private Spinner spinner;
    /**
     * Config string that Long.parseLong turns into the refresh delay in milliseconds;
     * onItemSelected reuses the last value read.
     */
    private String autoRefreshTime;

    private TableLayout tl_candidate_detail;
    private CoordinatorLayout cl_parent;
    private NetworkImageView ni_cd_name, ni_party_name;
    private NetworkImageView ni_age, ni_gender, ni_education, ni_profession, ni_assets
            , ni_liabilities, ni_income, ni_criminal;
    private NetworkImageView ni_sponsor;
    private TextView tv_age, tv_gender, tv_education, tv_profession, tv_assets
            , tv_liabilities, tv_income, tv_criminal, tv_previous_status;
    private RobotoRegularTextView tv_party_status;
    private RobotoRegularTextView tv_nameOfCandidate;
    private RobotoRegularTextView tv_placeOfCandidate, tv_party_name;
    private RobotoRegularTextView tv_WinOrLose;
    private RobotoRegularTextView tv_total_votes;
    private RecyclerView cRecyclerview;
    private RelativeLayout rl_winParent;

    /**
     * Non-null only between scheduleAutoRefresh and the next onPause or onDestroyView, so a
     * non-null value means a refresh may be pending.
     */
    private Handler mHandler;
    /**
     * Set only when onPause actually cancelled a timer, so onResume restarts refreshing only if it
     * was running before.
     */
    private boolean mRefreshPaused;
    /**
     * Backing list of the spinner adapter; it is cleared and refilled in place so
     * notifyDataSetChanged on the same adapter picks up new names.
     */
    private ArrayList<String> constitutions;
    private ArrayAdapter<String> adapter;
    private String mNavigationUrl;
    private int mNavigationPosition;
    private int mSectionPosition;
    private CandidateRecyclerview candidateRecyclerview;
    private List<String> sponsorUrls;
    /**
     * Hex colours without the leading '#': index 0 for won or leading, 1 for lost or trailing, 2
     * for any other status; used only when at least three are configured.
     */
    private String[] statusColors;
    /**
     * List shown by the recycler: every candidate except the first one marked Won or Leading, who
     * appears in the detail panel instead.
     */
    private List<CandidateData> otherCandidateData;

    private FocusAwareScrollView sv;

    /**
     * Full candidate list, including the winner or leader, scanned by updateSuperCandidateData for
     * the status and vote count.
     */
    private List<CandidateData> mData;
    private String mLeadUrl;

    /**
     * Name of the selected constituency; while it is empty, a refresh reloads the names but no
     * detail.
     */
    private String item;
    private String title;
    /**
     * Kept across refreshes so the first adapter setup can restore the earlier selection.
     */
    private int spinnerPosn = 0;
    private Api candidateIconUrlSchemes;
    private Api partyIcons;
    /**
     * Always this fragment, set in onViewCreated before bindViews hands it to setScrollListener.
     */
    private ViewVisibleImpl mScrollViewListener;

    /**
     * itemPosition is stored under "section_position" and categoryPosition under
     * "navigation_position"; loadArguments reads them back under the same keys.
     */
    public static CandidatesFragment newInstance(String navigationUrl, String leadUrl, int itemPosition, String title, int categoryPosition) {
        CandidatesFragment fragment = new CandidatesFragment();
        Bundle args = new Bundle();
        args.putInt("navigation_position", categoryPosition);
        args.putInt("section_position", itemPosition);
        args.putString("navigation_title", title);
        args.putString("navigation_url", navigationUrl);
        args.putString("lead_list", leadUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    /**
     * Without arguments the fields keep their defaults: null URLs and position 0.
     */
    private void loadArguments() {
        if (getArguments() != null) {
            mSectionPosition = getArguments().getInt("section_position");
            mNavigationPosition = getArguments().getInt("navigation_position");
            title = getArguments().getString("navigation_title");
            mNavigationUrl = getArguments().getString("navigation_url");
            mLeadUrl = getArguments().getString("lead_list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.candidate_listing, container, false);
        presenter = new ElectionCandidatesPresenter();
        presenter.attachView(this);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment's own URL wins; otherwise the parent container's current URL is used, and
        // with neither no download starts. false marks a first load, so the callbacks build new
        // adapters.
        if (!TextUtils.isEmpty(mNavigationUrl)) {
            presenter.downloadAllCandidatesByConstitution(mNavigationUrl, mNavigationPosition, mSectionPosition, false);
        } else {
            if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                presenter.downloadAllCandidatesByConstitution(((CandidateListContainerFragment) getParentFragment()).getUrl(), mNavigationPosition, mSectionPosition, false);
            }
        }
        // Must be set before bindViews, which passes this listener to setScrollListener.
        mScrollViewListener = this;
        bindViews(view);
    }

    private void bindViews(View view) {
        spinner = (Spinner) view.findViewById(R.id.customSpinner);
        tl_candidate_detail = (TableLayout) view.findViewById(R.id.id_tl_candidate_detail);
        cl_parent = (CoordinatorLayout) view.findViewById(R.id.id_cl_parent);
        sv = (FocusAwareScrollView) view.findViewById(R.id.id_sv);
        rl_winParent = (RelativeLayout) view.findViewById(R.id.id_rl_winParent);
        ni_cd_name = (NetworkImageView) view.findViewById(R.id.id_ni_cd_name);
        ni_party_name = (NetworkImageView) view.findViewById(R.id.id_ni_party_name);
        ni_age = (NetworkImageView) view.findViewById(R.id.id_ni_age);
        ni_gender = (NetworkImageView) view.findViewById(R.id.id_ni_gender);
        ni_education = (NetworkImageView) view.findViewById(R.id.id_ni_edu);
        ni_profession = (NetworkImageView) view.findViewById(R.id.id_ni_prof);
        ni_assets = (NetworkImageView) view.findViewById(R.id.id_ni_assets);
        ni_liabilities = (NetworkImageView) view.findViewById(R.id.id_ni_liab);
        ni_income = (NetworkImageView) view.findViewById(R.id.id_ni_income);
        ni_criminal = (NetworkImageView) view.findViewById(R.id.id_ni_crime);
        cRecyclerview = (RecyclerView) view.findViewById(R.id.id_recy_listing);
        // Nested scrolling is switched off so the list moves with the enclosing scroll view
        // instead of scrolling on its own.
        cRecyclerview.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(cRecyclerview, false);

        tv_age = (TextView) view.findViewById(R.id.id_tv_age_number);
        tv_gender = (TextView) view.findViewById(R.id.id_tv_gender_text);
        tv_education = (TextView) view.findViewById(R.id.id_tv_edu_text);
        tv_profession = (TextView) view.findViewById(R.id.id_tv_prof_text);
        tv_assets = (TextView) view.findViewById(R.id.id_tv_assets_text);
        tv_liabilities = (TextView) view.findViewById(R.id.id_tv_liab_text);
        tv_income = (TextView) view.findViewById(R.id.id_tv_income_text);
        tv_criminal = (TextView) view.findViewById(R.id.id_tv_crime_text);

        tv_nameOfCandidate = (RobotoRegularTextView) view.findViewById(R.id.id_tv_nameOfCandidate);
        tv_placeOfCandidate = (RobotoRegularTextView) view.findViewById(R.id.id_tv_placeOfCandidate);
        tv_WinOrLose = (RobotoRegularTextView) view.findViewById(R.id.id_tv_WinOrLose);
        tv_total_votes = (RobotoRegularTextView) view.findViewById(R.id.id_tv_total_votes);
        tv_party_status = (RobotoRegularTextView) view.findViewById(R.id.id_tv_party_status);
        tv_party_name = (RobotoRegularTextView) view.findViewById(R.id.id_tv_party_name);

        taboolaView = (TaboolaWidget) view.findViewById(R.id.taboola_view);

        // The sponsor setting may hold several comma-separated URLs. For example "a,b" yields two
        // images, and with width 0 and weight 1 each takes half the row; a value without a comma
        // yields one image.
        Section sectionObj = ConfigManager.getInstance().getSection(mSectionPosition, mNavigationPosition);
        String sponsor_image_urls = sectionObj.getSponsorUrl();
        if (sponsor_image_urls.contains(",")) {
            sponsorUrls = Arrays.asList(sponsor_image_urls.split(","));
        } else {
            sponsorUrls = new ArrayList<>();
            sponsorUrls.add(sponsor_image_urls);
        }
        // A colour setting such as "00AA00,CC0000,777777" splits into three entries; an empty or
        // missing setting leaves statusColors null, and the panel then stays black.
        String statusColor = sectionObj.getStatusColor();
        if (statusColor != null && !statusColor.isEmpty()) {
            if (statusColor.contains(","))
                statusColors = statusColor.split(",");
            else statusColors = new String[]{statusColor};
        }
        LinearLayout ll_imagesContainer = (LinearLayout) view.findViewById(R.id.ll_images_container);
        // Clears any children already in the container before the sponsor images are added.
        if (ll_imagesContainer.getChildCount() != 0 && sponsorUrls.size() > 0) {
            ll_imagesContainer.removeAllViews();
        }
        for (String sponsorUrl : sponsorUrls) {
            ImageView imageV = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            imageV.setLayoutParams(params);
            Glide.with(getContext()).load(sponsorUrl).into(imageV);
            ll_imagesContainer.addView(imageV);

        }

        // One config entry supplies the icon URL for each detail row and the photo template; the
        // other supplies the party icon template and its default.
        candidateIconUrlSchemes = ConfigManager.getInstance().getCandidateIconUrlSchemes("candidate_icons");

        partyIcons = ConfigManager.getInstance().getCandidateIconUrlSchemes("party_details");

        constitutions = new ArrayList<>();
        mData = new ArrayList<>();
        otherCandidateData = new ArrayList<>();

        // Hands the scroll view and this fragment to the base class, which reports visibility
        // through isTaboolaViewVisible.
        setScrollListener(mScrollViewListener, sv);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean show) {
        // Progress is shown by the parent container; under any other parent nothing is shown.
        if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
            ((CandidateListContainerFragment) getParentFragment()).showHideProgress(show);
        }
    }

    @Override
    public void onConstitutionsListAvailable(ArrayList<String> constitutions, boolean isRefresh) {
        // Names are copied into the adapter's own list and sorted without regard to case, so
        // "beta", "Alpha" becomes "Alpha", "beta".
        this.constitutions.clear();
        this.constitutions.addAll(constitutions);
        if (this.constitutions != null) {
            Collections.sort(this.constitutions, String.CASE_INSENSITIVE_ORDER);
        }
        // On refresh the adapter is already bound, so a notify is enough. The detail for the
        // remembered constituency is requested again with the refresh flag, and the spinner stays
        // locked until updateSuperCandidateData unlocks it. If nothing was selected, no detail
        // follows, so the parent's progress is hidden here.
        if (isRefresh) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(item)) {
                presenter.getSuperCandadidateData(item, null, true);
                spinner.setClickable(false);
                spinner.setEnabled(false);
            } else {
                if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                    ((CandidateListContainerFragment) getParentFragment()).showHideProgress(false);
                }
            }
        } else {
            // First load: the adapter wraps the field list, and the listener is set before
            // setSelection so the restored position reaches onItemSelected, which loads its
            // detail.
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, this.constitutions);
            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(this);
            spinner.setSelection(spinnerPosn);
        }
        // Every arrival of names re-arms the timer, so each refresh cycle ends by scheduling the
        // next one.
        scheduleAutoRefresh();
    }

    @Override
    public void updateOtherCandidateData(ArrayList<CandidateData> candidateData, boolean isRefresh) {
        // Only the first Won or Leading entry is removed, because of the break. For example, [A
        // Leading, B Trailing, C Trailing] leaves B and C in the list, while mData keeps all
        // three.
        this.otherCandidateData.clear();
        this.otherCandidateData.addAll(candidateData);
        for (int i = 0; i < otherCandidateData.size(); i++) {
            if (otherCandidateData.get(i).getSta().equalsIgnoreCase("Won") || otherCandidateData.get(i).getSta().equalsIgnoreCase("Leading")) {
                otherCandidateData.remove(i);
                break;
            }
        }
        // On refresh, mData and the list are updated only when the adapter already exists. Both
        // paths then request the lead candidate's details, from mLeadUrl or else from the parent's
        // lead URL.
        if (isRefresh) {
            if (candidateRecyclerview != null) {
                mData.clear();
                mData.addAll(candidateData);
                candidateRecyclerview.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(mLeadUrl)) {
                presenter.downloadCandidateDetails(mLeadUrl, mNavigationPosition, mSectionPosition);
            } else if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                presenter.downloadCandidateDetails(((CandidateListContainerFragment) getParentFragment()).getLeadUrl(), mNavigationPosition, mSectionPosition);
            }
        } else {
            // First load: the recycler gets a new adapter over otherCandidateData, which later
            // refreshes refill in place before calling notifyDataSetChanged.
            mData.clear();
            mData.addAll(candidateData);
            candidateRecyclerview = new CandidateRecyclerview(otherCandidateData);
            cRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            cRecyclerview.setAdapter(candidateRecyclerview);
            if (!TextUtils.isEmpty(mLeadUrl)) {
                presenter.downloadCandidateDetails(mLeadUrl, mNavigationPosition, mSectionPosition);
            } else if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                presenter.downloadCandidateDetails(((CandidateListContainerFragment) getParentFragment()).getLeadUrl(), mNavigationPosition, mSectionPosition);
            }
        }
    }

    @Override
    public void updateSuperCandidateData(CandidateDetailData candidateDetailData) {
        if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
            ((CandidateListContainerFragment) getParentFragment()).showHideProgress(false);
        }
        cl_parent.setVisibility(View.VISIBLE);
        // Empty or "0" ages show "-", so "45" shows "45 Years". A gender of "M" in either case
        // shows Male, any other non-empty value shows Female, and an empty value shows "-".
        tv_age.setText(!TextUtils.isEmpty(candidateDetailData.getAge()) && !candidateDetailData.getAge().equalsIgnoreCase("0") ? candidateDetailData.getAge() + " Years" : "-");
        tv_gender.setText(!TextUtils.isEmpty(candidateDetailData.getSex()) ? candidateDetailData.getSex().equalsIgnoreCase("M") ? "Male" : "Female" : "-");
        tv_education.setText(!TextUtils.isEmpty(candidateDetailData.getEdu()) ? candidateDetailData.getEdu() : "-");
        tv_profession.setText(!TextUtils.isEmpty(candidateDetailData.getPr()) ? candidateDetailData.getPr() : "-");
        // Money values get a rupee sign and go through ApplicationUtils.numberFormatter. Only
        // income treats "0" as missing; assets and liabilities of "0" are still formatted.
        tv_assets.setText(!TextUtils.isEmpty(candidateDetailData.getTAssets()) ? "\u20B9" + ApplicationUtils.numberFormatter(candidateDetailData.getTAssets()) : "-");
        tv_liabilities.setText(!TextUtils.isEmpty(candidateDetailData.getLia()) ? "\u20B9" + ApplicationUtils.numberFormatter(candidateDetailData.getLia()) : "-");
        tv_income.setText(!TextUtils.isEmpty(candidateDetailData.getInc()) && !candidateDetailData.getInc().equalsIgnoreCase("0") ? "\u20B9" + ApplicationUtils.numberFormatter(candidateDetailData.getInc()) : "-");
        tv_criminal.setText(!TextUtils.isEmpty(candidateDetailData.getCaset()) ? candidateDetailData.getCaset() : "-");
        // Each detail row's icon comes from a fixed config URL through Volley's shared
        // ImageLoader.
        ni_age.setImageUrl(candidateIconUrlSchemes.age, VolleyRequestQueue.getInstance().getImageLoader());
        ni_gender.setImageUrl(candidateIconUrlSchemes.gender, VolleyRequestQueue.getInstance().getImageLoader());
        ni_education.setImageUrl(candidateIconUrlSchemes.education, VolleyRequestQueue.getInstance().getImageLoader());
        ni_profession.setImageUrl(candidateIconUrlSchemes.profession, VolleyRequestQueue.getInstance().getImageLoader());
        ni_assets.setImageUrl(candidateIconUrlSchemes.assets, VolleyRequestQueue.getInstance().getImageLoader());
        ni_liabilities.setImageUrl(candidateIconUrlSchemes.liabilities, VolleyRequestQueue.getInstance().getImageLoader());
        ni_income.setImageUrl(candidateIconUrlSchemes.income, VolleyRequestQueue.getInstance().getImageLoader());
        ni_criminal.setImageUrl(candidateIconUrlSchemes.criminal, VolleyRequestQueue.getInstance().getImageLoader());
        // The photo URL replaces "@cand_name" in the template with the candidate name, spaces
        // encoded as %20, so "A B" becomes "A%20B". Volley's ImageLoader may first call onResponse
        // with a null bitmap while the request is in flight, which the null check skips.
        VolleyRequestQueue.getInstance().getImageLoader().get(candidateIconUrlSchemes.pic.replace("@cand_name", candidateDetailData.getCdnm().replace(" ", "%20")), new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    ni_cd_name.setImageBitmap(response.getBitmap());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the default picture is loaded with the current time as a query
                // string, so each attempt uses a distinct URL and cache key.
                ni_cd_name.setImageUrl(candidateIconUrlSchemes.default_pic + "?" + String.valueOf(System.currentTimeMillis()), VolleyRequestQueue.getInstance().getImageLoader());
            }
        });
        // The default party icon is set first and is replaced only when a party icon template is
        // configured, with "@party_name" filled from the party name and spaces encoded as %20.
        ni_party_name.setImageUrl(partyIcons.default_party_icon, VolleyRequestQueue.getInstance().getImageLoader());
        if (!TextUtils.isEmpty(partyIcons.party_icon)) {
            ni_party_name.setImageUrl(partyIcons.party_icon.replace("@party_name", candidateDetailData.getP().replace(" ", "%20")), VolleyRequestQueue.getInstance().getImageLoader());
        }
        tv_party_status.setText(candidateDetailData.getPartySta());
        tv_party_name.setText(candidateDetailData.getP());

        tv_nameOfCandidate.setText(candidateDetailData.getCdnm());
        tv_nameOfCandidate.setTypeface(null, Typeface.BOLD);
        tv_placeOfCandidate.setText(candidateDetailData.getConsnm());

        // Colours are reset to black first, so a colour from an earlier constituency does not
        // remain when no candidate matches or fewer than three colours are configured.
        tv_WinOrLose.setTextColor(Color.BLACK);
        rl_winParent.setBackgroundColor(Color.BLACK);
        if (mData != null) {
            String status = "-";
            String votes = "";
            // Finds the first Won or Leading candidate. If there is none, the status shows "-" and
            // the vote line stays empty; an empty vote count shows "-".
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).getSta().equalsIgnoreCase("Won") || mData.get(i).getSta().equalsIgnoreCase("Leading")) {
                    status = mData.get(i).getSta();
                    votes = !mData.get(i).getVt().equalsIgnoreCase("") ? ApplicationUtils.numberFormatter(mData.get(i).getVt()) + " Votes" : "-";
                    if (!TextUtils.isEmpty(mData.get(i).getSta()) && statusColors != null && statusColors.length > 2) {
                        int color;
                        if (mData.get(i).getSta().equalsIgnoreCase("won") || mData.get(i).getSta().equalsIgnoreCase("leading")) {
                            color = Color.parseColor("#" + statusColors[0]);
                        } else if (mData.get(i).getSta().equalsIgnoreCase("lost") || mData.get(i).getSta().equalsIgnoreCase("trailing")) {
                            color = Color.parseColor("#" + statusColors[1]);
                        } else {
                            color = Color.parseColor("#" + statusColors[2]);
                        }
                        tv_WinOrLose.setTextColor(color);
                        rl_winParent.setBackgroundColor(color);
                    }
                    break;
                }
            }
            tv_total_votes.setText(votes);
            tv_WinOrLose.setText(status);
            tv_WinOrLose.setTypeface(null, Typeface.BOLD);
        }

        // Unlocks the spinner that onItemSelected or a refresh locked while this detail was
        // loading.
        spinner.setClickable(true);
        spinner.setEnabled(true);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter's work and removes the pending refresh, so the runnable cannot start
        // a download after the views are gone.
        if (presenter != null) {
            presenter.cleanUp();
            presenter.detachView();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer only when onPause cancelled one, and clears the flag so a second
        // resume does not schedule again.
        if (mRefreshPaused) {
            mRefreshPaused = false;
            scheduleAutoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending refresh while the fragment is not in the foreground and records that
        // one should resume.
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler = null;
            mRefreshPaused = true;
        }
    }

    @Override
    public void onClick(View view) {
    }

    private void scheduleAutoRefresh() {
        // The setting is read on every call. An empty value or "0" turns refreshing off, so
        // "60000" means a refresh one minute later; a non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        autoRefreshTime = ConfigManager.getInstance().getCustomApiUrl("autorefresh");
        if (!TextUtils.isEmpty(autoRefreshTime) && Long.parseLong(autoRefreshTime) != 0) {
            if (mHandler != null) {
                mHandler.removeCallbacks(null);
                mHandler = null;
            }
            // A new Handler on the calling thread's looper posts a single delayed run of
            // refreshRunnable.
            mHandler = new Handler();
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.postDelayed(refreshRunnable, Long.parseLong(autoRefreshTime));
        }

    }

    /**
     * Repeats the first download with isRefresh true, choosing the URL the same way as
     * onViewCreated. After the presenter is gone it does nothing.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                if (!TextUtils.isEmpty(mNavigationUrl)) {
                    presenter.downloadAllCandidatesByConstitution(mNavigationUrl, mNavigationPosition, mSectionPosition, true);
                } else {
                    if (getParentFragment() != null && getParentFragment() instanceof CandidateListContainerFragment) {
                        presenter.downloadAllCandidatesByConstitution(((CandidateListContainerFragment) getParentFragment()).getUrl(), mNavigationPosition, mSectionPosition, true);
                    }
                }
            }
        }
    };

    /**
     * A new constituency restarts the refresh timer, stops the presenter's background work and
     * remembers the position for later refreshes. The spinner stays locked until the detail
     * arrives.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // If a refresh is pending, its full delay starts again from this selection; if none is
        // pending, no new timer is started here.
        if (mHandler != null) {
            mHandler.removeCallbacks(refreshRunnable);
            mHandler.postDelayed(refreshRunnable, Long.parseLong(autoRefreshTime));
        }
        presenter.removeThreadAndHandler();
        spinnerPosn = position;
        // The name is remembered so each refresh can reload the same constituency.
        item = adapterView.getItemAtPosition(spinnerPosn).toString();
        // Scrolls back to the top so the new candidate's panel is seen from its start.
        sv.scrollTo(0, 0);
        // false marks a user selection rather than a refresh.
        presenter.getSuperCandadidateData(item, null, false);
        spinner.setClickable(false);
        spinner.setEnabled(false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void isTaboolaViewVisible() {
        // The list adapter is still null until the first candidate list has arrived.
        showTaboolaAd(candidateRecyclerview, title);
    }
}

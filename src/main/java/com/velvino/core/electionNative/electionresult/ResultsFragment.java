/*
 * Shows live seat counts for one election: the total counted against the seats, a majority target,
 * a pie chart and one row per party. onCreate reads the URL and positions from the arguments,
 * onCreateView creates the presenter, and onViewCreated calls initViews, which needs both to look
 * up the config section and start the first fetch. Each result reaches updateResult, which
 * rebuilds every row from scratch. New data comes from swipe-to-refresh and from server push,
 * which is registered only while the fragment is resumed. A push for the state on screen can play
 * a sound if the user turned it on.
 */
package com.velvino.core.electionNative.electionresult;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.common.ServerPushReceiverImpl;
import com.velvino.core.electionNativee.ui.electionresult.custom.ResultsPieChart;
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;
import com.velvino.core.electionNativee.ui.electionresult.ResultsContract;
import com.velvino.core.electionNativee.ui.electionresult.model.ElectionResult;
import com.velvino.core.electionNativee.ui.electionresult.model.Party;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.cyratra.android.TaboolaWidget;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class ResultsFragment extends TaboolaElectionFragment implements ResultsContract.ResultsViewImpl,
        SwipeRefreshLayout.OnRefreshListener, TaboolaElectionFragment.ViewVisibleImpl, ServerPushReceiverImpl {
    /**
     * Log tag, so messages carry the runtime class name.
     */
    private final String TAG = getClass().getSimpleName();
    private static final String NAVIGATION_URL = "navigation_url";
    /**
     * Used as the bundle key for the title argument, not as the title shown.
     */
    private static final String TITLE = "Dtype Native Result";
    private static final String NAVIGATION_POSITION = "navigation_position";
    private static final String SECTION_POSITION = "section_position";
    private String navigationUrl;
    private String title;
    /**
     * Set from the arguments in onCreate and used in initViews to find the config section.
     */
    private int navigationPosition, sectionPosition;
    public SwipeRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    public RobotoBoldTextView totalText;
    public RobotoRegularTextView targetText;
    public ResultsPieChart pieChart;
    public LinearLayout rowContainer;
    public ResultsPresenter presenter;
    public Dtype dtype;
    public TextView belowText;
    public ListenerRegistration serverPushRegistration;
    /**
     * Config entry "party_details"; supplies the awaited colour, the default colour and the party
     * icon URLs that updateResult uses.
     */
    private Api mCustomApiObj;
    /**
     * Last election year from the section. When it is non-empty, the two stat columns show history
     * leads and change; otherwise they show change and the LS change.
     */
    private String mHistoryData;
    private Section section;

    private NestedScrollView scrollView;
    private RelativeLayout rlPinContainer;
    /**
     * Both start empty so a section without them leaves them non-null; chUrl alone decides whether
     * the pin container is shown.
     */
    private String chUrl = "", appLink = "";
    private RobotoRegularTextView tvAlliance, tvResultsTitle, tvChanges;
    private SwitchCompat swtichSound;
    private MediaPlayer mediaPlayer;

    /**
     * Cleared at the end of every push callback, so only the very first push is skipped, whatever
     * happens to it.
     */
    public boolean isFirstPush = true;


    /**
     * Static accessor for the sound switch; setupSoundSwitch reads the switch and its context
     * through it.
     */
    public static SwitchCompat getSoundSwitch(ResultsFragment dTypeDetailFragment){
        return dTypeDetailFragment.swtichSound;
    }

    /**
     * True for the first update after creation or after a pull-to-refresh, so the pie chart
     * animates only then.
     */
    private boolean toAnimate = true;

    /**
     * Packs the four values into arguments so onCreate can read them back, including after the
     * fragment is re-created.
     */
    public static ResultsFragment newInstance(String navUrl, int sectionPosition, String title, int navigationPosition) {
        ResultsFragment fragment = new ResultsFragment();
        Bundle args = new Bundle();
        args.putString(NAVIGATION_URL, navUrl);
        args.putString(TITLE, title);
        args.putInt(NAVIGATION_POSITION, navigationPosition);
        args.putInt(SECTION_POSITION, sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getNavigationPosition() {
        return navigationPosition;
    }

    @Override
    public int getSectionPosition() {
        return sectionPosition;
    }

    /**
     * Must run after onCreateView, because it calls presenter.fetchResult, and after onCreate,
     * because it looks up the section by the stored positions.
     */
    public final void initViews(View view) {
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        progressBar = view.findViewById(R.id.progress_bar);
        totalText = view.findViewById(R.id.tv_results_over_total);
        targetText = view.findViewById(R.id.tv_halfway);
        pieChart = view.findViewById(R.id.results_pie_chart);
        rowContainer = view.findViewById(R.id.ll_results_row_container);
        belowText = view.findViewById(R.id.tv_below);
        taboolaView = view.findViewById(R.id.taboola_view);
        scrollView = view.findViewById(R.id.nestedScrollResult);
        rlPinContainer = view.findViewById(R.id.rl_pin_container);
        tvAlliance = view.findViewById(R.id.tv_alliance);
        tvResultsTitle = view.findViewById(R.id.tv_results_title);
        tvChanges = view.findViewById(R.id.tv_changes);
        swtichSound = view.findViewById(R.id.switch_sound);
        TextView tvPastYear = view.findViewById(R.id.tv_past_year);
        LinearLayout layoutAssemblystat = view.findViewById(R.id.ll_assembly_national_view);
        View viewAssemblyState = view.findViewById(R.id.view_assembly_national);
        mCustomApiObj = ConfigManager.getInstance().getCustomApiObj("party_details");
        section = ConfigManager.getInstance().getSection(sectionPosition, navigationPosition);
        if (section != null) {
            pieChart.setAwaitedStrokeColor(section.getStatusColor());
            // A flag of "1" hides the past-year text; any other non-empty value shows it.
            if (!TextUtils.isEmpty(section.needToDropPrevYrChnage))
                tvPastYear.setVisibility(section.needToDropPrevYrChnage.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(section.getHeader())) {
                // Header labels are used only when there are exactly three comma-separated parts,
                // e.g. "A,B,C" fills alliance, title and changes. Any other count keeps the
                // layout's own text.
                String[] strArr = section.getHeader().split(",");
                if (strArr != null && 3 == strArr.length) {
                    tvAlliance.setText(strArr[0]);
                    tvResultsTitle.setText(strArr[1]);
                    tvChanges.setText(strArr[2]);
                }
            }
            mHistoryData = section.getLastElectionYr();
            chUrl = !TextUtils.isEmpty(section.getChurl()) ? section.getChurl() : "";
            appLink = !TextUtils.isEmpty(section.getAppLink()) ? section.getAppLink() : "";
            // The pin container appears only for a non-empty URL that is not the single character
            // "-", which counts as no URL.
            if (!TextUtils.isEmpty(chUrl) && !chUrl.equalsIgnoreCase("-")) {
                rlPinContainer.setVisibility(View.VISIBLE);
            } else
                rlPinContainer.setVisibility(View.GONE);

            // Three cases: flag "1" hides the assembly view, its divider and the year; no history
            // year shows the assembly view; a history year shows just the year text.
            if ("1".equalsIgnoreCase(section.needToDropPrevYrChnage)) {
                layoutAssemblystat.setVisibility(View.GONE);
                viewAssemblyState.setVisibility(View.GONE);
                tvPastYear.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(mHistoryData)) {
                layoutAssemblystat.setVisibility(View.VISIBLE);
                tvPastYear.setVisibility(View.GONE);
                viewAssemblyState.setVisibility(View.VISIBLE);

            } else
            {
                layoutAssemblystat.setVisibility(View.GONE);
                tvPastYear.setVisibility(View.VISIBLE);
                viewAssemblyState.setVisibility(View.GONE);
                tvPastYear.setText(mHistoryData);
            }
        }

        // With no URL nothing is fetched and no push service starts. The push service also needs
        // an attached activity.
        if (!TextUtils.isEmpty(navigationUrl)) {
            presenter.fetchResult(navigationUrl);
            if(getActivity() != null) {
                initServerPushService(getActivity());
            }
        }
        // Runs last because it needs swtichSound, which is looked up above.
        setupSoundSwitch();

    }

    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null, title);

    }


    /**
     * Releases the previous player before creating a new one, so pushes that arrive in quick
     * succession don't each hold a player. Does nothing once the fragment has no activity.
     */
    public final void playDtypeSound() {
        if (getActivity() != null && getActivity().getPackageName() != null) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(getActivity(), R.raw.dtype_sound);
            mediaPlayer.start();
        }
    }


    /**
     * Copies the stored sound preference into the switch, both checked and selected, then saves
     * each later toggle.
     */
    public final void setupSoundSwitch(){
        if(PreferencesManager.getInstance(getSoundSwitch(this).getContext()).getDtypeSoundStatus()){
            getSoundSwitch(this).setChecked(true);
            getSoundSwitch(this).setSelected(true);
        }else {
            getSoundSwitch(this).setChecked(false);
            getSoundSwitch(this).setSelected(false);
        }
        // Attached after the initial setChecked, so setting the stored state does not write it
        // straight back to preferences.
        swtichSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferencesManager.getInstance(getSoundSwitch(ResultsFragment.this).getContext()).setDypeStatus(isChecked);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the URL stays null and both positions stay 0.
        if (getArguments() != null) {
            Bundle args = getArguments();
            navigationUrl = args.getString(NAVIGATION_URL);
            title = args.getString(TITLE);
            navigationPosition = args.getInt(NAVIGATION_POSITION);
            sectionPosition = args.getInt(SECTION_POSITION);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);
        // A new presenter is made for each view, and attachView is called before initViews can
        // trigger a fetch.
        presenter = new ResultsPresenter();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cleanUp runs before detachView. The player is stopped and released only if one was
        // created.
        presenter.cleanUp();
        presenter.detachView();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Redraws the whole screen from one result. The spinner is stopped here, so both refresh paths
     * end with the same call.
     */
    @Override
    public void updateResult(Dtype dtype) {
        this.dtype = dtype;
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // Counted seats are leads plus results, e.g. 40 leads and 60 results against a total of
        // 243 shows "100 / 243". Values that are not numbers throw NumberFormatException.
        int uv = Integer.valueOf(dtype.getTotalLeads()) + Integer.valueOf(dtype.getTotalResults());
        int ov = Integer.parseInt(dtype.getTotal());
        totalText.setText(String.format(Locale.getDefault(), "%d / %d", uv, ov));
        // Section flag "1" shows the bare word "Target" with no number.
        if (section != null && !TextUtils.isEmpty(section.needToShowTargetValue) && section.needToShowTargetValue.equalsIgnoreCase("1")) {
            targetText.setText("Target");
        } else {
            // Without a halfway value from the data, the target is a simple majority: total 200
            // gives 101 and total 243 gives 122, i.e. total/2 + 1 rounded down.
            if (TextUtils.isEmpty(dtype.getHalfway())) {
                if (ov % 2 == 0) {
                    int targetVal = ov / 2 + 1;
                    targetText.setText(String.format(Locale.getDefault(), "Target %s", targetVal));
                } else {
                    int targetVal = (ov + 1) / 2;
                    targetText.setText(String.format(Locale.getDefault(), "Target %s", targetVal));
                }
            } else {
                // A halfway value of "0" leaves "Target " with no number; any other value is shown
                // as given.
                targetText.setText(String.format(Locale.getDefault(), "Target %s", (dtype.getHalfway().equalsIgnoreCase("0") ? "" : dtype.getHalfway())));
            }
        }

        // Animation is used once and then turned off, so later pushes redraw the chart without
        // animation until the next refresh.
        if (toAnimate) {
            toAnimate = false;
            pieChart.setData(dtype, true);
        } else {
            pieChart.setData(dtype);
        }
        // Old rows are removed first so repeated updates don't stack duplicate party rows.
        rowContainer.removeAllViews();
        if (getContext() != null) {
            for (Party party : dtype.getP()) {
                View row = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_election_results, rowContainer, false);
                ImageView ivPartyColor = row.findViewById(R.id.iv_party_color);
                RobotoBoldTextView tvPartyName = row.findViewById(R.id.tv_party_name);
                RobotoBoldTextView tvResults = row.findViewById(R.id.tv_results);
                RobotoBoldTextView tvPastYear = row.findViewById(R.id.tv_assembly_stat);
                RobotoBoldTextView tvLatest = row.findViewById(R.id.tv_national_stat);
                if (section != null) {
                    if (!TextUtils.isEmpty(section.partyColorBulletStyle)) {
                        // Layout params are in pixels, so the colour bullet is 12 by 12 pixels
                        // here and 36 by 36 in flag mode.
                        ivPartyColor.getLayoutParams().height = 12;
                        ivPartyColor.getLayoutParams().width = 12;
                        // Colours arrive without the leading '#'. Color.parseColor throws
                        // IllegalArgumentException if the result isn't a valid colour. A party
                        // without a colour gets a clear square, or an untinted circle below.
                        int partyColor = TextUtils.isEmpty(party.getCol()) ? Color.TRANSPARENT
                                : Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol()));
                        ivPartyColor.setBackgroundColor(partyColor);
                        // Style "0" swaps the square for a circular drawable and tints it with the
                        // party colour.
                        if (section.partyColorBulletStyle.equalsIgnoreCase("0")) {
                            ivPartyColor.setBackground(NdtvApplication.getApplication().getDrawable(R.drawable.circular_shape));
                            ivPartyColor.getBackground().setColorFilter(partyColor,
                                    PorterDuff.Mode.SRC_OVER);
                        }
                        // A party named "awaited" (any case) is tinted with the configured awaited
                        // colour instead, if one is set.
                        if (!TextUtils.isEmpty(party.getNm()) && party.getNm().equalsIgnoreCase("awaited")) {
                            if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getAwaitedColor())) {
                                ivPartyColor.getBackground().setColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s",
                                        mCustomApiObj.getAwaitedColor())), PorterDuff.Mode.SRC_OVER);
                            }
                        }
                    }
                    String needToShowPartyFlag = section.needToShowPartyFlag;
                    // Flag mode drops the colour bullet and loads icons instead. The default icon
                    // is requested first, and the party-specific request into the same view
                    // replaces it when both URLs exist.
                    if (needToShowPartyFlag != null && needToShowPartyFlag.equalsIgnoreCase("1")) {
                        ivPartyColor.setBackground(null);
                        ivPartyColor.getLayoutParams().height = 36;
                        ivPartyColor.getLayoutParams().width = 36;
                        if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.default_party_icon)) {
                            Glide.with(ivPartyColor).load(mCustomApiObj.default_party_icon)
                                    .into(ivPartyColor);
                        }
                        if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.party_icon) && !TextUtils.isEmpty(party.getNm())) {
                            // The "@party_name" placeholder takes the party name with every '+'
                            // removed, e.g. "X+Y" becomes "XY".
                            String dynamicUrl = mCustomApiObj.party_icon.replace("@party_name", party.getNm().replace("+", ""));
                            Glide.with(ivPartyColor).load(dynamicUrl).into(ivPartyColor);
                        }
                    }
                }
                if (tvResults.getContext() != null && tvResults.getContext().getResources() != null) {
                    tvResults.setTextColor(tvResults.getContext().getResources().getColor(R.color.native_story_text));
                }
                tvPartyName.setText(party.getNm());
                if (section != null) {
                    String needToShowPartyColorInName = section.needToShowPartyColorInName;
                    // A null flag leaves the name's colour and background as inflated.
                    if (null == needToShowPartyColorInName) {
                        //-- donothing
                    } else if (needToShowPartyColorInName.equalsIgnoreCase("1") && party.getNm() != null) {
                        // The name colour comes from the party colour, else from the configured
                        // default colour, and an "awaited" row overrides both. The tinted rounded
                        // background is set to alpha 20 out of 255, so it stays faint behind the
                        // text.
                        if (!TextUtils.isEmpty(party.getCol()))
                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));
                        Drawable bgShape = getActivity().getResources().getDrawable(R.drawable.round_corner_party_state_dtype);
                        if (!TextUtils.isEmpty(party.getCol())) {

                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())));
                            bgShape.setColorFilter(new PorterDuffColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", party.getCol())), PorterDuff.Mode.MULTIPLY));
                            tvPartyName.setBackgroundDrawable(bgShape);
                            bgShape.setAlpha(20);
                        } else if (mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.default_color)) {
                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.default_color)));
                            bgShape.setColorFilter(new PorterDuffColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.default_color)),
                                    PorterDuff.Mode.MULTIPLY));
                            tvPartyName.setBackgroundDrawable(bgShape);
                            bgShape.setAlpha(20);
                        }
                        if (party.getNm().equalsIgnoreCase("awaited") && mCustomApiObj != null && !TextUtils.isEmpty(mCustomApiObj.getAwaitedColor())) {
                            tvPartyName.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.getAwaitedColor())));
                            bgShape.setColorFilter(new PorterDuffColorFilter(Color.parseColor(String.format(Locale.getDefault(), "#%s", mCustomApiObj.getAwaitedColor())),
                                    PorterDuff.Mode.MULTIPLY));
                            tvPartyName.setBackgroundDrawable(bgShape);
                            bgShape.setAlpha(20);
                        }
                    } else {
                        // Any other flag value gives the neutral text colour and a plain rounded
                        // background at alpha 100.
                        if (getContext() != null)
                            tvPartyName.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.native_story_text));
                        Drawable bgShape = getActivity().getResources().getDrawable(R.drawable.round_corner_party);
                        bgShape.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.MULTIPLY));
                        tvPartyName.setBackgroundDrawable(bgShape);
                        bgShape.setAlpha(100);
                    }
                }

                tvResults.setText(party.getLeadPlusResults());
                // The two stat columns change meaning with history: with a history year they show
                // history leads and change; without one, change and LS change.
                if (!TextUtils.isEmpty(mHistoryData)) {
                    tvPastYear.setText(party.getHistoryleads());
                    tvLatest.setText(party.getLeadPlusResultsChange());
                } else {
                    tvPastYear.setText(party.getLeadPlusResultsChange());
                    tvLatest.setText(party.getLeadPlusResultsChangeLS());
                }
                // Same rule as in initViews, applied to each row's past-year column.
                if (section != null && !TextUtils.isEmpty(section.needToDropPrevYrChnage))
                    tvPastYear.setVisibility(section.needToDropPrevYrChnage.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
                rowContainer.addView(row);
            }
        }
        if (section != null && !TextUtils.isEmpty(section.getBelowText())) {
            // A '|' in the configured text becomes a line break, e.g. "a|b" shows on two lines.
            belowText.setText(section.getBelowText().replace("|", "\n"));
        }
        // Auto-update is enabled only after a result has been drawn.
        presenter.enableAutoUpdate();
        // The ad is requested once per load. onRefresh clears the flag so a refreshed load
        // requests it again.
        if (!isTaboolaAdLoaded)
            showTaboolaAd(null, title);
    }

    @Override
    public void shouldShowProgress(boolean shouldShow) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump when it
        // toggles.
        progressBar.setVisibility(shouldShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String error) {
        // Errors are only logged and stop the refresh spinner; the last drawn result stays on
        // screen.
        LogUtils.LOGD(TAG, "showError: " + error);
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh re-arms the chart animation and the ad request before fetching again.
        if (!TextUtils.isEmpty(navigationUrl)) {
            toAnimate = true;
            isTaboolaAdLoaded=false;
            presenter.fetchResult(navigationUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: push updates arrive only while the fragment is in the foreground.
        if (serverPushRegistration != null) {
            unRegiserForServerPush(serverPushRegistration);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Api sseApi = ConfigManager.getInstance().getCustomApiObj("sse");
        // Push is registered only when the "sse" config entry exists and its status is "1".
        if (sseApi != null && sseApi.getStatus().equalsIgnoreCase("1")) {
            serverPushRegistration = regiserForServerPush(sseApi.getUrl(), sseApi.doc, "DType");
        }
    }

    /**
     * Cricket pushes are not used by this screen.
     */
    @Override
    public void onPushCricketDataAvailble(@NotNull String eventId, @NotNull String data) {

    }


    /**
     * Handles only event "DTY" whose state matches, case-insensitively, the state already on
     * screen. The sound is played before the presenter gets the raw data.
     */
    @Override
    public void onPushDataAvailable(@NotNull String eventId, @NotNull String data) {
        // The first push received is ignored
        try {
        // Any exception from parsing or comparing is logged to the crash handler instead of being
        // thrown.
        if(!isFirstPush) {
                if (!TextUtils.isEmpty(eventId) && eventId.equalsIgnoreCase("DTY")) {
                    Gson gson = new Gson();
                    ElectionResult electionResult = gson.fromJson(data, ElectionResult.class);
                    if (dtype.getState().equalsIgnoreCase(electionResult.getDtype().getState())) {
                        if (PreferencesManager.getInstance(getActivity()).getDtypeSoundStatus()) {
                            playDtypeSound();
                        }
                        presenter.onServerPushDataAvailable(data);
                    }
                }
        }
    } catch (Exception ex) {
        CrashlyticsHandler.Companion.getInstance().logCrash(ex.getMessage());
    }
        // Outside the try, so the flag is cleared even when the first push throws.
        isFirstPush = false;

    }

    /**
     * Push errors are ignored; the last drawn result stays on screen.
     */
    @Override
    public void onPushDataError() {

    }

    /**
     * Map pushes are not used by this screen.
     */
    @Override
    public void onMapPush(@NotNull String eventId, @NotNull String data) {

    }

    /**
     * Breaking-news pushes are not used by this screen.
     */
    @Override
    public void onBreakingSSEFirebasePush(@NotNull String eventId, @NotNull String data) {

    }
}

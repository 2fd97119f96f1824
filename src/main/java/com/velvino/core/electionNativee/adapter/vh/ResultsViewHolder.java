/*
 * Binds one election-results card in a RecyclerView: a pie chart, a "leads plus results / total"
 * count, a majority target and one inflated row per party. The constructor looks up the views,
 * creates a ResultsPresenter and attaches this holder as its view. setRelatedData sizes the card
 * through one-shot pre-draw listeners, copies the item and passes its dataList to the presenter.
 * updateResult, shouldShowProgress and showError are this holder's side of that contract, and
 * updateResult ends by turning on the presenter's auto-update. Which of the three listeners are
 * non-null decides the background, widths, spacer visibility and where clicks go.
 */
package com.velvino.core.electionNativee.adapter.vh;

import android.graphics.Color;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNativee.ui.electionresult.ResultsContract;
import com.velvino.core.electionNativee.ui.electionresult.ResultsPresenter;
import com.velvino.core.electionNativee.ui.electionresult.custom.ResultsPieChart;
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;
import com.velvino.core.electionNativee.ui.electionresult.model.Party;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.fonts.RobotoBoldTextView;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.Locale;

public class ResultsViewHolder extends RecyclerView.ViewHolder implements ResultsContract.ResultsViewImpl {

    private ProgressBar progressBar;
    private RobotoBoldTextView tvResultsOverTotal;
    private RobotoRegularTextView tvHalfway;
    private ResultsPieChart resultsPieChart;
    private LinearLayout container;
    private LinearLayout llResultsContainer;
    /**
     * Created once per holder, so the same presenter serves every later bind of a recycled holder.
     */
    private ResultsContract.ResultsPresenterImpl presenter;
    private TextView tvBelow;
    private View rootView;
    private BaseFragment.OnTrendingItemClickListner mClickTrendingListener;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private final BaseFragment.OnBreakinggItemClickListner mBrekingItemClickListener;
    /**
     * When non-empty, switches the card to past-election mode: initViews shows this text as a
     * label, and updateResult fills the two stat columns differently.
     */
    private final String mHistoryDataElection;

    /**
     * Trimmed copy of the bound item; the click listener reads its id and link, and updateResult
     * reads its dtypeBelowText.
     */
    private NewsItems mData;
    /**
     * When true, updateResult puts the state name on its own line above the count.
     */
    private boolean mShouldHideTitle;
    private String mStatusColor;

    public ResultsViewHolder(View view, BaseFragment.OnTrendingItemClickListner clickListner, RecyclerViewFragment.ListItemClickListner itemClickListner, final BaseFragment.OnBreakinggItemClickListner brekingClickListener,String historyDataElection) {
        super(view);
        this.rootView = view;
        this.mClickTrendingListener = clickListner;
        this.mItemClickListner = itemClickListner;
        this.mBrekingItemClickListener = brekingClickListener;
        this.mHistoryDataElection = historyDataElection;
        // All fields read by initViews are assigned above; mStatusColor is still unset here, so
        // the chart starts with NdtvApplication.statusColor until setRelatedData applies the
        // item's color.
        initViews();
        presenter = new ResultsPresenter();
        presenter.attachView(this);
    }

    public void setRelatedData(NewsItems data, boolean shouldHideTitle, int position) {
        mShouldHideTitle = shouldHideTitle;
        if (mItemClickListner != null) {
            rootView.setBackgroundColor(itemView.getResources().getColor(R.color.trending_bg));
        }
        // Width is screen width minus a seventh, e.g. 1080 - 154 = 926 px.
        setCardWidth(rootView.findViewById(R.id.ll_party_data));
        if(mBrekingItemClickListener != null) {
            // This listener is added after the one above on the same view, so it runs later in the
            // same pre-draw pass and its 20 px narrower width (906 for a 1080 screen) is the one
            // kept.
            setCardWidthWithOffset(rootView.findViewById(R.id.ll_party_data), 20);
        }
        // Applies the item's height only when it is a number; an empty value or "-" leaves the
        // layout height alone.
        setCellHeight(rootView, data.height);

        // In the breaking and trending carousels the whole row, not just the party block, gets the
        // card width.
        if (mBrekingItemClickListener != null ||  mClickTrendingListener != null){
            setCardWidth(rootView);
        }

        if (mClickTrendingListener != null) {
            rootView.findViewById(R.id.view_blank).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.view_blank).setVisibility(View.GONE);
        }
        // A fresh object per bind, so a recycled holder never keeps fields from the previous item;
        // only the fields used later are copied.
        mData = new NewsItems();
        mData.dataList = data.dataList;
        mData.title = data.title;
        mData.dtypeBelowText = data.dtypeBelowText;
        mData.statusCode = data.statusCode;
        mStatusColor = data.statusCode;
        // Uses the item's status color when it has one, otherwise the app-wide default.
        resultsPieChart.setAwaitedStrokeColor(!TextUtils.isEmpty(mStatusColor) ? mStatusColor : NdtvApplication.statusColor);
        mData.id = data.id;
        mData.link = data.link;

        // The presenter gets only the dataList; the card is filled when updateResult is called
        // back.
        if (data != null && data.dataList != null) {
            presenter.fetchResult(data.dataList);
        }

        // Fires on every bind, including rebinds of the same position.
        sendTrendingAnalytics(data, position);
    }

    private void sendTrendingAnalytics(NewsItems newsItem, int position) {
        if (newsItem != null){
            // Position is zero-based, so the label is one-based: position 2 with title "T" and id
            // "7" logs "3 - Dtype - T - 7".
            String index = String.valueOf(position + 1);
            String title = newsItem.title;
            String id = newsItem.id;
            GAHandler.getInstance(NdtvApplication.getAppContext()).sendWidgetViewEvent(NdtvApplication.getAppContext(), "Trending-widget", index + " - " + "Dtype" + " - " + title + " - " + id);
        }
    }

    private void initViews() {
        progressBar = rootView.findViewById(R.id.progress_bar);
        tvResultsOverTotal = rootView.findViewById(R.id.tv_results_over_total);
        tvHalfway = rootView.findViewById(R.id.tv_halfway);
        resultsPieChart = rootView.findViewById(R.id.results_pie_chart);
        container = rootView.findViewById(R.id.container);
        llResultsContainer = rootView.findViewById(R.id.ll_results_row_container);
        tvBelow = rootView.findViewById(R.id.tv_below);
        final TextView electionTextView = rootView.findViewById(R.id.tv_past_year);
        final LinearLayout llElection = rootView.findViewById(R.id.ll_assembly_national_view);
        final View viewBorder = rootView.findViewById(R.id.view_assembly_national);
        // Past-election mode shows the year label and hides the assembly/national header and its
        // border; otherwise the reverse.
        if (!TextUtils.isEmpty(mHistoryDataElection)) {
            llElection.setVisibility(View.GONE);
            electionTextView.setVisibility(View.VISIBLE);
            viewBorder.setVisibility(View.GONE);
            electionTextView.setText(mHistoryDataElection);
        }else{
            llElection.setVisibility(View.VISIBLE);
            electionTextView.setVisibility(View.GONE);
            viewBorder.setVisibility(View.VISIBLE);
        }
        if (mClickTrendingListener != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are pixel values, giving the card 8 px on the left, right and bottom inside
            // the trending strip.
            params.setMargins(8, 0, 8, 8);
            ((CardView) rootView.findViewById(R.id.container_card_view)).setLayoutParams(params);
        }

        if (!TextUtils.isEmpty(mStatusColor)) {
            resultsPieChart.setAwaitedStrokeColor(mStatusColor);
        } else {
            resultsPieChart.setAwaitedStrokeColor(NdtvApplication.statusColor);
        }

        // A tap goes to each non-null listener in turn: trending, then item, then breaking.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickTrendingListener != null) {
                    // The trending callback gets only the adapter position, with null as its
                    // second argument.
                    mClickTrendingListener.onTrendingItemClciked(getAdapterPosition(), null);
                }

                if (mItemClickListner != null) {
                    mItemClickListner.onItemClicked(getAdapterPosition(), mData.id, progressBar, mData.link);
                }

                if (mBrekingItemClickListener != null) {
                    mBrekingItemClickListener.onBreakingItemClciked(getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void showError(String errorMessage) {
        LogUtils.LOGD("RESULTS", errorMessage);
    }

    @Override
    public void shouldShowProgress(boolean show) {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift while
        // loading.
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void updateResult(Dtype dtype) {
        // The counts arrive as strings; a non-numeric value throws NumberFormatException. Example:
        // leads "40" and results "60" with total "200" show "100 / 200".
        int totalResults = Integer.valueOf(dtype.getTotalLeads()) + Integer.valueOf(dtype.getTotalResults());
        int total = Integer.parseInt(dtype.getTotal());
        if (mShouldHideTitle) {
            // With no state name the whole line is blanked, the count included.
            tvResultsOverTotal.setText(TextUtils.isEmpty(dtype.getState()) ? "" :
                    (dtype.getState() + "\n" + String.format(Locale.getDefault(), "%d / %d", totalResults, total)));
        } else {
            tvResultsOverTotal.setText(String.format(Locale.getDefault(), "%d / %d", totalResults, total));
        }
        // Without a supplied halfway value the target is the smallest strict majority: total 200
        // gives 200/2+1 = 101, total 243 gives (243+1)/2 = 122.
        if (TextUtils.isEmpty(dtype.getHalfway())) {
            if (total % 2 == 0) {
                tvHalfway.setText(String.format(Locale.getDefault(), "Target %s", String.valueOf(total / 2 + 1)));
            } else {
                tvHalfway.setText(String.format(Locale.getDefault(), "Target %s", String.valueOf((total + 1) / 2)));
            }
        } else {
            tvHalfway.setText(String.format(Locale.getDefault(), "Target %s", dtype.getHalfway()));
        }
        resultsPieChart.setData(dtype);
        // Clears the previous party rows so repeated updates and recycled holders do not stack
        // duplicates.
        llResultsContainer.removeAllViews();

        if (rootView.getContext() != null) {

            for (Party party1 : dtype.getP()) {
                // Inflated with attachToRoot false so the parent's layout params apply, then added
                // by hand at the end of the loop.
                View view = LayoutInflater.from(rootView.getContext()).inflate(R.layout.layout_row_election_results, llResultsContainer, false);
                ImageView ivPartyColor = view.findViewById(R.id.iv_party_color);
                RobotoRegularTextView tvPartyName = view.findViewById(R.id.tv_party_name);
                RobotoRegularTextView tvResults = view.findViewById(R.id.tv_results);
                RobotoRegularTextView ass_tv = view.findViewById(R.id.tv_assembly_stat);
                RobotoRegularTextView nat_tv = view.findViewById(R.id.tv_national_stat);

                // The party color comes without a leading '#', so one is prepended;
                // Color.parseColor throws IllegalArgumentException if the result is not a valid
                // color.
                ivPartyColor.setBackgroundColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party1.getCol())));
                // In past-election mode the result number takes the party color, except for a
                // party named "others" (any case) or one with no name.
                if (!TextUtils.isEmpty(mHistoryDataElection) && !TextUtils.isEmpty(party1.getNm()) && !party1.getNm().equalsIgnoreCase("others")) {
                    tvResults.setTextColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", party1.getCol())));
                } else if(tvResults.getContext() != null && tvResults.getContext().getResources() != null){
                    tvResults.setTextColor(tvResults.getContext().getResources().getColor(R.color.native_story_text));
                }
                tvPartyName.setText(party1.getNm());
                tvResults.setText(party1.getLeadPlusResults());
                // Past-election mode shows historical leads and the change; otherwise the change
                // and the second (LS) change.
                if (!TextUtils.isEmpty(mHistoryDataElection)) {
                    ass_tv.setText(party1.getHistoryleads());
                    nat_tv.setText(party1.getLeadPlusResultsChange());
                } else {
                    ass_tv.setText(party1.getLeadPlusResultsChange());
                    nat_tv.setText(party1.getLeadPlusResultsChangeLS());
                }
                llResultsContainer.addView(view);
            }

        }

        if (mData != null && !TextUtils.isEmpty(mData.dtypeBelowText)) {
            // Each "|" becomes a line break, e.g. "a|b" shows on two lines; with no text the view
            // is cleared so a recycled card keeps no stale note.
            tvBelow.setText(mData.dtypeBelowText.replace("|", "\n"));
        } else {
            tvBelow.setText("");
        }

        // Called at the end of each update.
        presenter.enableAutoUpdate();
    }

    /**
     * The height is treated as a number and scaled by densityDpi/160, and the larger of the raw
     * and scaled values is used. "120" at 480 dpi gives 360 px; at 120 dpi the scaled 90 is
     * smaller, so 120 is kept.
     */
    private void setCellHeight(View view, String height) {
        if (!TextUtils.isEmpty(height) && !height.equals("-")) {
            int defaultHeight = Integer.parseInt(height);
            DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
            int modHeight = (int) ((displayMetrics.densityDpi / 160f) * Integer.parseInt(height));
            if (defaultHeight < modHeight) {
                defaultHeight = modHeight;
            }

            LogUtils.LOGD("Trending Height", "Trending Cell Height :" + defaultHeight);

            final int finalHeight = defaultHeight;

            // The height is applied just before the first draw, then the listener removes itself
            // so it runs once; returning true lets that draw go ahead.
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    //Assign custom height to view
                    params.height = finalHeight;
                    view.setLayoutParams(params);
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

        }
    }

    /**
     * Integer division makes this about six sevenths of the screen width, e.g. 1080 - 154 = 926
     * px, applied once on the next pre-draw.
     */
    private void setCardWidth(View view) {
        int screenWidth = ApplicationUtils.getScreenWidth(view.getContext()) ;
        int width = screenWidth - (screenWidth / 7);

        final DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        final int modWidth = width;

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                //Assign custom width to view
                params.width = modWidth;
                LogUtils.LOGD("Trending", "Screen Width:" + modWidth);
                view.setLayoutParams(params);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    /**
     * Same as setCardWidth, but a further offset in raw pixels is taken off the width.
     */
    private void setCardWidthWithOffset(View view, int offset) {
        int screenWidth = ApplicationUtils.getScreenWidth(view.getContext()) ;
        int width = screenWidth - (screenWidth / 7) - offset;

        final DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        final int modWidth = width;

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                //Assign custom width to view
                params.width = modWidth;
                LogUtils.LOGD("Trending", "Screen Width:" + modWidth);
                view.setLayoutParams(params);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }
}

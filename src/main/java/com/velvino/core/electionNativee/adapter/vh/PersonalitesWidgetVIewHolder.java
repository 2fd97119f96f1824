/*
 * Shows a personalities widget as one row of a larger list and acts as the view side of a
 * PersonalitesContract presenter. setRelatedData sizes the row, copies the widget's NewsItems
 * fields and asks the presenter for candidates in the listed regions, with a required result count
 * of five. The presenter then calls back showProgress, showError or updatePersonalitesData, and
 * the last builds an inner PersonalitesAdapter and enables auto update. Clicks on the container or
 * on inner cards go to whichever of the trending, item or breaking listeners were given at
 * construction.
 */
package com.velvino.core.electionNativee.adapter.vh;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNativee.pojo.CandidateDetailData;
import com.velvino.core.electionNativee.ui.PersonalitesAdapter;
import com.velvino.core.electionNativee.ui.PersonalitesContract;
import com.velvino.core.electionNativee.ui.PersonalitiesPresenter;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.ArrayList;

public class PersonalitesWidgetVIewHolder extends RecyclerView.ViewHolder implements PersonalitesContract.PersonalitesView {

    /**
     * Passed to the presenter as the number of results this widget asks for.
     */
    private static final int TOTAL_NO_RESULT_DATA = 5;
    private View rootView;
    private ProgressBar progressBar;
    private LinearLayout container;

    private BaseFragment.OnTrendingItemClickListner mClickTrendingListener;
    private RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private final BaseFragment.OnBreakinggItemClickListner mBreakingClickListener;
    /**
     * A copy of the bound NewsItems holding only the fields read later in clicks and callbacks:
     * id, link, title, statusCode and dataList.
     */
    private NewsItems mData;
    private PersonalitesContract.PersonalitesPresenter mPresenter;


    private RobotoBoldTextView tvTitle;
    private RecyclerView recyclerView;

    /**
     * Set on each bind and read when data arrives, to decide whether the title is shown.
     */
    private boolean mShouldHideTitle;

    public PersonalitesWidgetVIewHolder(View itemView, BaseFragment.OnTrendingItemClickListner mClickTrendingListener,
                                        RecyclerViewFragment.ListItemClickListner mItemClickListner, BaseFragment.OnBreakinggItemClickListner breakingClickListener) {
        super(itemView);
        this.rootView = itemView;
        this.mClickTrendingListener = mClickTrendingListener;
        this.mItemClickListner = mItemClickListner;
        mBreakingClickListener = breakingClickListener;
        // initViews reads mClickTrendingListener, so the listeners must be assigned before it
        // runs. The presenter is attached only after the views it updates have been found.
        initViews();
        mPresenter=new PersonalitiesPresenter();
        mPresenter.attachView(this);
    }

    public void setRelatedData(NewsItems newsItems,boolean shouldHideTitle,int position) {

        mShouldHideTitle=shouldHideTitle;

        // Only the variant that has an item listener gets the trending background color.
        if(mItemClickListner != null) {
            rootView.setBackgroundColor(itemView.getResources().getColor(R.color.trending_bg));
        }

        setTrendingHeight(rootView, newsItems.height);

        // With a trending or breaking listener, the row gets the reduced width computed in
        // setTrendingWidth.
        if (mClickTrendingListener != null || mBreakingClickListener != null) {
            setTrendingWidth(rootView);
        }

        mData = new NewsItems();

        mData.dataList = newsItems.dataList;
        mData.title = newsItems.title;
        mData.statusCode = newsItems.statusCode;

        mData.id = newsItems.id;
        mData.link = newsItems.link;

        // Without a region list no load is requested, so no presenter callback follows for this
        // bind.
        if ((mData.dataList != null)) {
            mPresenter.getPersonalitiesByRegion(mData.dataList);
            mPresenter.setTotalRequiredResult(TOTAL_NO_RESULT_DATA);
        }
        trackWidgetView(newsItems, position);
    }

    private void trackWidgetView(NewsItems sectionNewsItem, int position) {

        if (sectionNewsItem != null) {
            // The GA label uses a one-based position: position 0, title "T" and id "7" give "1 -
            // Personalities - T - 7".
            String positionOnScreen = String.valueOf((position + 1));
            String sectionTitle = sectionNewsItem.title;
            String sectionId = sectionNewsItem.id;
            GAHandler.getInstance(NdtvApplication.getAppContext()).sendWidgetViewEvent(NdtvApplication.getAppContext(), "Trending-widget", positionOnScreen + " - Personalities - " + sectionTitle + " - " + sectionId);
        }
    }
    private void initViews(){

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        container = (LinearLayout) rootView.findViewById(R.id.container);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recycler_view);
        tvTitle = (RobotoBoldTextView)rootView.findViewById(R.id.tv_title);

        if(mClickTrendingListener!=null){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so these margins are 8 px and are not scaled for density.
            params.setMargins(8,0,0,8);
            ((CardView)rootView.findViewById(R.id.container_card_view)).setLayoutParams(params);
        }

        // Nested scrolling is turned off so the inner list moves with the outer list instead of
        // scrolling by itself.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(progressBar.getContext()));
        recyclerView.setNestedScrollingEnabled(false);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContainerClicked();
            }
        });
    }

    /**
     * Uses getAdapterPosition() at click time, which reflects the row's current place, together
     * with mData from the last setRelatedData.
     */
    private void onContainerClicked(){
        if (mClickTrendingListener != null) {
            mClickTrendingListener.onTrendingItemClciked(getAdapterPosition(), null);
        }
        if (mItemClickListner != null) {
            mItemClickListner.onItemClicked(getAdapterPosition(), mData.id,
                    progressBar, mData.link);
        }
    }

    @Override
    public void showError(String msg) {
        LogUtils.LOGD("RESULTS",msg);
    }

    @Override
    public void showProgress(boolean loading) {
        if (progressBar != null) {
            // INVISIBLE keeps the bar's space in the layout, so the content does not shift when
            // loading ends.
            progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void updatePersonalitesData(ArrayList<CandidateDetailData> personalities,String regionName) {
        // The title shows only when shouldHideTitle was true, regionName is non-empty and the
        // widget title is not "-". Any other case hides it.
        if(!mShouldHideTitle || TextUtils.isEmpty(regionName) || mData.title.equalsIgnoreCase("-") ) {
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);

            tvTitle.setText(regionName);
        }
        //setting adapter
        Api apiObj = ConfigManager.getInstance().getCustomApiObj("candidate_icons");
        // A new adapter is built on every update from the "candidate_icons" config entry. The
        // inner adapter is given this row's adapter position and the same three listeners.
        recyclerView.setAdapter(new PersonalitesAdapter(personalities, apiObj.default_pic,apiObj.pic,mData.statusCode));
        ((PersonalitesAdapter)recyclerView.getAdapter()).setItemClickListeners(getAdapterPosition(),mItemClickListner,mClickTrendingListener,mBreakingClickListener);


        // Auto update is enabled each time data arrives, after the new adapter is in place; what
        // it refreshes is decided by the presenter.
        mPresenter.enableAutoUpdate();

    }

    /**
     * This widget offers no filters, so both filter callbacks of the view contract do nothing.
     */
    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> keys) {

    }

    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> outlaws) {

    }

    private void setTrendingHeight(final View view, String height){
        // An empty height or "-" leaves the layout height unchanged. Any other value must parse as
        // an integer.
        if(TextUtils.isEmpty(height) || height.equals("-")){
            return;
        }

        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();

        float logicalDensity = displayMetrics.densityDpi;
        int heightOriginal = Integer.parseInt(height);
        // The height is treated as dp, where px = dp × densityDpi / 160, and the larger of the raw
        // and converted values is used. For example, "200" gives 600 px at 480 dpi but stays 200
        // on a 120 dpi screen, where conversion gives 150.
        int heightDifference = (int) (Integer.parseInt(height) * (logicalDensity / 160.0F));
        final int heightCal = heightOriginal >= heightDifference ? heightOriginal : heightDifference;
        LogUtils.LOGD("Trending Height", "Trending Cell Height :" + heightCal);

        // The height is applied in a one-shot pre-draw listener, once layout params exist. The
        // listener removes itself so later draws do not reset the height.
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = heightCal;
                view.setLayoutParams(layoutParams);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

    }

    private void setTrendingWidth(final View view) {
        // screen width minus one seventh, so part of the next item stays visible
        int screenwidth = ApplicationUtils.getScreenWidth(view.getContext()) - ( ApplicationUtils.getScreenWidth(view.getContext())/7);
        // get logical density of device
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives 1080 - 154 = 926 px.
        final int width = screenwidth ;

        // apply width

        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Uses the same one-shot pre-draw pattern as the height: the width is set once before
            // the next draw and the listener then removes itself.
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                LogUtils.LOGD("Trending", "Screen Width:" + width);
                view.setLayoutParams(layoutParams);
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }


}

/*
 * Builds a leanback browse screen whose header list has one entry per tab model taken from the
 * hosting MainActivity, and maps each header to a page fragment. Each header's id picks the page:
 * 1 gives a rows page, 2 a paginated grid page and 3 a web page. The header description carries
 * the tab's list index, so the factory can pass that tab model to the page through its arguments.
 * The rows and grid pages fetch section feeds off the main thread with DownloadShowsFeed, whose
 * type string picks the parser, and fill their adapters when it finishes. Clicks on items in the
 * browse, rows and grid lists open either a detail grid, when the item has a detail URL, or
 * playback, and report a screen name to both analytics handlers.
 */
package com.velvino.core.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.PageRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.model.HorizantalTabsModel;
import com.velvino.core.model.NavSectionModel;
import com.velvino.core.model.NewsItem;
import com.velvino.core.presenter.BannerCardPresenter;
import com.velvino.core.presenter.BigCardPresenter;
import com.velvino.core.presenter.ContinueWatchingCardPresenter;
import com.velvino.core.presenter.CustomVerticalGridPresenter;
import com.velvino.core.presenter.ShowsInfoCardPresenter;
import com.velvino.core.presenter.SmallCardPresenter;
import com.velvino.core.presenter.TitleCardPresenter;
import com.velvino.core.recommendation.UpdateRecommendationsService;
import com.velvino.core.ui.BrowseErrorActivity;
import com.velvino.core.ui.GridActivity;
import com.velvino.core.ui.MainActivity;
import com.velvino.core.ui.PlaybackActivity;
import com.velvino.core.ui.SearchEditActivity;
import com.velvino.core.ui.page.GridPageFragment;
import com.velvino.core.utils.Constant;
import com.velvino.core.utils.LiveTVHelpersKt;
import com.velvino.core.utils.ParseMediaResponse;
import com.velvino.core.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

/*
 * Main class to show BrowseFragment with header and rows of videos
 */
public class MainFragment2 extends BrowseSupportFragment {
    private static final String TAG = "MainFragment";
    /**
     * Holds one PageRow per tab; it is set as the browse adapter in loadData and filled by
     * createRows.
     */
    private ArrayObjectAdapter mLeftRowsAdapter;
    /**
     * Tab models read from MainActivity. The index of each entry is stored in its header
     * description and read back by PageRowFragmentFactory, so this list has to keep its order
     * after createRows runs.
     */
    private ArrayList<HorizantalTabsModel> mHorizantalDataFeed;

    private String mTitle;
    private final static String ARG_PARAM1 = "title";
    private final static String ARG_PARAM2 = "HorizantalTab";

    /**
     * Order matters here: extractarguments fills mHorizantalDataFeed, which createRows inside
     * loadData iterates. setupUIElements calls prepareEntranceTransition before loadData calls
     * startEntranceTransition. The factory registered for PageRow is what builds the page shown
     * for each header.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractarguments();
        setupUIElements();
        setupEventListeners();
        loadData();
        getMainFragmentRegistry().registerFragment(PageRow.class, new PageRowFragmentFactory());
    }

    /**
     * Asks the host activity to parse its intent data and then takes its tab list. The casts mean
     * the host must be a MainActivity. getArguments is called, but its result is not used.
     */
    private void extractarguments() {
        getArguments();
        ((MainActivity) getActivity()).extractIntentData();
        mHorizantalDataFeed = ((MainActivity) getActivity()).mHorizantalTabsModel;
    }

    /**
     * Posts a one-time start of the recommendations service 10000 ms after the activity is
     * created. The Handler is bound to the thread that runs this callback, so the runnable runs
     * there.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        super.onActivityCreated(savedInstanceState);

        // Delay the recommendation update.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateRecommendations();
            }
        }, 10000);
    }

    private void updateRecommendations() {
        // The delayed run can happen after the fragment has left its activity, so the service is
        // started only while getActivity is non-null.
        if (getActivity() != null) {
            Intent recommendationIntent =
                    new Intent(getActivity(), UpdateRecommendationsService.class);
            getActivity().startService(recommendationIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the title, badge and colours and enables the header panel. prepareEntranceTransition
     * here is paired with the startEntranceTransition call at the end of loadData.
     */
    private void setupUIElements() {
        setTitle("Newsline");
        setBadgeDrawable(getActivity().getResources().getDrawable(
                R.drawable.badge));
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);

        // set fastLane (or headers) background color
        setBrandColor(getResources().getColor(R.color.default_background));
        // set search icon color
        setSearchAffordanceColor(getResources().getColor(R.color.search_opaque));
        prepareEntranceTransition();

    }

    /**
     * The adapter has a ListRowPresenter but only receives PageRow entries, which the browse
     * fragment turns into pages through the registered factory.
     */
    private void loadData() {
        mLeftRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setAdapter(mLeftRowsAdapter);
        createRows();
        startEntranceTransition();
    }

    /**
     * Adds one PageRow per tab, in list order. The tab's id becomes the header id, which the
     * factory uses to choose the page type. The loop index is stored as the description text: the
     * third tab gets description "2", and the factory later calls mHorizantalDataFeed.get(2).
     */
    private void createRows() {
        for (int i = 0; i < mHorizantalDataFeed.size(); i++) {
            HeaderItem header = new HeaderItem(
                    mHorizantalDataFeed.get(i).getId(),
                    mHorizantalDataFeed.get(i).getTitle());
            header.setDescription(i + "");
            PageRow pageRow = new PageRow(header);
            mLeftRowsAdapter.add(pageRow);
        }

    }

    /**
     * Search opens SearchEditActivity. Item clicks in rows shown by this fragment go to
     * ItemViewClickedListener.
     */
    private void setupEventListeners() {
        setOnSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchEditActivity.class);
                startActivity(intent);
            }
        });

        setOnItemViewClickedListener(new ItemViewClickedListener());
    }

    /**
     * Routes clicks by item type. NewsItem values open a detail grid or playback and are reported
     * to both analytics handlers under the same screen name. String values open the error screen
     * or are shown as a toast. Other item types are ignored.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            Timber.d("Clicked handle: %s", item.toString());
            if (item instanceof NewsItem) {
                NewsItem newsItem = (NewsItem) item;
                Timber.d("Item: %s", item.toString());

                // A non-empty detail URL means the item leads to a listing, so GridActivity gets
                // the title and the whole item as extras. The screen name is the plain title.
                if (!TextUtils.isEmpty(newsItem.getDetail_url())) {
                    Intent intent = new Intent(getActivity(), GridActivity.class);
                    intent.putExtra("title", newsItem.getTitle());
                    intent.putExtra("newsItem", newsItem);
                    getActivity().startActivity(intent);
                    GAHandler.getInstance(getActivity()).SendScreenView(newsItem.getTitle());
                    GTMHandler.pushNonArticleScreenValue(getActivity(), newsItem.getTitle());
                } else {
                    // Items without a detail URL are played. A video URL containing "m3u8" is
                    // reported with the live TV prefix and the title. Any other URL is reported
                    // with the video detail prefix, the title, " , " and the id: title News with
                    // id 7 gives the prefix followed by "News , 7".
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("NewsItem", newsItem);
                    getActivity().startActivity(intent);
                    if (newsItem.getVideoUrl().contains("m3u8")) {
                        GAHandler.getInstance(getActivity()).SendScreenView(Constant.GA_LIVE_TV_NAME + newsItem.getTitle());
                        GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_LIVE_TV_NAME + newsItem.getTitle());
                    } else {
                        GAHandler.getInstance(getActivity()).SendScreenView(Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                        GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                    }
                }

            } else if (item instanceof String) {
                String value = (String) item;
                // A string that contains the error_fragment resource text opens
                // BrowseErrorActivity; any other text is shown as a short toast.
                if (value.contains(getString(R.string.error_fragment))) {
                    Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    /**
     * Builds the page for a PageRow when its header is chosen. It parses the header description
     * back to the tab index and passes that tab under the key "HorizantalTabsModel", which each
     * page's onCreate reads. The page is picked by header id: 1 rows, 2 grid (also reported as a
     * screen view named after the header), 3 web page. Any other id throws
     * IllegalArgumentException, so every tab id must be 1, 2 or 3.
     */
    private class PageRowFragmentFactory extends BrowseSupportFragment.FragmentFactory {

        @Override
        public Fragment createFragment(Object rowObj) {
            Row row = (Row) rowObj;
            // Throws NumberFormatException if the description is not the number that createRows
            // wrote.
            int positionInteger = Integer.parseInt(String.valueOf(row.getHeaderItem().getDescription()));
            HorizantalTabsModel model = mHorizantalDataFeed.get(positionInteger);
            Bundle bundle = new Bundle();
            bundle.putSerializable("HorizantalTabsModel", model);
            if (row.getHeaderItem().getId() == 1) {

                HomeLandingFragment fragment = new HomeLandingFragment();
                fragment.setArguments(bundle);
                return fragment;

            } else if (row.getHeaderItem().getId() == 2) {
                GridLandingFragment fragment = new GridLandingFragment();
                fragment.setArguments(bundle);
                GAHandler.getInstance(getContext()).SendScreenView(row.getHeaderItem().getName());
                GTMHandler.pushNonArticleScreenValue(getContext(), row.getHeaderItem().getName());
                return fragment;

            } else if (row.getHeaderItem().getId() == 3) {

                WebViewFragment fragment = new WebViewFragment();
                fragment.setArguments(bundle);
                return fragment;

            } else {

                throw new IllegalArgumentException(String.format("Invalid row %s", rowObj));
            }
        }
    }
    /**
     * Takes two strings: the feed URL, then a category type that picks the parser. "showsimage"
     * and "titleimage" have their own parsers (compared without case), and anything else uses the
     * feed parser. If the fetch throws, the response stays empty and is still parsed. If parsing
     * throws, the result is null.
     */
    private static class DownloadShowsFeed extends AsyncTask<String, Void, ArrayList<NewsItem>> {
        /**
         * Created in onPreExecute and read in onPostExecute, both on the main thread.
         */
        SpinnerFragment mSpinnerFragment;

        @Override
        protected void onPreExecute() {
            // show spinner until json data loaded
            mSpinnerFragment = new SpinnerFragment();
            // The spinner is added to the cardsFragment container only when the new fragment
            // reports an activity with a fragment manager.
            if (mSpinnerFragment.getActivity() != null
                    && mSpinnerFragment.getActivity().getSupportFragmentManager() != null) {
                FragmentTransaction trans =
                        mSpinnerFragment.getActivity().getSupportFragmentManager()
                                .beginTransaction();
                trans.add(R.id.cardsFragment, mSpinnerFragment);
                trans.commit();
            }
        }

        @Override
        protected ArrayList<NewsItem> doInBackground(String... strings) {
            String response = "";
            try {
                response = Utils.fetchJSON(strings[0]);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Stays null when parsing throws. HomeLandingFragment treats a null result as the
            // signal to drop its row.
            ArrayList<NewsItem> mHomeGalleryArticleList = null;
            try {
                if (strings[1].equalsIgnoreCase("showsimage")) {
                    mHomeGalleryArticleList = ParseMediaResponse.parseShowsResponse(response);
                } else if (strings[1].equalsIgnoreCase("titleimage")) {
                    mHomeGalleryArticleList = ParseMediaResponse.parseCategoryResponse(response);
                } else {
                    mHomeGalleryArticleList = ParseMediaResponse.parseFeedResponse(response);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mHomeGalleryArticleList;
        }

        @Override
        protected void onPostExecute(ArrayList<NewsItem> dynamicHomeGalleryList) {
            // remove spinner from view
            if(mSpinnerFragment.getActivity() != null) {
                mSpinnerFragment.getActivity().getSupportFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
                if (mSpinnerFragment != null ) {
                    mSpinnerFragment = null;
                    mSpinnerFragment.onDetach();
                    mSpinnerFragment.onDestroy();
                }
            }
        }
    }


    /**
     * Rows page for header id 1. Each data entry of the tab becomes one horizontal row, filled
     * either from the entry's own items or from a downloaded feed. A continue-watching row built
     * from saved history is inserted as the third row.
     */
    public static class HomeLandingFragment extends RowsSupportFragment {
        private ArrayObjectAdapter mRowsAdapter = null;
        private HorizantalTabsModel mHorizantalTabsModel;

        /**
         * Reassigned on every loop pass in createRows, so the download callback captures a final
         * local copy instead of this field.
         */
        private ArrayObjectAdapter listRowAdapter;
        private HeaderItem header;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Reads the tab model the factory stored in the arguments. setUpAdapter must run
            // before createRows, because createRows adds to mRowsAdapter.
            mHorizantalTabsModel = (HorizantalTabsModel) getArguments().get("HorizantalTabsModel");
            setUpAdapter();
            createRows();
            // Readiness is reported right away, even while feed rows are still downloading. Those
            // rows are already in the adapter and fill in later.
            if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
                // notify host that card view is ready.
                getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            }

        }

        private void setUpAdapter() {
            mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
            setAdapter(mRowsAdapter);
            // Same routing as MainFragment2's listener, except that playback intents come from
            // LiveTVHelpersKt.getPlaybackIntent instead of a direct PlaybackActivity intent.
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                          RowPresenter.ViewHolder rowViewHolder, Row row) {

                    if (item instanceof NewsItem) {
                        NewsItem newsItem = (NewsItem) item;
                        Timber.d("Item: %s", item.toString());

                        if (!TextUtils.isEmpty(newsItem.getDetail_url())) {
                            Intent intent = new Intent(getActivity(), GridActivity.class);
                            intent.putExtra("title", newsItem.getTitle());
                            intent.putExtra("newsItem", newsItem);
                            getActivity().startActivity(intent);
                            GAHandler.getInstance(getActivity()).SendScreenView(newsItem.getTitle());
                            GTMHandler.pushNonArticleScreenValue(getActivity(), newsItem.getTitle());
                        } else {
                            Intent intent = LiveTVHelpersKt.getPlaybackIntent(getContext(), newsItem);
                            getActivity().startActivity(intent);
                            if (newsItem.getVideoUrl().contains("m3u8")) {
                                GAHandler.getInstance(getActivity()).SendScreenView(Constant.GA_LIVE_TV_NAME + newsItem.getTitle());
                                GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_LIVE_TV_NAME + newsItem.getTitle());
                            } else {
                                GAHandler.getInstance(getActivity()).SendScreenView
                                        (Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                                GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                            }
                        }

                    } else if (item instanceof String) {
                        String value = (String) item;
                        if (value.contains(getString(R.string.error_fragment))) {
                            Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }
            });
        }

        /**
         * Builds one row per data entry, in data order. The entry type picks the card presenter,
         * compared without case. bigimage, banner, smallimage, showsimage and titleimage each have
         * their own presenter, and any other type falls back to the small card.
         */
        private void createRows() {
            SmallCardPresenter smallCardPresenter = new SmallCardPresenter(getActivity());
            BigCardPresenter bigImageCardPresenter = new BigCardPresenter(getActivity());
            BannerCardPresenter bannerImageCardPresenter = new BannerCardPresenter(getActivity());
            ShowsInfoCardPresenter showsWithover = new ShowsInfoCardPresenter(getActivity());
            TitleCardPresenter titleCardPresenter = new TitleCardPresenter(getActivity());
            int j;
            for (j = 0; j < mHorizantalTabsModel.getData().size(); j++) {
                if (mHorizantalTabsModel.getData().get(j).getType().equalsIgnoreCase("bigimage")) {
                    listRowAdapter = new ArrayObjectAdapter(bigImageCardPresenter);
                } else if (mHorizantalTabsModel.getData().get(j).getType().equalsIgnoreCase("banner")) {
                    listRowAdapter = new ArrayObjectAdapter(bannerImageCardPresenter);
                } else if (mHorizantalTabsModel.getData().get(j).getType().equalsIgnoreCase("smallimage")) {
                    listRowAdapter = new ArrayObjectAdapter(smallCardPresenter);
                } else if (mHorizantalTabsModel.getData().get(j).getType().equalsIgnoreCase("showsimage")) {
                    listRowAdapter = new ArrayObjectAdapter(showsWithover);
                } else if (mHorizantalTabsModel.getData().get(j).getType().equalsIgnoreCase("titleimage")) {
                    listRowAdapter = new ArrayObjectAdapter(titleCardPresenter);
                } else {
                    listRowAdapter = new ArrayObjectAdapter(smallCardPresenter);
                }

                // The header gets only the entry's nav text and no explicit id.
                header = new HeaderItem(mHorizantalTabsModel.getData().get(j).getNav());
                ArrayList<NewsItem> newsItemArrayList = mHorizantalTabsModel.getData().get(j).getSection();
                String categoryType = mHorizantalTabsModel.getData().get(j).getType();
                // Banner rows, and entries whose first item has no detail URL, are shown from
                // their own items. Otherwise the first item's detail URL and the entry type go to
                // DownloadShowsFeed, where the type picks the parser. Both branches read item 0,
                // so every section needs at least one item.
                if (categoryType.equalsIgnoreCase("banner") || TextUtils.isEmpty(newsItemArrayList.get(0).getDetail_url())) {
                    for (int k = 0; k < newsItemArrayList.size(); k++) {
                        listRowAdapter.add(newsItemArrayList.get(k));
                    }
                    mRowsAdapter.add(new ListRow(header, listRowAdapter));
                } else {
                    try {
                        // The row is added now, so rows stay in the same order as the data
                        // entries, and is filled when its download ends. If the fetch or parse
                        // fails, that row is taken out again.
                        final ArrayObjectAdapter rowAdapter = listRowAdapter;
                        final ListRow listRow = new ListRow(header, rowAdapter);
                        mRowsAdapter.add(listRow);
                        new DownloadShowsFeed() {
                            @Override
                            protected void onPostExecute(ArrayList<NewsItem> result) {
                                super.onPostExecute(result);
                                if (result != null) {
                                    // The downloaded items go into the row's adapter, which is
                                    // still empty at this point.
                                    rowAdapter.addAll(0, result);
                                } else {
                                    mRowsAdapter.remove(listRow);
                                }
                            }
                        }.execute(newsItemArrayList.get(0).getDetail_url(), categoryType);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }

            // History items are added by walking the saved list from its end, so a saved list A,
            // B, C shows as C, B, A.
            List<NewsItem> reslist = Utils.loadSharedPreferencesLogList();
            if (reslist.size() > 0) {
                ContinueWatchingCardPresenter smallCardPresenter1 = new ContinueWatchingCardPresenter(getActivity());
                // The header id is j, which after the loop equals the number of data entries.
                HeaderItem continueWatchingHeader = new HeaderItem(j, getResources().getString(R.string.continue_watching));
                ArrayObjectAdapter continueWatchingAdapter = new ArrayObjectAdapter(smallCardPresenter1);
                for (int k = reslist.size() - 1; k >= 0; k--) {
                    continueWatchingAdapter.add(reslist.get(k));
                }
                // The row is inserted at index 2, making it the third row, and only when at least
                // two rows already exist. With exactly two rows it is appended and becomes the
                // last row.
                if (mRowsAdapter != null && mRowsAdapter.size() > 1) {
                    mRowsAdapter.add(2, new ListRow(continueWatchingHeader, continueWatchingAdapter));
                }
            }
            // Sets the same adapter again once all rows have been added.
            setAdapter(mRowsAdapter);
        }

    }

    /**
     * Web page for header id 3. It shows the detail URL of the first item of the tab's first data
     * entry in a WebView. Implementing MainFragmentAdapterProvider with its own
     * MainFragmentAdapter is what lets a plain Fragment be hosted as a browse page.
     */
    public static class WebViewFragment extends Fragment implements BrowseSupportFragment.MainFragmentAdapterProvider {
        private WebView mWebview;
        private HorizantalTabsModel mHorizantalTabsModel;

        private final BrowseSupportFragment.MainFragmentAdapter mMainFragmentAdapter = new BrowseSupportFragment.MainFragmentAdapter(
                this);

        @Override
        public BrowseSupportFragment.MainFragmentAdapter getMainFragmentAdapter() {
            return mMainFragmentAdapter;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            mHorizantalTabsModel = (HorizantalTabsModel) getArguments().get("HorizantalTabsModel");
            if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
                // Asks the browse host to hide its title view.
                getMainFragmentAdapter().getFragmentHost().showTitleView(false);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inside a FrameLayout, the WebView gets wrap-content width, full height, horizontal
            // centering and 32-pixel margins on every side.
            FrameLayout frame = new FrameLayout(getActivity());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(32, 32, 32, 32);

            mWebview = new WebView(getActivity());
            // JavaScript is enabled so that the javascript: URL loaded in onPageFinished can set
            // the body margin and padding.
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Page has loaded. Override CSS to include margins.
                    mWebview.loadUrl("javascript:document.body.style.margin=\"5%\"; document.body.style.padding=\"10%\"; void 0");
                }
            });
            // An ARGB value of all zeros makes the view fully transparent, so whatever lies behind
            // the page shows through.
            mWebview.setBackgroundColor(0x00000000);
            frame.addView(mWebview, params);
            return frame;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Loads on every resume, so coming back to this page reloads it. Data entry 0 and its
            // section item 0 must exist. The ready notice is sent once the load has started, not
            // when the page finishes.
            mWebview.loadUrl(((NewsItem) mHorizantalTabsModel.getData().get(0).getSection().get(0)).getDetail_url());
            if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
                // notify host that the view is ready.
                getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            }
        }
    }

    /**
     * Grid page for header id 2. It shows the first data entry's feed in four columns. When the
     * feed URL has page placeholders, it loads further pages as the user selects one of the last
     * four loaded items.
     */
    public static class GridLandingFragment extends GridPageFragment {
        private static final int COLUMNS = 4;
        /**
         * ZOOM_FACTOR is passed, together with 250, to the CustomVerticalGridPresenter
         * constructor.
         */
        private final int ZOOM_FACTOR = 1;
        /**
         * Items of the most recent page download; each result replaces it.
         */
        ArrayList<NewsItem> mUpdatedNewsArrayList = new ArrayList<>();
        /**
         * All items loaded so far across pages. Its last four entries decide when the next page is
         * requested.
         */
        ArrayList<NewsItem> mGlobalUpdatedNewsArrayList = new ArrayList<>();
        private ArrayObjectAdapter mGridAdapter;
        private HorizantalTabsModel mHorizantalTabsModel;
        /**
         * Section of the first data entry. Item 0's detail URL is the feed URL used for every
         * page.
         */
        ArrayList<NewsItem> newsItemArrayList = null;
        String mCategoryType = "";
        /**
         * Set once the feed URL contains a page placeholder. Without it, selections never request
         * more pages.
         */
        private boolean mCallPaginationApi = false;
        /**
         * Page requested most recently. It starts at 1 and is incremented before each further
         * request.
         */
        private int mPageNumber = 1;
        /**
         * True while a download runs, so selections near the end do not start a second request.
         */
        private boolean mLoadingPage = false;

        @Override
        public void onResume() {
            super.onResume();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // setupAdapter has to run before loadData, because the download callback appends to
            // mGridAdapter.
            mHorizantalTabsModel = (HorizantalTabsModel) getArguments().get("HorizantalTabsModel");
            setupAdapter();
            loadData();
            if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null) {
                // notify host that GridView is ready.
                getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
            }
        }

        private void setupAdapter() {
            // The card presenter is chosen from the first data entry's type, compared without
            // case: showsimage, titleimage, or the small card for anything else.
            String categoryType = mHorizantalTabsModel.getData().get(0).getType();
            CustomVerticalGridPresenter customVerticalGridPresenter = new CustomVerticalGridPresenter(ZOOM_FACTOR, 250);
            customVerticalGridPresenter.setNumberOfColumns(COLUMNS);
            setGridPresenter(customVerticalGridPresenter);

            if (categoryType.equalsIgnoreCase("showsimage")) {
                ShowsInfoCardPresenter showsWithover = new ShowsInfoCardPresenter(getActivity());
                mGridAdapter = new ArrayObjectAdapter(showsWithover);
            } else if (categoryType.equalsIgnoreCase("titleimage")) {
                TitleCardPresenter titleCardPresenter = new TitleCardPresenter(getActivity());
                mGridAdapter = new ArrayObjectAdapter(titleCardPresenter);
            } else {
                SmallCardPresenter smallCardPresenter = new SmallCardPresenter(getActivity());
                mGridAdapter = new ArrayObjectAdapter(smallCardPresenter);
            }

            setAdapter(mGridAdapter);
            setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
                @Override
                public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                           RowPresenter.ViewHolder rowViewHolder, Row row) {

                    // Load the next page when one of the last four items gets selected.
                    if (mGlobalUpdatedNewsArrayList != null && mGlobalUpdatedNewsArrayList.size() > 0 && mCallPaginationApi && !mLoadingPage)
                        if (item instanceof NewsItem) {


                            // These are the indices of the last four loaded items, and temp3 > -1
                            // needs at least four items. With 20 items loaded, selecting an item
                            // whose id matches one at index 16 to 19 raises mPageNumber from 1 to
                            // 2 and fetches page 2 from the same detail URL. Matching is by id, so
                            // an earlier item with one of those ids triggers it too.
                            int temp = mGlobalUpdatedNewsArrayList.size() - 1;
                            int temp1 = mGlobalUpdatedNewsArrayList.size() - 2;
                            int temp2 = mGlobalUpdatedNewsArrayList.size() - 3;
                            int temp3 = mGlobalUpdatedNewsArrayList.size() - 4;
                            if (temp3 > -1) {
                                NewsItem mNewsItemX = mGlobalUpdatedNewsArrayList.get(temp);
                                NewsItem mNewsItemY = mGlobalUpdatedNewsArrayList.get(temp1);
                                NewsItem mNewsItemZ = mGlobalUpdatedNewsArrayList.get(temp2);
                                NewsItem mNewsItemS = mGlobalUpdatedNewsArrayList.get(temp3);
                                NewsItem newsItem = (NewsItem) item;
                                if (newsItem.getId() == mNewsItemX.getId() || newsItem.getId() == mNewsItemY.getId() || newsItem.getId() == mNewsItemZ.getId() || newsItem.getId() == mNewsItemS.getId()) {
                                    Timber.d("************  call new api ");
                                    mPageNumber++;
                                    String details_url = newsItemArrayList.get(0).getDetail_url();
                                    createDynamicRows(details_url, mCategoryType, mPageNumber);
                                }


                            }
                        }
                }
            });
            // Works like the other click listeners, except that playback always reports the video
            // detail name with title and id, with no m3u8 check.
            setOnItemViewClickedListener(new OnItemViewClickedListener() {
                @Override
                public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                          RowPresenter.ViewHolder rowViewHolder, Row row) {
                    if (item instanceof NewsItem) {
                        NewsItem newsItem = (NewsItem) item;
                        Timber.d("Item: %s", item.toString());

                        if (!TextUtils.isEmpty(newsItem.getDetail_url())) {
                            Intent intent = new Intent(getActivity(), GridActivity.class);
                            intent.putExtra("title", newsItem.getTitle());
                            intent.putExtra("newsItem", newsItem);
                            getActivity().startActivity(intent);
                            GAHandler.getInstance(getActivity()).SendScreenView(newsItem.getTitle());
                            GTMHandler.pushNonArticleScreenValue(getActivity(), newsItem.getTitle());
                        } else {
                            Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                            intent.putExtra("NewsItem", newsItem);
                            getActivity().startActivity(intent);
                            GAHandler.getInstance(getActivity()).SendScreenView(Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                            GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                        }

                    } else if (item instanceof String) {
                        String value = (String) item;
                        if (value.contains(getString(R.string.error_fragment))) {
                            Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), value, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }

        private void loadData() {
            newsItemArrayList = mHorizantalTabsModel.getData().get(0).getSection();
            mCategoryType = mHorizantalTabsModel.getData().get(0).getType();
            // Banner entries, and entries whose first item lacks a detail URL, load nothing, so
            // the grid stays empty. Otherwise page mPageNumber, which is 1 at this point, is
            // fetched.
            if (mCategoryType.equalsIgnoreCase("banner") || TextUtils.isEmpty(newsItemArrayList.get(0).getDetail_url())) {
            } else {
                try {
                    String details_url = newsItemArrayList.get(0).getDetail_url();
                    createDynamicRows(details_url, mCategoryType, mPageNumber);

                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }

        /**
         * Fetches one page of the feed and appends it to the grid. It is used for the first page
         * by loadData and for later pages by the selection listener.
         */
        private void createDynamicRows(String details_url, String categoryType, int pagenumber) {
            try {
                Timber.d("************  call new api " + categoryType);
                // A URL holding either placeholder switches pagination on and is rewritten by
                // Utils.replacePageSizeAndNumber with page size "20" and the given page number.
                // Other URLs are fetched unchanged, and because mCallPaginationApi then stays
                // false, they are fetched only once.
                if (details_url.contains("pageSize=@") || details_url.contains("pageNumber=@")) {
                    mCallPaginationApi = true;
                    details_url = Utils.replacePageSizeAndNumber(details_url, "20", pagenumber);
                }
                if (!TextUtils.isEmpty(details_url)) {
                    mUpdatedNewsArrayList.clear();
                    // Set before execute and cleared first thing in onPostExecute, so it is
                    // cleared even when the result cannot be added.
                    mLoadingPage = true;
                    new DownloadShowsFeed() {
                        @Override
                        protected void onPostExecute(ArrayList<NewsItem> result) {
                            super.onPostExecute(result);
                            mLoadingPage = false;
                            try {
                                // A null result makes addAll throw. The catch below logs it, and
                                // the grid keeps its earlier items.
                                mUpdatedNewsArrayList = result;
                                mGlobalUpdatedNewsArrayList.addAll(mUpdatedNewsArrayList);
                                Timber.d("mGlobalUpdatedNewsArrayList size :" + mGlobalUpdatedNewsArrayList.size());
                                // New items are appended after the ones already in the grid.
                                mGridAdapter.addAll(mGridAdapter.size(), mUpdatedNewsArrayList);
                                // For later pages, a range-changed notice is posted for the
                                // appended block: 20 new items after 20 old ones gives start 20
                                // and count 20. The first page instead sets the adapter again.
                                if (pagenumber > 1) {
                                    if (mGridAdapter.size() > 0)
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    mGridAdapter.notifyArrayItemRangeChanged(mGridAdapter.size() - mUpdatedNewsArrayList.size(), mUpdatedNewsArrayList.size());
                                                } catch (Exception ee) {
                                                    Timber.e(ee);
                                                }
                                            }
                                        });
                                } else {
                                    setAdapter(mGridAdapter);
                                }
                            } catch (Exception ee) {
                                Timber.e(ee);
                            }
                        }
                    }.execute(details_url, categoryType);
                } else {
                    // An empty URL shows a toast and sends no request.
                    Toast.makeText(getActivity(), "Please try after some time.", Toast.LENGTH_SHORT).show();
                }


            } catch (Exception ee) {
                Timber.e(ee);
            }
        }
    }
}

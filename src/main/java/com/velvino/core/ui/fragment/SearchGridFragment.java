/*
 * Shows search results as a four-column grid of news cards, fetched page by page and opened in
 * playback when clicked. setupRowAdapter starts a search: it resets the paging state, installs a
 * fresh adapter and requests page 1 through DownloadGridDetailController. Selecting one of the
 * last four items of the most recent page requests the next page. Each request captures a
 * generation number, so results from an older search are dropped once a new search starts.
 * mLoading blocks overlapping requests and is cleared by every callback.
 */
package com.velvino.core.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.leanback.app.VerticalGridFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.controller.DownloadGridDetailController;
import com.velvino.core.model.NewsItem;
import com.velvino.core.presenter.CustomVerticalGridPresenter;
import com.velvino.core.presenter.SmallCardPresenter;
import com.velvino.core.ui.BrowseErrorActivity;
import com.velvino.core.ui.PlaybackActivity;
import com.velvino.core.utils.Constant;
import com.velvino.core.utils.Utils;

import java.util.ArrayList;

import timber.log.Timber;

public class SearchGridFragment extends VerticalGridFragment  implements DownloadGridDetailController.GridDetailDownloadedDataInterface {
    private static final int ZOOM_FACTOR = 4;
    private static final int COLUMNS = 4;
    private ArrayObjectAdapter mAdapter;
    private String mSearchtext;
    /**
     * One-based page index sent with each request; reset to 1 by every new search.
     */
    private int mPageNumber = 1;
    /**
     * Incremented once per search; each request compares its captured value with this before
     * forwarding a callback.
     */
    private volatile int mSearchGeneration;
    /**
     * True from the moment a request starts until a matching callback arrives; while set,
     * selection does not start another page.
     */
    private volatile boolean mLoading;


    /**
     * Holds only the most recently delivered page, not every page shown; null until the first page
     * of the current search arrives.
     */
    private ArrayList<NewsItem> mNewsArrayList;


    private static final String ARG_PARAM1 = "title";
    private static final String ARG_PARAM2 = "HorizantalTab";

    private String mTitle;
    private String mSearchUrl;
    private String mSelectedSearchUrl;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param title Screen Title
     * @param detailUrl detail url
     * @return A new instance of fragment SearchGridFragment.
     */
    public static SearchGridFragment newInstance(String title,String detailUrl) {
        // The title is stored as a string and the URL as a serializable under the second key.
        SearchGridFragment fragment = new SearchGridFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putSerializable(ARG_PARAM2,detailUrl);
        fragment.setArguments(args);
        Timber.d("Fragment created newInstance"+title+"detailUrl :"+detailUrl);
        return fragment;
    }
    public SearchGridFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty URL and text install the grid and listeners without issuing any request.
        setupRowAdapter("","");
        setupEventListeners();
        Timber.d("Fragment created onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        // D-pad up from the first row goes on to the search field above the grid, not to the grid's own
        // title, which holds nothing focusable
        ((BrowseFrameLayout) getView().findViewById(androidx.leanback.R.id.grid_frame)).setOnFocusSearchListener(null);
    }




    public void setupRowAdapter(String url, String searchtext) {
        mSearchUrl=url;
        mSearchtext = searchtext;
        mPageNumber = 1;
        // Bumping the generation before anything else makes callbacks from requests of the
        // previous search no-ops.
        mSearchGeneration++;
        mLoading = false;
        mNewsArrayList = null;

        CustomVerticalGridPresenter gridPresenter = new CustomVerticalGridPresenter(ZOOM_FACTOR, 200); //Margin between Left and right Thumbs and zooming space
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);

        // The adapter and entrance transition are only set up while attached; when detached, only
        // the fields above are reset.
        if (getActivity()!=null){
            mAdapter = new ArrayObjectAdapter(new SmallCardPresenter(getActivity()));
            setAdapter(mAdapter);

            prepareEntranceTransition();
            startEntranceTransition();
            ArrayList<NewsItem>list = new ArrayList<>();

            // With an empty URL the grid stays empty and no page is fetched.
            if (!TextUtils.isEmpty(url)){
                createDynamicRows(url,searchtext);
            }


            mAdapter.addAll(0, list);
        }

    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Connectivity is checked before any item type is handled, so offline clicks only show
            // a toast.
            if (Utils.isInternetOn(getActivity())) {
                if (item instanceof NewsItem) {
                    NewsItem news = (NewsItem) item;
                    Timber.d("Item: %s", item.toString());

                    GAHandler.getInstance(getActivity()).SendScreenView(Constant.GA_VIDEO_DETAIL_NAME + news.getTitle() + " , " + news.getId());
                    GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_VIDEO_DETAIL_NAME + news.getTitle() + " , " + news.getId());
                    GAHandler.getInstance(getActivity()).SendEvent(Constant.GA_DETAIL_SCREEN_NAME, "Click", news.getTitle(), System.currentTimeMillis());
                    GTMHandler.pushScreenEvent(getActivity(),Constant.GA_DETAIL_SCREEN_NAME, "Click", news.getTitle(), System.currentTimeMillis());

                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("NewsItem", news);
                    getActivity().startActivity(intent);

                } else if (item instanceof String) {
                    String title = (String) item;
                    // String items containing the error text open the error screen; any other
                    // string is just echoed as a toast.
                    if  (title.contains(getString(R.string.error_fragment))) {
                        Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), title, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }

        }
    }
    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(mViewSelectedListener);

    }

    private final OnItemViewSelectedListener mViewSelectedListener  = new OnItemViewSelectedListener() {
        @Override
        public void onItemSelected( Presenter.ViewHolder itemViewHolder,  Object item,
                                    RowPresenter.ViewHolder rowViewHolder,  Row row) {

            // Paging is considered only when no request is running and the current page is
            // non-empty.
            if (!mLoading && mNewsArrayList != null && mNewsArrayList.size()>0 ) {
                // Selecting one of the last four items loads the next page
                int x = mNewsArrayList.size()-1;
                // Math.max clamps indices for pages shorter than four: size 20 gives 19, 18, 17,
                // 16; size 2 gives 1, 0, 0, 0.
                int y = Math.max(mNewsArrayList.size()-2, 0);
                 int z = Math.max(mNewsArrayList.size()-3, 0);
                int a = Math.max(mNewsArrayList.size()-4, 0);
                NewsItem newsItemx = mNewsArrayList.get(x);
                NewsItem newsItemy = mNewsArrayList.get(y);
                NewsItem newsItemz = mNewsArrayList.get(z);
                NewsItem newsItema = mNewsArrayList.get(a);
                if (item instanceof NewsItem) {
                    NewsItem itemnewsItem = (NewsItem) item;
                    // Items are matched by id against the four trailing items of the latest page.
                    if (itemnewsItem.getId() == newsItemx.getId() || itemnewsItem.getId() == newsItemy.getId()
                            || itemnewsItem.getId() == newsItemz.getId()|| itemnewsItem.getId() == newsItema.getId()) {
                        Timber.d("************  call new api ");
                        // The page number advances before the request, so createDynamicRows builds
                        // the URL for the next page.
                        mPageNumber=mPageNumber+1;
                        createDynamicRows(mSearchUrl,mSearchtext);
                    }
                }

            }
        }
    };

    @Override
    public void saveGridArrayList(final ArrayList<NewsItem> newsItemArrayList) {
        // The new page replaces the stored one, so the next paging trigger is measured from its
        // last four items; mLoading is cleared even when detached.
        mNewsArrayList = newsItemArrayList;
        mLoading = false;
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The adapter is changed on the UI thread, whichever thread delivers the results.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appending at the current size keeps earlier pages visible above the new ones.
                mAdapter.addAll(mAdapter.size(), newsItemArrayList);

            }
        });
    }

    @Override
    public void downloadFAiled() {
        // Clearing the flag lets a later selection near the end start another request.
        mLoading = false;
        Toast.makeText(getActivity(),R.string.download_failed, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void noShowsCurrently() {
        // Same as a failure: the flag is cleared and only a toast is shown.
        mLoading = false;
        Toast.makeText(getActivity(),R.string.no_items, Toast.LENGTH_SHORT).show();

    }
    private void createDynamicRows(String url,String searchText) {
        // Requests are made only while the page number is below 10, so at most nine pages of 20
        // items load per search.
        if (mPageNumber<10){

            // 20 is the page size substituted into the URL together with the text and page number.
            String searchUrl = Utils.replaceSearchParamsPageSizeAndNumber(url,searchText,20,mPageNumber);
        if (!TextUtils.isEmpty(searchUrl)) {
        // Captured per request, so the anonymous callbacks can tell whether the search that issued
        // them is still current.
        final int generation = mSearchGeneration;
        // Set before the controller starts so a selection arriving meanwhile cannot trigger a
        // duplicate request.
        mLoading = true;
        new DownloadGridDetailController(new DownloadGridDetailController.GridDetailDownloadedDataInterface() {
            @Override
            public void saveGridArrayList(ArrayList<NewsItem> newsItemArrayList) {
                // Stale results from an earlier search are ignored here and never reach the
                // adapter.
                if (generation == mSearchGeneration) {
                    SearchGridFragment.this.saveGridArrayList(newsItemArrayList);
                }
            }

            @Override
            public void downloadFAiled() {
                if (generation == mSearchGeneration) {
                    SearchGridFragment.this.downloadFAiled();
                }
            }

            @Override
            public void noShowsCurrently() {
                if (generation == mSearchGeneration) {
                    SearchGridFragment.this.noShowsCurrently();
                }
            }
        }).createGridDetailDynamicRows(searchUrl);
        }else {
            Toast.makeText(getActivity(),"Please try after some time.", Toast.LENGTH_SHORT).show();

        } }

    }
}

/*
 * Shows a four-column grid of news cards for one selected item and pages more cards in as the user
 * nears the end. onCreate reads the title and a NewsItem from the host activity's intent, installs
 * the grid presenter and adapter, and requests the first page from the item's detail URL. It then
 * wires the click and selection listeners. DownloadGridDetailController reports back through
 * saveGridArrayList, downloadFAiled or noShowsCurrently, and each of these clears mLoadingPage so
 * the selection listener may ask for another page. Clicking a card opens PlaybackActivity with the
 * item under the "NewsItem" extra.
 */
package com.velvino.core.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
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

public class GridFragment extends VerticalGridSupportFragment implements DownloadGridDetailController.GridDetailDownloadedDataInterface
{

    /**
     * Column count handed to the grid presenter.
     */
    private static final int COLUMNS = 4;

    private static final int ZOOM_FACTOR = 1;

    private ArrayObjectAdapter mAdapter;

    private String mTitle;

    /**
     * Page counter starting at 1; it is advanced before each pagination request and captured by
     * ShowSpinnerTask when that task is built.
     */
    private int mPageNumber = 1;

    /**
     * Set only by createDynamicRows when the detail URL holds a page placeholder; while it is
     * false, selection never requests more pages.
     */
    private boolean mCallPaginationApi = false;

    /**
     * Keeps page requests from overlapping: it is set when a request starts and cleared by each of
     * the three controller callbacks.
     */
    private boolean mLoadingPage = false;

    private NewsItem mSelectedNews;

    /**
     * Holds only the most recently delivered page, not the whole grid; the adapter accumulates the
     * cards of all pages.
     */
    private ArrayList<NewsItem> mNewsArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Precondition: the launching intent must carry a "newsItem" extra, because
        // setupRowAdapter reads its detail URL right away.
        mTitle = (String) getActivity().getIntent()
                .getSerializableExtra("title");
        mSelectedNews = (NewsItem) getActivity().getIntent()
                .getSerializableExtra("newsItem");
        setTitle(mTitle);
        setupRowAdapter();
        setupEventListeners();

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
    }

    private void setupRowAdapter()
    {
        CustomVerticalGridPresenter gridPresenter = new CustomVerticalGridPresenter(
                ZOOM_FACTOR, 200);
        gridPresenter.setNumberOfColumns(COLUMNS);
        setGridPresenter(gridPresenter);
        SmallCardPresenter cardPresenter = new SmallCardPresenter(getActivity());
        mAdapter = new ArrayObjectAdapter(cardPresenter);
        setAdapter(mAdapter);
        // The entrance transition is prepared before the first request and started right after
        // that request is issued.
        prepareEntranceTransition();
        createDynamicRows(mSelectedNews.getDetail_url(), mPageNumber);
        startEntranceTransition();
    }

    private void setupEventListeners()
    {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(mViewSelectedListener);
    }

    /**
     * Loads the next page when one of the last four loaded items gets selected.
     */
    private final OnItemViewSelectedListener mViewSelectedListener = new OnItemViewSelectedListener()
    {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row)
        {
            // size() >= 4 keeps all four tail indices non-negative. Example: after a 20-item page,
            // the items at indices 16 to 19 trigger the next load; the new page is appended at the
            // end, so these are also the last four cards in the grid.
            if(mNewsArrayList != null && mNewsArrayList.size() >= 4)
            {
                if(mCallPaginationApi && !mLoadingPage)
                {
                    int lastIndex = mNewsArrayList.size() - 1;
                    int secondLastIndex = mNewsArrayList.size() - 2;
                    int thirdLastIndex = mNewsArrayList.size() - 3;
                    int fourthLastIndex = mNewsArrayList.size() - 4;
                    NewsItem lastItem = mNewsArrayList.get(lastIndex);
                    NewsItem secondItem = mNewsArrayList.get(secondLastIndex);
                    NewsItem thirdItem = mNewsArrayList.get(thirdLastIndex);
                    NewsItem fourthItem = mNewsArrayList.get(fourthLastIndex);
                    if(item instanceof NewsItem)
                    {
                        NewsItem currentItem = (NewsItem) item;
                        // Items are matched by comparing getId() with ==; this branch and the next
                        // one start the same request.
                        if(currentItem.getId() == lastItem.getId() || currentItem.getId() == secondItem
                                .getId())
                        {
                            Timber.d("************  call new api ");
                            // A selection of one of the four advances mPageNumber and starts a
                            // request, unless a page is still being loaded.
                            mLoadingPage = true;
                            mPageNumber = mPageNumber + 1;
                            new ShowSpinnerTask()
                                    .execute(mSelectedNews.getDetail_url());
                        }
                        else if(currentItem.getId() == thirdItem.getId() || currentItem.getId() == fourthItem.getId())
                        {
                            Timber.d("************  call new api ");
                            mLoadingPage = true;
                            mPageNumber = mPageNumber + 1;
                            new ShowSpinnerTask()
                                    .execute(mSelectedNews.getDetail_url());
                        }
                    }
                }
            }
        }
    };

    /**
     * Opens playback for a clicked news item, or the error screen / a toast for a message item.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener
    {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row)
        {
            if(item instanceof NewsItem)
            {
                NewsItem newsItem = ((NewsItem) item);
                Timber.d("Item: %s", item.toString());
                GAHandler.getInstance(getActivity()).SendScreenView(Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                GTMHandler.pushNonArticleScreenValue(getActivity(), Constant.GA_VIDEO_DETAIL_NAME + newsItem.getTitle() + " , " + newsItem.getId());
                GAHandler.getInstance(getActivity()).SendEvent(Constant.GA_DETAIL_SCREEN_NAME, "Click", newsItem.getTitle() + ", " + mTitle, System.currentTimeMillis());
                GTMHandler.pushScreenEvent(getActivity(), Constant.GA_DETAIL_SCREEN_NAME, "Click", newsItem.getTitle() + ", " + mTitle, System.currentTimeMillis());
                Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                // PlaybackVideoFragment reads the item back under this same "NewsItem" key.
                intent.putExtra("NewsItem", newsItem);
                getActivity().startActivity(intent);
            }
            else if(item instanceof String)
            {
                String messag = (String) item;
                // A string item containing the error_fragment resource text opens
                // BrowseErrorActivity; any other string is shown as a short toast.
                if(messag.contains(getString(R.string.error_fragment)))
                {
                    Intent intent = new Intent(getActivity(), BrowseErrorActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(getActivity(), (String) item, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void saveGridArrayList(ArrayList<NewsItem> newsItemArrayList)
    {
        // Posting with zero delay moves the update to a later pass of the looper of the thread
        // that built this Handler. It then replaces mNewsArrayList with this page and appends the
        // page's items after the existing cards at mAdapter.size().
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mNewsArrayList = newsItemArrayList;
                mLoadingPage = false;
                if(mAdapter != null)
                    mAdapter.addAll(mAdapter.size(), newsItemArrayList);

            }
        }, 0);

    }

    @Override
    public void downloadFAiled()
    {
        // Clearing the flag lets the selection listener start pagination again; the toast is
        // skipped once the fragment has no activity.
        mLoadingPage = false;
        if(getActivity() != null)
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.download_failed),
                    Toast.LENGTH_SHORT).show();
    }

    @Override
    public void noShowsCurrently()
    {
        // Same flag reset as on failure, followed by a no-items toast when an activity is
        // attached.
        mLoadingPage = false;
        if(getActivity() != null)
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_items),
                    Toast.LENGTH_SHORT).show();
    }

    private void createDynamicRows(String url, int i)
    {
        // A pageSize or pageNumber placeholder turns pagination on, and the URL is rewritten by
        // Utils.replacePageSizeAndNumber with the page size "20" and page i; the first call from
        // setupRowAdapter passes i = 1.
        if(url.contains("pageSize=@") || url.contains("pageNumber=@"))
        {
            mCallPaginationApi = true;
            url = Utils.replacePageSizeAndNumber(url, "20", i);
        }
        // If the URL is empty after that step, a toast is shown instead of starting a download.
        if(!TextUtils.isEmpty(url))
            new DownloadGridDetailController(this).createGridDetailDynamicRows(url);
        else
            Toast.makeText(getActivity(), "Please try after some time.",
                    Toast.LENGTH_SHORT).show();
    }

    private class ShowSpinnerTask extends AsyncTask<String, String, String>
    {

        SpinnerFragment mSpinnerFragment;

        /**
         * Captures mPageNumber when the task is created. The selection listener increments it
         * first, so the task built after page 1 asks for page 2.
         */
        private final int mTaskPageNumber = mPageNumber;

        @Override
        protected void onPreExecute()
        {
            // Adds a SpinnerFragment over R.id.cardsFragment while the request runs; onPostExecute
            // removes this same instance.
            if(getFragmentManager() != null)
            {
                mSpinnerFragment = new SpinnerFragment();
                getFragmentManager().beginTransaction()
                        .add(R.id.cardsFragment, mSpinnerFragment).commit();
            }
        }

        @Override
        protected String doInBackground(String... strings)
        {
            // Runs createDynamicRows on the task's background thread with the original detail URL
            // and the captured page number.
            createDynamicRows(strings[0], mTaskPageNumber);
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {
            if(getFragmentManager() != null)
                getFragmentManager().beginTransaction().remove(mSpinnerFragment).commit();
        }
    }

}

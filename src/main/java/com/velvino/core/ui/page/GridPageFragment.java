/*
 * Wraps a leanback VerticalGridPresenter in a fragment that a BrowseSupportFragment can host as a
 * page. The presenter, adapter and listeners may be set in any order. Each setter stores its value
 * and passes it on at once when the presenter or the grid view holder already exists.
 * setGridPresenter must come before onCreateView, which builds the grid view holder inside the
 * dock and binds any adapter already set.
 */
package com.velvino.core.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.BrowseSupportFragment;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.VerticalGridPresenter;

import com.velvino.core.databinding.GridFragmentBinding;

/**
 * A page of the TV browse screen that shows its items in a vertical grid (R.layout.grid_fragment).
 * The browse screen hosts it through its MainFragmentAdapter; the grid tabs set the presenter,
 * the adapter and the listeners.
 */
public class GridPageFragment extends Fragment implements BrowseSupportFragment.MainFragmentAdapterProvider {
    /**
     * Created together with the fragment, so the browse host always gets the same instance back.
     */
    private final BrowseSupportFragment.MainFragmentAdapter<GridPageFragment> mMainFragmentAdapter =
            new BrowseSupportFragment.MainFragmentAdapter<>(this);
    private VerticalGridPresenter mGridPresenter;
    /**
     * Non-null only between onCreateView and onDestroyView, and setAdapter uses it to rebind a
     * grid that is on screen.
     */
    private VerticalGridPresenter.ViewHolder mGridViewHolder;
    private ObjectAdapter mAdapter;
    private OnItemViewSelectedListener mOnItemViewSelectedListener;
    private OnItemViewClickedListener mOnItemViewClickedListener;

    @Override
    public BrowseSupportFragment.MainFragmentAdapter getMainFragmentAdapter() {
        return mMainFragmentAdapter;
    }

    public void setGridPresenter(VerticalGridPresenter gridPresenter) {
        mGridPresenter = gridPresenter;
        // Carries over listeners that were set before the presenter existed.
        mGridPresenter.setOnItemViewSelectedListener(mOnItemViewSelectedListener);
        mGridPresenter.setOnItemViewClickedListener(mOnItemViewClickedListener);
    }

    public void setAdapter(ObjectAdapter adapter) {
        mAdapter = adapter;
        // Without a view yet, the adapter is bound later in onCreateView.
        if (mGridViewHolder != null) {
            mGridPresenter.onBindViewHolder(mGridViewHolder, mAdapter);
        }
    }

    public void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        mOnItemViewSelectedListener = listener;
        if (mGridPresenter != null) {
            mGridPresenter.setOnItemViewSelectedListener(listener);
        }
    }

    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        mOnItemViewClickedListener = listener;
        if (mGridPresenter != null) {
            mGridPresenter.setOnItemViewClickedListener(listener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridFragmentBinding binding = GridFragmentBinding.inflate(inflater, container, false);
        // The holder is created with the dock as its parent but is added to it by hand on the next
        // line.
        mGridViewHolder = mGridPresenter.onCreateViewHolder(binding.browseGridDock);
        binding.browseGridDock.addView(mGridViewHolder.view);
        if (mAdapter != null) {
            mGridPresenter.onBindViewHolder(mGridViewHolder, mAdapter);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the browse host that the page's view exists, and is skipped when no host is
        // attached.
        if (mMainFragmentAdapter.getFragmentHost() != null) {
            mMainFragmentAdapter.getFragmentHost().notifyViewCreated(mMainFragmentAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the holder keeps a later setAdapter from binding to a view that is gone.
        mGridViewHolder = null;
    }
}

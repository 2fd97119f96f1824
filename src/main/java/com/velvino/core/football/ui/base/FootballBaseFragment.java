package com.velvino.core.football.ui.base;

import android.view.View;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.NetworkUtil;

/**
 * Base of the football screens: each looks up its views in initView and shows loading on
 * mProgressBar; list screens also have a pull-to-refresh and a no-internet view.
 */
public abstract class FootballBaseFragment extends BaseFragment implements MvpView {

    protected View mView;
    protected ProgressBar mProgressBar;
    protected SwipeRefreshLayout mSwipeRefresh;
    protected View noInernetLayout;

    protected abstract void initView(View view);

    /** Each screen looks up its views once its view exists. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void showLoading(boolean show) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (!show && mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isNetworkConnected() {
        return NetworkUtil.isInternetOn(getActivity());
    }
}

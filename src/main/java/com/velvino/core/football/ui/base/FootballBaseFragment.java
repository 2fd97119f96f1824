package com.velvino.core.football.ui.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.NetworkUtil;

/**
 * Base of the football screens: each looks up its views in initView and shows loading on
 * mProgressBar.
 */
public abstract class FootballBaseFragment extends BaseFragment implements MvpView {

    protected View mView;
    protected ProgressBar mProgressBar;

    protected abstract void initView(View view);

    @Override
    public void showLoading(boolean show) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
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

/*
 * Base class for Leanback card presenters. Its final view-holder callbacks cast the item to
 * NewsItem and the view to T, then delegate to typed hooks. A subclass therefore only creates its
 * card view and binds a NewsItem to it. Unbinding does nothing unless a subclass overrides the
 * typed hook.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.velvino.core.model.NewsItem;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand. It contains a
 * BaseCardView.
 */
public abstract class AbstractCardPresenter<T extends BaseCardView> extends Presenter {
    private static final String TAG = "AbstractCardPresenter";

    private final Context mContext;

    public AbstractCardPresenter(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        T cardView = onCreateView();
        // Wraps whatever view the subclass builds, so each holder's view is a T for the casts
        // below.
        return new ViewHolder(cardView);
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // These casts are unchecked: an item that is not a NewsItem throws ClassCastException
        // here, before the subclass hook runs.
        onBindViewHolder((NewsItem) item, (T) viewHolder.view);
    }

    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        onUnbindViewHolder((T) viewHolder.view);
    }

    protected abstract T onCreateView();

    public abstract void onBindViewHolder(NewsItem newsItem, T cardView);

    public void onUnbindViewHolder(T cardView) {}
}

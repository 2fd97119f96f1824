/*
 * Hosts the mini party strip inside a larger list and fills it either from a result already stored
 * on the bound item or by fetching one from the item's data URL. Each holder makes its own
 * presenter and attaches itself as that presenter's view, so fetched results come back through
 * updateResult. That method writes the result back onto the item, so a later bind of the same item
 * reuses it instead of fetching again. Only after that write does it turn on the presenter's auto
 * update.
 */
package com.velvino.core.electionNative.minidtype;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNativee.ui.electionresult.ResultsContract;
import com.velvino.core.electionNative.electionresult.ResultsPresenter;
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype;
import com.velvino.core.views.WrapContentLinearLayoutManager;

public class MiniDTypeContainerViewHolder extends RecyclerView.ViewHolder implements ResultsContract.ResultsViewImpl {

    private String dataUrl;
    private NewsItems newsItems;
    private RecyclerView rvMiniDTypeContainer;
    private ResultsContract.ResultsPresenterImpl presenter;
    private MiniDTypeAdapter miniDTypeAdapter;

    public MiniDTypeContainerViewHolder(@NonNull View itemView, String defaultPartyIconUrl, String partyIconUrl, OnClickListener clickListener) {
        super(itemView);
        miniDTypeAdapter = new MiniDTypeAdapter(defaultPartyIconUrl, partyIconUrl, clickListener);
        rvMiniDTypeContainer = itemView.findViewById(R.id.rv_mini_dtype);
        rvMiniDTypeContainer.setLayoutManager(new WrapContentLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMiniDTypeContainer.setAdapter(miniDTypeAdapter);

        // Attached before any bind, so a fetch started in bind can report back through
        // updateResult.
        presenter = new ResultsPresenter();
        presenter.attachView(this);
    }

    public void bind(NewsItems item) {
        this.newsItems = item;
        this.dataUrl = item.dataList;
        Dtype result = item.dtypeResult;

        // A cached result wins even when dataUrl is set; with neither a result nor a URL, the
        // strip keeps whatever parties it showed last.
        if (result != null) {
            miniDTypeAdapter.setParties(result.getP());
        } else {
            if (!TextUtils.isEmpty(dataUrl)) {
                presenter.fetchResult(dataUrl);
            }
        }
    }

    @Override
    public void shouldShowProgress(boolean status) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void updateResult(Dtype result) {
        // A result without a party list is dropped, and both the item's cache and the strip stay
        // as they were.
        if (result == null || result.getP() == null) {
            return;
        }
        // Needs bind to have run first, because newsItems is set only there.
        newsItems.dtypeResult = result;
        if (miniDTypeAdapter != null) {
            // Clearing before setting redraws the strip even when getP() returns the same list
            // object as last time.
            miniDTypeAdapter.removeParties();
            miniDTypeAdapter.setParties(result.getP());
        }
        // Auto update starts only once a usable result has arrived.
        presenter.enableAutoUpdate();
    }
}

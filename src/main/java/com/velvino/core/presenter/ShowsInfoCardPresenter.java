package com.velvino.core.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand. It contains a
 * BaseCardView.
 */
public class ShowsInfoCardPresenter extends AbstractCardPresenter<BaseCardView> {

    public ShowsInfoCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.ShowsCardStyle);
        cardView.setFocusable(true);
        // Only the image is bound, so any text in shows_card keeps its layout values.
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.shows_card, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem newsItem, BaseCardView cardView) {
        ImageView mainImage = (ImageView) cardView.findViewById(R.id.main_image);
        // Without a URL no load is made, and a reused card's previous image is cleared.
        if (newsItem.getCardImageUrl() != null) {
            Glide.with(getContext())
                    .load(newsItem.getCardImageUrl())
                    .into(mainImage);
        } else {
            Glide.with(getContext()).clear(mainImage);
        }
    }

}

/*
 * Builds focusable cards from the banner_card layout and fills each one with a NewsItem's banner
 * image, title and description. Title and description are parsed as HTML before display. The card
 * view is created once, and the binding step only looks up its children and sets their content.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand. It contains a
 * BaseCardView.
 */
public class BannerCardPresenter extends AbstractCardPresenter<BaseCardView> {

    private static final String TAG = "CardPresenter";

    public BannerCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        // Applies the SideInfoCardStyle default style to the card.
        BaseCardView cardView = new BaseCardView(getContext(), null, R.style.SideInfoCardStyle);
        cardView.setFocusable(true);
        // The layout is inflated with no parent, so its root layout params are not applied and the
        // card adds it with default params.
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.banner_card, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem newsItem, BaseCardView cardView) {
        ImageView mainImage = (ImageView) cardView.findViewById(R.id.main_image);
        if (newsItem.getBannerImage() != null) {
            // Glide loads the image asynchronously and shows the tempp drawable if the load fails.
            Glide.with(cardView.getContext())
                    .load(newsItem.getBannerImage())
                    .error(R.drawable.tempp)
                    .into(mainImage);
        }
        TextView primaryText = (TextView) cardView.findViewById(R.id.primary_text);
        // Html.fromHtml turns markup in the title into styled text, so tags are rendered rather
        // than shown literally.
        primaryText.setText(Html.fromHtml(newsItem.getTitle()));
        TextView secondaryText = (TextView) cardView.findViewById(R.id.secondary_text);
        secondaryText.setText(Html.fromHtml(newsItem.getDescription()));

    }

}

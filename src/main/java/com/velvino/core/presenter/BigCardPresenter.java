/*
 * Creates focusable cards from the big_card layout and binds a NewsItem's card image, title and
 * category to them. The card background switches between card_background and
 * card_background_focussed as focus changes. mContext is the same context that is passed to the
 * base class.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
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
public class BigCardPresenter extends AbstractCardPresenter<BaseCardView> {
    private final Context mContext;

    public BigCardPresenter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected BaseCardView onCreateView() {
        final BaseCardView cardView = new BaseCardView(getContext(), null, R.style.ShowsCardStyle);
        cardView.setFocusable(true);
        // The listener captures this cardView, so each card recolours only itself when it gains or
        // loses focus.
        cardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    setImageBackground(cardView, R.color.card_background_focussed);
                } else {
                    setImageBackground(cardView, R.color.card_background);
                }
            }
        });
        // Sets the unfocused colour up front, so a new card has the right background before any
        // focus event arrives.
        setImageBackground(cardView, R.color.card_background);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.big_card, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem newsItem, BaseCardView cardView) {
        ImageView mainImage = (ImageView) cardView.findViewById(R.id.main_image);
        // FIT_XY stretches the image to fill the view whatever its aspect ratio.
        mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // No URL clears the image a reused card showed before.
        if (newsItem.getCardImageUrl() != null) {
            Glide.with(getContext())
                    .load(newsItem.getCardImageUrl())
                    .into(mainImage);
        } else {
            Glide.with(getContext()).clear(mainImage);
        }
        TextView primaryText = (TextView) cardView.findViewById(R.id.primary_text);
        primaryText.setText(Html.fromHtml(newsItem.getTitle()));
        TextView extraText = (TextView) cardView.findViewById(R.id.extra_text);
        // The category is set as plain text; unlike the title, it is not parsed as HTML.
        extraText.setText(newsItem.getCategory());
    }

    private void setImageBackground(final BaseCardView cardView, int id) {
        // Resolves the colour resource id to an ARGB value from this presenter's context.
        cardView.setBackgroundColor(getContext().getResources().getColor(id));
    }

}

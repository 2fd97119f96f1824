/*
 * Creates cards from the category_small_card layout whose background follows focus. Binding fills
 * each card with the image, the title, the duration as hh:mm:ss and the row header's name. The
 * header item is fixed at construction, so every card from one presenter shows the same extra
 * text.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.HeaderItem;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand. It contains a
 * BaseCardView.
 */
public class CategorySmallCardPresenter extends AbstractCardPresenter<BaseCardView> {

    /**
     * Shared by all cards this presenter binds; only its name is used.
     */
    private final HeaderItem mHeaderItem;

    public CategorySmallCardPresenter(Context context, HeaderItem headerItem) {
        super(context);
        this.mHeaderItem = headerItem;
    }

    @Override
    protected BaseCardView onCreateView() {
        final BaseCardView cardView = new BaseCardView(getContext(), null, R.style.SquareBigCardTheme);
        cardView.setFocusable(true);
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
        // Sets the unfocused colour at creation, before any focus change.
        setImageBackground(cardView, R.color.card_background);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.category_small_card, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem newsItem, BaseCardView cardView) {
        ImageView mainImage = (ImageView) cardView.findViewById(R.id.main_image);
        // Clearing when there is no URL stops a recycled card from keeping the previous item's
        // image.
        if (newsItem.getCardImageUrl() != null) {
            Glide.with(getContext())
                    .load(newsItem.getCardImageUrl())
                    .into(mainImage);
        } else {
            Glide.with(getContext()).clear(mainImage);
        }
        TextView primaryText = (TextView) cardView.findViewById(R.id.primary_text);
        primaryText.setText(Html.fromHtml(newsItem.getTitle()));
        TextView secondaryText = (TextView) cardView.findViewById(R.id.secondary_text);
        if (!TextUtils.isEmpty(newsItem.getMediaDuration())) {
            secondaryText.setVisibility(View.VISIBLE);
            // The duration must be whole seconds in decimal; text such as "12.5" makes parseInt
            // throw NumberFormatException.
            int second = Integer.parseInt(newsItem.getMediaDuration());
            // For example, 3725 seconds gives s = 5, m = 62 % 60 = 2 and h = 1, shown as
            // "01:02:05". Hours are not wrapped, so 90000 seconds shows as "25:00:00".
            int s = second % 60;
            int m = second / 60 % 60;
            int h = second / (60 * 60);
            secondaryText.setText(
                    String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s));
        } else {
            // GONE also removes the view from layout, so the other texts close up.
            secondaryText.setVisibility(View.GONE);
        }
        TextView extraText = (TextView) cardView.findViewById(R.id.extra_text);
        // Made visible on every bind, so a recycled card cannot keep an earlier hidden state.
        extraText.setVisibility(View.VISIBLE);
        extraText.setText(mHeaderItem.getName());
    }

    private void setImageBackground(final BaseCardView cardView, int id) {
        cardView.setBackgroundColor(getContext().getResources().getColor(id));
    }

}

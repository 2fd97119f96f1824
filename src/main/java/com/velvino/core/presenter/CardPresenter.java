/*
 * A Leanback presenter for ImageCardView cards. It creates focusable cards, binds the title as
 * HTML, and uses the description as the content description. When a URL is present, it loads a
 * centre-cropped image of 313 by 176. On unbind it drops the badge and main images. The background
 * colours live in static fields that every instance shares.
 */
package com.velvino.core.presenter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;

import timber.log.Timber;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand. It contains an
 * ImageCardView.
 */
public class CardPresenter extends Presenter {
    private static final String TAG = "CardPresenter";

    /**
     * Passed straight to setMainImageDimensions in bind.
     */
    private static final int CARD_HEIGHT = 176;
    private static final int CARD_WIDTH = 313;

    /**
     * Static, so every onCreateViewHolder overwrites it for all instances; it stays 0 until the
     * first view holder is created.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;

    /**
     * Gives the card and its info_field child the same colour, so the text area matches the card.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Timber.d("onCreateViewHolder");

        // Re-read from the parent's resources each time a view holder is created.
        sDefaultBackgroundColor =
                parent.getResources().getColor(R.color.default_background);
        sSelectedBackgroundColor =
                parent.getResources().getColor(R.color.selected_background);
        // Used as the Glide error image when a card image fails to load.
        mDefaultCardImage = parent.getResources().getDrawable(R.drawable.movie);

        // The override only calls super, so the card behaves as a plain ImageCardView.
        ImageCardView cardView =
                new ImageCardView(parent.getContext()) {
                    @Override
                    public void setSelected(boolean selected) {
                        super.setSelected(selected);
                    }
                };

        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, Object item) {
        final NewsItem newsItem = (NewsItem) item;
        final ImageCardView cardView = (ImageCardView) viewHolder.view;

        cardView.setTitleText(Html.fromHtml(newsItem.getTitle()));
        // The description is exposed only to accessibility services, as the content description,
        // and is not shown as visible text.
        cardView.setContentDescription(Html.fromHtml(newsItem.getDescription()));
        Timber.d("onBindViewHolder");

        if (newsItem.getCardImageUrl() != null) {
            // The image size is set only when there is a URL to load.
            cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
            Glide.with(viewHolder.view.getContext())
                    .load(newsItem.getCardImageUrl())
                    .centerCrop()
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        Timber.d("onUnbindViewHolder");
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}

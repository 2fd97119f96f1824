/*
 * Creates continue-watching cards from the continuewatching_card layout, with a background that
 * follows focus. Binding shows how far playback has reached as a percentage in the progress bar,
 * then sets the image, title and hh:mm:ss duration. The image is cleared when there is no URL, so
 * recycled cards do not keep stale content.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand. It contains a
 * BaseCardView.
 */
public class ContinueWatchingCardPresenter extends AbstractCardPresenter<BaseCardView> {

    public ContinueWatchingCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        final BaseCardView cardView = new BaseCardView(getContext(), null, R.style.SideInfoCardStyle);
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
        setImageBackground(cardView, R.color.card_background);
        cardView.addView(LayoutInflater.from(getContext()).inflate(R.layout.continuewatching_card, null));
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem newsItem, BaseCardView cardView) {
        final ImageView mainImage = (ImageView) cardView.findViewById(R.id.main_image);
        ProgressBar progressBar = (ProgressBar) cardView.findViewById(R.id.watch_progressbar);
        // A max of 100 makes the progress value a percentage.
        progressBar.setMax(100);
        // The cast to int truncates the total time; zero is replaced by 1 so the division below
        // cannot divide by zero.
        int videoLength = (int) newsItem.getTotalVideoTime();
        if (videoLength == 0) {
            videoLength = 1;
        }
        // Multiplying by 100L keeps the product in long arithmetic. For example, a seek of 30000
        // with a total of 120000 gives 3000000 / 120000 = 25. With the total forced to 1, any
        // positive seek exceeds 100, and ProgressBar clamps the value to its max.
        int percentageDone = (int) (newsItem.getSeekPosition() * 100L / videoLength);
        progressBar.setProgress(percentageDone);

        if (newsItem.getCardImageUrl() != null) {
            Glide.with(getContext())
                    .load(newsItem.getCardImageUrl())
                    .into(mainImage);
        } else {
            Glide.with(getContext()).clear(mainImage);
        }
        TextView primaryText = (TextView) cardView.findViewById(R.id.primary_text);
        // An empty title clears the text view.
        if (!TextUtils.isEmpty(newsItem.getTitle())) {
            primaryText.setText(Html.fromHtml(newsItem.getTitle()));
        } else {
            primaryText.setText(null);
        }
        TextView secondaryText = (TextView) cardView.findViewById(R.id.secondary_text);
        if (!TextUtils.isEmpty(newsItem.getMediaDuration())) {
            secondaryText.setVisibility(View.VISIBLE);
            // Same hh:mm:ss layout: 59 seconds gives "00:00:59" and 3600 seconds gives "01:00:00".
            int second = Integer.parseInt(newsItem.getMediaDuration());
            int s = second % 60;
            int m = second / 60 % 60;
            int h = second / (60 * 60);
            secondaryText.setText(
                    String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s));
        } else {
            // With no duration the text view is removed from layout rather than showing empty.
            secondaryText.setVisibility(View.GONE);
        }

    }


    /**
     * Resolves the colour resource and applies it to the whole card.
     */
    private void setImageBackground(final BaseCardView cardView, int id) {
        cardView.setBackgroundColor(getContext().getResources().getColor(id));
    }

}

/*
 * Builds and fills focusable leanback cards that show only an item's image and its HTML title.
 * onCreateView creates a card whose background follows focus and inflates the title_card layout
 * into it. onBindViewHolder loads the image with Glide and renders the title.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;

public class TitleCardPresenter extends AbstractCardPresenter<BaseCardView> {

    public TitleCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {
        final BaseCardView cardView = new BaseCardView(getContext(), null, R.style.SideInfoCardStyle);
        cardView.setFocusable(true);
        // The listener switches between the focused and normal background colors. The normal color
        // is also set right after, so the card is colored before it ever gains focus.
        cardView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    setImageBackground(cardView, R.color.card_background_focussed);
                }
                else
                {
                    setImageBackground(cardView, R.color.card_background);
                }
            }
        });
        setImageBackground(cardView, R.color.card_background);
        View smallCard = LayoutInflater.from(getContext()).inflate(R.layout.title_card,
                null);
        // The layout was inflated with no root, so its root's XML layout params are ignored and
        // addView gives it the card's default params.
        cardView.addView(smallCard);
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem movie, BaseCardView view) {

        ImageView mainImageView = (ImageView) view
                .findViewById(R.id.main_image);
        // With a null URL nothing is loaded and the view's image is cleared. A failed load
        // shows the logo instead.
        if (movie.getCardImageUrl() != null) {
            Glide.with(getContext())
                    .load(movie.getCardImageUrl())
                    .error(getContext().getDrawable(R.drawable.ndtv_logo))
                    .into(mainImageView);
        } else {
            Glide.with(getContext()).clear(mainImageView);
        }

        TextView mTitleView = (TextView) view
                .findViewById(R.id.primary_text);
        // The title may carry HTML markup, rendered as spans. An empty title clears the text.
        if(!TextUtils.isEmpty(movie.getTitle())) {
            Spanned sp = Html.fromHtml(movie.getTitle());
            mTitleView.setText(sp);
        } else {
            mTitleView.setText(null);
        }
    }

    /**
     * Resolves the color resource id against the context's resources and paints the whole card
     * background with it. Callers pass a resource id, not a packed color value.
     */
    private void setImageBackground(BaseCardView view,int color)
    {
        view.setBackgroundColor(getContext().getResources().getColor(color));
    }
}

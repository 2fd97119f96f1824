/*
 * Builds and fills focusable leanback cards that show an item's image, its HTML title, a duration
 * text and a watch progress bar. onCreateView makes a card whose background color follows focus
 * and inflates the small_card layout into it. onBindViewHolder then looks the item up in the
 * locally stored watch log so the bar can show how far it was watched.
 */
package com.velvino.core.presenter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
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
import com.velvino.core.utils.Utils;

import java.util.List;

public class SmallCardPresenter extends AbstractCardPresenter<BaseCardView> {

    public SmallCardPresenter(Context context) {
        super(context);
    }

    @Override
    protected BaseCardView onCreateView() {

        final BaseCardView cardView = new BaseCardView(getContext(), null, R.style.SideInfoCardStyle);
        cardView.setFocusable(true);
        // Focus swaps between the focused and normal card colors. The normal color is also set
        // right after this listener, so an unfocused card is colored before any focus change.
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
        View smallCard = LayoutInflater.from(getContext()).inflate(R.layout.small_card,
                null);
        cardView.addView(smallCard);
        return cardView;
    }

    @Override
    public void onBindViewHolder(NewsItem movie, BaseCardView view) {

        ImageView mainImageView = (ImageView) view
                .findViewById(R.id.main_image);

        ProgressBar seekBar = view
                .findViewById(R.id.watch_progressbar);

        // The log is scanned from its last entry backward, so the newest entry with the same id
        // wins. That logged copy replaces the item because it carries the seek position. Each
        // non-matching entry met before the match hides the bar.
        List<NewsItem> list= Utils.loadSharedPreferencesLogList();
        if(list.size()>0)
        for(int x=list.size()-1; x>=0; x--) {
            NewsItem newsItem = list.get(x);
            if (newsItem.getId() == movie.getId()){
                seekBar.setVisibility(View.VISIBLE);
                movie = newsItem;
                break;
            }
            else
                seekBar.setVisibility(View.INVISIBLE);
        }
        seekBar.setMax(100);
        // Progress is a percentage of total video time, and a zero total is treated as 1 so the
        // division cannot fail. Seek 30 and total 120 give 30*100/120 = 25, and the 100L keeps the
        // multiplication in long arithmetic.
        int total = (int) movie.getTotalVideoTime() == 0 ? 1 : (int) movie.getTotalVideoTime();
        int value = (int) (movie.getSeekPosition() * 100L / total);
        seekBar.setProgress(value);

        if (movie.getCardImageUrl() != null) {
            Glide.with(getContext())
                    .load(movie.getCardImageUrl())
                    .into(mainImageView);
        } else {
            Glide.with(getContext()).clear(mainImageView);
        }

        TextView mTitleView = (TextView) view
                .findViewById(R.id.primary_text);
        if(!TextUtils.isEmpty(movie.getTitle())) {
            Spanned sp = Html.fromHtml(movie.getTitle());
            mTitleView.setText(sp);
        } else {
            mTitleView.setText(null);
        }

        TextView mDecsriptionView = (TextView) view
                .findViewById(R.id.secondary_text);
        if(!TextUtils.isEmpty(movie.getMediaDuration())) {
            mDecsriptionView.setVisibility(View.VISIBLE);
            // The duration must be whole seconds as text, or Integer.parseInt throws
            // NumberFormatException. 3725 splits into 5 seconds, 2 minutes and 1 hour and shows as
            // 01:02:05. Hours are not wrapped, so 90000 shows 25:00:00.
            int value1 = Integer.parseInt(movie.getMediaDuration());

            int seconds = value1 % 60;
            value1 /= 60;
            int minutes = value1 % 60;
            value1 /= 60;
            int hours = value1;

            String time= String.format("%02d", hours) + ":" + String.format("%02d", minutes) +":"+String.format("%02d", seconds);
            mDecsriptionView.setText(time);
        } else {
            mDecsriptionView.setVisibility(View.GONE);
        }


    }

    private void setImageBackground(BaseCardView view,int color)
    {
        view.setBackgroundColor(getContext().getResources().getColor(color));
    }

}

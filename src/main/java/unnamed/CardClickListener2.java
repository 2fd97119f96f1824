/*
 * Click listener for a vertical card that forwards each click to the holder's onCardClicked,
 * passing the news items, list listener and position captured at construction. The switch on
 * clickType has four branches plus a default, and every branch makes the identical call, so a
 * click has the same result whatever clickType holds.
 */
package unnamed;

import android.view.View;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.adapters.VerticalCardViewHolder;

public final class CardClickListener2 implements View.OnClickListener {
    /**
     * Selects a branch in onClick, but no value changes which call is made.
     */
    public final int clickType;
    public final VerticalCardViewHolder holder;
    /**
     * Final and stored at construction, so onClick passes this value even if the card's place in
     * the list changes later.
     */
    public final int position;
    public final NewsItems items;
    public final RecyclerViewFragment.ListItemClickListner listener;

    public CardClickListener2(VerticalCardViewHolder verticalCardViewHolder, NewsItems newsItems, RecyclerViewFragment.ListItemClickListner listItemClickListner, int position, int clickType) {
        this.clickType = clickType;
        this.holder = verticalCardViewHolder;
        this.items = newsItems;
        this.listener = listItemClickListner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0:
            case 1:
                VerticalCardViewHolder.Companion companion = VerticalCardViewHolder.Companion;
                this.holder.onCardClicked(this.items, this.listener, this.position);
                break;
            case 2:
                VerticalCardViewHolder.Companion companion2 = VerticalCardViewHolder.Companion;
                this.holder.onCardClicked(this.items, this.listener, this.position);
                break;
            case 3:
                VerticalCardViewHolder.Companion companion3 = VerticalCardViewHolder.Companion;
                this.holder.onCardClicked(this.items, this.listener, this.position);
                break;
            default:
                VerticalCardViewHolder.Companion companion4 = VerticalCardViewHolder.Companion;
                this.holder.onCardClicked(this.items, this.listener, this.position);
                break;
        }
    }
}

/*
 * Looks up the five views of one opinion row once per holder and returns them through getters. The
 * adapter's bind code can then fill the card, picture, headline and both author labels without
 * searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

/**
 * A row of OpinionWidgetAdapter (list_item_opinion): the card, the author's picture, the headline
 * and the author's name in its vertical and horizontal places.
 */
public final class OpinionWidgetViewHolder extends RecyclerView.ViewHolder {
    private final CardView cardView;
    private final ImageView thumbImage;
    private final TextView mainHeadline;
    private final TextView authorName;
    private final TextView authorNameHorizontal;

    /**
     * If an id is missing from the inflated layout, its field stays null and the matching getter
     * returns null.
     */
    public OpinionWidgetViewHolder(View view) {
        super(view);
        this.cardView = view.findViewById(R.id.cardView);
        this.thumbImage = view.findViewById(R.id.thumbImage);
        this.mainHeadline = view.findViewById(R.id.txtTitle);
        this.authorName = view.findViewById(R.id.txt_author_name);
        this.authorNameHorizontal = view.findViewById(R.id.txtByLine);
    }

    public final CardView getCardView() {
        return this.cardView;
    }

    public final ImageView getThumbImage() {
        return this.thumbImage;
    }

    public final TextView getMainHeadline() {
        return this.mainHeadline;
    }

    /**
     * Both author views are kept, and the bind code decides which one shows the name.
     */
    public final TextView getAuthorName() {
        return this.authorName;
    }

    public final TextView getAuthorNameHorizontal() {
        return this.authorNameHorizontal;
    }
}

/*
 * Looks up the eight views of one card once per holder and returns each through an accessor named
 * after its field. The adapter's bind code can then set the image, gradient, title, icon and
 * duration without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

/**
 * A card of PocoCardWidgetAdapter (item_poco_card_widget): the card, its image with the gradient
 * over it, the title, the icon and the duration row.
 */
public final class PocoCardViewHolder extends RecyclerView.ViewHolder {
    /**
     * itemContainer and backgroundView are typed as plain View, so only View methods can be called
     * on them without a cast.
     */
    private final View itemContainer;
    private final View backgroundView;
    private final ImageView thumbImage;
    private final View gradientView;
    private final ImageView iconView;
    private final AppCompatTextView titleView;
    private final View durationLayout;
    private final TextView durationView;

    /**
     * Each lookup runs once here. An id missing from the layout leaves its field null, and that
     * accessor then returns null.
     */
    public PocoCardViewHolder(View view) {
        super(view);
        this.itemContainer = view.findViewById(R.id.cardView);
        this.backgroundView = view.findViewById(R.id.itemLayout);
        this.thumbImage = view.findViewById(R.id.thumbImage);
        this.gradientView = view.findViewById(R.id.gradientView);
        this.iconView = view.findViewById(R.id.icon);
        // Because the field is an AppCompatTextView, the view with id txtTitle must be one, or
        // this assignment throws ClassCastException.
        this.titleView = view.findViewById(R.id.txtTitle);
        this.durationLayout = view.findViewById(R.id.layoutDuration);
        this.durationView = view.findViewById(R.id.txtDuration);
    }

    public final View itemContainer() {
        return this.itemContainer;
    }

    public final View backgroundView() {
        return this.backgroundView;
    }

    public final ImageView thumbImage() {
        return this.thumbImage;
    }

    public final View gradientView() {
        return this.gradientView;
    }

    public final ImageView iconView() {
        return this.iconView;
    }

    public final AppCompatTextView titleView() {
        return this.titleView;
    }

    public final View durationLayout() {
        return this.durationLayout;
    }

    public final TextView durationView() {
        return this.durationView;
    }
}

/*
 * Holds the subviews of one plan card, looked up once by resource ID, and restyles or scales the
 * card for selection. updateSelection swaps the card background and the radio icon. setScale
 * resizes the card at once, and animateScale eases it to its selected or unselected size.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import org.jetbrains.annotations.NotNull;

public final class PlanCardViewHolder {
    @NotNull
    private final MaterialCardView card;

    @NotNull
    private final StyledTextView label;

    @NotNull
    private final StyledTextView price;

    @NotNull
    private final StyledTextView perMonth;

    @NotNull
    private final StyledTextView saving;

    @NotNull
    private final ImageView radio;

    @NotNull
    private final TextView badgePopular;

    /**
     * Each lookup is cast to the expected view type, so a layout whose view under one of these IDs
     * has another type fails here with ClassCastException.
     */
    public PlanCardViewHolder(@NotNull MaterialCardView card) {
        this.card = card;
        this.label = (StyledTextView) card.findViewById(R.id.tv_plan_label);
        this.price = (StyledTextView) card.findViewById(R.id.tv_plan_price);
        this.perMonth = (StyledTextView) card.findViewById(R.id.tv_plan_per_month);
        this.saving = (StyledTextView) card.findViewById(R.id.tv_plan_saving);
        this.radio = (ImageView) card.findViewById(R.id.iv_plan_radio);
        this.badgePopular = (TextView) card.findViewById(R.id.badge_popular);
    }

    @NotNull
    public final MaterialCardView getCard() {
        return this.card;
    }

    @NotNull
    public final StyledTextView getLabel() {
        return this.label;
    }

    @NotNull
    public final StyledTextView getPrice() {
        return this.price;
    }

    @NotNull
    public final StyledTextView getPerMonth() {
        return this.perMonth;
    }

    @NotNull
    public final StyledTextView getSaving() {
        return this.saving;
    }

    @NotNull
    public final TextView getBadgePopular() {
        return this.badgePopular;
    }

    public final void updateSelection(boolean isSelected, boolean isSubscribed) {
        // Selected and subscribed gives the subscribed drawable, and selected alone gives the
        // selected drawable. Unselected gives the unselected drawable whatever isSubscribed is.
        // The radio icon depends on isSelected only.
        this.card.setBackgroundResource(isSelected ? (isSubscribed ? R.drawable.plan_card_subscribed : R.drawable.plan_card_selected) : R.drawable.plan_card_unselected);
        this.radio.setImageResource(isSelected ? R.drawable.ic_radio_selected_check : R.drawable.ic_radio_unselected);
    }

    public final void setScale(float scale) {
        this.card.setScaleX(scale);
        this.card.setScaleY(scale);
    }

    public static void animateScale(PlanCardViewHolder holder, boolean isSelected) {
        // Selected cards animate to full size and others to 0.85, over 200 ms on a decelerating
        // curve. setScale can apply the same values without animation.
        float scale = isSelected ? 1.0f : 0.85f;
        holder.card.animate().scaleX(scale).scaleY(scale).setDuration(200L).setInterpolator(
                new DecelerateInterpolator()
        ).start();
    }
}

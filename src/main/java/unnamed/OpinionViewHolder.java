package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

import org.jetbrains.annotations.NotNull;

/**
 * Looks up the item's child views once per holder, so that binding a recycled row reuses them
 * instead of searching again.
 */
public final class OpinionViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   private final AppCompatImageView thumbImage;
   @NotNull
   private final AppCompatTextView opinionLabel;
   @NotNull
   private final AppCompatTextView mainHeadline;
   @NotNull
   private final AppCompatTextView authorName;
   @NotNull
   private final CardView cardView;
   @NotNull
   private final ConstraintLayout innerConstraintLayout;
   @NotNull
   private final View viewSeparator;

  public OpinionViewHolder(View view) {
    super(view);

    // Each getClass() call throws NullPointerException at once if the layout lacks that id. Each
    // cast throws ClassCastException if the view has another type.
    View view1 = view.findViewById(R.id.thumbImage);
    view1.getClass();
    this.thumbImage = (AppCompatImageView) view1;
    View view2 = view.findViewById(R.id.opinionLabel);
    view2.getClass();
    this.opinionLabel = (AppCompatTextView) view2;
    View view3 = view.findViewById(R.id.mainHeadline);
    view3.getClass();
    this.mainHeadline = (AppCompatTextView) view3;
    View view4 = view.findViewById(R.id.authorName);
    view4.getClass();
    this.authorName = (AppCompatTextView) view4;
    View view5 = view.findViewById(R.id.cardView);
    view5.getClass();
    this.cardView = (CardView) view5;
    View view6 = view.findViewById(R.id.innerConstraintLayout);
    view6.getClass();
    this.innerConstraintLayout = (ConstraintLayout) view6;
    // The separator is kept as a plain View, so the layout may use any view type for it.
    View view7 = view.findViewById(R.id.view_separator);
    view7.getClass();
    this.viewSeparator = view7;
  }

  @NotNull
  public final CardView getCardView() {
    return this.cardView;
  }

  @NotNull
  public final AppCompatTextView getAuthorName() {
    return this.authorName;
  }

  @NotNull
  public final ConstraintLayout getInnerConstraintLayout() {
    return this.innerConstraintLayout;
  }

  @NotNull
  public final AppCompatTextView getMainHeadline() {
    return this.mainHeadline;
  }

  @NotNull
  public final AppCompatTextView getOpinionLabel() {
    return this.opinionLabel;
  }

  @NotNull
  public final AppCompatImageView getThumbImage() {
    return this.thumbImage;
  }

  @NotNull
  public final View getViewSeparator() {
    return this.viewSeparator;
  }
}

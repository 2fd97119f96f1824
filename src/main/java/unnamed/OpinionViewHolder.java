/*
 * Caches the child views of one list item so a RecyclerView adapter can bind it without repeated
 * lookups. The constructor finds seven views by id in the item layout and casts each one to its
 * widget type. It fails immediately if any id is missing. The getters return the cached instances
 * unchanged for the holder's lifetime.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

import org.jetbrains.annotations.NotNull;

public final class OpinionViewHolder extends RecyclerView.ViewHolder {
   /**
    * Each field is assigned once in the constructor and is non-null after it returns, because
    * every lookup is null-checked first.
    */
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

    View thumbImage = view.findViewById(R.id.thumbImage);
    // Calling getClass on a null result throws NullPointerException, so a layout lacking this id
    // fails here rather than later at bind time; each lookup below repeats this check.
    thumbImage.getClass();
    // The cast throws ClassCastException if the view with this id is not of the expected widget
    // type.
    this.thumbImage = (AppCompatImageView) thumbImage;
    View opinionLabel = view.findViewById(R.id.opinionLabel);
    opinionLabel.getClass();
    this.opinionLabel = (AppCompatTextView) opinionLabel;
    View mainHeadline = view.findViewById(R.id.mainHeadline);
    mainHeadline.getClass();
    this.mainHeadline = (AppCompatTextView) mainHeadline;
    View authorName = view.findViewById(R.id.authorName);
    authorName.getClass();
    this.authorName = (AppCompatTextView) authorName;
    View cardView = view.findViewById(R.id.cardView);
    cardView.getClass();
    this.cardView = (CardView) cardView;
    View innerConstraintLayout = view.findViewById(R.id.innerConstraintLayout);
    innerConstraintLayout.getClass();
    this.innerConstraintLayout = (ConstraintLayout) innerConstraintLayout;
    View viewSeparator = view.findViewById(R.id.view_separator);
    viewSeparator.getClass();
    // The separator is kept as a plain View with no cast, so any view type is accepted for this
    // id.
    this.viewSeparator = viewSeparator;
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

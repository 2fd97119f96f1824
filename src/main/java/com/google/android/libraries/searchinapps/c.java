/*
 * Binds a list of SearchSuggestion items to Chip views in a RecyclerView. The constructor reads a
 * float max-width percentage from resources once and stores it with the list, options, zzkb config
 * and themed context. The static methods b through e return those fields to code that holds an
 * adapter. onCreateViewHolder wraps a ChipViewFactory built from this adapter and context in a
 * ChipViewHolder, and onBindViewHolder styles that holder's chip for one position and attaches a
 * click listener.
 */
package com.google.android.libraries.searchinapps;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.searchinapps.zzkb;
import com.google.android.gms.internal.searchinapps.zzy;
import com.google.android.material.chip.Chip;

import java.util.List;

import unnamed.ChipViewFactory;
import unnamed.ChipViewHolder;
import unnamed.SearchSuggestion;

/** Adapter that shows search suggestions as a row of chips. */
public final class c extends RecyclerView.Adapter<ChipViewHolder> {
  private final List<SearchSuggestion> zza;
  private final ContextThemeWrapper zzb;
  private final SearchSuggestionsViewOptions zzc;
  private final zzkb zzd;
  private final float zze;

  public c(
      List<SearchSuggestion> suggestions,
      SearchSuggestionsViewOptions options,
      zzkb uiConfig,
      ContextThemeWrapper context) {
    this.zza = suggestions;
    this.zzc = options;
    this.zzd = uiConfig;
    this.zzb = context;

    // With resolveRefs true, a reference resource is followed to its final value, and getFloat
    // reads that value as a float.
    TypedValue outValue = new TypedValue();
    context
        .getResources()
        .getValue(
            R.dimen.sia_search_suggestions_chip_carousel_max_width_percentage, outValue, true);
    this.zze = outValue.getFloat();
  }

  public static float b(c adapter) {
    return adapter.zze;
  }

  public static ContextThemeWrapper c(c adapter) {
    return adapter.zzb;
  }

  public static SearchSuggestionsViewOptions d(c adapter) {
    return adapter.zzc;
  }

  public static zzkb e(c adapter) {
    return adapter.zzd;
  }

  @Override
  public int getItemCount() {
    return zza.size();
  }

  @Override
  public void onBindViewHolder(ChipViewHolder viewHolder, int position) {
    Resources resources = zzb.getResources();
    // A position at or past the list size leaves the chip untouched.
    if (zza != null && position < zza.size()) {
      SearchSuggestion suggestion = zza.get(position);
      Chip chip = viewHolder.getChip();
      chip.setText(suggestion.getText());
      zzy icon = suggestion.getIcon();
      // The icon and its extra text-end padding are set only when zzc() is true, and zza() is then
      // cast to an Integer resource id.
      if (icon.zzc()) {
        chip.setChipIconResource((Integer) icon.zza());
        chip.setTextEndPaddingResource(
            R.dimen.sia_search_suggestions_chip_text_end_padding_horizontal);
      }
      int verticalPadding =
          resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_chip_padding_vertical);
      // Only top and bottom change, and start and end are read back so the chip keeps its
      // horizontal padding.
      chip.setPaddingRelative(
          chip.getPaddingStart(), verticalPadding, chip.getPaddingEnd(), verticalPadding);
      chip.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
      chip.setClickable(true);
      chip.setOnClickListener(new b(this, suggestion));
      // New params on every bind reset a recycled chip's end margin, so with three suggestions
      // positions 0 and 1 get the margin and 2 gets none.
      ViewGroup.MarginLayoutParams params =
          new RecyclerView.LayoutParams(
              ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Every chip except the last one gets a trailing margin.
      if (position != zza.size() - 1) {
        params.setMarginEnd(
            resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_chip_margin));
      }
      chip.setLayoutParams(params);
    }
  }

  @Override
  public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ChipViewFactory factory = new ChipViewFactory(this, zzb);
    ChipViewHolder holder = new ChipViewHolder(factory);
    return holder;
  }
}

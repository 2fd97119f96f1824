/*
 * Builds a search suggestions card from a list of SearchSuggestion objects, the current view
 * options and the query data held in zzkb. populateView makes a transparent outer ConstraintLayout
 * and passes it to populateLayout. populateLayout adds an inner container with the Google "G"
 * icon, an optional title, and either a wrapping ScaledChipGroup of chips for TILING or a
 * horizontal FadingEdgeRecyclerView fed by SuggestionsAdapter for both carousel layouts. All
 * children are added first and then placed in one pass by a ConstraintSet keyed on the fixed ids
 * siaGoogleIcon, siaSearchSuggestionTitle and siaSearchSuggestionChipGroup. updateView rebuilds an
 * existing card in place, and because viewOptions is read at build time, setViewOptions only
 * affects later builds.
 */
package com.google.android.libraries.searchinapps;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.internal.searchinapps.zzkb;
import com.google.android.gms.internal.searchinapps.zzy;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Iterator;
import java.util.List;

import unnamed.FadingEdgeRecyclerView;
import unnamed.ScaledChipGroup;
import unnamed.SearchSuggestion;

// Generates the view of a search suggestions card.
public final class SearchSuggestionsViewGenerator {

  /**
   * Raw list of SearchSuggestion; when it is empty, populateLayout adds nothing at all.
   */
  private final List suggestions;
  private final zzkb queryInfo;
  private final boolean showTitle;
  /**
   * Not final, since setViewOptions may replace it between builds.
   */
  @NonNull private SearchSuggestionsViewOptions viewOptions;

  public SearchSuggestionsViewGenerator(
      boolean showTitle,
      List suggestions,
      SearchSuggestionsViewOptions viewOptions,
      zzkb queryInfo) {
    this.showTitle = showTitle;
    this.suggestions = suggestions;
    this.viewOptions = viewOptions;
    this.queryInfo = queryInfo;
  }

  /**
   * Static read access to the private fields for code that holds a generator.
   */
  public static SearchSuggestionsViewOptions viewOptionsOf(SearchSuggestionsViewGenerator generator) {
    return generator.viewOptions;
  }

  public static zzkb queryInfoOf(SearchSuggestionsViewGenerator generator) {
    return generator.queryInfo;
  }

  @NonNull
  public SearchSuggestionsViewOptions getViewOptions() {
    return this.viewOptions;
  }

  public void setViewOptions(SearchSuggestionsViewOptions viewOptions) {
    this.viewOptions = viewOptions;
  }

  /**
   * Always returns a new layout; with no suggestions it stays empty, because populateLayout's
   * return value is ignored here.
   */
  @NonNull
  public View populateView(Context context) {
    int styleId;
    // The style is chosen by theme ordinal: DAY_NIGHT (0) maps to the DayNight style, DAY (1) to
    // Day and NIGHT (2) to Night; any ordinal other than 1 or 2 falls back to DayNight.
    ConstraintLayout containerLayout = new ConstraintLayout(new ContextThemeWrapper(context, (styleId = this.viewOptions.getTheme().ordinal()) != 1 ? (styleId != 2 ? R.style.SiaSearchSuggestionsUITheme_ConstraintLayout_DayNight : R.style.SiaSearchSuggestionsUITheme_ConstraintLayout_Night) : R.style.SiaSearchSuggestionsUITheme_ConstraintLayout_Day));
    // Color 0 is fully transparent; width is MATCH_PARENT (-1) and height WRAP_CONTENT (-2).
    containerLayout.setBackgroundColor(0);
    containerLayout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    this.populateLayout(containerLayout, context);
    return containerLayout;
  }

  /**
   * A view of any other type is left untouched and nothing is built.
   */
  public void updateView(View view, Context context) {
    if (!(view instanceof ConstraintLayout)) {
      return;
    }
    ConstraintLayout layout = (ConstraintLayout)view;
    // Clearing first keeps repeated updates from stacking several inner containers in the same
    // layout.
    layout.removeAllViews();
    this.populateLayout(layout, context);
  }

  /**
   * Returns -1 without touching layout when suggestions is empty; otherwise returns the generated
   * id of the inner container it added.
   */
  public final int populateLayout(ConstraintLayout layout, Context context) {
    int styleId;
    List suggestions = this.suggestions;
    if (suggestions.isEmpty()) {
      return -1;
    }
    // Same ordinal-to-style choice as in populateView, applied here to the inner container.
    ConstraintLayout containerLayout = new ConstraintLayout(new ContextThemeWrapper(context, (styleId = this.viewOptions.getTheme().ordinal()) != 1 ? (styleId != 2 ? R.style.SiaSearchSuggestionsUITheme_ConstraintLayout_DayNight : R.style.SiaSearchSuggestionsUITheme_ConstraintLayout_Night) : R.style.SiaSearchSuggestionsUITheme_ConstraintLayout_Day));
    // A fresh id is made on each call, and it is also the value returned to the caller.
    int containerLayoutId = View.generateViewId();
    containerLayout.setId(containerLayoutId);
    layout.addView((View)containerLayout);
    // Children are built with this themed context instead of the ConstraintLayout style, using the
    // same ordinal rule to pick the Day, Night or DayNight theme.
    ContextThemeWrapper styledContext = new ContextThemeWrapper(context, (styleId = this.viewOptions.getTheme().ordinal()) != 1 ? (styleId != 2 ? R.style.SiaSearchSuggestionsUITheme_DayNight : R.style.SiaSearchSuggestionsUITheme_Night) : R.style.SiaSearchSuggestionsUITheme_Day);
    Resources resources = styledContext.getResources();
    int containerPadding = resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_container_padding);
    // COMPACT_CAROUSEL drops the top padding; the bottom padding is 0 in every layout.
    int paddingTop = this.viewOptions.getLayout() == SearchSuggestionsViewOptions.Layout.COMPACT_CAROUSEL ? 0 : containerPadding;
    containerLayout.setPadding(containerPadding, paddingTop, containerPadding, 0);
    containerLayout.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
    ImageView googleBrandIcon = new ImageView(styledContext);
    googleBrandIcon.setImageResource(R.drawable.sia_googleg);
    googleBrandIcon.setId(R.id.siaGoogleIcon);
    googleBrandIcon.setLayoutParams(new ConstraintLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_google_icon_width), resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_google_icon_height)));
    containerLayout.addView((View)googleBrandIcon);
    // The title is always added for CAROUSEL and TILING, but for COMPACT_CAROUSEL only when
    // showTitle is set; the constraint code below assumes the same rule.
    if (this.viewOptions.getLayout() != SearchSuggestionsViewOptions.Layout.COMPACT_CAROUSEL || this.showTitle) {
      TextView titleText = new TextView(styledContext);
      // Only the compact layout with showTitle reads zzA().zzB(); every other case that gets here
      // reads zzA().zzC().
      titleText.setText(this.showTitle && this.viewOptions.getLayout() == SearchSuggestionsViewOptions.Layout.COMPACT_CAROUSEL ? this.queryInfo.zzA().zzB() : this.queryInfo.zzA().zzC());
      titleText.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
      titleText.setId(R.id.siaSearchSuggestionTitle);
      containerLayout.addView((View)titleText);
    }
    // TILING gets a wrapping chip group; both carousel layouts take the RecyclerView branch below.
    if (this.viewOptions.getLayout() == SearchSuggestionsViewOptions.Layout.TILING) {
      styledContext.getResources();
      int maxRows = resources.getInteger(R.integer.sia_search_suggestions_tiling_chip_group_max_row);
      ScaledChipGroup chipGroup = new ScaledChipGroup(styledContext, maxRows);
      chipGroup.setId(R.id.siaSearchSuggestionChipGroup);
      Iterator chipIterator = suggestions.iterator();
      while (chipIterator.hasNext()) {
        SearchSuggestion suggestion = (SearchSuggestion)chipIterator.next();
        Chip chip = new Chip(styledContext);
        chip.setText(suggestion.getText());
        zzy chipIcon = suggestion.getIcon();
        // Only when zzc() is true is zza() used as the icon resource, and the extra text end
        // padding is applied only together with an icon.
        if (chipIcon.zzc()) {
          chip.setChipIconResource((Integer) chipIcon.zza());
          chip.setTextEndPaddingResource(R.dimen.sia_search_suggestions_chip_text_end_padding_horizontal);
        }
        chip.setClickable(true);
        int cardVerticalPadding = resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_chip_padding_vertical);
        // Keeps the chip's own start and end padding and replaces only the top and bottom.
        chip.setPaddingRelative(chip.getPaddingStart(), cardVerticalPadding, chip.getPaddingEnd(), cardVerticalPadding);
        chip.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
        // Each chip gets its own listener bound to this generator, its suggestion and the themed
        // context.
        chip.setOnClickListener((View.OnClickListener)new SuggestionClickListener(this, suggestion, styledContext));
        chip.setLayoutParams(new ChipGroup.LayoutParams(-2, -2));
        chipGroup.addView((View)chip);
      }
      // Width 0 means match-constraints in ConstraintLayout, so the group spans between the start
      // and end constraints set below.
      chipGroup.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
      containerLayout.addView((View)chipGroup);
    } else {
      resources = styledContext.getResources();
      // A single TypedValue is reused for both reads, so each float must be taken out before the
      // next getValue overwrites it.
      TypedValue edgeFadingStrengthValue = new TypedValue();
      styledContext.getResources().getValue(R.dimen.sia_search_suggestions_chip_carousel_edge_max_fading_strength, edgeFadingStrengthValue, true);
      float maxFadingStrength = edgeFadingStrengthValue.getFloat();
      // The carousel constructor takes the minimum strength first and then the maximum.
      styledContext.getResources().getValue(R.dimen.sia_search_suggestions_chip_carousel_edge_min_fading_strength, edgeFadingStrengthValue, true);
      float minFadingStrength = edgeFadingStrengthValue.getFloat();
      FadingEdgeRecyclerView chipCarousel = new FadingEdgeRecyclerView(styledContext, minFadingStrength, maxFadingStrength);
      SuggestionsAdapter suggestionsAdapter = new SuggestionsAdapter(suggestions, this.viewOptions, this.queryInfo, styledContext);
      chipCarousel.setAdapter(suggestionsAdapter);
      // Orientation 0 is horizontal, with no reversed layout.
      LinearLayoutManager layoutManager = new LinearLayoutManager(styledContext, 0, false);
      chipCarousel.setLayoutManager(layoutManager);
      chipCarousel.setLayoutParams(new ConstraintLayout.LayoutParams(0, -2));
      chipCarousel.setId(R.id.siaSearchSuggestionChipGroup);
      chipCarousel.setHorizontalFadingEdgeEnabled(true);
      // Below API 31, mode 2 (OVER_SCROLL_NEVER) turns off overscroll effects; from 31 on, the
      // default mode is kept.
      if (Build.VERSION.SDK_INT < 31) {
        chipCarousel.setOverScrollMode(2);
      }
      chipCarousel.setFadingEdgeLength(resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_carousel_left_fading_edge_length));
      containerLayout.addView((View)chipCarousel);
    }
    // clone must run after every child is added, because it copies constraints only for views
    // already inside containerLayout.
    ConstraintSet constraints = new ConstraintSet();
    constraints.clone(containerLayout);
    // ConstraintSet side codes are 3 top, 4 bottom, 6 start and 7 end; target id 0 is the parent.
    if (this.viewOptions.getLayout() != SearchSuggestionsViewOptions.Layout.COMPACT_CAROUSEL) {
      // The icon sits at the parent start, the title follows it after a gap, the icon is tied to
      // the title's top and bottom so it centers on it, and the title is pinned to the parent top.
      constraints.connect(R.id.siaGoogleIcon, 6, 0, 6);
      constraints.connect(R.id.siaSearchSuggestionTitle,
         6,
         R.id.siaGoogleIcon,
         7,
         resources
          .getDimensionPixelSize(R.dimen.sia_search_suggestions_tiling_google_icon_title_space));
      constraints.connect(R.id.siaGoogleIcon, 4, R.id.siaSearchSuggestionTitle, 4);
      constraints.connect(R.id.siaGoogleIcon, 3, R.id.siaSearchSuggestionTitle, 3);
      constraints.connect(R.id.siaSearchSuggestionTitle, 3, 0, 3);
      // Chips sit below the title and span the full container width from start to end.
      constraints.connect(R.id.siaSearchSuggestionChipGroup, 3, R.id.siaSearchSuggestionTitle, 4);
      constraints.connect(R.id.siaSearchSuggestionChipGroup, 6, 0, 6);
      constraints.connect(R.id.siaSearchSuggestionChipGroup, 7, 0, 7);
    } else {
      constraints.connect(R.id.siaGoogleIcon, 6, 0, 6);
      // With a title the row reads icon, title, chips, with both gaps from the same dimen; the
      // icon centers on the title and the title centers on the chip group. Without a title the
      // chips follow the icon directly, sit at the parent top, and the icon centers on them.
      if (this.showTitle) {
        constraints.connect(R.id.siaSearchSuggestionTitle, 6, R.id.siaGoogleIcon, 7, resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_carousel_google_icon_chips_space));
        constraints.connect(R.id.siaGoogleIcon, 3, R.id.siaSearchSuggestionTitle, 3);
        constraints.connect(R.id.siaGoogleIcon, 4, R.id.siaSearchSuggestionTitle, 4);
        constraints.connect(R.id.siaSearchSuggestionChipGroup, 6, R.id.siaSearchSuggestionTitle, 7, resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_carousel_google_icon_chips_space));
        constraints.connect(R.id.siaSearchSuggestionTitle, 3, R.id.siaSearchSuggestionChipGroup, 3);
        constraints.connect(R.id.siaSearchSuggestionTitle, 4, R.id.siaSearchSuggestionChipGroup, 4);
      } else {
        constraints.connect(R.id.siaSearchSuggestionChipGroup, 6, R.id.siaGoogleIcon, 7, resources.getDimensionPixelSize(R.dimen.sia_search_suggestions_carousel_google_icon_chips_space));
        constraints.connect(R.id.siaGoogleIcon, 3, R.id.siaSearchSuggestionChipGroup, 3);
        constraints.connect(R.id.siaGoogleIcon, 4, R.id.siaSearchSuggestionChipGroup, 4);
        constraints.connect(R.id.siaSearchSuggestionChipGroup, 3, 0, 3);
      }
      // Both compact cases pin the chip group's end to the parent end, so with width 0 the
      // carousel fills the remaining width.
      constraints.connect(R.id.siaSearchSuggestionChipGroup, 7, 0, 7);
    }
    // Writes the collected constraints back onto the children; until this runs, they have no
    // placement.
    constraints.applyTo((ConstraintLayout)containerLayout);
    // Callers can use this id to find or constrain the inner container inside layout.
    return containerLayoutId;
  }
}

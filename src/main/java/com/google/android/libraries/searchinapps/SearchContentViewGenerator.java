/*
 * Holds the pages of search content fetched so far and renders any one block group into a
 * SearchContentBlockView. populateView builds a fresh container and fills it through d, while
 * updateView clears an existing container and refills it. loadMoreSearchContent asks the
 * SearchInAppsService for the next page and passes this generator along, and c appends a fetched
 * page, replacing the page token and last-page flag. Each rendered item is either a themed HTML
 * WebView or a nested suggestions view, stacked vertically with a ConstraintSet.
 */
package com.google.android.libraries.searchinapps;

import android.content.Context;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.gms.internal.searchinapps.zzhw;
import com.google.android.gms.internal.searchinapps.zzjz;
import com.google.android.gms.internal.searchinapps.zzkb;
import com.google.android.gms.internal.searchinapps.zzkn;
import com.google.android.gms.internal.searchinapps.zzkq;
import com.google.android.gms.internal.searchinapps.zzkt;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchContentBlockView;
import unnamed.SearchContentWebViewClient;

public final class SearchContentViewGenerator {
    /**
     * Block groups accumulated across all loaded pages; a view's block index selects one group.
     */
    private final List zzc = new ArrayList<>();
    private final SearchInAppsService zza;
    private final GetSearchContentViewOptions zzb;
    private final zzhw zzd;
    /**
     * Token of the latest page; it is replaced on each c call and combined into identifiers for
     * nested suggestion views.
     */
    private zzkn zze;
    private boolean zzf;
    /**
     * Count of pages loaded so far, starting at 1 for the page given to the constructor.
     */
    private int zzg = 1;

    public SearchContentViewGenerator(SearchInAppsService service, GetSearchContentViewOptions options, List blocks, zzhw themeStrings, zzkn pageToken, boolean isLastPage) {
        zza = service;
        this.zzb = options;
        zzc.addAll(blocks);
        this.zzd = themeStrings;
        this.zze = pageToken;
        this.zzf = isLastPage;
    }

    public static GetSearchContentViewOptions a(SearchContentViewGenerator instance) {
        return instance.zzb;
    }

    public static SearchInAppsService b(SearchContentViewGenerator instance) {
        return instance.zza;
    }

    /**
     * Appends a page. After construction zzg is 1, so the first call raises it to 2, and the next
     * load request then asks for page 3.
     */
    public final void c(List blocks, zzkn token, boolean isLastPage) {
        zzf = isLastPage;
        zze = token;
        zzc.addAll(blocks);
        zzg++;
    }

    public final void d(SearchContentBlockView container, Context context) {
        int previousId;
        // The index must lie in [0, count) and the group must have at least one item; otherwise
        // the container is left empty.
        if (container.getBlockIndex() < getSearchContentBlockCount() && container.getBlockIndex() >= 0 && ((zzkt) zzc.get(container.getBlockIndex())).zzz() > 0) {
            ConstraintLayout contentContainer = new ConstraintLayout(context);
            container.addView(contentContainer);
            contentContainer.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
            ConstraintSet set = null;
            // A ConstraintSet is only needed to stack two or more items, so a single item goes in
            // without one.
            if (((zzkt) zzc.get(container.getBlockIndex())).zzz() > 1) {
                set = new ConstraintSet();
                set.clone(contentContainer);
            }
            previousId = -1;
            int index = 0;
            for (zzkq block : (List<zzkq>) ((zzkt) zzc.get(container.getBlockIndex())).zzB()) {
                int blockId;
                if (block.zzD()) {
                    String html;
                    zzhw themeStrings = this.zzd;
                    String theme = themeStrings.zzE();
                    // Ordinal 0 follows the system night mode; ordinal 2 always uses the night variant
                    int ordinal = zzb.d().getTheme().ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 2) {
                            theme = themeStrings.zzD();
                        }
                    } else if ((context.getResources().getConfiguration().uiMode & 48) == 32) {
                        theme = themeStrings.zzD();
                    }
                    // The template receives the theme string, the block's content and a trailing
                    // string. Flag 1 is Base64.NO_PADDING, matching the "base64" encoding given to
                    // loadData below.
                    html = Base64.encodeToString(String.format(themeStrings.zzB(), theme, block.zzz().zzB(), themeStrings.zzC()).getBytes(), 1);
                    WebView contentView = new WebView(context);
                    // A generated id lets the ConstraintSet refer to this view when the next item
                    // is stacked.
                    blockId = View.generateViewId();
                    contentView.setId(blockId);
                    contentView.getSettings().setJavaScriptEnabled(true);
                    contentView.setScrollbarFadingEnabled(true);
                    contentView.setLayoutParams(new ConstraintLayout.LayoutParams(-1, -2));
                    contentContainer.addView(contentView);
                    // The client receives this generator and the context, so its callbacks can
                    // reach this generator.
                    contentView.setWebViewClient(new SearchContentWebViewClient(this, context));
                    contentView.loadData(html, "text/html", "base64");
                } else if (block.zzE()) {
                    // The identifier joins the current page token with the block's own value,
                    // tying the nested suggestions view to this page.
                    zzjz containerIdentifierBuilder = zzkb.zzB();
                    containerIdentifierBuilder.zzl(zze.zzz());
                    containerIdentifierBuilder.zzm(block.zzB().zzz());
                    zzkb containerIdentifier = (zzkb) containerIdentifierBuilder.zze();
                    SearchInAppsService searchInAppsService = this.zza;
                    SearchSuggestionsViewGenerator generator = new SearchSuggestionsViewGenerator(false, searchInAppsService.b(block.zzC().zzB()), zzb.d(), containerIdentifier);
                    // The generator adds its view to the container and returns that view's id for
                    // stacking.
                    blockId = generator.a(contentContainer, context);
                } else {
                    // An item of neither kind adds no view, and -1 becomes the previous id.
                    blockId = -1;
                }
                // Stack each block below the previous one
                if (index != 0 && set != null) {
                    // 3 and 4 are ConstraintSet.TOP and BOTTOM, so this view's top is tied to the
                    // previous view's bottom. The first item has nothing above it.
                    set.connect(blockId, 3, previousId, 4);
                }
                index++;
                previousId = blockId;
            }
            if (set != null) {
                // Constraints take effect only once applied, after every view has been added.
                set.applyTo(contentContainer);
            }
        }
    }

    public int getSearchContentBlockCount() {
        // Counts block groups over all pages, not the items inside them.
        return zzc.size();
    }

    @NonNull
    public SearchContentViewOptions getSearchContentViewOptions() {
        return zzb.d();
    }

    public void loadMoreSearchContent(GetSearchContentViewGeneratorCallback callback) {
        // After the last page the callback fails at once and no request is made. Otherwise the
        // next page number is zzg + 1.
        if (zzf) {
            callback.onError("No more search content to load.");
        } else {
            zza.c(zzb, callback, zzg + 1, this);
        }
    }

    @NonNull
    public View populateView(Context context, int i) {
        SearchContentBlockView searchContentContainer = new SearchContentBlockView(context, i);
        searchContentContainer.setBackgroundColor(Color.TRANSPARENT);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, height sized to the content.
        searchContentContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        d(searchContentContainer, context);
        return searchContentContainer;
    }

    public void updateView(View view, Context context) {
        // Views not made by populateView are silently ignored.
        if (!(view instanceof SearchContentBlockView)) {
            return;
        }
        SearchContentBlockView container = (SearchContentBlockView) view;
        // Without clearing, d would add a second layout beside the old one.
        container.removeAllViews();
        d(container, context);
    }
}

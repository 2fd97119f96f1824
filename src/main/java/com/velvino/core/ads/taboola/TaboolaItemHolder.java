/*
 * A RecyclerView row that puts a Taboola classic unit into its ad container in one of two ways.
 * setClassicTaboolaAdsInCardList builds a new unit from the news item's page and records it with
 * its placement. A rebind with the same placement then returns early, and
 * clearClassicTaboolaAdView destroys the unit and forgets it. setClassicTaboolaAdsInList reuses
 * the unit from the layout, registers it on the page, places a generated "Ad" label above it and
 * sets the separator from the widget colours. The listeners made here reach the click listener
 * through getClickListener.
 */
package com.velvino.core.ads.taboola;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.StyledTextView;
import com.cyratra.android.TBLClassicUnit;

public class TaboolaItemHolder extends RecyclerView.ViewHolder {

    private static final String TABOOLA_ITEM_TAG = "taboolaItemAds";
    private TextView adTag;
    private TaboolaDFPAdsManager.AdsClickListner clickListner;
    private RelativeLayout adContainer;
    private View viewSeparator;
    /**
     * Unit inflated with the row's layout; only the list path uses it, moving it into adContainer
     * on each bind.
     */
    protected TBLClassicUnit tblClassicUnit;
    /**
     * Set only by the card path and cleared together with placementLoaded, so a non-null
     * placementLoaded always belongs to a live currentUnit.
     */
    private TBLClassicUnit currentUnit;
    private String placementLoaded;

    public TaboolaItemHolder(View itemView, TaboolaDFPAdsManager.AdsClickListner clickListner) {
        super(itemView);
        adTag = itemView.findViewById(R.id.ad_tag);
        viewSeparator = itemView.findViewById(R.id.view_separator);
        this.clickListner = clickListner;
        adContainer = itemView.findViewById(R.id.ad_container);
        tblClassicUnit = itemView.findViewById(R.id.taboola_classic);
    }

    /**
     * Does nothing when no card unit is held. Any exception from onDestroy is swallowed, so the
     * references are still cleared and the next card bind builds a new unit.
     */
    public void clearClassicTaboolaAdView() {
        if(currentUnit != null){
            try {
                currentUnit.onDestroy();
            }catch (Exception e){
            }
            currentUnit = null;
            placementLoaded = null;
        }
    }

    /**
     * The unit goes into the container of the holder argument, while currentUnit and
     * placementLoaded are stored on this instance. If the config has no "cards-taboola-Listing"
     * entry, nothing changes.
     */
    public void setClassicTaboolaAdsInCardList(Context context, TaboolaItemHolder holder, int position, NewsItems mNewsItem, NewsItems widgetItem, Navigation mNavigationItem){
        Api api = ConfigManager.getInstance().getCustomAdsObj("cards-taboola-Listing");
        if (api != null) {
            Log.d(TABOOLA_ITEM_TAG, "Taboola List mode :" + api.getMode());
            Log.d(TABOOLA_ITEM_TAG, "Taboola List placement new:" + api.getTaboolaplacement()+" "+position);
            // A configured placement "P" at position 3 gives "P 3", so each adapter position gets
            // its own placement and a moved row loads again.
            String placement = api.getTaboolaplacement()+" "+position;
            // Skip reloading when this placement is already shown
            if(!TextUtils.isEmpty(placementLoaded) && placementLoaded.equals(placement)){
                return;
            }
            // The container is emptied before the page check. A news item without tblClassicPage
            // therefore leaves the row blank, and the earlier currentUnit and placementLoaded are
            // kept.
            holder.adContainer.removeAllViews();
            TaboolaCardListener listener = new TaboolaCardListener(this);
            if(mNewsItem.tblClassicPage != null) {
                // The mode comes from the config; the unit is sized to full width and wrap height.
                TBLClassicUnit unit =  mNewsItem.tblClassicPage.build(context, placement, api.getMode(), 0, listener);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                unit.setLayoutParams(layoutParams);
                // The unit is recorded before it is attached, and fetchContent runs last, once the
                // unit is in the container.
                currentUnit = unit;
                placementLoaded =placement;
                holder.adContainer.addView(unit);
                unit.fetchContent();
            }
        }
    }

    /**
     * Unlike the card path there is no placement check, so every bind registers the layout unit on
     * the page again and fetches again. The placement comes from getTaboolaplacementnew plus a
     * space and the position.
     */
    public void setClassicTaboolaAdsInList(Context context, TaboolaItemHolder holder, int position, NewsItems mNewsItem, NewsItems widgetItem, Navigation mNavigationItem){
            Api api = ConfigManager.getInstance().getCustomAdsObj("taboola-listing");
            if (api != null) {
                Log.d(TABOOLA_ITEM_TAG, "Taboola List mode :" + api.getMode());
                Log.d(TABOOLA_ITEM_TAG, "Taboola List placement new:" + api.getTaboolaplacementnew()+" "+position);

                TBLClassicUnit classicUnit = holder.tblClassicUnit;

                TaboolaMidWidgetListener listener = new TaboolaMidWidgetListener(this);
                if(mNewsItem.tblClassicPage != null) {
                    // The unit is registered on the page before the container is cleared; the
                    // label and the unit are then added back in that order.
                    mNewsItem.tblClassicPage.addUnitToPage(classicUnit,api.getTaboolaplacementnew()+" "+position, api.getMode(), 0, listener);
                    holder.adContainer.removeAllViews();
                    // A new label is made on each bind. This local hides the adTag field, so the
                    // view found in the constructor is never used here.
                    TextView adTag = new StyledTextView(context);
                    RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    int paddingX = (int) context.getResources().getDimension(R.dimen.padding_5);
                    int paddingY = 0;
                    adTag.setPadding(paddingX, paddingY, paddingX, paddingY);
                    adTag.setText(context.getResources().getString(R.string.ad));
                    adTag.setTextColor(ContextCompat.getColor(context, R.color.background));
                    adTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.taboola_ad_tag_size));
                    AppUtilsKt.setPoppinsTypefaceSemiBold(context, adTag);
                    // The generated id lets the unit's BELOW rule refer to this label.
                    adTag.setId(ApplicationUtils.generateViewId());
                    adTag.setLayoutParams(tagParams);
                    AppUtilsKt.setRoundedBackground(adTag, context, ContextCompat.getColor(context, R.color.native_ad_yellow), 10.0F);


                    if (adTag.getParent() != null)
                        ((ViewGroup) adTag.getParent()).removeView(adTag);
                    adContainer.addView(adTag);




                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    adParams.addRule(RelativeLayout.BELOW, adTag.getId());
                    classicUnit.setLayoutParams(adParams);

                    // The layout unit is still attached to a parent from inflation or an earlier
                    // bind, and addView throws IllegalStateException for a child that already has
                    // a parent, so it is detached first.
                    if (classicUnit.getParent() != null)
                        ((ViewGroup) classicUnit.getParent()).removeView(classicUnit);
                    adContainer.addView(classicUnit);



                    // Same object as classicUnit; content is fetched only after the unit is in the
                    // container.
                    holder.tblClassicUnit.fetchContent();
                }






                // These separator steps run even when the item has no page. A non-empty background
                // colour hides the separator whether or not a gradient is set; otherwise it is
                // shown. For example, background set and gradient empty gives GONE, while
                // background empty and gradient set gives VISIBLE.
                String widgetBgColor = AppUtilsKt.getBgColorForWidget(widgetItem, context);
                String widgetBgGradientColor = AppUtilsKt.getGradientColorForWidget(widgetItem, context);
                if (viewSeparator != null) {
                    if (!TextUtils.isEmpty(widgetBgColor) && !TextUtils.isEmpty(widgetBgGradientColor)) {
                        viewSeparator.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(widgetBgColor)) {
                        viewSeparator.setVisibility(View.GONE);
                    } else {
                        viewSeparator.setVisibility(View.VISIBLE);
                    }
                    // Only a navigation item with a section background recolours the divider;
                    // setTaboolaAdsInNewsList passes null, so it skips this.
                    if (mNavigationItem != null && !TextUtils.isEmpty(mNavigationItem.getSectionbgcolor())) {
                        viewSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.section_bg_divider_color));
                    }
                }
            }

    }

    /**
     * Static accessor used by both listeners; it returns the listener given to the constructor,
     * which may be null.
     */
    public static TaboolaDFPAdsManager.AdsClickListner getClickListener(TaboolaItemHolder holder) {
        return holder.clickListner;
    }

    /**
     * A news list's Taboola row (live TV's programme list): the unit of the "taboola-listing"
     * placement, coloured as the row's own item. The screen name only labels the log.
     */
    public void setTaboolaAdsInNewsList(NewsItems newsItem, int position, Context context, String screenName) {
        Log.d(TABOOLA_ITEM_TAG, "Taboola row in " + screenName + " at " + position);
        // This holder is both the receiver and the holder argument, and the row's item serves as
        // both news item and widget item.
        setClassicTaboolaAdsInList(context, this, position, newsItem, newsItem, null);
    }
}

/*
 * Click callback for a "see all" link. When invoked, it builds a screen label by appending each
 * non-empty part (widget title, item title, more-text) to the screen name through
 * CommonHelpers.concatThree with " - ", then logs a "see_all_tapped" GA4 event. It then asks the
 * hosting BaseActivity to open the item's section link as a deep link. actionType picks among
 * three branches. Branch 0 does nothing at all unless the context is a BaseActivity and
 * sectionlink is non-empty. The other branches always log the event and apply those conditions
 * only to counting and navigation.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.adapters.OnePlusComposeCardViewHolder;
import com.velvino.core.ui.adapters.ReviewComposeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SeeAllClickAction implements Function0 {
    // 0: generic widget, 1: OnePlus compose card, otherwise: review compose card
    public final int actionType;
    public final Context context;
    public final NewsItems newsItems;
    public final String screenName;
    public final String widgetTitle;
    /**
     * Both positions are only forwarded unchanged to onHandleDeepLink.
     */
    public final int navigationPosition;
    public final int sectionPosition;

    /**
     * This constructor always selects branch 0, the generic widget path.
     */
    public SeeAllClickAction(Context context, NewsItems newsItems, String screenName, String widgetTitle, int navigationPosition, int sectionPosition) {
        this.actionType = 0;
        this.context = context;
        this.newsItems = newsItems;
        this.screenName = screenName;
        this.widgetTitle = widgetTitle;
        this.navigationPosition = navigationPosition;
        this.sectionPosition = sectionPosition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.actionType)
        {
            case 0:
            {
                Context context = this.context;
                NewsItems newsItems = this.newsItems;
                // Both conditions guard the whole branch, so with a non-activity context or an
                // empty sectionlink not even the analytics event is sent. newsItems is only read
                // once the context check passes.
                if (context instanceof BaseActivity && !TextUtils.isEmpty(newsItems.sectionlink))
                {
                    BaseActivity activity = (BaseActivity) context;
                    activity.setInteractionCount();
                    String screenLabel = this.screenName;
                    // TextUtils.isEmpty is true for null as well as "", so missing parts add no
                    // separator.
                    if (!TextUtils.isEmpty(this.widgetTitle))
                    {
                        screenLabel = CommonHelpers.concatThree(screenLabel, " - ", this.widgetTitle);
                    }
                    if (!TextUtils.isEmpty(newsItems.title))
                    {
                        screenLabel = CommonHelpers.concatThree(screenLabel, " - ", newsItems.title);
                    }
                    if (!TextUtils.isEmpty(newsItems.moretext))
                    {
                        screenLabel = CommonHelpers.concatThree(screenLabel, " - ", newsItems.moretext);
                    }
                    // The event carries the built label together with the item's type, section
                    // link, domain and link.
                    GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "see_all_tapped", "screen_name", screenLabel, "widget_title", newsItems.type, "screen_title", newsItems.sectionlink, newsItems.domain, newsItems.link);
                    // Navigation uses sectionlink and the stored positions. All other arguments
                    // are fixed literals that are identical in every branch.
                    activity.onHandleDeepLink(null, newsItems.sectionlink, this.navigationPosition, this.sectionPosition, false, false, false, -1, null, -1, false, false, false, null, "", "");
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                OnePlusComposeCardViewHolder.Companion companion = OnePlusComposeCardViewHolder.Companion;
                Context context = this.context;
                // The instanceof result is kept because it guards both the interaction count and
                // the later navigation.
                boolean isBaseActivity = context instanceof BaseActivity;
                if (isBaseActivity)
                {
                    ((BaseActivity) context).setInteractionCount();
                }
                String screenLabel = this.screenName;
                NewsItems newsItems = this.newsItems;
                if (!TextUtils.isEmpty(this.widgetTitle))
                {
                    screenLabel = CommonHelpers.concatThree(screenLabel, " - ", this.widgetTitle);
                }
                if (!TextUtils.isEmpty(newsItems.title))
                {
                    screenLabel = CommonHelpers.concatThree(screenLabel, " - ", newsItems.title);
                }
                if (!TextUtils.isEmpty(newsItems.moretext))
                {
                    screenLabel = CommonHelpers.concatThree(screenLabel, " - ", newsItems.moretext);
                }
                // Unlike branch 0, the event is logged even when the context is not a BaseActivity
                // or sectionlink is empty.
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "see_all_tapped", "screen_name", screenLabel, "widget_title", newsItems.type, "screen_title", newsItems.sectionlink, newsItems.domain, newsItems.link);
                // Navigation needs a non-empty sectionlink and an activity context. Otherwise the
                // click is only counted and logged.
                if (!TextUtils.isEmpty(newsItems.sectionlink) && isBaseActivity)
                {
                    ((BaseActivity) context).onHandleDeepLink(null, newsItems.sectionlink, this.navigationPosition, this.sectionPosition, false, false, false, -1, null, -1, false, false, false, null, "", "");
                }
                return Unit.INSTANCE;
            }
            // Any actionType other than 0 or 1 lands here, and its behaviour matches branch 1 step
            // for step.
            default:
            {
                ReviewComposeViewHolder.Companion companion = ReviewComposeViewHolder.Companion;
                Context context = this.context;
                boolean isBaseActivity = context instanceof BaseActivity;
                if (isBaseActivity)
                {
                    ((BaseActivity) context).setInteractionCount();
                }
                String screenLabel = this.screenName;
                NewsItems newsItems = this.newsItems;
                if (!TextUtils.isEmpty(this.widgetTitle))
                {
                    screenLabel = CommonHelpers.concatThree(screenLabel, " - ", this.widgetTitle);
                }
                if (!TextUtils.isEmpty(newsItems.title))
                {
                    screenLabel = CommonHelpers.concatThree(screenLabel, " - ", newsItems.title);
                }
                if (!TextUtils.isEmpty(newsItems.moretext))
                {
                    screenLabel = CommonHelpers.concatThree(screenLabel, " - ", newsItems.moretext);
                }
                GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(context, "see_all_tapped", "screen_name", screenLabel, "widget_title", newsItems.type, "screen_title", newsItems.sectionlink, newsItems.domain, newsItems.link);
                if (!TextUtils.isEmpty(newsItems.sectionlink) && isBaseActivity)
                {
                    ((BaseActivity) context).onHandleDeepLink(null, newsItems.sectionlink, this.navigationPosition, this.sectionPosition, false, false, false, -1, null, -1, false, false, false, null, "", "");
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * viewHolder is not stored.
     */
    public SeeAllClickAction(int navigationPosition, int sectionPosition, int actionType, Context context, RecyclerView.ViewHolder viewHolder, NewsItems newsItems, String screenName, String widgetTitle)
    {
        // Stored as given with no range check, so an unexpected value silently takes the default
        // branch in invoke.
        this.actionType = actionType;
        this.context = context;
        this.newsItems = newsItems;
        this.screenName = screenName;
        this.widgetTitle = widgetTitle;
        this.navigationPosition = navigationPosition;
        this.sectionPosition = sectionPosition;
    }
}

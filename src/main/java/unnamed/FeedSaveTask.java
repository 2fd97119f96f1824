/*
 * Stores one page of a received feed off the main thread. doInBackground reads the feed, section
 * and context from the handler, writes every result row inside a single SQLite transaction and
 * returns whether it committed. onPostExecute runs on the main thread and turns that Boolean into
 * result code 1 or 0 for the handler's ResultReceiver. toValues maps one NewsItems object onto a
 * ContentValues row, storing nested lists and objects as JSON text.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.velvino.core.config.model.NewsFeed;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.io.NewsFeedHandler;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;

/**
 * Saves the feed a NewsFeedCallback received into NewsDatabase under the handler's section, then
 * sends the handler's result bundle to its receiver. Page 1 replaces the section's rows; later
 * pages are appended, so the section's rows hold every page loaded so far.
 */
public final class FeedSaveTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Source of the feed, section, context, page number, receiver and result bundle, read in both
     * the background step and the main-thread step.
     */
    public final NewsFeedHandler handler;

    public FeedSaveTask(NewsFeedHandler newsFeedHandler) {
        this.handler = newsFeedHandler;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        // Feed and section are read on the worker thread, so the handler must already hold them
        // when the task is executed.
        NewsFeed feed = NewsFeedHandler.getNewsFeed(handler);
        String section = NewsFeedHandler.getSection(handler);
        SQLiteDatabase db = NewsDatabase.getInstance(NewsFeedHandler.getContext(handler)).getWritableDatabase();
        // One Gson instance is passed into toValues and serves every row of the page.
        Gson gson = new Gson();
        // The delete and all inserts share one transaction. If any step throws, endTransaction
        // runs without the success mark and rolls everything back, so a failed page 1 leaves the
        // section's old rows in place.
        db.beginTransaction();
        try {
            // Page numbers of 0 or below count as page 1. Example: pageNumber 1 deletes the
            // section's rows and inserts the new ones, while pageNumber 3 only inserts, adding to
            // the rows of pages 1 and 2.
            if (handler.pageNumber <= 1) {
                db.delete(NewsDatabase.TABLE_NEWS_ITEMS, "section=?", new String[]{section});
            }
            // A null results list or a null feed throws here; the catch turns that into a false
            // result and a rollback.
            for (NewsItems item : feed.getResults()) {
                // insert returns -1 on a failed row instead of throwing, so such a row is left out
                // and the rest of the transaction still commits.
                db.insert(NewsDatabase.TABLE_NEWS_ITEMS, null, toValues(item, section, gson));
            }
            // The transaction is marked successful only after every insert has run. The return
            // inside try still passes through finally before the task gets its result.
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            // The failure is logged and returned as false rather than rethrown, so onPostExecute
            // still reports to the receiver.
            LogUtils.LOGE(NewsFeedHandler.getLogTag(), "Feed not saved: " + e.getMessage());
            return false;
        } finally {
            // Always ends the transaction, committing if it was marked successful and rolling back
            // otherwise.
            db.endTransaction();
        }
    }

    @Override
    public final void onPostExecute(Boolean saved) {
        // With no receiver, the outcome is dropped; the rows are already committed or rolled back
        // by then.
        if (NewsFeedHandler.getResultReceiver(handler) != null) {
            // Result code 1 means the page was saved and 0 means it was rolled back; the handler's
            // bundle is sent as it is in both cases.
            NewsFeedHandler.getResultReceiver(handler).send(saved ? 1 : 0, NewsFeedHandler.getResultBundle(handler));
        }
    }

    /**
     * Builds one row. The section column ties the row to its section, which the page-1 delete
     * relies on. Several fields go to columns with other names, for example big_image to bigImage,
     * readin to hindi_ct_id, dataList to feed_url and itemViewType to app_itemtype.
     */
    private static ContentValues toValues(NewsItems item, String section, Gson gson) {
        ContentValues values = new ContentValues();
        values.put("section", section);
        values.put("id", item.id);
        values.put("title", item.title);
        values.put("thumb_image", item.thumb_image);
        values.put("updated_at", item.updatedAt);
        values.put("pubdate", item.pubDate);
        values.put("story_image", item.story_image);
        values.put("device", item.device);
        values.put("link", item.link);
        values.put("type", item.type);
        values.put("category", item.category);
        values.put("identifier", item.identifier);
        values.put("applink", item.applink);
        values.put("description", item.description);
        values.put("by_line", item.by_line);
        values.put("video_id", item.video_id);
        values.put("template", item.template);
        values.put("designation", item.designation);
        values.put("full_title", item.full_title);
        values.put("image_caption", item.image_caption);
        values.put("excerpt", item.excerpt);
        values.put("highlights", item.highlights);
        values.put("deeplink", item.deeplink);
        values.put("place", item.place);
        values.put("bigImage", item.big_image);
        values.put("display_ads", item.displayAds);
        values.put("enable_comments", item.enableComments);
        values.put("enable_share", item.enableShare);
        values.put("videourl", item.videourl);
        values.put("height", item.height);
        values.put("custom_label", item.custom_label);
        values.put("morelink", item.morelink);
        values.put("nodeType", item.nodeType);
        values.put("app_itemtype", item.itemViewType);
        values.put("dtype_below_text", item.dtypeBelowText);
        values.put("feed_url", item.dataList);
        values.put("status_color_code", item.statusCode);
        values.put("widget_type", item.widgetType);
        values.put("port_image", item.port_image);
        values.put("sectionlink", item.sectionlink);
        values.put("moretext", item.moretext);
        values.put("title_pos", item.title_position);
        values.put("hindi_ct_id", item.readin);
        values.put("CHURL", item.churl);
        values.put("ICON", item.icon);
        values.put("RSS", item.rss);
        values.put("DAI_asset_key", item.asset_key);
        values.put("FeedType", item.feed_type);
        values.put("HindiName", item.hindi_name);
        values.put("view_type", item.viewTypeNW);
        values.put("mediaFilePath", item.mediaFilePath);
        values.put("showExcerpt", item.showexcerpt);
        values.put("hideForPremium", item.hideForPremium);
        values.put("inlineLink", item.inlineLink);
        values.put("categoryName", item.categoryName);
        values.put("hideheroimage", item.hideHeroImage);
        values.put("by_line_html", item.byLineHtml);
        values.put("vertical", item.vertical);
        values.put("imageCredit", item.imageCredit);
        values.put("track", item.track);
        values.put("firstPubDate", item.firstPubDate);
        values.put("clickdetail", item.clickDetail);
        values.put("itype", item.iType);
        values.put("mediaAds", item.media_ads);
        values.put("media_vertical_image", item.mediaVerticalImage);
        values.put("colorlm", item.colorlm);
        values.put("colordm", item.colordm);
        values.put("fontcolorlm", item.fontcolorlm);
        values.put("fontcolordm", item.fontcolordm);
        values.put("thumbnail", item.thumbnail);
        values.put("full_link", item.fullLink);
        values.put("widgetlogo_lm", item.widgetlogoLM);
        values.put("widgetlogo_dm", item.widgetlogoDM);
        values.put("widgetheight", item.widgetheight);
        values.put("source", item.source);
        values.put("gradientlm", item.gradientlm);
        values.put("gradientdm", item.gradientdm);
        values.put("header_lm", item.headerLM);
        values.put("header_dm", item.headerDM);
        values.put("rating", item.rating);
        values.put("detailExcerpt", item.detailExcerpt);
        values.put("story_widget_icon_lm", item.storyWidgetIconLM);
        values.put("story_widget_icon_dm", item.storyWidgetIconDM);
        values.put("story_header_color_lm", item.storyHeaderColorLM);
        values.put("story_header_color_dm", item.storyHeaderColorDM);
        values.put("story_bg_color_lm", item.storyBgColorLM);
        values.put("story_bg_color_dm", item.storyBgColorDM);
        values.put("story_gradient_lm", item.storyGradientLM);
        values.put("story_gradient_dm", item.storyGradientDM);
        values.put("colnames", item.colnames);
        values.put("datakeys", item.datakeys);
        values.put("subtitle", item.subtitle);
        values.put("horizvideo", item.horizvideo);
        values.put("vertivideo", item.vertivideo);
        values.put("veriheigh", item.veriheigh);
        values.put("faq_check_box", item.faqStatus);
        values.put("sponsor_link", item.sponsorLink);
        values.put("sponsor_icon", item.sponsorIcon);
        values.put("templatetype", item.templateType);
        values.put("subtext", item.subtext);
        values.put("word", item.word);
        values.put("hint", item.hint);
        values.put("default_filter", item.defaultFilter);
        values.put("categories", item.categories);
        values.put("domain", item.domain);
        values.put("media_preview", item.mediaPreview);
        // These JSON columns store SQL NULL for a null field, because Gson would otherwise write
        // the text "null".
        values.put("breaking_trending", item.sublist != null ? gson.toJson(item.sublist) : null);
        values.put("multitabs", item.multitabs != null ? gson.toJson(item.multitabs) : null);
        // other_settings_node is never null in the table: a null field is written as the JSON of
        // an empty list, "[]".
        values.put("other_settings_node", gson.toJson(item.other_settings_node != null ? item.other_settings_node : new ArrayList<>()));
        values.put("author_detail", item.authorDetails != null ? gson.toJson(item.authorDetails) : null);
        values.put("reviews", item.reviews != null ? gson.toJson(item.reviews) : null);
        // related_widget follows the same rule as other_settings_node, so a missing widget list is
        // stored as "[]".
        values.put("related_widget", gson.toJson(item.relatedWidget != null ? item.relatedWidget : new ArrayList<>()));
        values.put("faq_data", item.faqData != null ? gson.toJson(item.faqData) : null);
        return values;
    }
}

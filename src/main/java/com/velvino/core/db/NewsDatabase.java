/*
 * Opens the SQLite file news.db through SQLiteOpenHelper and defines its one table, NewsItems,
 * whose columns mirror the fields of a feed item plus a section key. getInstance hands out one
 * shared helper built on the application context, so every caller uses the same connection.
 * onCreate builds the schema the first time the file is opened. When DATABASE_VERSION is raised,
 * onUpgrade drops the table with all its cached rows and creates it again.
 */
package com.velvino.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The cache of downloaded feeds: table NewsItems holds one row per feed item, keyed by section
 * (navigation title + section title). FeedSaveTask writes it; NewsListingFragment reads a
 * section's rows back into NewsItems.
 */
public class NewsDatabase extends SQLiteOpenHelper {
    /**
     * This is the file name in the app's database directory. Changing it would open an empty cache
     * and leave the old file behind.
     */
    private static final String DATABASE_NAME = "news.db";
    /**
     * Raise this whenever the column list changes. onCreate runs only when the file does not exist
     * yet, so existing installs get a new schema only through onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * It is public so that code elsewhere that inserts or queries rows names the same table.
     */
    public static final String TABLE_NEWS_ITEMS = "NewsItems";

    /**
     * Access to this field is guarded by the synchronized getInstance, not by volatile, so read it
     * only through that method.
     */
    private static NewsDatabase sInstance;

    private NewsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized NewsDatabase getInstance(Context context) {
        if (sInstance == null) {
            // The application context outlives any screen, so keeping it in this static helper
            // holds no Activity in memory.
            sInstance = new NewsDatabase(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint is declared, so nothing here stops duplicate rows
        // for one item; the section column is the only grouping key. Almost every column is TEXT;
        // only showExcerpt, vertical, track and faq_check_box are INTEGER.
        db.execSQL("CREATE TABLE " + TABLE_NEWS_ITEMS + " ("
                + "section TEXT, "
                + "id TEXT, "
                + "title TEXT, "
                + "thumb_image TEXT, "
                + "updated_at TEXT, "
                + "pubdate TEXT, "
                + "story_image TEXT, "
                + "device TEXT, "
                + "link TEXT, "
                + "type TEXT, "
                + "category TEXT, "
                + "identifier TEXT, "
                + "applink TEXT, "
                + "description TEXT, "
                + "by_line TEXT, "
                + "video_id TEXT, "
                + "template TEXT, "
                + "designation TEXT, "
                + "full_title TEXT, "
                + "image_caption TEXT, "
                + "excerpt TEXT, "
                + "highlights TEXT, "
                + "deeplink TEXT, "
                + "place TEXT, "
                + "bigImage TEXT, "
                + "display_ads TEXT, "
                + "enable_comments TEXT, "
                + "enable_share TEXT, "
                + "videourl TEXT, "
                + "height TEXT, "
                + "custom_label TEXT, "
                + "morelink TEXT, "
                + "nodeType TEXT, "
                + "app_itemtype TEXT, "
                + "dtype_below_text TEXT, "
                + "feed_url TEXT, "
                + "status_color_code TEXT, "
                + "widget_type TEXT, "
                + "port_image TEXT, "
                + "sectionlink TEXT, "
                + "moretext TEXT, "
                + "title_pos TEXT, "
                + "hindi_ct_id TEXT, "
                + "CHURL TEXT, "
                + "ICON TEXT, "
                + "RSS TEXT, "
                + "DAI_asset_key TEXT, "
                + "FeedType TEXT, "
                + "HindiName TEXT, "
                + "view_type TEXT, "
                + "mediaFilePath TEXT, "
                + "showExcerpt INTEGER, "
                + "hideForPremium TEXT, "
                + "inlineLink TEXT, "
                + "categoryName TEXT, "
                + "hideheroimage TEXT, "
                + "by_line_html TEXT, "
                + "vertical INTEGER, "
                + "imageCredit TEXT, "
                + "track INTEGER, "
                + "firstPubDate TEXT, "
                + "clickdetail TEXT, "
                + "itype TEXT, "
                + "mediaAds TEXT, "
                + "media_vertical_image TEXT, "
                + "colorlm TEXT, "
                + "colordm TEXT, "
                + "fontcolorlm TEXT, "
                + "fontcolordm TEXT, "
                + "thumbnail TEXT, "
                + "full_link TEXT, "
                + "widgetlogo_lm TEXT, "
                + "widgetlogo_dm TEXT, "
                + "widgetheight TEXT, "
                + "source TEXT, "
                + "gradientlm TEXT, "
                + "gradientdm TEXT, "
                + "header_lm TEXT, "
                + "header_dm TEXT, "
                + "rating TEXT, "
                + "detailExcerpt TEXT, "
                + "story_widget_icon_lm TEXT, "
                + "story_widget_icon_dm TEXT, "
                + "story_header_color_lm TEXT, "
                + "story_header_color_dm TEXT, "
                + "story_bg_color_lm TEXT, "
                + "story_bg_color_dm TEXT, "
                + "story_gradient_lm TEXT, "
                + "story_gradient_dm TEXT, "
                + "colnames TEXT, "
                + "datakeys TEXT, "
                + "subtitle TEXT, "
                + "horizvideo TEXT, "
                + "vertivideo TEXT, "
                + "veriheigh TEXT, "
                + "faq_check_box INTEGER, "
                + "sponsor_link TEXT, "
                + "sponsor_icon TEXT, "
                + "templatetype TEXT, "
                + "subtext TEXT, "
                + "word TEXT, "
                + "hint TEXT, "
                + "default_filter TEXT, "
                + "categories TEXT, "
                + "domain TEXT, "
                + "media_preview TEXT, "
                + "breaking_trending TEXT, "
                + "multitabs TEXT, "
                + "other_settings_node TEXT, "
                + "author_detail TEXT, "
                + "reviews TEXT, "
                + "related_widget TEXT, "
                + "faq_data TEXT"
                + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every cached row is lost on upgrade; old rows are never carried over into a new schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS_ITEMS);
        // Calling onCreate again makes an upgraded table match a fresh install exactly.
        onCreate(db);
    }
}

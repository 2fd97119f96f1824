/*
 * Builds and launches Android share-sheet intents for news stories, photo albums, videos, live TV,
 * quizzes and notification items. fetchSocialSharingDetails reads the current item from whichever
 * supported fragment is shown. It fills a ShareItem with the item's link, plain-text title, id,
 * type and category, and logs a MoEngage share event for most fragment types. It then hands the
 * item to shareShortNewsItem, but only when link, title and id are all present. buildShareLink
 * turns a ShareItem into a link carrying type and category query parameters, and the live TV and
 * video methods share that link as their text. Several methods report a GA4 click event right
 * after starting the chooser.
 */
package com.velvino.core.ui.uiUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velvino.core.Photos.ui.AlbumDetailFragment;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.model.Albums;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.gcm.GcmDeeplinkingFragment;
import com.velvino.core.flip.ui.NewsBeepFragment;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.nativedetail.ui.DetailFragment;
import com.velvino.core.nativedetail.ui.EndlessStoryDetailFragment;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.DeepLinkingPhotoFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.fullslider.FullSliderFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

import java.util.List;

/**
 * Holds no state; every method is static and works only from its arguments.
 */
public class ShareUtil {

    /**
     * Shares the HTML-decoded title, a blank line, then the raw link. For example, title "A &amp;
     * B" and link "L" give "A & B\n\nL". Returns without doing anything when context is null, and
     * dynamicLinkItem must not be null.
     */
    public static void shareHomeWidgetItem(Context context,ShareItem dynamicLinkItem) {
        if(context==null){
            return;
        }

        String link = dynamicLinkItem.link;
        Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.setType("text/plain");
        shareActivityIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                Html.fromHtml(dynamicLinkItem.title) + ("\n\n" + link));
        shareActivityIntent.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml(dynamicLinkItem.title));
        // createChooser always shows the picker, even when the user has set a default app for
        // ACTION_SEND, and its heading comes from a string resource.
        context.startActivity(Intent.createChooser(shareActivityIntent, context.getString(R.string.label_complete_action_using)));

    }

    /***
     * @param fileUri : Image to be shared
     * @param title   : Title to be shared
     * @param desc    : Description
     * @param quizUrl : Url to the quiz
     * @param score   : Score put into the shared text
     * @description : Shares the quiz image together with its text.*/
    public static void shareQuiz(final Context context, final Uri fileUri, final String title, final String desc, final String quizUrl, String score) {
        if(context==null){
            return;
        }
        final Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareActivityIntent.setType("image/png");
        // Flag 0 is the legacy HTML mode. For example, desc "<b>Quiz</b>", score "80" and quizUrl
        // "U" give "Quiz\n\nI just took this quiz and scored 80%\n\nU".
        shareActivityIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml( desc,0) + "\n\nI just took this quiz and scored " + score + "%\n\n" + quizUrl);
        shareActivityIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        // The flag covers the activity launched from the intent. The loop below also grants read
        // access on fileUri directly to each package that can handle the intent, so the app the
        // user picks can open the image.
        shareActivityIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which are the
        // ones an implicit ACTION_SEND can start.
        final List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(shareActivityIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for ( final ResolveInfo resolveInfo : resInfoList ) {
            final String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        }

        context.startActivity(Intent.createChooser(shareActivityIntent, context.getString(R.string.label_complete_action_using)));
    }

    /**
     * Returns the item's link with the type appended and the category after it. It returns null
     * when the link is empty. Example: link "p?id=5", itemType "live tv" and
     * category "india" give "p?id=5&type=livetv&category=india".
     */
    public static String  buildShareLink(ShareItem dynamicLinkItem) {
        String type = null,category=null,link=null;

        // Spaces are stripped before encoding, so "vertical videos" becomes "verticalvideos".
        // dynamicLinkItem must not be null.
        if  (!TextUtils.isEmpty(dynamicLinkItem.itemType))
            type = dynamicLinkItem.itemType.replaceAll(" ","");
        if (!TextUtils.isEmpty(dynamicLinkItem.category))
            category = dynamicLinkItem.category;
        if (!TextUtils.isEmpty(dynamicLinkItem.link)) {
            // With no item type the link is kept unchanged. Otherwise type is appended with '&' if
            // the link already has a '?' and with '?' if not; for example, "p" with type "news"
            // gives "p?type=news".
            if(TextUtils.isEmpty(dynamicLinkItem.itemType))
                link = dynamicLinkItem.link;
            else
                link = dynamicLinkItem.link.contains("?") ? dynamicLinkItem.link + "&type=" + Uri.encode(type) : dynamicLinkItem.link + "?type=" + Uri.encode(type);
        }
        // The separator is chosen again because the type step may already have added the '?'.
        // Category is appended only when a link exists, so a category with an empty link still
        // returns null. Example: link "p", no type and category "top news" give
        // "p?category=top%20news".
        if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(link)){
            link += (link.contains("?") ? "&category=" : "?category=") + Uri.encode(category) ;
        }

        return link;
    }

    /**
     * Fills a fresh ShareItem from the item the fragment currently shows. Branches are tried in
     * order and only the first matching type is used. A null fragment, or an unlisted type, does
     * nothing. A GcmDeeplinkingFragment is handled through its current child fragment. Titles are
     * HTML-decoded to plain text, and an empty title becomes "". Analytics calls inside the
     * branches run before the final check decides whether the share happens.
     */
    public static void  fetchSocialSharingDetails(Context context,Fragment fragment){

        if (fragment != null) {
            ShareItem dynamicLinkItem=new ShareItem();
            if (fragment instanceof DetailFragment) {
                // A negative position means no item is selected. The ShareItem then stays empty
                // and nothing is shared or logged.
                if ( ((DetailFragment) fragment).getCurrentItemPostion() >= 0 ) {
                    final String link = ((DetailFragment) fragment).getShareContentLink();
                    final String title = ((DetailFragment) fragment).getTitle();
                    final String id = ((DetailFragment) fragment).getNewsItemID();
                    final String category = ((DetailFragment) fragment).getNewsCategory();
                    // Link and title are stored as plain text after HTML decoding, so entities
                    // such as &amp; become literal characters.
                    if ( !TextUtils.isEmpty(link) && UiUtil.getFromHtml(link) != null ) {
                        dynamicLinkItem.link = UiUtil.getFromHtml(link).toString();
                    }
                    if ( !TextUtils.isEmpty(title) && UiUtil.getFromHtml(title) != null ) {
                        dynamicLinkItem.title = UiUtil.getFromHtml(title).toString();
                    }
                    dynamicLinkItem.itemType = "news";
                    dynamicLinkItem.category = category;
                    dynamicLinkItem.itemID = id;
                    // Logged as soon as the fields are read, before the final check decides
                    // whether a share sheet opens.
                    MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(
                            context,
                            ((DetailFragment) fragment).getCurrentSelectedNewsItem(),
                            "share"
                    );
                }
            }else if (fragment instanceof FullSliderFragment) {
                // This branch sets no itemType and logs no MoEngage event, so shareShortNewsItem
                // passes a null type to its GA4 event. Its link is copied without HTML decoding.
                final NewsItems newsItems=((FullSliderFragment) fragment).getCurrentNewsItem();
                if (newsItems!=null) {
                    dynamicLinkItem.link=newsItems.link;
                    if ( !TextUtils.isEmpty(newsItems.title) && UiUtil.getFromHtml(newsItems.title) != null )
                        dynamicLinkItem.title = UiUtil.getFromHtml(newsItems.title).toString();
                    else
                        dynamicLinkItem.title="";
                    dynamicLinkItem.category = newsItems.category;
                    dynamicLinkItem.itemID=newsItems.id;
                }
            }else if (fragment instanceof AlbumDetailFragment) {
                // The album getters are used even if they return null; the final emptiness check
                // then decides whether anything is shared. The MoEngage event gets the raw,
                // undecoded title.
                final String link = ((AlbumDetailFragment) fragment).getAlbumLinkUrl();
                final String title = ((AlbumDetailFragment) fragment).getAlbumTitle();
                final String id = ((AlbumDetailFragment) fragment).getAlbumId();
                final String category = ((AlbumDetailFragment) fragment).getAlbumCategory();
                dynamicLinkItem.link=link;
                if (!TextUtils.isEmpty(title) && UiUtil.getFromHtml(title) != null)
                    dynamicLinkItem.title = UiUtil.getFromHtml(title).toString();
                else
                    dynamicLinkItem.title="";
                dynamicLinkItem.itemType="photos";
                dynamicLinkItem.itemID=id;
                dynamicLinkItem.category = category;
                MoEngageHelper.INSTANCE.trackMoEngagePhotoInteractionEvent(
                        context,
                        id,
                        title,
                        category,
                        ((AlbumDetailFragment) fragment).getAlbumPubDate(),
                        "share"
                );
            }else if (fragment instanceof DeeplinkingNewsDetailFragment) {
                // Maps the item the same way as the FullSliderFragment branch, but also sets
                // itemType "news" and logs a story event. A null item leaves the ShareItem empty.
                NewsItems newsItems=((DeeplinkingNewsDetailFragment) fragment).getNewsItem();
                if (newsItems!=null) {
                    dynamicLinkItem.link=newsItems.link;
                    if ( !TextUtils.isEmpty(newsItems.title) && UiUtil.getFromHtml(newsItems.title) != null )
                        dynamicLinkItem.title = UiUtil.getFromHtml(newsItems.title).toString();
                    else
                        dynamicLinkItem.title="";
                    dynamicLinkItem.category = newsItems.category;
                    dynamicLinkItem.itemID=newsItems.id;
                    dynamicLinkItem.itemType="news";
                    MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(context, newsItems, "share");
                }
            }else if (fragment instanceof DeepLinkingPhotoFragment){
                // Both the album and its results must be non-null. An empty link is set to "",
                // which the final check still rejects.
                Albums albums=((DeepLinkingPhotoFragment) fragment).getAlbums();
                if (albums!=null && albums.getResults() != null) {
                    dynamicLinkItem.link=albums.getResults().getLink();
                    if (TextUtils.isEmpty(dynamicLinkItem.link))
                        dynamicLinkItem.link="";
                    if ( !TextUtils.isEmpty(albums.getResults().getTitle()) && UiUtil.getFromHtml(albums.getResults().getTitle()) != null )
                        dynamicLinkItem.title = UiUtil.getFromHtml(albums.getResults().getTitle()).toString();
                    else
                        dynamicLinkItem.title="";
                    dynamicLinkItem.itemID=albums.getResults().getId();
                    dynamicLinkItem.itemType="photos";
                    dynamicLinkItem.category = albums.getResults().getCategory();
                    MoEngageHelper.INSTANCE.trackMoEngagePhotoInteractionEvent(
                            context,
                            albums.getResults().getId(),
                            albums.getResults().getTitle(),
                            albums.getResults().getCategory(),
                            albums.getResults().getPubDate(),
                            "share"
                    );
                }
            }else if (fragment instanceof NativeDetailFragment) {
                    // The item is not null-checked here; fields come straight from the fragment's
                    // getters, and the final check guards the share. The same pattern is used for
                    // EndlessStoryDetailFragment below.
                    dynamicLinkItem.link=((NativeDetailFragment) fragment).getNewsItemLink();
                    if (!TextUtils.isEmpty(((NativeDetailFragment) fragment).getNewsItemTitle()) && UiUtil.getFromHtml(((NativeDetailFragment) fragment).getNewsItemTitle()) != null)
                        dynamicLinkItem.title = UiUtil.getFromHtml(((NativeDetailFragment) fragment).getNewsItemTitle()).toString();
                    else
                        dynamicLinkItem.title="";

                    dynamicLinkItem.category = ((NativeDetailFragment) fragment).getNewsItemCategory();
                    dynamicLinkItem.itemID=((NativeDetailFragment) fragment).getNewsItemId();
                    dynamicLinkItem.itemType="news";
                    MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(
                            context,
                            ( (NativeDetailFragment) fragment ).getNewsItem(),
                            "share"
                    );
            }else if (fragment instanceof EndlessStoryDetailFragment){
                    dynamicLinkItem.link=((EndlessStoryDetailFragment) fragment).getNewsItemLink();
                    if (!TextUtils.isEmpty(((EndlessStoryDetailFragment) fragment).getNewsItemTitle()) && UiUtil.getFromHtml(((EndlessStoryDetailFragment) fragment).getNewsItemTitle()) != null)
                        dynamicLinkItem.title = UiUtil.getFromHtml(((EndlessStoryDetailFragment) fragment).getNewsItemTitle()).toString();
                    else
                        dynamicLinkItem.title="";
                    dynamicLinkItem.category = ((EndlessStoryDetailFragment) fragment).getNewsItemCategory();
                    dynamicLinkItem.itemID=((EndlessStoryDetailFragment) fragment).getNewsItemId();
                    dynamicLinkItem.itemType="news";
                    MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(
                            context,
                            ((EndlessStoryDetailFragment) fragment).getNewsItem(),
                            "share"
                    );
            }else if (fragment instanceof NewsBeepFragment){
                // This is the only branch that sets imageUri, taken from the fragment's
                // screenshot. shareShortNewsItem does not read imageUri, and this branch logs no
                // MoEngage event.
                dynamicLinkItem.link=((NewsBeepFragment) fragment).getNewsItemLink();
                if (!TextUtils.isEmpty(((NewsBeepFragment) fragment).getNewsItemTitle()) && UiUtil.getFromHtml(((NewsBeepFragment) fragment).getNewsItemTitle()) != null)
                    dynamicLinkItem.title = UiUtil.getFromHtml(((NewsBeepFragment) fragment).getNewsItemTitle()).toString();
                else
                    dynamicLinkItem.title="";

                dynamicLinkItem.category = ((NewsBeepFragment) fragment).getNewsItemCategory();
                dynamicLinkItem.itemID=((NewsBeepFragment) fragment).getNewsItemId();
                dynamicLinkItem.itemType="news";
                dynamicLinkItem.imageUri=((NewsBeepFragment) fragment).getScreenshotUri();
            }    else if (fragment instanceof GcmDeeplinkingFragment){
                // A null child, or a child of an unhandled type, matches none of the checks and
                // leaves the ShareItem empty. The three handled children repeat the mappings of
                // the matching top-level branches.
                Fragment childFragment= ( (GcmDeeplinkingFragment) fragment ).getCurrentChildFragment();
                if (childFragment instanceof DeeplinkingNewsDetailFragment) {
                    NewsItems newsItems=((DeeplinkingNewsDetailFragment) childFragment).getNewsItem();
                    if (newsItems!=null) {
                        dynamicLinkItem.link=newsItems.link;
                        if ( !TextUtils.isEmpty(newsItems.title) && UiUtil.getFromHtml(newsItems.title) != null )
                            dynamicLinkItem.title = UiUtil.getFromHtml(newsItems.title).toString();
                        else
                            dynamicLinkItem.title="";
                        dynamicLinkItem.category = newsItems.category;
                        dynamicLinkItem.itemID=newsItems.id;
                        dynamicLinkItem.itemType="news";
                        MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(context, newsItems, "share");
                    }
                } else if (childFragment instanceof NativeDetailFragment) {
                        dynamicLinkItem.link=((NativeDetailFragment) childFragment).getNewsItemLink();
                        if (!TextUtils.isEmpty(((NativeDetailFragment) childFragment).getNewsItemTitle()) && UiUtil.getFromHtml(((NativeDetailFragment) childFragment).getNewsItemTitle()) != null)
                            dynamicLinkItem.title = UiUtil.getFromHtml(((NativeDetailFragment) childFragment).getNewsItemTitle()).toString();
                        else
                            dynamicLinkItem.title="";
                        dynamicLinkItem.category = ((NativeDetailFragment) childFragment).getNewsItemCategory();
                        dynamicLinkItem.itemID=((NativeDetailFragment) childFragment).getNewsItemId();
                        dynamicLinkItem.itemType="news";
                        MoEngageHelper.INSTANCE.trackMoEngageStoryInteractionEvent(
                                context,
                                ( (NativeDetailFragment) childFragment ).getNewsItem(),
                                "share"
                        );
                } else if (childFragment instanceof DeepLinkingPhotoFragment){
                    Albums albums=((DeepLinkingPhotoFragment) childFragment).getAlbums();
                    if (albums!=null && albums.getResults() != null) {
                        dynamicLinkItem.link=albums.getResults().getLink();
                        if (TextUtils.isEmpty(dynamicLinkItem.link))
                            dynamicLinkItem.link="";
                        if ( !TextUtils.isEmpty(albums.getResults().getTitle()) && UiUtil.getFromHtml(albums.getResults().getTitle()) != null )
                            dynamicLinkItem.title = UiUtil.getFromHtml(albums.getResults().getTitle()).toString();
                        else
                            dynamicLinkItem.title="";
                        dynamicLinkItem.itemID=albums.getResults().getId();
                        dynamicLinkItem.itemType="photos";
                        dynamicLinkItem.category = albums.getResults().getCategory();
                        MoEngageHelper.INSTANCE.trackMoEngagePhotoInteractionEvent(
                                context,
                                albums.getResults().getId(),
                                albums.getResults().getTitle(),
                                albums.getResults().getCategory(),
                                albums.getResults().getPubDate(),
                                "share"
                        );
                    }
                }

            }

            if (TextUtils.isEmpty(dynamicLinkItem.title))
                dynamicLinkItem.title="";

            // itemType and category are optional here. For example, a story with link "L", title
            // "T" and an empty id is not shared.
            if (!TextUtils.isEmpty(dynamicLinkItem.link) && !TextUtils.isEmpty(dynamicLinkItem.title) && !TextUtils.isEmpty(dynamicLinkItem.itemID))
                shareShortNewsItem(context,dynamicLinkItem);
        }
    }

    /**
     * Takes the link as it is, without buildShareLink, so no type or category is added. Expects a
     * non-null context and item. The subject is the undecoded title.
     */
    public static void shareShortNewsItem(Context context, ShareItem dynamicLinkItem) {
        final Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.setType("text/plain");
        String link=null;
        // link ends up as the item's link unchanged, or null when that link is empty.
        if (!TextUtils.isEmpty(dynamicLinkItem.link))
            link = dynamicLinkItem.link.contains("?") ? dynamicLinkItem.link  : dynamicLinkItem.link;
        LogUtils.LOGD("VDeeplink", link);
        // With a link the text is, for example, "T\n\nL"; without one, it is only the decoded
        // title.
        if (!(TextUtils.isEmpty(link)))
            shareActivityIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml( dynamicLinkItem.title)+ ("\n\n" + link));
        else
            shareActivityIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(dynamicLinkItem.title).toString());
        shareActivityIntent.putExtra(Intent.EXTRA_SUBJECT, dynamicLinkItem.title);

        context.startActivity(Intent.createChooser(shareActivityIntent, context.getString(R.string.label_complete_action_using)));
        // startActivity returns before the user picks a target, so this event is logged whether or
        // not the share is completed.
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(
                context,
                "share",
                "headline_identifier",
                dynamicLinkItem.title,
                "type",
                dynamicLinkItem.itemType,
                "",
                ""
        );
    }

    /**
     * The shared text is only buildShareLink's result; the title goes into the subject through
     * message_live_share_via. If the item's link is empty, buildShareLink returns null and
     * EXTRA_TEXT is null.
     */
    public static void shareLiveTvPLayItem(Activity activity, ShareItem dynamicLinkItem) {
        if(activity==null){
            return;
        }
        final String title = activity.getResources().getString(R.string.message_live_share_via, dynamicLinkItem.title);
        final Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.setType("text/plain");
        shareActivityIntent.putExtra(android.content.Intent.EXTRA_TEXT, buildShareLink(dynamicLinkItem));
        shareActivityIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        // Request code 22222 reaches the calling activity's onActivityResult. shareVideoPLayItem
        // uses the same code.
        activity.startActivityForResult(Intent.createChooser(shareActivityIntent, activity.getString(R.string.label_complete_action_using)), 22222);
        // The GA4 type is always "live tv", whatever the item's itemType is.
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(
                activity,
                "share",
                "headline_identifier",
                dynamicLinkItem.title,
                "type",
                "live tv",
                "",
                ""
        );
    }

    /**
     * FLAG_REQUEST is the request code the activity gets back in onActivityResult, and the GA4
     * type is always "notification".
     */
    public static void  shareFcmNotificationItem(Activity activity, ShareItem dynamicLinkItem,int FLAG_REQUEST) {
        if(activity==null){
            return;
        }
        final Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.setType("text/plain");
        // String concatenation writes a null link as the text "null". For example, title "T" and
        // link "L" give "T\n\nL".
        String sharemsg=Html.fromHtml(dynamicLinkItem.title)+"\n\n" +dynamicLinkItem.link;
        shareActivityIntent.putExtra(Intent.EXTRA_TEXT, sharemsg);
        shareActivityIntent.putExtra(Intent.EXTRA_SUBJECT, dynamicLinkItem.title);
        activity.startActivityForResult(Intent.createChooser(shareActivityIntent, activity.getString(R.string.label_complete_action_using)), FLAG_REQUEST);
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(
                activity,
                "share",
                "headline_identifier",
                dynamicLinkItem.title,
                "type",
                "notification",
                "",
                ""
        );
    }

    /**
     * Turns a news item into a ShareItem of type "vertical videos" for shareVideoPLayItem. There
     * buildShareLink appends "type=verticalvideos" to the link, and GA4 reports "vertical videos".
     * Does nothing if either argument is null.
     */
    public static void shareVideo(Activity activity, NewsItems newsItem) {
        if(newsItem==null || activity==null){
            return;
        }
        ShareItem dynamicLinkItem=new ShareItem();
        String title=newsItem.getTitle();
        String link=newsItem.link;

        String desc= newsItem.description;

        if(!TextUtils.isEmpty(desc)){
            // Each bullet character becomes its HTML entity followed by a space. A null or empty
            // description becomes "".
            desc = desc.replace("\u2022", "&#8226; ");
        }else {
            desc = "";
        }
        if (!TextUtils.isEmpty(link)) {
            // The link first goes through ApplicationUtils.decodeString and is then HTML-decoded
            // in legacy mode. An entity such as &amp; therefore becomes '&' before buildShareLink
            // adds its query parameters.
            dynamicLinkItem.link=Html.fromHtml(ApplicationUtils.decodeString(link),0).toString();
        }
        // An empty title leaves title null. The subject formatting in shareVideoPLayItem then
        // inserts the text "null".
        if (!TextUtils.isEmpty(title)) {
            dynamicLinkItem.title=Html.fromHtml(title, 0).toString();
        }
        dynamicLinkItem.desc=desc;
        dynamicLinkItem.itemID=newsItem.id;
        dynamicLinkItem.itemType = "vertical videos";

        shareVideoPLayItem(activity,dynamicLinkItem);
    }

    public static void shareVideoPLayItem(Activity activity, ShareItem dynamicLinkItem) {
        if(activity==null){
            return;
        }
        // The subject is the title formatted into message_video_share_via. The shared text is the
        // link from buildShareLink, which is null when the item has no link.
        String title = activity.getResources().getString(R.string.message_video_share_via,dynamicLinkItem.title);
        final Intent shareActivityIntent = new Intent(Intent.ACTION_SEND);
        shareActivityIntent.setType("text/plain");
        shareActivityIntent.putExtra(android.content.Intent.EXTRA_TEXT, buildShareLink(dynamicLinkItem));
        shareActivityIntent.putExtra(Intent.EXTRA_SUBJECT, title);

        activity.startActivityForResult(Intent.createChooser(shareActivityIntent, activity.getString(R.string.label_complete_action_using)), 22222);
        String tag ;
        // The GA4 type comes from itemType, ignoring case. "player" reports "live tv" and
        // "vertical videos" reports itself. Anything else, including null or empty, reports
        // "videos", so an itemType "Player" gives "live tv".
        if (!TextUtils.isEmpty(dynamicLinkItem.itemType) && dynamicLinkItem.itemType.equalsIgnoreCase("player")) {
            tag="live tv";
        } else if (!TextUtils.isEmpty(dynamicLinkItem.itemType) && dynamicLinkItem.itemType.equalsIgnoreCase("vertical videos")) {
            tag="vertical videos";
        } else
            tag="videos";

        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(
                activity,
                "share",
                "headline_identifier",
                dynamicLinkItem.title,
                "type",
                tag,
                "",
                ""
        );
    }

}

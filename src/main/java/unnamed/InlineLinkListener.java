/*
 * Receives the result of resolving an inline link in an HtmlTextview and decides where the user
 * goes. Usable story, video and album results go to the text view's link click listener when one
 * exists, and a story may instead open externally or as a native story. Every other outcome,
 * including onFailed, loads wapUrl as a wap page. The story, video and album paths also record
 * screen views with GA4 and Marfeel.
 */
package unnamed;

import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.model.Albums;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.views.HtmlTextview;

public final class InlineLinkListener implements BaseFragment.OnInlineLinkResolvedListener
{
    public final HtmlTextview textView;
    public final String link;
    public final String wapUrl;

    public InlineLinkListener( final HtmlTextview textView , final String link , final String wapUrl )
    {
        this.textView = textView;
        this.link = link;
        this.wapUrl = wapUrl;
    }

    @Override
    public final void onStoryResolved( final NativeNewsItem item )
    {
        LogUtils.LOGD( HtmlTextview.getLogTag() , "Inline Story" );
        final String link = this.link;
        final HtmlTextview textView = this.textView;
        final String wapUrl = this.wapUrl;
        // A null item or entry skips navigation and analytics and falls back to the wap page.
        if ( item != null && item.entry != null )
        {
            AdLogger.logConcat( "Story inline link is loading:" , link , "wap url:" , wapUrl , HtmlTextview.getLogTag() );
            // Stores the entry in a static application field before navigating, overwriting any
            // earlier story.
            NdtvApplication.newsItemsTemp = item.entry;
            // Priority order: first a deeplink through the listener when applink is non-empty and
            // a listener exists, then an external open when the URL asks for it, else the native
            // story screen.
            if ( !TextUtils.isEmpty( item.entry.applink ) && HtmlTextview.getLinkClickListener( textView ) != null )
            {
                HtmlTextview.getLinkClickListener( textView ).onDeeplinkStoryClicked( item.entry.applink );
            } else if ( AppUtilsKt.getOpenExternalParamFromUrl( wapUrl ) )
            {
                HtmlTextview.openExternalLinks( wapUrl );
            } else {
                HtmlTextview.openNativeStory( textView , wapUrl , item.entry );
            }
            // The GA4 screen view is sent only for entries without an id, while Marfeel tracks
            // every resolved story.
            if ( item.entry.id == null )
            {
                GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView( NdtvApplication.getApplication() , "Article - Inline Link" , "HtmlTextView" , wapUrl , "" , false , "" );
            }
            MarfeelAnalyticsHandler.INSTANCE.trackScreen( "Article - Inline Link" );
        } else {
            AdLogger.logConcat( "Story wap page is loading:" , link , "wap url:" , wapUrl , HtmlTextview.getLogTag() );
            textView.loadWapPage( wapUrl );
        }
    }

    @Override
    public final void onVideoResolved( final Videos videos )
    {
        LogUtils.LOGD( HtmlTextview.getLogTag() , "Inline Video" );
        final HtmlTextview textView = this.textView;
        // A null or empty video list, or no listener, sends the user to the wap page; either way
        // both analytics calls below run.
        if ( videos != null && videos.getVideoList() != null && videos.getVideoList().size() > 0 && HtmlTextview.getLinkClickListener( textView ) != null )
        {
            LogUtils.LOGD( HtmlTextview.getLogTag() , "Loading Video Inline link" );
            HtmlTextview.getLinkClickListener( textView ).onVideoInlineLinkClicked( videos );
        } else {
            LogUtils.LOGD( HtmlTextview.getLogTag() , "Loading Video WaP page" );
            textView.loadWapPage( wapUrl );
        }
        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView( NdtvApplication.getApplication() , "Video - Inline Link" , "HtmlTextView" , wapUrl , "" , false , "" );
        MarfeelAnalyticsHandler.INSTANCE.trackScreen( "Video - Inline Link" );
    }

    /**
     * Logs the failure and loads the wap page.
     */
    @Override
    public final void onFailed( final Throwable throwable )
    {
        final String tag = HtmlTextview.getLogTag();
        StringBuilder sb = new StringBuilder( "Inline link failed, loading wap page:" );
        // A null throwable is written as the text null rather than failing.
        sb.append( throwable != null ? throwable.toString() : "null" );
        sb.append( link );
        sb.append( "wap url:" );
        GeneralUtils.logDebugWithBuilder( sb , wapUrl , tag );
        textView.loadWapPage( wapUrl );
    }

    @Override
    public final void onAlbumResolved( final Albums albums )
    {
        LogUtils.LOGD( HtmlTextview.getLogTag() , "Inline Album" );
        final HtmlTextview textView = this.textView;
        // Unlike videos, albums need only a non-null object and a listener; the analytics below
        // use the Article label, as stories do.
        if ( albums != null && HtmlTextview.getLinkClickListener( textView ) != null )
        {
            LogUtils.LOGD( HtmlTextview.getLogTag() , "Loading Album Inline link" );
            HtmlTextview.getLinkClickListener( textView ).onAlbumInlineLinkClicked( albums );
        } else {
            LogUtils.LOGD( HtmlTextview.getLogTag() , "Loading Album WaP page" );
            textView.loadWapPage( wapUrl );
        }
        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView( NdtvApplication.getApplication() , "Article - Inline Link" , "HtmlTextView" , wapUrl , "" , false , "" );
        MarfeelAnalyticsHandler.INSTANCE.trackScreen( "Article - Inline Link" );
    }
}

/*
 * Acts as the app's single gateway for fetching and parsing remote content: a config XML is
 * downloaded first, and its named URLs drive every later news, photo, video, social, market,
 * comment, cricket and weather request. Each fetch runs as a FileDownloader AsyncTask that buffers
 * the whole response in memory. XML responses then go through a ModelParser AsyncTask, with one
 * UTF-8 retry after a parse error; JSON responses are handed straight to the model. Results are
 * returned as empty model objects at once and filled later, with completion reported through
 * listener status codes. Several models are cached in the singleton until a forced reload or
 * cleanup.
 */
package com.ralnodor.ndtv.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.ralnodor.ndtv.model.BaseDataModel;
import com.ralnodor.ndtv.model.CategoryProvider;
import com.ralnodor.ndtv.model.Comments;
import com.ralnodor.ndtv.model.CricketMatches;
import com.ralnodor.ndtv.model.JsonDataModelGroup;
import com.ralnodor.ndtv.model.LiveRadio;
import com.ralnodor.ndtv.model.LiveTV;
import com.ralnodor.ndtv.model.LiveTVSchedule;
import com.ralnodor.ndtv.model.MarketIndices;
import com.ralnodor.ndtv.model.NDTVSocial;
import com.ralnodor.ndtv.model.News;
import com.ralnodor.ndtv.model.NewsProvider;
import com.ralnodor.ndtv.model.PhotoList;
import com.ralnodor.ndtv.model.PhotoProvider;
import com.ralnodor.ndtv.model.Photos;
import com.ralnodor.ndtv.model.SocialStatus;
import com.ralnodor.ndtv.model.VideoProvider;
import com.ralnodor.ndtv.model.Videos;
import com.ralnodor.ndtv.model.Weathers;
import com.ralnodor.ndtv.utils.Utility;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds shared download state for the whole app, so callers reach it through get() rather than a
 * constructor.
 */
public class WebServerProxy {

    private static final String CONFIG_FILE_URL = "http://localhost:8765/oldapp/news-android.xml";

    private static WebServerProxy mSelf = null;
    /**
     * Performs the actual network reads for both model documents and bitmaps, on AsyncTask
     * background threads.
     */
    private ContentDownloader mDownloader = new ContentDownloader();

    /**
     * Callers that asked for configuration while a config download was already running; they are
     * told the result once that download ends.
     */
    ArrayList<DownloadStatusListener> mConfigurationListener = new ArrayList<DownloadStatusListener>();

    /**
     * Set only after the config download succeeds; the news, photo and video setup methods refuse
     * to run until then.
     */
    private boolean mConfiguredProperly = false;

    /**
     * True while the single config download is in flight, so that concurrent configureServer calls
     * queue up instead of starting a second download.
     */
    private boolean mConfiguring = false;

    /**
     * Filled from the config file; maps names such as "GetNewsCategories" or "StockURL" to URLs
     * and supplies live TV and radio details.
     */
    private CategoryProvider mCategoryProvider = new CategoryProvider();
    /**
     * A separate provider for the same config file, used only by checkLiveTVStatus, so live-status
     * refreshes leave mCategoryProvider untouched.
     */
    private CategoryProvider mLiveTVProvider = new CategoryProvider();
    private NewsProvider mNewsProvider = new NewsProvider();
    private PhotoProvider mPhotoProvider = new PhotoProvider();
    private VideoProvider mVideoProvider = new VideoProvider();

    /**
     * Cached models handed back on non-forced calls; each is replaced, after cleanup() on the old
     * one, when a reload is forced.
     */
    private News mNews = null;
    private Photos mPhotos = null;
    private Videos mVideos = null;
    private NDTVSocial mAnchors = null;
    private NDTVSocial mShows = null;

    /**
     * Category names used as keys into the news, photo and video providers' URL lookups;
     * resetCategories restores these same defaults.
     */
    private String mCurrentNewsCategory = "Top Stories";
    private String mCurrentPhotoCategory = "Featured";
    private String mCurrentVideoCategory = "Featured";

    private News mTopComments = null;
    private News mPopular = null;

    private LiveTVSchedule mLiveTVSchedule = null;
    private MarketIndices mMarket = null;

    /**
     * Selectors accepted by getCategories; any other value yields null.
     */
    public static final int NEWS_CATEGORY = 100;
    public static final int PHOTO_CATEGORY = 101;
    public static final int VIDEO_CATEGORY = 102;

    private WebServerProxy()
    {

    }

    /**
     * Lazily creates the singleton; synchronized on the class so two threads cannot both see null
     * and build two instances.
     */
    public synchronized static WebServerProxy get()
    {
        if(mSelf == null)
            mSelf = new WebServerProxy();
        return mSelf;
    }

    /**
     * Synchronized so the check of mConfiguring/mConfiguredProperly and the decision to start a
     * download happen as one step. Three outcomes: queue the listener behind a running download,
     * answer success at once if already configured, or start the download.
     */
    public synchronized void configureServer(final DownloadStatusListener listener)
    {

        if(mConfiguring)
        {
            mConfigurationListener.add(listener);
        }
        else if(mConfiguredProperly)
        {
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        else
        {
            // Marked before the download starts so any call arriving meanwhile takes the queuing
            // branch.
            mConfiguring = true;
            downloadXmlModel(CONFIG_FILE_URL, mCategoryProvider, new DownloadStatusListener() {

                @Override
                public void onCompleted(int status) {
                    // Only success flips the configured flag; after a failure both flags are false
                    // again, so the next call retries the download.
                    if(status == DownloadStatusListener.DOWNLOAD_SUCCEEDED)
                        mConfiguredProperly = true;

                    // Cleared before the listeners run, so a listener that calls configureServer
                    // again is not put back into the queue being drained.
                    mConfiguring = false;
                    listener.onCompleted(status);
                    // The caller that triggered the download is notified first, then every queued
                    // caller gets the same status.
                    notifyAllConfigurationListeners(status);
                }
            });
        }
    }

    /**
     * Downloads the config file again into the live-only provider so getLiveTVStatus and
     * getLiveRadioStatus reflect current values.
     */
    public void checkLiveTVStatus(final DownloadStatusListener listener)
    {
        mLiveTVProvider.setIsLiveOnly(true);
        downloadXmlModel(CONFIG_FILE_URL, mLiveTVProvider, new DownloadStatusListener() {

            @Override
            public void onCompleted(int status) {
                listener.onCompleted(status);
                // The live-only flag is reset after the listener runs, so code inside the listener
                // still sees the provider in live-only mode.
                mLiveTVProvider.setIsLiveOnly(false);
            }
        });
    }

    /**
     * Needs a successful configureServer first, because the categories URL is read from the config
     * provider; otherwise the listener gets DOWNLOAD_FAILED immediately. The photo and video
     * variants below follow the same pattern.
     */
    public void configureNewsServer(final DownloadStatusListener listener)
    {

        if(mConfiguredProperly)
        {
            downloadXmlModel(mCategoryProvider.getUrl("GetNewsCategories"), mNewsProvider, new DownloadStatusListener() {

                @Override
                public void onCompleted(int status) {
                    listener.onCompleted(status);
                }
            });
        }
        else
        {
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_FAILED);
        }
    }

    public void configurePhotoServer(final DownloadStatusListener listener)
    {
        if(mConfiguredProperly)
        {
            downloadXmlModel(mCategoryProvider.getUrl("GetPhotoCategories"), mPhotoProvider, new DownloadStatusListener() {

                @Override
                public void onCompleted(int status) {
                    listener.onCompleted(status);
                }
            });
        }

        else
        {
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_FAILED);
        }
    }

    public void configureVideoServer(final DownloadStatusListener listener)
    {
        if(mConfiguredProperly)
        {
            downloadXmlModel(mCategoryProvider.getUrl("GetVideoCategories"), mVideoProvider, new DownloadStatusListener() {

                @Override
                public void onCompleted(int status) {
                    listener.onCompleted(status);
                }
            });
        }
        else
        {
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_FAILED);
        }
    }

    /**
     * Walks the list from the end, so queued callers are told in reverse order of arrival, then
     * empties it so a later configuration starts with no waiters.
     */
    private void notifyAllConfigurationListeners(int status)
    {
        for(int i = mConfigurationListener.size() - 1; i >= 0; i--)
        {
            mConfigurationListener.get(i).onCompleted(status);
        }
        mConfigurationListener.clear();
    }

    public boolean isConfiguredProperly()
    {
        return mConfiguredProperly;
    }

    /**
     * Returns the News object at once; its contents are filled asynchronously, so callers must
     * wait for the listener before reading it. The URL comes from mCurrentNewsCategory, set
     * through setCurrentNewsCategory.
     */
    public News getNews(String category, boolean force, DownloadStatusListener listener)
    {
        News news;
        if(mNews == null || force)
        {
            // The previous model is cleaned up before being dropped, so a forced reload releases
            // whatever that model holds.
            if(mNews != null)
                mNews.cleanup();
            news = new News();
            mNews = news;
            downloadXmlModel(mNewsProvider.getUrl(mCurrentNewsCategory), news, listener);
        }
        else{
            news = mNews;
            // Cache hit: the listener is called synchronously, before this method returns.
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return news;
    }

    /**
     * Same cache-or-download pattern as getNews, using the config entry "GetMostCommentedURL" with
     * surrounding whitespace trimmed.
     */
    public News getTopComments(boolean force, DownloadStatusListener listener)
    {
        News news;
        if(mTopComments == null || force)
        {
            if(mTopComments != null)
                mTopComments.cleanup();
            news = new News();
            mTopComments = news;
            downloadXmlModel(mCategoryProvider.getUrl("GetMostCommentedURL").trim(), news, listener);
        }
        else{
            news = mTopComments;
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return news;
    }

    public News getPopular(boolean force, DownloadStatusListener listener)
    {
        News news;
        if(mPopular == null || force)
        {
            if(mPopular != null)
                mPopular.cleanup();
            news = new News();
            mPopular = news;
            downloadXmlModel(mCategoryProvider.getUrl("GetMostReadURL").trim(), news, listener);
        }
        else{
            news = mPopular;
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return news;
    }

    /**
     * Cached market indices from the config entry "StockURL", parsed as XML.
     */
    public MarketIndices getMarketIndices(boolean force, DownloadStatusListener listener)
    {
        MarketIndices market;
        if(mMarket == null || force)
        {
            if(mMarket != null)
                mMarket.cleanup();
            market = new MarketIndices();
            mMarket = market;
            downloadXmlModel(mCategoryProvider.getUrl("StockURL"), market, listener);
        }
        else
        {
            market = mMarket;
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return market;
    }

    /**
     * The force flag plays no part here: every call builds a new model and downloads it through
     * the JSON path.
     */
    public CricketMatches getCricketMatches(boolean force, DownloadStatusListener listener)
    {
        CricketMatches matches;
        matches = new CricketMatches();
        downloadJsonModel(mCategoryProvider.getUrl("GetCricketMatches"), matches, listener);
        return matches;
    }

    /**
     * The isIndian choice is stored on the model before download, so the JSON parser of Weathers
     * can use it while initialising.
     */
    public Weathers getWeathers(boolean isIndian, boolean force, DownloadStatusListener listener)
    {
        Weathers weathers;
        weathers = new Weathers();
        weathers.setWeatherCategory(isIndian);
        downloadJsonModel(mCategoryProvider.getUrl("GetWeatherInformation"), weathers, listener);
        return weathers;
    }

    /**
     * Builds a comments URL by filling the "%@" placeholders of a config template with the article
     * id, then fetches it as JSON.
     */
    public Comments getComments(boolean statusComment,String Articleid, DownloadStatusListener listener)
    {
        Comments comments;
        comments = new Comments();
        String url;
        if(statusComment){
            url=mCategoryProvider.getUrl("GetStatusComments");
            // For example, with Articleid "123" the fragment "id=%@" becomes "id=123".
            url=url.replace("id=%@","id="+Articleid);
        }
        else{
            url=mCategoryProvider.getUrl("GetComments");
            // Fills the story identifier and removes the "page=%@&" fragment entirely, so the
            // request carries no page parameter.
            url=url.replace("identifier=story-%@","identifier=story-"+Articleid).replace("page=%@&","");
        }

        downloadJsonModel(url, comments, listener);
        return comments;
    }

    /**
     * Returns the "key" query parameter of the GetComments URL, or null when that parameter is
     * absent.
     */
    public String getCommentKey(){
        String keyurl=mCategoryProvider.getUrl("GetComments");
        return Uri.parse(keyurl).getQueryParameter("key");
    }

    /**
     * Returns the LoginPostURL config entry unchanged.
     */
    public String getSocialRegisterUid(){
        String keyurl=mCategoryProvider.getUrl("LoginPostURL");
        return keyurl ;
    }

    public String getPostUrl(){
        String keyurl=mCategoryProvider.getUrl("PostComments");
        return keyurl;
    }

    public String getStatusPostUrl(){
        String keyurl=mCategoryProvider.getUrl("SocialPostComments");
        return keyurl;
    }


    /**
     * Cached photo gallery for mCurrentPhotoCategory; the URL is trimmed only when the lookup
     * found one.
     */
    public Photos getPhotos(boolean force, DownloadStatusListener listener)
    {
        Photos photos;
        if(mPhotos == null || force)
        {
            if(mPhotos != null)
                mPhotos.cleanup();
            photos = new Photos();
            mPhotos = photos;
            String url = mPhotoProvider.getUrl(mCurrentPhotoCategory);
            if(url!=null)
                url=url.trim();
            downloadXmlModel(url
                    , photos, listener);


        }
        else{
            photos = mPhotos;
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return photos;
    }

    /**
     * Always downloads afresh; the album template's placeholders are filled and the page-number
     * parameter is dropped so a single page of size totalImages is requested.
     */
    public PhotoList getPhotoList(String albumId,String totalImages, DownloadStatusListener listener)
    {
        PhotoList photoslist;

        photoslist = new PhotoList();
        String url = mCategoryProvider.getUrl("GetAlbumDetails");
        // A missing template becomes an empty string, so the replace calls below do not throw; the
        // download then runs with that empty URL.
        if(url == null)
            url = "";

        // For example, albumId " 42 " is trimmed, turning "AlbumID=%@" into "AlbumID=42".
        url=url.replace("AlbumID=%@", "AlbumID="+albumId.trim());
        url=url.replace("PageSize=%@","PageSize="+totalImages.trim()).replace("&PageNumber=%@",""); //remove page number

        downloadXmlModel(url
                                            , photoslist, listener);

        return photoslist;
    }

    /**
     * Same cache-or-download pattern as getPhotos, for mCurrentVideoCategory.
     */
    public Videos getVideos(boolean force, DownloadStatusListener listener)
    {
        // Starts from the cached value so the cache-hit branch can return it without reassigning.
        Videos videos = mVideos;
        if(mVideos == null || force)
        {
            if(mVideos != null)
                mVideos.cleanup();
            videos = new Videos();
            mVideos = videos;
            String url = mVideoProvider.getUrl(mCurrentVideoCategory);
            if(url!=null)
                url=url.trim();
            downloadXmlModel(url
                    , videos, listener);
        }
        else{
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return videos;
    }

    public LiveTV getLiveTV()
    {
        return mCategoryProvider.getLiveTV();
    }

    public String getDisclaimer()
    {
        return mCategoryProvider.getLiveTVDisclaimer();
    }

    public LiveRadio getLiveRadio()
    {
        return mCategoryProvider.getLiveRadio();
    }

    /**
     * The URL is supplied by the caller rather than read from the config; the result is cached
     * until forced.
     */
    public LiveTVSchedule getLiveTVSchedule(String url, boolean force, DownloadStatusListener listener)
    {
        LiveTVSchedule livetv;
        if(mLiveTVSchedule == null || force)
        {
            if(mLiveTVSchedule != null)
                mLiveTVSchedule.cleanup();
            livetv = new LiveTVSchedule();
            mLiveTVSchedule = livetv;
            downloadXmlModel(url, livetv, listener);
        }
        else{
            livetv = mLiveTVSchedule;
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
        }
        return livetv;
    }

    /**
     * Reads the live-only provider, so the value is only as fresh as the last checkLiveTVStatus.
     */
    public boolean getLiveTVStatus()
    {
        return mLiveTVProvider.getLiveTVStatus();
    }

    public boolean getLiveRadioStatus()
    {
        return mLiveTVProvider.getLiveRadioStatus();
    }

    /**
     * Action 0 means anchors; any other action downloads shows and replaces mShows, though only
     * action 1 is served from the cache.
     */
    public NDTVSocial getNDTVSocial(int action, boolean force, DownloadStatusListener listener) {
        NDTVSocial Social;
        String url;
        // The cached object is returned only when it exists and no reload is forced; the listener
        // is told before return.
        if ((action==0) && (mAnchors!=null) && !force){
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
            Social = mAnchors;
        }else if((action==1) && (mShows!=null) && !force){
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
            Social = mShows;
        }else {

            Social = new NDTVSocial();

            // The new object is cached before the download starts, so the matching cache slot
            // always points at the latest request.
            if(action==0){
                url=mCategoryProvider.getUrl("GetAllAnchors");
                mAnchors = Social;
            }
            else
            {
                url=mCategoryProvider.getUrl("GetAllShows");
                mShows = Social;
            }

            downloadXmlModel(url, Social, listener);
        }

        return Social;

    }

    /**
     * Fills the page name and page number into the GetStatusMessages template and downloads a new
     * model each time.
     */
    public SocialStatus getSocialStatus(String name, String pageNo, DownloadStatusListener listener) {
        SocialStatus Social;
        String url;


        Social = new SocialStatus();



        url = mCategoryProvider.getUrl("GetStatusMessages");
        url=url.replace("pageurl=%@","pageurl="+name);
        url=url.replace("page=%@","page="+pageNo);



        downloadXmlModel(url, Social, listener);


        return Social;

    }

    /**
     * The config entry is read as a plain number despite the URL lookup; "5" gives 5, while a
     * missing or non-numeric value such as "abc" gives -1.
     */
    public int getInterstitialCount(){
        String url = mCategoryProvider.getUrl("AdsInterstitialCount"); //news-android.xml/config/AdsInterstitialCount
        if(url != null){
            try {
                return Integer.parseInt(url);
            }
            catch (NumberFormatException ex){
                return -1;
            }
        }
        return -1;
    }
    /**
     * Compares the installed package's versionName with the config's CurrentAppVersion, both
     * parsed as floats.
     */
    public boolean isOlderVersion(Context context){
        try {
            String packageName = context.getPackageName();
            // A versionName such as "2.1.3" is not a valid float, so it raises
            // NumberFormatException and the method answers false.
            float versionInPlayStore = Float.parseFloat(context.getPackageManager().getPackageInfo(packageName, 0).versionName);
            float currentVersion = Float.parseFloat(mCategoryProvider.getUrl("CurrentAppVersion")); //news-android.xml/config/CurrentAppVersion
            Utility.Log.d("UPDATE","versionName:"+versionInPlayStore+" currentVersion:"+currentVersion);
            // True only when the config value is strictly greater: installed "2.1" with config
            // "2.3" gives true; equal values give false.
            if(currentVersion > versionInPlayStore)
                return true;
        }
        catch (PackageManager.NameNotFoundException e) {}
        catch (NumberFormatException ex){}
        return false;
    }


    /**
     * First stage of every XML fetch: FileDownloader buffers the response in the background, then
     * this callback hands it to the parser on the thread that receives AsyncTask results.
     */
    private void downloadXmlModel(String url, final BaseDataModel model, final DownloadStatusListener listener) {
        FileDownloader downloader = new FileDownloader(url, new DownloadListener()
        {

            @Override
            public void onCompleted(DownloadStatus status) {
                // Parsing happens only for a successful download with a buffered document;
                // otherwise the downloader's status code goes straight to the caller.
                if(status.statusCode == DownloadListener.DOWNLOAD_SUCCEEDED && status.document != null)
                    parseXmlModel(status.document, model, listener);
                else
                {
                    listener.onCompleted(status.statusCode);
                }

            }

        });

        downloader.execute();
    }

    /**
     * Parses once as-is; on PARSE_ERROR it rewinds the buffered stream and parses a second time in
     * retry mode, passing that second result on unchanged, so there is at most one retry.
     */
    private void parseXmlModel(final InputStream document, final BaseDataModel model, final DownloadStatusListener listener)
    {
        try {

            new ModelParser(document, model, false, new DownloadStatusListener()
            {

                @Override
                public void onCompleted(int status) {
                    // Only an XML parse error triggers the retry; IO errors and other failures
                    // reach the caller directly.
                    if(status==DownloadListener.PARSE_ERROR){
                        //Will Try to fix the Encoding Error and Try Parsing Again
                        try {
                            // The document is the ByteArrayInputStream from bufferStream, so
                            // reset() rewinds it to the first byte for the second pass.
                            document.reset();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The retry flag makes the parser rebuild the stream from a decoded string
                        // before parsing.
                        ModelParser parser=new ModelParser(document, model, true, new DownloadStatusListener()
                        {

                            @Override
                            public void onCompleted(int status) {
                                listener.onCompleted(status);
                            }
                        });

                        parser.execute();

                    }
                    else{
                        listener.onCompleted(status);
                    }
                }
            })
                    .execute();

        }
        catch(RejectedExecutionException ree)
        {
            ree.printStackTrace();
            listener.onCompleted(DownloadStatusListener.DOWNLOAD_FAILED);
        }
    }

    /**
     * JSON counterpart of downloadXmlModel; synchronized on this instance while the download task
     * is created and started.
     */
    private synchronized void downloadJsonModel(String url, final JsonDataModelGroup model, final DownloadStatusListener listener){
        FileDownloader downloader = new FileDownloader(url, new DownloadListener()
        {

            @Override
            public void onCompleted(DownloadStatus status) {
                if(status.statusCode == DownloadListener.DOWNLOAD_SUCCEEDED && status.document != null)
                    parseJsonModel(status.document, model, listener);
                else
                {
                    listener.onCompleted(status.statusCode);
                }

            }

        });

        downloader.execute();
    }

    /**
     * Runs inside the downloader's completion callback rather than a separate task, and reports
     * success once initialize returns.
     */
    private void parseJsonModel(final InputStream document, final JsonDataModelGroup model, final DownloadStatusListener listener)
    {

        model.initialize(document);
        listener.onCompleted(DownloadStatusListener.DOWNLOAD_SUCCEEDED);
    }

    /**
     * Returns the category names held by the chosen provider; these are filled by the matching
     * configure*Server download.
     */
    public ArrayList<String> getCategories(int category)
    {
        ArrayList<String> categories = null;
        switch(category)
        {
            case NEWS_CATEGORY:
                categories = mNewsProvider.getCategories();
                break;
            case PHOTO_CATEGORY:
                categories = mPhotoProvider.getCategories();
                break;
            case VIDEO_CATEGORY:
                categories = mVideoProvider.getCategories();
                break;
        }

        return categories;
    }

    /**
     * Status codes given with a raw DownloadStatus; the values match DownloadStatusListener, which
     * lets parseXmlModel compare codes across both interfaces.
     */
    public interface DownloadListener
    {
        public static final int DOWNLOAD_FAILED = -1;
        public static final int DOWNLOAD_SUCCEEDED = 0;
        public static final int NETWORK_ERROR = -2;
        public static final int PARSE_ERROR = -3;
        public static final int IO_ERROR = -4;
        public void onCompleted(DownloadStatus status);
    }

    /**
     * Callback used by public callers; it receives only the integer status.
     */
    public interface DownloadStatusListener
    {
        public static final int DOWNLOAD_FAILED = -1;
        public static final int DOWNLOAD_SUCCEEDED = 0;
        public static final int NETWORK_ERROR = -2;
        public static final int PARSE_ERROR = -3;
        public static final int IO_ERROR = -4;
        public void onCompleted(int status);
    }

    /**
     * Pairs a status with the buffered document; document is null whenever the download failed.
     */
    public class DownloadStatus
    {
        public DownloadStatus(int status, InputStream document)
        {
            statusCode = status;
            this.document = document;
        }
        public int statusCode;
        public InputStream document;
    }

    /**
     * Copies the whole response into memory in 8 KB chunks so the result can be reset and re-read
     * for the parse retry. The source stream is closed in every case, and null is returned if
     * reading fails.
     */
    private static InputStream bufferStream(InputStream is)
    {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8 * 1024];
            int n;
            while ((n = is.read(buf)) != -1)
                out.write(buf, 0, n);
            return new ByteArrayInputStream(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches a URL in the background, then reports a DownloadStatus to its listener.
     */
    public class FileDownloader extends AsyncTask<Void, Void, DownloadStatus>
    {

        DownloadListener mListener;
        String mUrl;
        public FileDownloader(String url, DownloadListener listener)
        {
            mListener = listener;
            mUrl = url;
        }

        @Override
        protected DownloadStatus doInBackground(Void... params) {
            // A null stream from the downloader, or a failed buffering, both end in
            // DOWNLOAD_FAILED with no document.
            InputStream document = mDownloader.getInputStreamForUrl(mUrl);
            if(document != null)
                document = bufferStream(document);
            int status = DownloadListener.DOWNLOAD_FAILED;
            if(document != null)
                status = DownloadListener.DOWNLOAD_SUCCEEDED;
            return new DownloadStatus(status, document);
        }

        @Override
        protected void onPostExecute(DownloadStatus status) {
            if(mListener != null)
                mListener.onCompleted(status);
        }


    }

    /**
     * Parses one XML document into a model in the background, turning exceptions into status
     * codes.
     */
    public class ModelParser extends AsyncTask<Void, Void, Integer>
    {

        InputStream document;
        BaseDataModel model;
        DownloadStatusListener statusListener;

        /**
         * In retry mode the stream is read into a string and re-encoded as UTF-8 bytes, so its
         * bytes match the encoding the parser declares.
         */
        public ModelParser(InputStream is, BaseDataModel model, boolean retry, DownloadStatusListener listener)
        {


            if (retry)
            {
                try
                {
                    // Only a non-null, non-empty string replaces the stream; otherwise the
                    // document field is not assigned here.
                    String content=Utility.getStringFromStream(is);
                    if (content != null && !content.equals("")){
                        this.document = new ByteArrayInputStream(content.getBytes("UTF-8")); // retry the encoding & use the string as inputstream again
                    }
                } catch (UnsupportedEncodingException e)
                {

                    // If UTF-8 encoding is reported unsupported, the original stream is used
                    // as-is.
                    this.document = is;
                }

            }
            else {
                this.document = is;
            }

            this.model = model;
            statusListener = listener;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            int status = DownloadListener.DOWNLOAD_SUCCEEDED;
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xpp = factory.newPullParser();
                // Input is always declared as UTF-8.
                xpp.setInput(document, "UTF-8");
                model.initialize(xpp);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                status = DownloadListener.PARSE_ERROR;
            } catch (IOException e) {
                e.printStackTrace();
                status = DownloadListener.IO_ERROR;

            } catch (Exception e) {
                e.printStackTrace();
                status = DownloadListener.DOWNLOAD_FAILED;
            }

            return status;
        }

        /**
         * Runs on the thread AsyncTask delivers results to, so listeners may update UI state.
         */
        @Override
        protected void onPostExecute(Integer status)
        {
            if(statusListener != null)
                statusListener.onCompleted(status);
        }

    }


    /**
     * Reads a whole stream into a string in the background and delivers it to a
     * StringDownloadListener.
     */
    public class StringModelParser extends AsyncTask<Void, Void, String>
    {

        InputStream document;
        StringDownloadListener statusListener;

        public StringModelParser(InputStream is, StringDownloadListener listener)
        {

            this.document = is;
            statusListener = listener;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // InputStreamReader without a charset uses the platform default encoding.
                BufferedReader input = new BufferedReader( new InputStreamReader(document), 8*1024);
                StringBuilder buffer = new StringBuilder();
                String line = null;
                while ((line = input.readLine()) != null) {
                    // Every line, including the last, gets a trailing newline, so the result may
                    // end with one more newline than the source.
                    buffer.append(line + "\n");
                }

                return buffer.toString();

            } catch (IOException e) {
                e.printStackTrace();

            } catch (Exception e) {
                e.printStackTrace();

            }

            // Any read failure yields an empty string rather than null.
            return "";
        }

        @Override
        protected void onPostExecute(String status)
        {
            if(statusListener != null)
                statusListener.onCompleted(status);
        }

    }

    public interface StringDownloadListener{
        public void onCompleted(String htmlString);
    }

    /**
     * The URL is passed back with the result so a callback serving several requests can tell which
     * one completed.
     */
    public interface DownloadIndicator<T>
    {
        public void onCompleted(String url, T object);
    }

    /**
     * Fetches one bitmap in the background; the callback may receive null when the download yields
     * no bitmap.
     */
    public class ImageDownloader extends AsyncTask<Void, Void, Bitmap>
    {
        String mUrl;
        DownloadIndicator<Bitmap> mCallback;
        public ImageDownloader(String url, DownloadIndicator<Bitmap> callback)
        {
            mUrl = url;
            mCallback = callback;
        }



        @Override
        protected Bitmap doInBackground(Void... params) {
            return mDownloader.getBitmapForUrl(mUrl);
        }

        @Override
        protected void onPostExecute(Bitmap result)
        {
            if(mCallback != null)
            {
                mCallback.onCompleted(mUrl, result);
            }
        }

    }

    /**
     * If the task executor rejects the task, the callback runs at once with a null bitmap, so
     * callers always get an answer.
     */
    public synchronized void downloadImage(String url,  DownloadIndicator<Bitmap> callback)
    {
        try
        {
            new ImageDownloader(url, callback).execute();
        }
        catch(RejectedExecutionException ree)
        {
            ree.printStackTrace();
            callback.onCompleted(url, null);
        }

    }

    public String getCurrentNewsCategory() {
        return mCurrentNewsCategory;
    }

    public void setCurrentNewsCategory(String category)
    {
        mCurrentNewsCategory = category;
    }

    public String getCurrentPhotoCategory() {
        return mCurrentPhotoCategory;
    }

    public void setCurrentPhotoCategory(String category)
    {
        mCurrentPhotoCategory = category;
    }

    public String getCategoryUrl(String categoryName){
        return mCategoryProvider.getUrl(categoryName);
    }

    public void setCurrentVideoCategory(String category)
    {
        mCurrentVideoCategory = category;
    }

    public String getCurrentVideoCategory()
    {
        return mCurrentVideoCategory;
    }

    /**
     * Restores the same defaults the fields start with.
     */
    public void resetCategories()
    {
        mCurrentNewsCategory= "Top Stories";
        mCurrentPhotoCategory = "Featured";
        mCurrentVideoCategory = "Featured";
    }

    /**
     * Drops the main cached models and the singleton; the next get() builds a new, unconfigured
     * instance, so configureServer must run again before other requests.
     */
    public void cleanup()
    {
        mPhotos = null;
        mNews = null;
        mVideos =  null;
        mSelf = null;
    }

}
